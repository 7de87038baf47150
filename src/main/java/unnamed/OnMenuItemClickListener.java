/*
 * Callback receiving the MenuItem that was clicked; it returns nothing.
 */
package unnamed;

import android.view.MenuItem;

public interface OnMenuItemClickListener {
    void onMenuItemClick(MenuItem menuItem);
}
