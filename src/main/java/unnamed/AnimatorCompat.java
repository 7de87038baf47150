/*
 * Static helpers for animators: setPlayTime seeks an animator that must be an AnimatorSet, and
 * getTotalDuration reads its total duration.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

public abstract class AnimatorCompat {
   public static void setPlayTime(Animator animator, long playTime) {
      AnimatorSet set = (AnimatorSet)animator;
      set.setCurrentPlayTime(playTime);
   }

   public static long getTotalDuration(Animator animator) {
      return animator.getTotalDuration();
   }
}
