/*
 * Returns an AnimatorSet's total duration through one shared instance.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class DurationHelper {
  public static final DurationHelper instance = new DurationHelper();

  public final long totalDuration(AnimatorSet animatorSet) {
    return animatorSet.getTotalDuration();
  }
}
