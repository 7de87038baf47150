package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs its target when the animation ends; kind 9 ends the auto cursor's animated fling with the
 * cursor task given as target.
 */
public final class AnimatorListenerRelay extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorListenerRelay(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (this.kind == 9) {
            ((Runnable) this.target).run();
        }
    }
}
