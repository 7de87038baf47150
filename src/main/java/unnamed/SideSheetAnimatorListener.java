/*
 * Animates a side sheet's margin on each animator frame. It passes startMargin, the animated
 * fraction and 0 to AnimUtils.lerpInt and writes the result into the shared MarginLayoutParams
 * through behavior.tfhs. It then requests layout on contentView, because changing LayoutParams
 * fields alone does not trigger a new layout pass.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAnimatorListener
implements ValueAnimator.AnimatorUpdateListener {

    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams params;
    public final int startMargin;
    public final View contentView;

    public SideSheetAnimatorListener(SideSheetBehavior behavior, ViewGroup.MarginLayoutParams marginParams, int initialMargin, View contentView) {
        this.behavior = behavior;
        this.params = marginParams;
        this.startMargin = initialMargin;
        this.contentView = contentView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        behavior.tfhs.applyMargin(
            params,
            AnimUtils.lerpInt(startMargin, animation.getAnimatedFraction(), 0));
        contentView.requestLayout();
    }
}
