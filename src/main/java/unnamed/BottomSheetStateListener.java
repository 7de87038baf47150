/*
 * Callback contract for bottom-sheet events: state changes, slide offsets, and the expanded and
 * collapsed transitions.
 */
package unnamed;

import android.view.View;

public interface BottomSheetStateListener {

    void onStateChanged(int state);

    void onSlide(View bottomSheet, float slideOffset);

    void onExpanded(View bottomSheet);

    void onCollapsed(View bottomSheet);
}
