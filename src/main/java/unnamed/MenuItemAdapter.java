/*
 * Adapts a MenuHolder's items to a ListView and hides the checked item from the list. Depending on
 * includeHidden, the item list comes from allItems (after refreshItems) or from getVisibleItems.
 * checkedIndex is worked out by updateCheckedIndex in the constructor and again on every
 * notifyDataSetChanged. getCount and getItem then skip that index, so adapter positions map onto
 * the menu list around the gap. getView binds each item to a ListMenuItemView and shows a group
 * divider wherever the group id changes from the previous position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    /**
     * Holds the checked item's index in allItems, or -1 when no item is checked.
     */
    public int checkedIndex = -1;
    public boolean forceShowIcon;
    public final boolean includeHidden;
    public final LayoutInflater inflater;
    public final int itemLayoutRes;
    public final MenuHolder menu;

    public MenuItemAdapter(MenuHolder menuHolder, LayoutInflater layoutInflater, boolean z, int i) {
        this.includeHidden = z;
        this.inflater = layoutInflater;
        this.menu = menuHolder;
        this.itemLayoutRes = i;
        updateCheckedIndex();
    }

    @Override
    public final int getCount() {
        ArrayList e;
        boolean z = this.includeHidden;
        MenuHolder menuHolder = this.menu;
        if (z) {
            menuHolder.refreshItems();
            e = menuHolder.allItems;
        } else {
            e = menuHolder.getVisibleItems();
        }
        // The checked item is left out, so a list of 5 with a checked item gives a count of 4.
        return this.checkedIndex < 0 ? e.size() : e.size() - 1;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final MenuItemData getItem(int i) {
        ArrayList e;
        boolean z = this.includeHidden;
        MenuHolder menuHolder = this.menu;
        if (z) {
            menuHolder.refreshItems();
            e = menuHolder.allItems;
        } else {
            e = menuHolder.getVisibleItems();
        }
        // For example, with checkedIndex 2, positions 0 and 1 map to 0 and 1, and position 2 maps
        // to list index 3.
        int i2 = this.checkedIndex;
        // The checked item is skipped in the adapter positions
        return (MenuItemData) e.get((i2 < 0 || i < i2) ? i : i + 1);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(this.itemLayoutRes, viewGroup, false);
        }
        int i2 = getItem(i).groupId;
        // The first position has no previous item, so it is compared with its own group and never
        // gets a divider. Later positions get one only when their group differs from the item
        // above.
        int i3 = i + -1;
        int i4 = i3 >= 0 ? getItem(i3).groupId : i2;
        ListMenuItemView menuView = (ListMenuItemView) view;
        menuView.setGroupDividerEnabled(this.menu.isGroupDividerEnabled() && i2 != i4);
        MenuItemBinder menuView2 = (MenuItemBinder) view;
        if (this.forceShowIcon) {
            menuView.setForceShowIcon(true);
        }
        menuView2.bind(getItem(i));
        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The checked index is worked out again before listeners are told, so the getCount and
        // getItem calls they make see the new gap.
        updateCheckedIndex();
        super.notifyDataSetChanged();
    }

    /**
     * Compares by identity (==), not equals. A checked item that is missing from allItems resets
     * the index to -1.
     */
    public final void updateCheckedIndex() {
        MenuHolder menuHolder = this.menu;
        MenuItemData menuItemData = menuHolder.checkedItem;
        if (menuItemData != null) {
            menuHolder.refreshItems();
            ArrayList arrayList = menuHolder.allItems;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (arrayList.get(i) == menuItemData) {
                    this.checkedIndex = i;
                    return;
                }
            }
        }
        this.checkedIndex = -1;
    }
}
