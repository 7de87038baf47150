package unnamed;

import android.view.View;

/**
 * The slider's buttons. 0 and 1 are the same button on either side of the bar: on the brightness
 * slider (stream 999) it turns automatic brightness back on and hides the slider, on a volume
 * slider it moves to the next stream. 2, the slider's frame, restarts the auto-hide countdown.
 */
public final class SliderClickListener implements View.OnClickListener {
    public final VolumeSlider slider;
    public final int button;

    public SliderClickListener(VolumeSlider slider, int button) {
        this.slider = slider;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        if (button == 2) {
            slider.hideHandler.removeCallbacks(slider.hideTask);
            slider.hideHandler.postDelayed(slider.hideTask, slider.interactionDelay);
        } else if (slider.streamType == 999) {
            VolumeSlider.restoreBrightness(slider);
        } else {
            // Streams 1 to 5: system, ring, music, alarm, notification, then back to system.
            slider.streamType = slider.streamType % 5 + 1;
            slider.refreshSlider();
        }
    }
}
