/*
 * Narrows the slider's thumb-value listener to a callback that receives the thumb together with
 * its old and new values.
 */
package unnamed;

import io.apptik.widget.MultiSlider;

public interface MultiSliderListener extends MultiSlider.OnThumbValueChangeListener {
    void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int oldValue, int newValue);
}
