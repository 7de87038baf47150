/*
 * List view for a popup menu that reports which menu item the pointer hovers over and lets arrow
 * keys open or close submenus. Hover positions are mapped to menu items after subtracting header
 * rows. When the hovered item changes, the listener hears about the old item first and then the
 * new one. The direction keys are fixed from the layout direction at construction.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

/**
 * A menu list view which listens to menu item hover events.
 */
public final class MenuHoverListView extends PopupMenuView {
        
    /**
     * Receives hover changes; while it is null, hover events skip item tracking entirely.
     */
    public ItemListener hoverListener;
    /**
     * Item last reported as hovered, or null; it is compared by identity with each new hover
     * target.
     */
    public MenuItemHolder hoveredItem;
    /** Key code used to expand a submenu. */
    public final int submenuOpenKey;
    /** Key code used to collapse a submenu. */
    public final int submenuCloseKey;

    public MenuHoverListView(Context context, boolean isInTouchMode) {
        super(context, isInTouchMode);
        // Right-to-left layouts swap the keys that open and close a submenu
        if (1 == context.getResources().getConfiguration().getLayoutDirection()) {
            submenuOpenKey = KeyEvent.KEYCODE_DPAD_LEFT;
            submenuCloseKey = KeyEvent.KEYCODE_DPAD_RIGHT;
        } else {
            submenuOpenKey = KeyEvent.KEYCODE_DPAD_RIGHT;
            submenuCloseKey = KeyEvent.KEYCODE_DPAD_LEFT;
        }
    }

    @Override
    public final boolean onHoverEvent(MotionEvent event) {
        if (hoverListener != null) {
            ListAdapter adapter = getAdapter();
            int headerCount;
            MenuAdapter menuAdapter;
            // Header rows shift list positions, so both the wrapped menu adapter and the header
            // count are needed to map a position to a menu item.
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) adapter;
                headerCount = headerAdapter.getHeadersCount();
                menuAdapter = (MenuAdapter) headerAdapter.getWrappedAdapter();
            } else {
                headerCount = 0;
                menuAdapter = (MenuAdapter) adapter;
            }

            int newPos = event.getAction() == MotionEvent.ACTION_HOVER_EXIT ?
                    // on exit, no item is hovered
                    INVALID_POSITION :
                    pointToPosition((int) event.getX(), (int) event.getY());

            MenuItemHolder newItem;
            // The header count is subtracted in place; for example, position 3 with 1 header
            // becomes menu item 2, while a header row goes negative and yields no item.
            if (newPos != INVALID_POSITION &&
                    ((newPos -= headerCount) >= 0) &&
                    newPos < menuAdapter.getCount()) {
                newItem = menuAdapter.getItem(newPos);
            } else {
                newItem = null;
            }

            // Only a change of item notifies the listener, so repeated move events over the same
            // item stay silent.
            if (hoveredItem != newItem) {
                ListRow menu = menuAdapter.menu;
                if (hoveredItem != null) {
                    hoverListener.onItemSelected(menu, hoveredItem);
                }

                hoveredItem = newItem;

                if (newItem != null) {
                    hoverListener.onItemChanged(menu, newItem);
                }
            }
        }

        // Base hover handling runs whether or not a listener is set.
        return super.onHoverEvent(event);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        ListMenuItemView selectedItem = (ListMenuItemView) getSelectedView();
        if (selectedItem != null && keyCode == submenuOpenKey) {
            if (selectedItem.isEnabled() && selectedItem.getItemData().hasSubMenu()) {
                performItemClick(selectedItem, getSelectedItemPosition(), getSelectedItemId());
            }
            // The open key is consumed even when the item is disabled or has no submenu.
            return true;
        } else if (selectedItem != null && keyCode == submenuCloseKey) {
            // The close key clears the selection, closes the adapter's menu and consumes the key.
            setSelection(-1);
            ListAdapter adapter = getAdapter();
            MenuAdapter menuAdapter = adapter instanceof HeaderViewListAdapter ?
                    (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter() :
                    (MenuAdapter) adapter;
            menuAdapter.menu.close(false);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void setHoverListener(ItemListener listener) {
        hoverListener = listener;
    }
}
