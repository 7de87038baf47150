/*
 * Links a MenuBuilder to a NavigationMenuView through a NavigationMenuAdapter and keeps their view
 * state across recreation. init stores the inflater, menu and separator padding, and the refresh
 * methods tell the adapter which rows to redraw, picked by item class and view type. saveState
 * packs the list view, the checked item, each item's action view and the header layout into a
 * Bundle under fixed keys, and restoreState reads the same keys back into the same views. Adding,
 * removing and submenu handling are declined, since those methods return false.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.internal.NavigationMenuView;

import java.util.ArrayList;
import java.util.Iterator;

public final class NavigationMenuPresenter implements StateHolder {
    public LayoutInflater inflater;
    public MenuBuilder menu;
    public NavigationMenuView menuView;
    public LinearLayout headerLayout;
    public int itemHorizontalPadding;
    public int itemVerticalPadding;
    public int separatorPadding;

    public int itemStartPadding;
    public int itemEndPadding;
    public int itemTextPadding;
    public int itemIconPadding;
    public int subheaderTopPadding;
    public int subheaderBottomPadding;
    public int iconPadding;
    public int itemMinHeight;
    public int itemTextAppearance;
    public boolean hasPaddingOverride;
    public int itemIconSize;
    public ColorStateList iconTintList;
    public ColorStateList textColorList;
    public ColorStateList itemBackgroundTint;
    public RippleDrawable rippleBackground;
    public Drawable itemBackground;
    public NavigationMenuAdapter menuAdapter;
    public final DispatchClickListener updateListener;
    public boolean updateSuppressed;
    public boolean isInitialized;
    public int checkedItemId;
    public int presenterId;

    /**
     * Starts with no checked item id (-1), zero text appearance and icon size, and both flags set.
     */
    public NavigationMenuPresenter() {
        this.itemTextAppearance = 0;
        this.itemIconSize = 0;
        this.updateSuppressed = true;
        this.isInitialized = true;
        this.checkedItemId = -1;
        this.updateListener = new DispatchClickListener(23, this);
    }

    @Override // unnamed.StateHolder
    public final void refreshMenuView() {
        // Without an adapter nothing happens.
        NavigationMenuAdapter navigationAdapter = this.menuAdapter;
        if (navigationAdapter != null) {
            ArrayList list = navigationAdapter.items;
            // Example: 10 rows before rebuildItems and 10 after in the same list gives a data-set
            // change plus a range change over rows 0 to 9; if the count changed, only the data-set
            // change is sent.
            int size = list.size();
            navigationAdapter.rebuildItems();
            navigationAdapter.notifyDataSetChanged();
            if (size == list.size()) {
                navigationAdapter.notifyItemRangeChanged(0, list.size());
            }
        }
    }

    /**
     * Redraws rows holding a menu item of view type 0; all other rows are left alone.
     */
    public final void refreshNormalItems() {
        NavigationMenuAdapter navigationAdapter = this.menuAdapter;
        if (navigationAdapter != null) {
            ArrayList list = navigationAdapter.items;
            for (int i = 0; i < list.size(); i++) {
                Object obj = list.get(i);
                if ((obj instanceof MenuItemWrapper)
                        && navigationAdapter.getItemViewType(i) == 0) {
                    navigationAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override // unnamed.StateHolder
    public final void restoreState(Parcelable parcelable) {
        // Any other Parcelable, including null, is ignored.
        if (parcelable instanceof Bundle) {
            Bundle bundle = (Bundle) parcelable;
            SparseArray sparseParcelableArray = bundle.getSparseParcelableArray("android:menu:list");
            if (sparseParcelableArray != null) {
                // menuView must be set when the list key is present, or this call throws.
                this.menuView.restoreHierarchyState(sparseParcelableArray);
            }
            Bundle bundle2 = bundle.getBundle("android:menu:adapter");
            if (bundle2 != null) {
                // A present adapter key requires menuAdapter to be set already.
                NavigationMenuAdapter navigationAdapter = this.menuAdapter;
                ArrayList list = navigationAdapter.items;
                // Zero stands for no checked item, since saveState omits this key when nothing is
                // checked and getInt then returns the default 0.
                int i = bundle2.getInt("android:menu:checked", 0);
                if (i != 0) {
                    // updatesPending is true only while the matching item is being checked, then
                    // cleared before a single rebuildItems call; the first item whose id matches
                    // wins.
                    navigationAdapter.updatesPending = true;
                    Iterator it = list.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            MenuListItem menuItemWrapper = (MenuListItem) it.next();
                            if (menuItemWrapper instanceof MenuItemWrapper) {
                                MenuItemData menuItem = ((MenuItemWrapper) menuItemWrapper).data;
                                if (menuItem.itemId == i) {
                                    navigationAdapter.setCheckedItem(menuItem);
                                    break;
                                }
                            }
                        } else {
                            break;
                        }
                    }
                    navigationAdapter.updatesPending = false;
                    navigationAdapter.rebuildItems();
                }
                SparseArray sparseParcelableArray2 =
                        bundle2.getSparseParcelableArray("android:menu:action_views");
                // Each item with an action view gets the state saved under its id; items with no
                // saved state keep their current one.
                if (sparseParcelableArray2 != null) {
                    Iterator<Object> it2 = list.iterator();
                    while (it2.hasNext()) {
                        MenuListItem menuItemWrapper = (MenuListItem) it2.next();
                        if (menuItemWrapper instanceof MenuItemWrapper) {
                            MenuItemData menuItem2 = ((MenuItemWrapper) menuItemWrapper).data;
                            View actionView = menuItem2.getActionView();
                            if (actionView != null) {
                                ViewState2 viewState2 = (ViewState2) sparseParcelableArray2.get(
                                        menuItem2.itemId);
                                if (viewState2 != null) {
                                    actionView.restoreHierarchyState(viewState2);
                                }
                            }
                        }
                    }
                }
            }
            SparseArray sparseParcelableArray3 = bundle.getSparseParcelableArray("android:menu:header");
            if (sparseParcelableArray3 != null) {
                // headerLayout must be set when the header key is present.
                this.headerLayout.restoreHierarchyState(sparseParcelableArray3);
            }
        }
    }

    @Override // unnamed.StateHolder
    public final void init(Context context, MenuBuilder menuBuilder) {
        this.inflater = LayoutInflater.from(context);
        this.menu = menuBuilder;
        // Read as a pixel offset from a dimension resource, so the value is a whole number of
        // pixels.
        this.separatorPadding =
                context.getResources()
                        .getDimensionPixelOffset(DimensionResources.design_navigation_separator_vertical_padding);
    }

    @Override // unnamed.StateHolder
    public final boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder) {
        // Submenus are not handled here.
        return false;
    }

    @Override // unnamed.StateHolder
    public final boolean hasActionItems() {
        return false;
    }

    @Override // unnamed.StateHolder
    public final Parcelable saveState() {
        // Each of the three parts is added only when its view or adapter exists, which matches the
        // null checks in restoreState.
        Bundle bundle = new Bundle();
        if (this.menuView != null) {
            SparseArray<Parcelable> sparseArray = new SparseArray<>();
            this.menuView.saveHierarchyState(sparseArray);
            bundle.putSparseParcelableArray("android:menu:list", sparseArray);
        }
        NavigationMenuAdapter navigationAdapter = this.menuAdapter;
        if (navigationAdapter != null) {
            Bundle bundle2 = new Bundle();
            MenuItemData menuItem = navigationAdapter.checkedItem;
            if (menuItem != null) {
                // Nothing is written when no item is checked, which restoreState reads back as 0.
                bundle2.putInt("android:menu:checked", menuItem.itemId);
            }
            SparseArray sparseArray2 = new SparseArray();
            ArrayList list = navigationAdapter.items;
            Iterator<Object> it = list.iterator();
            while (it.hasNext()) {
                Object obj = it.next();
                if (obj instanceof MenuItemWrapper) {
                    MenuItemData menuItem2 = ((MenuItemWrapper) obj).data;
                    View actionView = menuItem2.getActionView();
                    if (actionView != null) {
                        ViewState2 viewState2 = new ViewState2();
                        actionView.saveHierarchyState(viewState2);
                        // Keyed by item id, so when two items share an id only the last one's
                        // state survives.
                        sparseArray2.put(menuItem2.itemId, viewState2);
                    }
                }
            }
            // Written even when empty, so the adapter bundle always carries this key.
            bundle2.putSparseParcelableArray("android:menu:action_views", sparseArray2);
            bundle.putBundle("android:menu:adapter", bundle2);
        }
        if (this.headerLayout != null) {
            SparseArray<Parcelable> sparseArray3 = new SparseArray<>();
            this.headerLayout.saveHierarchyState(sparseArray3);
            bundle.putSparseParcelableArray("android:menu:header", sparseArray3);
        }
        return bundle;
    }

    @Override // unnamed.StateHolder
    public final int getId() {
        // presenterId is not assigned in this class, so it reads 0 unless set from outside.
        return this.presenterId;
    }

    @Override // unnamed.StateHolder
    public final boolean canAddItem(MenuItemData menuItem) {
        return false;
    }

    @Override // unnamed.StateHolder
    public final boolean canRemove(MenuItemData menuItem) {
        return false;
    }

    @Override // unnamed.StateHolder
    public final void setSelected(MenuBuilder menuBuilder, boolean z) {}

    /**
     * Redraws only separator rows, found by their class rather than by view type.
     */
    public final void refreshSeparatorItems() {
        NavigationMenuAdapter navigationAdapter = this.menuAdapter;
        if (navigationAdapter != null) {
            ArrayList list = navigationAdapter.items;
            for (int i = 0; i < list.size(); i++) {
                Object obj = list.get(i);
                if (obj instanceof SeparatorItem) {
                    navigationAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Same scan as refreshNormalItems, but for menu-item rows of view type 1.
     */
    public final void refreshSubheaderItems() {
        NavigationMenuAdapter navigationAdapter = this.menuAdapter;
        if (navigationAdapter != null) {
            ArrayList list = navigationAdapter.items;
            for (int i = 0; i < list.size(); i++) {
                Object obj = list.get(i);
                if ((obj instanceof MenuItemWrapper)
                        && navigationAdapter.getItemViewType(i) == 1) {
                    navigationAdapter.notifyItemChanged(i);
                }
            }
        }
    }
}
