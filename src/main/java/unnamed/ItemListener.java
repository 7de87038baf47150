/*
 * A callback for menu items in a list row being selected or changed.
 */
package unnamed;

import android.view.MenuItem;

public interface ItemListener {
    public void onItemSelected(ListRow listDateRow, MenuItem item);

    public void onItemChanged(ListRow listDateRow, MenuItemHolder item);
}
