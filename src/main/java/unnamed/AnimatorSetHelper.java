/*
 * Stateless singleton with thin wrappers that seek an AnimatorSet to a play time in milliseconds
 * or reverse it.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorSetHelper {
    public static final AnimatorSetHelper INSTANCE = new AnimatorSetHelper();

    public final void seek(AnimatorSet animatorSet, long playTimeMs) {
        animatorSet.setCurrentPlayTime(playTimeMs);
    }

    public final void reverse(AnimatorSet animatorSet) {
        animatorSet.reverse();
    }
}
