// Stand-in for the materialrangebar library's change listener (the library is not served).
package unnamed;

import com.appyvet.materialrangebar.RangeBar;

public interface RangeBarChangeListener {
    void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue);

    void onTouchStarted(RangeBar rangeBar);

    void onTouchEnded(RangeBar rangeBar);
}
