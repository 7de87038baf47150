package unnamed;

import android.view.View;

/**
 * An expandable row whose state a click swaps between 1 and 2 before the row is bound again to its
 * view.
 */
public interface ExpandableToggle {
    int getState();

    void setState(int state);

    View getView();

    void bind(View view);
}
