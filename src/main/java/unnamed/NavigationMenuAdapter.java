/*
 * Flattens the presenter's menu into rows for a RecyclerView and binds each row from the
 * presenter's styling fields. rebuildItems, which the constructor calls, rewrites items as a
 * header followed by separators, subheaders and menu entries, and it records checked items on the
 * way. getItemViewType maps each row's class to a view type number. onCreateViewHolder inflates a
 * layout for that number and onBindViewHolder styles the view. checkedItem is state the adapter
 * keeps: setCheckedItem unchecks the previous item, so at most one item stays checked through this
 * adapter.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.NavigationMenuItemView;

import java.util.ArrayList;

public final class NavigationMenuAdapter extends RecyclerView.Adapter {
    /**
     * The item last checked through setCheckedItem; it stays null until a checkable item is
     * passed.
     */
    public MenuItemImpl checkedItem;
    public final NavigationMenuPresenter presenter;
    /**
     * Rows in display order; once rebuildItems has run, index 0 holds the header row.
     */
    public final ArrayList items = new ArrayList();
    /**
     * True while rebuildItems runs; a call made during that time returns without rebuilding.
     */
    public boolean updatesPending;

    public NavigationMenuAdapter(NavigationMenuPresenter navigationMenuPresenter) {
        this.presenter = navigationMenuPresenter;
        rebuildItems();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // The id is the position itself, so row 4 has id 4 no matter which item sits there.
        return (long)i;
    }

    @Override
    public final int getItemViewType(int i) {
        // Types: 0 plain menu entry, 1 entry with a submenu shown as a subheader, 2 separator, 3
        // header; onCreateViewHolder and onBindViewHolder branch on these same numbers.
        NamedNavigationItem namedNavigationItem = (NamedNavigationItem)this.items.get(i);
        if (namedNavigationItem instanceof NavigationItem) {
            return 2;
        }
        if (namedNavigationItem instanceof NamedProvider) {
            return 3;
        }
        if (namedNavigationItem instanceof MenuItemWrapper) {
            MenuItemImpl menuItem = ((MenuItemWrapper)namedNavigationItem).menuItem;
            if (menuItem.hasSubMenu()) {
                return 1;
            }
            return 0;
        }
        // Any other row class is reported through RootServiceHelper.fail; the 0 below is returned
        // only if that call returns normally.
        RootServiceHelper.fail("Unknown item type.");
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        ViewHolder viewHolder = (ViewHolder)holder;
        int itemViewType = getItemViewType(i);
        ArrayList arrayList = this.items;
        final NavigationMenuPresenter navigationMenuPresenter = this.presenter;
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                // Type 3, the header row, gets no binding here.
                if (itemViewType != 2) {
                    return;
                }
                NavigationItem navigationItem = (NavigationItem)arrayList.get(i);
                // Separator: start and end padding come from the presenter, while top and bottom
                // padding come from the row, which rebuildItems creates with different values for
                // submenu and group separators.
                viewHolder.itemView.setPaddingRelative(navigationMenuPresenter.separatorPaddingStart, navigationItem.paddingTop, navigationMenuPresenter.separatorPaddingEnd, navigationItem.paddingBottom);
                return;
            }
            // Subheader: shows the title of the item that owns the submenu.
            TextView textView = (TextView) viewHolder.itemView;
            textView.setText(((MenuItemWrapper)arrayList.get(i)).menuItem.title);
            textView.setTextAppearance(navigationMenuPresenter.subheaderTextAppearance);
            // Only start and end padding change; top and bottom keep the view's current values.
            textView.setPaddingRelative(navigationMenuPresenter.subheaderPaddingStart, textView.getPaddingTop(), navigationMenuPresenter.subheaderPaddingEnd, textView.getPaddingBottom());
            ColorStateList colorStateList = navigationMenuPresenter.subheaderTextColor;
            // The color is set after the text appearance, so a non-null subheaderTextColor
            // overrides it and a null one leaves the appearance's color.
            if (colorStateList != null) {
                textView.setTextColor(colorStateList);
            }
            // The delegate receives the position, plus true for a subheader row and false for a
            // menu entry below.
            ViewHelper.setAccessibilityDelegate(textView, new GridAccessibilityDelegate(this, i, true));
            return;
        }
        // Type 0: a normal menu entry, styled from the presenter's item fields.
        final NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) viewHolder.itemView;
        navigationMenuItemView.setIconTintList(navigationMenuPresenter.itemIconTintList);
        navigationMenuItemView.setTextAppearance(navigationMenuPresenter.itemTextAppearance);
        ColorStateList colorStateList2 = navigationMenuPresenter.itemTextColor;
        if (colorStateList2 != null) {
            navigationMenuItemView.setTextColor(colorStateList2);
        }
        Drawable drawable = navigationMenuPresenter.itemBackground;
        // newDrawable gives each row its own drawable instance, so rows share no drawable state; a
        // null background clears the view's background.
        navigationMenuItemView.setBackground(drawable != null ? drawable.getConstantState().newDrawable() : null);
        RippleDrawable rippleDrawable = navigationMenuPresenter.itemForeground;
        if (rippleDrawable != null) {
            // Unlike the background, a null foreground leaves the view's current foreground
            // unchanged.
            navigationMenuItemView.setForeground(rippleDrawable.getConstantState().newDrawable());
        }
        MenuItemWrapper menuItemWrapper = (MenuItemWrapper)arrayList.get(i);
        // rebuildItems sets needsEmptyIcon on every row of a group or submenu in which any visible
        // item has an icon.
        navigationMenuItemView.setNeedsEmptyIcon(menuItemWrapper.needsEmptyIcon);
        int i2 = navigationMenuPresenter.itemHorizontalPadding;
        int i3 = navigationMenuPresenter.itemVerticalPadding;
        navigationMenuItemView.setPadding(i2, i3, i2, i3);
        navigationMenuItemView.setIconPadding(navigationMenuPresenter.itemIconPadding);
        if (navigationMenuPresenter.hasIconSize) {
            // The icon size is applied only when the presenter has one; otherwise the view keeps
            // its own size.
            navigationMenuItemView.setIconSize(navigationMenuPresenter.itemIconSize);
        }
        navigationMenuItemView.setMaxLines(navigationMenuPresenter.itemMaxLines);
        navigationMenuItemView.u = navigationMenuPresenter.itemTextAppearanceActiveBold;
        navigationMenuItemView.nvkl(menuItemWrapper.menuItem);
        GridAccessibilityDelegate gridAccessibilityDelegate = new GridAccessibilityDelegate(this, i, false);
        ViewHelper.setAccessibilityDelegate(navigationMenuItemView, gridAccessibilityDelegate);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        NavigationMenuPresenter navigationMenuPresenter = this.presenter;
        // Inflates by view type: 0 the item layout with the presenter's click listener, 1 the
        // subheader layout, 2 the separator layout, 3 a wrapper around the presenter's existing
        // headerContainer; any other type returns null.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        return new StaticViewHolder(navigationMenuPresenter.headerContainer);
                    }
                    return null;
                }
                View view = navigationMenuPresenter.inflater.inflate(Layouts.design_navigation_item_separator, viewGroup, false);
                return new StaticViewHolder(view);
            }
            return new StaticViewHolder(navigationMenuPresenter.inflater.inflate(Layouts.design_navigation_item_subheader, viewGroup, false));
        }
        LayoutInflater layoutInflater = navigationMenuPresenter.inflater;
        ViewClickDispatcher onClickListener = navigationMenuPresenter.clickListener;
        SimpleViewHolder viewHolder = new SimpleViewHolder(layoutInflater.inflate(Layouts.design_navigation_item, viewGroup, false));
        // Only menu entries get the presenter's click listener; subheaders, separators and the
        // header do not.
        viewHolder.itemView.setOnClickListener(onClickListener);
        return viewHolder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder)holder;
        // Only menu entries (SimpleViewHolder) are cleared, so a reused view keeps neither the
        // previous item's children in w nor its compound drawables on v.
        if (viewHolder instanceof SimpleViewHolder) {
            NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) viewHolder.itemView;
            ViewGroup actionArea = navigationMenuItemView.w;
            if (actionArea != null) {
                actionArea.removeAllViews();
            }
            navigationMenuItemView.v.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Does nothing when the item is already the checked one or is not checkable. Otherwise it
     * unchecks the previous item and checks this one: with A checked, passing a checkable B
     * unchecks A and checks B, while passing a non-checkable C changes nothing.
     */
    public final void setCheckedItem(MenuItemImpl menuItemHolder) {
        if (this.checkedItem != menuItemHolder) {
            if (menuItemHolder.isCheckable()) {
                MenuItemImpl menuItemHolder2 = this.checkedItem;
                if (menuItemHolder2 != null) {
                    menuItemHolder2.setChecked(false);
                }
                this.checkedItem = menuItemHolder;
                menuItemHolder.setChecked(true);
            }
        }
    }

    /**
     * Rebuilds items from the menu's visible items. A submenu item adds a separator (unless it is
     * the first visible item), its own subheader row and its visible children. A plain item joins
     * the current group, and a change of group id inserts a separator first unless the item is the
     * first visible one.
     */
    public final void rebuildItems() {
        if (this.updatesPending) {
            return;
        }
        this.updatesPending = true;
        ArrayList arrayList = this.items;
        arrayList.clear();
        // The header row is always added first, at position 0.
        arrayList.add(new NamedProvider());
        NavigationMenuPresenter navigationMenuPresenter = this.presenter;
        int size = navigationMenuPresenter.menu.getVisibleItems().size();
        // i holds the group id of the last plain item added; starting at -1 means a first plain
        // item starts a new group unless its own group is -1.
        int i = -1;
        int i2 = 0;
        // i3 is the index of the current group's first menu row; the icon back-fill starts there.
        int i3 = 0;
        // z3 records whether any item of the current group has an icon so far.
        boolean z3 = false;
        while (i2 < size) {
            MenuItemImpl menuItem = (MenuItemImpl)navigationMenuPresenter.menu.getVisibleItems().get(i2);
            if (menuItem.isChecked()) {
                setCheckedItem(menuItem);
            }
            if (menuItem.isCheckable()) {
                // Checkable items are made non-exclusive here; setCheckedItem handles unchecking
                // the previous item instead.
                menuItem.setExclusiveCheckable(false);
            }
            if (menuItem.hasSubMenu()) {
                ListRow subMenu = menuItem.submenu;
                // A submenu with no visible items adds no rows and leaves the group tracking
                // unchanged.
                if (subMenu.hasVisibleItems()) {
                    // A separator goes before every submenu block except when the submenu item is
                    // the first visible item.
                    if (i2 != 0) {
                        arrayList.add(new NavigationItem(navigationMenuPresenter.separatorPadding, 0));
                    }
                    arrayList.add(new MenuItemWrapper(menuItem));
                    // size2 is the index of the first child row. For example, a subheader at index
                    // 2 gives size2 = 3, so children at indexes 3 to 5 are marked and the
                    // subheader is not.
                    int size2 = arrayList.size();
                    int size3 = subMenu.items.size();
                    boolean z4 = false;
                    for (int i4 = 0; i4 < size3; i4++) {
                        MenuItemImpl subItem = (MenuItemImpl)subMenu.getItem(i4);
                        if (subItem.isVisible()) {
                            // z4 becomes true once any visible child has an icon.
                            if (!z4 && subItem.getIcon() != null) {
                                z4 = true;
                            }
                            if (subItem.isCheckable()) {
                                subItem.setExclusiveCheckable(false);
                            }
                            if (subItem.isChecked()) {
                                setCheckedItem(subItem);
                            }
                            arrayList.add(new MenuItemWrapper(subItem));
                        }
                    }
                    // If any child has an icon, every child row of this submenu gets
                    // needsEmptyIcon, including rows added before that icon was seen.
                    if (z4) {
                        int size4 = arrayList.size();
                        for (int i5 = size2; i5 < size4; i5++) {
                            ((MenuItemWrapper)arrayList.get(i5)).needsEmptyIcon = true;
                        }
                    }
                }
            } else {
                int i6 = menuItem.group;
                // A new group id starts a new group: its icon flag resets from this item, and a
                // separator goes first unless the item is the first visible one.
                if (i6 != i) {
                    int size5 = arrayList.size();
                    z3 = menuItem.getIcon() != null;
                    if (i2 != 0) {
                        // size5 is moved past the separator so i3 points at the group's first menu
                        // row. For example, with 4 rows in items the separator lands at index 4
                        // and i3 becomes 5.
                        size5++;
                        int i7 = navigationMenuPresenter.separatorPadding;
                        arrayList.add(new NavigationItem(i7, i7));
                    }
                    i3 = size5;
                } else if (!z3 && menuItem.getIcon() != null) {
                    // the group gained an icon: earlier items of the group reserve icon space too
                    int size6 = arrayList.size();
                    for (int i8 = i3; i8 < size6; i8++) {
                        ((MenuItemWrapper)arrayList.get(i8)).needsEmptyIcon = true;
                    }
                    z3 = true;
                }
                MenuItemWrapper menuItemWrapper = new MenuItemWrapper(menuItem);
                // Each entry takes the group's flag as it stands, so entries after the first icon
                // get it here and earlier ones get it through the back-fill above.
                menuItemWrapper.needsEmptyIcon = z3;
                arrayList.add(menuItemWrapper);
                // Only plain items update i, so a plain item after a submenu block, with the same
                // group as the item before that block, gets no new separator.
                i = i6;
            }
            i2++;
        }
        // Cleared at the end so later calls rebuild again.
        this.updatesPending = false;
    }
}
