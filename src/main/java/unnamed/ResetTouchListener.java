/*
 * Touch listener that dismisses a VolumeSlider: it cancels the slider's pending hide task, sets
 * the slider's last coordinates to -1 and hides it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ResetTouchListener implements View.OnTouchListener {
	public final int mode;
	public final VolumeSlider owner;

	public ResetTouchListener(VolumeSlider volumeSlider, int mode) {
		this.mode = mode;
		this.owner = volumeSlider;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		VolumeSlider volumeSlider = this.owner;
		switch(mode) {
			// Mode 0 dismisses on every touch and returns false, so the event is not consumed.
			case 0:
				volumeSlider.hideHandler.removeCallbacks(volumeSlider.hideTask);
				volumeSlider.lastX = -1.0f;
				volumeSlider.lastY = -1.0f;
				volumeSlider.hide();
				return false;
			default:
				// Other modes dismiss only on outside touches but consume every event.
				if(motionEvent.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
					volumeSlider.hideHandler.removeCallbacks(volumeSlider.hideTask);
					volumeSlider.lastX = -1.0f;
					volumeSlider.lastY = -1.0f;
					volumeSlider.hide();
				} return true;
		}
	}
}
