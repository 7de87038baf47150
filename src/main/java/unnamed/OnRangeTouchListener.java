/*
 * Callbacks for when a touch on one thumb of a MultiSlider starts and stops.
 */
package unnamed;

import io.apptik.widget.MultiSlider;

public interface OnRangeTouchListener {
    void onStartTrackingTouch(MultiSlider multiSlider, SliderThumb sliderThumb, int index);

    void onStopTrackingTouch(MultiSlider multiSlider, SliderThumb sliderThumb, int index);
}
