/*
 * Animator listener whose behaviour depends on kind. Kind 0 moves a SegmentedAnimState to its next
 * frame on each repeat, kind 1 finishes a segment on end and reapplies tint state, and other kinds
 * only run the adapter's default handlers.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndCallback extends AnimatorListenerAdapter {
    public final SegmentedAnimState owner;
    public final int kind;

    public AnimatorEndCallback(SegmentedAnimState owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                super.onAnimationRepeat(animator);
                SegmentedAnimState owner = this.owner;
                // The index wraps around with modulo, so with 4 frames index 3 becomes 0, and the
                // state is then marked as needing a redraw.
                owner.currentIndex = (owner.currentIndex + 1) % owner.frames.values.length;
                owner.needsRedraw = true;
                return;

            default:
                super.onAnimationRepeat(animator);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 1:
                super.onAnimationEnd(animator);
                SegmentedAnimState owner = this.owner;
                owner.onSegmentEnd();
                DrawableTintHelper tintHelper = owner.tintHelper;
                // The tint helper is optional, so the indicator state is reapplied only when one
                // is set, and only after onSegmentEnd has run.
                if (tintHelper != null) {
                    tintHelper.applyIndicatorState((DrawableHost) owner.drawableHost);
                }
                return;

            default:
                super.onAnimationEnd(animator);
        }
    }
}
