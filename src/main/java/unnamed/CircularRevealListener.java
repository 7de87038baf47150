package unnamed;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Starts a circular reveal and a color fade once, after the next layout, when the view has its
 * size.
 */
public final class CircularRevealListener implements View.OnLayoutChangeListener {
    public final int fromColor;
    public final PresetValues revealParams;
    public final View view;
    public final Context context;
    public final int toColor;

    public CircularRevealListener(View view, PresetValues PresetValues, Context context, int i, int i2) {
        this.view = view;
        this.revealParams = PresetValues;
        this.context = context;
        this.fromColor = i;
        this.toColor = i2;
    }

    @Override
    public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Removes itself first, so later layouts do not restart the animation.
        view.removeOnLayoutChangeListener(this);
        View view2 = this.view;
        view2.setVisibility(View.VISIBLE);
        int i9 = this.revealParams.startX;
        int i10 = this.revealParams.startY;
        int i11 = this.revealParams.endX;
        int i12 = this.revealParams.endY;
        int integer = this.context.getResources().getInteger(android.R.integer.config_longAnimTime);
        // The radius grows from 0 to sqrt(endX² + endY²); for example, endX 300 and endY 400 give
        // 500. The reveal plays on the view that was laid out.
        Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(view, i9, i10, 0.0f, (float) Math.sqrt((double) ((i12 * i12) + (i11 * i11))));
        createCircularReveal.setDuration((long) integer);
        createCircularReveal.setInterpolator(new MultiEaseInterpolator(1));
        createCircularReveal.start();
        // The color fade shares the reveal duration, so both end together. ArgbEvaluator blends
        // each channel instead of the raw int.
        ValueAnimator ofInt = new ValueAnimator();
        ofInt.setIntValues(new int[]{this.fromColor, this.toColor});
        ofInt.setEvaluator(new ArgbEvaluator());
        ofInt.addUpdateListener(new AnimatorUpdateDispatcher(0, view2));
        ofInt.setDuration((long) integer);
        ofInt.start();
    }
}
