package unnamed;

import android.animation.ValueAnimator;

/**
 * Hands an animator's frames to its target; kind 5 moves the auto cursor's tracker along the
 * animated fling: the "x" and "y" values place it and "t" runs its countdown tick down.
 */
public final class UpdateListenerRelay implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public UpdateListenerRelay(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        if (this.kind == 5) {
            AutoCursorView view = (AutoCursorView) this.target;
            view.trackerX = (Integer) animator.getAnimatedValue("x");
            view.trackerY = (Integer) animator.getAnimatedValue("y");
            view.setTrackerTick((Integer) animator.getAnimatedValue("t"));
        }
    }
}
