/*
 * Plays a one-shot circular reveal of a view, together with a background color fade, on its first
 * layout change. On that first callback the listener detaches itself and makes the target view
 * visible. It then starts two animators with the system long animation duration. One is a circular
 * reveal centered at the PresetValues start point. The other animates from fromColor to toColor
 * through ArgbEvaluator and hands its frames to AnimatorUpdateDispatcher in mode 0.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class CircularRevealListener implements View.OnLayoutChangeListener {
    public final int fromColor;
    public final PresetValues revealParams;
    public final View view;
    public final Context context;
    public final int toColor;

    public CircularRevealListener(View view, PresetValues revealParams, Context context, int fromColor, int toColor) {
        this.view = view;
        this.revealParams = revealParams;
        this.context = context;
        this.fromColor = fromColor;
        this.toColor = toColor;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing the listener first means later relayouts do not restart both animations.
        view.removeOnLayoutChangeListener(this);
        this.view.setVisibility(View.VISIBLE);
        int startX = this.revealParams.startX;
        int startY = this.revealParams.startY;
        int endX = this.revealParams.endX;
        int endY = this.revealParams.endY;
        int duration = this.context.getResources().getInteger(android.R.integer.config_longAnimTime);
        // The final radius is the length of the vector (endX, endY); for example, endX 300 and
        // endY 400 give 500.
        Animator reveal = ViewAnimationUtils.createCircularReveal(view, startX, startY, 0.0f, (float) Math.sqrt((double) ((endY * endY) + (endX * endX))));
        reveal.setDuration((long) duration);
        reveal.setInterpolator(new MultiEaseInterpolator(1));
        reveal.start();
        ValueAnimator colorFade = new ValueAnimator();
        colorFade.setIntValues(new int[]{this.fromColor, this.toColor});
        colorFade.setEvaluator(new ArgbEvaluator());
        colorFade.addUpdateListener(new AnimatorUpdateDispatcher(0, this.view));
        colorFade.setDuration((long) duration);
        colorFade.start();
    }
}
