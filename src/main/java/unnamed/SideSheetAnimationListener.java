/*
 * Moves a side sheet's margin frame by frame while an animation runs.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final View contentView;
    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams params;
    /**
     * Margin value the interpolation starts from.
     */
    public final int startValue;

    public SideSheetAnimationListener(SideSheetBehavior behavior,
                                      ViewGroup.MarginLayoutParams params,
                                      int startValue,
                                      View contentView) {
        this.behavior = behavior;
        this.params = params;
        this.startValue = startValue;
        this.contentView = contentView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Launcher sheetController = this.behavior.tfhs;
        float fraction = animator.getAnimatedFraction();
        // Each frame derives the margin from startValue and the animated fraction through
        // MathUtils.lerp. It applies that margin to the shared params through the behavior's
        // controller, then requests layout so the new margin is used.
        int margin = MathUtils.lerp(this.startValue, fraction, 0);
        sheetController.applyMargin(this.params, margin);
        contentView.requestLayout();
    }
}
