/*
 * Serves as an animator listener for an ArcAnimState, with the mode number chosen at construction
 * deciding which callback does extra work. In mode 1, the end of an animation resets the owner and
 * notifies its completion callback. In mode 0, each repeat moves the owner's colour offset
 * forward. Every other mode and callback pairing only calls the superclass.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ProgressAnimatorListener extends AnimatorListenerAdapter {
   public final int mode;
   public final ArcAnimState owner;

   public ProgressAnimatorListener(ArcAnimState owner, int mode) {
      super();
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      switch (this.mode) {
         case 1:
            // The owner is cancelled before the callback runs, so the callback sees the state
            // after the reset.
            super.onAnimationEnd(animation);
            ArcAnimState state = this.owner;
            state.cancelImmediately();
            DrawableTintHelper callback = state.completeCallback;
            if (callback != null) {
               // Skipped when completeCallback is null. The drawable is cast to DrawableHost, so
               // it must be of that type.
               callback.applyIndicatorState((DrawableHost)state.drawable);
            }
            return;
         default:
            super.onAnimationEnd(animation);
            return;
      }
   }

   @Override
   public void onAnimationRepeat(Animator animation) {
      switch (this.mode) {
         case 0:
            super.onAnimationRepeat(animation);
            ArcAnimState state = this.owner;
            // The offset moves forward by DELAYS.length and wraps at the number of colours, which
            // must be non-zero. For example, with 4 delays and 3 colours, an offset of 0 becomes
            // 1, then 2, then 0.
            state.indexOffset = (state.indexOffset + ArcAnimState.DELAYS.length) % state.spec.colors.length;
            return;
         default:
            super.onAnimationRepeat(animation);
      }
   }
}
