/*
 * Lets a Toolbar show one menu item's action view in place of its normal content. Expanding moves
 * the item's view into the toolbar and parks most other children in toolbar.A, and collapsing
 * restores them and clears the expanded item. The presenter remembers the current menu and
 * expanded item, and collapses that item when the menu is replaced or no longer contains it.
 * Saving state, submenus and action-item flags are no-ops.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarActionViewPresenter implements StateHolder {
    public MenuBuilder menu;
    public MenuItemData expandedItem;
    public final Toolbar toolbar;

    public ToolbarActionViewPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void updateMenuView() {
        if (expandedItem != null) {
            MenuBuilder currentMenu = menu;
            if (currentMenu != null) {
                // Items are compared by identity. An item still in the menu stops the method
                // early; if it is gone, or there is no menu, it is collapsed.
                int itemCount = currentMenu.items.size();
                for (int i = 0; i < itemCount; i++) {
                    if (menu.getItem(i) == expandedItem) {
                        return;
                    }
                }
            }
            collapseItemActionView(expandedItem);
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
    }

    @Override
    public final void onCloseMenu(MenuBuilder baseMenuPresenter, boolean allMenusAreClosing) {
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder toolbar) {
        MenuBuilder currentMenu = menu;
        if (currentMenu != null) {
            MenuItemData item = expandedItem;
            if (item != null) {
                // The old menu collapses its own expanded item before the new menu replaces it.
                currentMenu.collapseItemActionView(item);
            }
        }

        menu = toolbar;
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        return false;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        return null;
    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final boolean expandItemActionView(MenuItemData item) {
        Toolbar toolbar = this.toolbar;
        toolbar.nvkl();
        ViewParent expandButton = toolbar.d.getParent();

        // toolbar.d is taken from another parent if one holds it, and is added to the toolbar
        // whether or not it had a parent.
        if (expandButton != toolbar) {
            if (expandButton instanceof ViewGroup) {
                ((ViewGroup) expandButton).removeView(toolbar.d);
            }
            toolbar.addView(toolbar.d);
        }

        toolbar.e = item.getActionView();
        expandedItem = item;

        ViewParent actionViewParent = toolbar.e.getParent();

        if (actionViewParent != toolbar) {
            if (actionViewParent instanceof ViewGroup) {
                ((ViewGroup) actionViewParent).removeView(toolbar.e);
            }

            ExtraLayoutParams extraLayoutParams = Toolbar.a();

            extraLayoutParams.gravityFlags = (toolbar.j & 112) | 0x800003;
            // spanSize 2 marks views that stay visible during expansion; the loop below keeps
            // them.
            extraLayoutParams.spanSize = 2;
            toolbar.e.setLayoutParams(extraLayoutParams);
            toolbar.addView(toolbar.e);
        }

        // Hide every other child except the menu view while the action view is expanded
        for (int c = toolbar.getChildCount() - 1; c >= 0; c--) {
            // Walking down from the last index keeps the indices of unvisited children valid while
            // views are removed, so toolbar.A receives them last-first.
            View v = toolbar.getChildAt(c);
            if (((ExtraLayoutParams) v.getLayoutParams()).spanSize != 2 && v != toolbar.tfhs) {
                toolbar.removeViewAt(c);
                toolbar.A.add(v);
            }
        }
        toolbar.requestLayout();
        // Flagging the item and notifying its menu keeps menu state in step with the toolbar.
        item.actionViewExpanded = true;
        item.menu.onItemsChanged(false);

        View view = toolbar.e;
        if (view instanceof CollapsibleView) {
            ((CollapsibleView) view).onActionViewExpanded();
        }

        toolbar.p();
        return true;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemData item) {
        Toolbar toolbar = this.toolbar;
        View view = toolbar.e;
        if (view instanceof CollapsibleView) {
            ((CollapsibleView) view).onActionViewCollapsed();
        }

        toolbar.removeView(toolbar.e);
        toolbar.removeView(toolbar.d);
        toolbar.e = null;

        ArrayList<View> arrayList = toolbar.A;

        // Re-adding from the end of toolbar.A restores the original order. Children x, y, z were
        // stored as z, y, x and come back as x, y, z.
        for (int c = arrayList.size() - 1; c >= 0; c--) {
            toolbar.addView(arrayList.get(c));
        }

        // Clearing the list makes the next expansion start with an empty holding list.
        arrayList.clear();
        this.expandedItem = null;
        toolbar.requestLayout();
        item.actionViewExpanded = false;
        item.menu.onItemsChanged(false);
        toolbar.p();
        return true;
    }
}
