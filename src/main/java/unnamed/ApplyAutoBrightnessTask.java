package unnamed;

/**
 * Posted to the main thread with BrightnessCheckTask's result: stores it and redraws the slider's
 * icon from it.
 */
public final class ApplyAutoBrightnessTask implements Runnable {
    public final VolumeSlider slider;
    public final boolean result;

    public ApplyAutoBrightnessTask(VolumeSlider slider, boolean result) {
        this.slider = slider;
        this.result = result;
    }

    @Override
    public final void run() {
        slider.autoBrightnessCache = result;
        slider.refreshSlider();
    }
}
