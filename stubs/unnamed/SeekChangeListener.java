// Stand-in for the IndicatorSeekBar library's change listener (the library is not served).
package unnamed;

import com.warkiz.widget.IndicatorSeekBar;

public interface SeekChangeListener {
    void onSeeking(IntHolder2 seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
