package unnamed;

import android.view.View;

/**
 * A drawer toggle's navigation button: while it shows the drawer indicator a click toggles the
 * start drawer of its layout, otherwise the click goes to its own listener.
 */
public interface DrawerClickTarget {
    boolean isDrawerButton();

    ScrimLayout getDrawerLayout();

    View.OnClickListener getListener();
}
