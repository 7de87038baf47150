package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

/**
 * Animator listener for a ProgressDrawable. Mode 0 notifies the drawable's callbacks when the
 * animation starts; mode 1 finishes the drawable's animation and notifies its callbacks when the
 * animation ends. Callbacks are skipped while the drawable is marked as cancelled.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {

	public final int mode;

	public final ProgressDrawable owner;

	public AnimatorEndListener(ProgressDrawable owner, int mode) {

		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Only mode 1 reacts to the end; any other mode just defers to the adapter.
		switch (mode) {
		case 1 :
			super.onAnimationEnd(animation);
			final ProgressDrawable owner = this.owner;
			// Runs before the callbacks, so they see the drawable after it has finished.
			ProgressDrawable.finishAnimation(owner);
			final ArrayList<AnimatorListener> list = owner.callbacks;
			// A null list or a cancelled drawable means no callback is notified.
			if (list != null && !owner.cancelled) {
				// Size is read once, so callbacks added during the loop are not notified this
				// time.
				for (int index = 0, size = list.size(); index < size; index++) {
					list.get(index).applyIndicatorState(owner);
				}
			}
			break;
		default :
			super.onAnimationEnd(animation);
		}
	}

	@Override
	public void onAnimationStart(Animator animation) {
		// Only mode 0 reacts to the start, applying the tint through each callback.
		switch (mode) {
		case 0 :
			super.onAnimationStart(animation);
			final ProgressDrawable owner = this.owner;
			final ArrayList<AnimatorListener> callbacks = owner.callbacks;
			if (callbacks != null && !owner.cancelled) {
				for (int index = 0, size = callbacks.size(); index < size; index++) {
					callbacks.get(index).applyTint(owner);
				}
			}
			break;
		default :
			super.onAnimationStart(animation);
		}
	}
}
