package unnamed;

/**
 * Posted by VolumeSlider.show(): hides the slider once interactionDelay ms pass without a touch.
 */
public final class SliderHideTask implements Runnable {
    public final VolumeSlider slider;

    public SliderHideTask(VolumeSlider slider) {
        this.slider = slider;
    }

    @Override
    public final void run() {
        slider.lastX = -1.0f;
        slider.lastY = -1.0f;
        slider.hide();
    }
}
