package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

// Callback interface for handling menu item interactions, providing methods for item clicks and menu state changes.
public interface MenuItemCallback {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuChanged(MenuBuilder menu);
}
