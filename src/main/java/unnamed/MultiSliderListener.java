package unnamed;

import io.apptik.widget.MultiSlider;

/**
 * Called with a thumb's value before and after a change.
 */
public interface MultiSliderListener {
    void onValueChanged(MultiSlider multiSlider, SliderThumb thumb, int oldValue, int newValue);
}
