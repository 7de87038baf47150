/*
 * Decides which menu items appear as action buttons in an ActionMenuView and which stay behind an
 * overflow button, and builds and shows the matching views and popups. initForMenu must run first:
 * it stores the menu and computes maxItems and remainingWidth, which flagActionItems then spends
 * to mark each visible item as an action button or not. updateMenuView matches menuView's children
 * to the items with the 0x20 flag bit and adds or removes the overflow button. openedSubMenuId
 * carries an open submenu across onSaveInstanceState and onRestoreInstanceState.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;

import java.util.ArrayList;

public final class ActionMenuPresenter implements MenuPresenter {
    public SelectionListener2 callback;
    public Context context;
    public MenuBuilder menu;
    public MenuView menuView;
    public int id;
    public OverflowImageView overflowButton;
    public Drawable pendingOverflowIcon;
    /**
     * Set together with pendingOverflowIcon. initForMenu applies the icon only when it builds a
     * new overflow button, then clears both fields.
     */
    public boolean hasPendingOverflowIcon;
    /**
     * When true, one action slot and the overflow button's width are held back for the overflow
     * button. initForMenu sets it to true unless maxItemsSet is already true.
     */
    public boolean reserveOverflow;
    public boolean maxItemsSet;
    public int menuWidth;
    public int remainingWidth;
    /**
     * Action button cap chosen from the screen configuration in initForMenu, between 2 and 5.
     */
    public int maxItems;
    public boolean expandedFormat;
    public ActionMenuPopupHelper overflowPopup;
    public ActionMenuPopupHelper actionPopup;
    /**
     * Holds a posted overflow open that has not yet run. While it is non-null, showOverflowMenu
     * posts nothing more, and hideOverflowMenu cancels it.
     */
    public DeferredRunnable postedOpenRunnable;
    public ActionItemPopupCallback actionItemCallback;
    /**
     * Item id of the last submenu opened by handleEvent. It is saved and restored so that submenu
     * can be reopened.
     */
    public int openedSubMenuId;
    public final Context context2;
    public final LayoutInflater inflater;
    public final int itemLayoutRes;
    public final int itemLayoutRes2;
    /**
     * Reused by flagActionItems as a per-pass map from group id to whether that group currently
     * has an action button.
     */
    public final SparseBooleanArray visibleItemIds;
    public final Accessor actionItemMenuCallback;

    public ActionMenuPresenter(Context context2) {
        int abc_action_menu_layout = LayoutIds.abc_action_menu_layout;
        int abc_action_menu_item_layout = LayoutIds.abc_action_menu_item_layout;
        this.context2 = context2;
        inflater = LayoutInflater.from(context2);
        itemLayoutRes = abc_action_menu_layout;
        itemLayoutRes2 = abc_action_menu_item_layout;
        visibleItemIds = new SparseBooleanArray();
        actionItemMenuCallback = new Accessor(3, this);
    }

    @Override
    public final void updateMenuView() {
        ViewGroup menuParent = (ViewGroup) this.menuView;
        ArrayList nonActionItems = null;
        boolean hasOverflowItems = false;
        if (menuParent != null) {
            MenuBuilder menu = this.menu;
            int childIndex;
            if (menu != null) {
                menu.flagActionItems();
                ArrayList visibleItems = this.menu.getVisibleItems();
                int count = visibleItems.size();
                childIndex = 0;
                for (int i = 0; i < count; i++) {
                    MenuItemData item = (MenuItemData) visibleItems.get(i);
                    // Only items with the 0x20 flag bit get a view here. childIndex is the next
                    // child slot, and the child already at that slot is offered to getItemView for
                    // reuse.
                    if ((item.flags & 0x20) == 32) {
                        View child = menuParent.getChildAt(childIndex);
                        MenuItemData oldItem = child instanceof ItemView ? ((ItemView) child).getItemData() : null;
                        View itemView = getItemView(item, child, menuParent);
                        // A reused view that now shows a different item has its pressed state and
                        // drawable transitions reset, so it does not keep the previous item's
                        // look.
                        if (item != oldItem) {
                            itemView.setPressed(false);
                            itemView.jumpDrawablesToCurrentState();
                        }
                        // A view not already in this slot is detached from any parent first,
                        // because ViewGroup.addView throws for a child that still has a parent.
                        if (itemView != child) {
                            ViewGroup parent = (ViewGroup) itemView.getParent();
                            if (parent != null) {
                                parent.removeView(itemView);
                            }
                            ((ViewGroup) this.menuView).addView(itemView, childIndex);
                        }
                        childIndex++;
                    }
                }
            } else {
                childIndex = 0;
            }
            // Removes every leftover child after the last action view except the overflow button.
            // childIndex only advances past the overflow button, since each removal shifts the
            // next child into the same slot.
            while (childIndex < menuParent.getChildCount()) {
                if (menuParent.getChildAt(childIndex) == this.overflowButton) {
                    childIndex++;
                    continue;
                }
                menuParent.removeViewAt(childIndex);
            }
        }
        ((View) this.menuView).requestLayout();
        MenuBuilder menu = this.menu;
        if (menu != null) {
            menu.flagActionItems();
            ArrayList actionProviders = menu.items;
            int count = actionProviders.size();
            for (int i = 0; i < count; i++) {
                ActionProviderVisibilityListener listener = ((MenuItemData) actionProviders.get(i)).visibilityListener;
            }
        }
        MenuBuilder menu2 = this.menu;
        if (menu2 != null) {
            menu2.flagActionItems();
            nonActionItems = menu2.actionItems;
        }
        // The overflow button is needed only when overflow is reserved and the menu's actionItems
        // list holds more than one item, or exactly one that is not hidden. For example, a single
        // hidden item gives no button.
        if (this.reserveOverflow && nonActionItems != null) {
            int count = nonActionItems.size();
            if (count == 1) {
                hasOverflowItems = !((MenuItemData) nonActionItems.get(0)).hidden;
            } else if (count > 0) {
                hasOverflowItems = true;
            }
        }
        OverflowImageView overflowButton = this.overflowButton;
        if (hasOverflowItems) {
            if (overflowButton == null) {
                this.overflowButton = new OverflowImageView(this, context2);
            }
            ViewGroup parent = (ViewGroup) this.overflowButton.getParent();
            // The button is moved into menuView only when its current parent differs, leaving it
            // from any other parent first.
            if (parent != this.menuView) {
                if (parent != null) {
                    parent.removeView(this.overflowButton);
                }
                ViewGroup actionMenuView = (ActionMenuView) this.menuView;
                OverflowImageView button = this.overflowButton;
                ActionMenuLayoutParams layoutParams = ActionMenuView.c();
                layoutParams.isSelected = true;
                actionMenuView.addView(button, layoutParams);
            }
        } else if (overflowButton != null) {
            ViewParent parent = overflowButton.getParent();
            MenuView menuView = this.menuView;
            if (parent == menuView) {
                ((ViewGroup) menuView).removeView(this.overflowButton);
            }
        }
        ((ActionMenuView) this.menuView).setOverflowReserved(this.reserveOverflow);
    }

    public final boolean isOverflowMenuShowing() {
        MenuPopupHelper popupHelper = this.overflowPopup;
        return popupHelper != null && popupHelper.isShowing();
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        if (state instanceof PresenterSavedState) {
            int openSubMenuId = ((PresenterSavedState) state).openSubMenuId;
            // Only ids above 0 count as a saved open submenu. The item is looked up in the current
            // menu and its submenu is reopened through handleEvent; if the item is gone, nothing
            // happens.
            if (openSubMenuId > 0) {
                MenuItem item = menu.findItem(openSubMenuId);
                if (item != null) {
                    handleEvent((SubMenuBuilder) item.getSubMenu());
                }
            }
        }
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder menu) {
        this.context = context;
        LayoutInflater.from(context);
        this.menu = menu;
        Resources resources = context.getResources();
        if (!maxItemsSet) {
            this.reserveOverflow = true;
        }
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        int maxItemsByWidth = 2;
        // menuWidth is half the display width in pixels; for example, 1080 px gives 540.
        this.menuWidth = widthPixels / 2;
        Configuration configuration = context.getResources().getConfiguration();
        int screenWidthDp = configuration.screenWidthDp;
        int screenHeightDp = configuration.screenHeightDp;
        // Picks the cap from dp sizes. It is 5 when the smallest width or width is over 600, or
        // the screen is large in both axes. Otherwise it is 4 when the width is at least 500, or
        // over 480 with a height over 640. Otherwise it is 3 from a width of 360, else 2. A
        // 411x891 portrait phone gets 3; the same phone in landscape, at 891 wide, gets 5; a
        // 320-wide screen gets 2.
        if (configuration.smallestScreenWidthDp <= 600 && screenWidthDp <= 600
                && (screenWidthDp <= 960 || screenHeightDp <= 720) && (screenWidthDp <= 720 || screenHeightDp <= 960)) {
            if (screenWidthDp < 500 && (screenWidthDp <= 640 || screenHeightDp <= 480)
                    && (screenWidthDp <= 480 || screenHeightDp <= 640)) {
                if (screenWidthDp >= 360) {
                    maxItemsByWidth = 3;
                }
            } else {
                maxItemsByWidth = 4;
            }
        } else {
            maxItemsByWidth = 5;
        }
        maxItems = maxItemsByWidth;
        int width = this.menuWidth;
        if (this.reserveOverflow) {
            if (overflowButton == null) {
                OverflowImageView button = overflowButton = new OverflowImageView(this, context2);
                if (hasPendingOverflowIcon) {
                    button.setImageDrawable(pendingOverflowIcon);
                    pendingOverflowIcon = null;
                    hasPendingOverflowIcon = false;
                }
                // The overflow button is measured in MeasureSpec mode 0 (UNSPECIFIED), so its
                // natural width can be subtracted.
                int spec = View.MeasureSpec.makeMeasureSpec(0, 0);
                overflowButton.measure(spec, spec);
            }
            // remainingWidth is menuWidth minus the button's width, for example 540 - 126 = 414
            // px. Without reservation the button reference is dropped and the whole half width
            // stays available.
            width -= overflowButton.getMeasuredWidth();
        } else {
            overflowButton = null;
        }
        remainingWidth = width;
        float density = resources.getDisplayMetrics().density;
    }

    @Override
    public final void setListener(SelectionListener2 callback) {
        throw null;
    }

    @Override
    public final boolean handleEvent(SubMenuBuilder subMenu) {
        // Submenus with no visible items are refused, and no popup opens.
        if (subMenu.hasVisibleItems()) {
            SubMenuBuilder topSubMenu = subMenu;
            // Climbs from the submenu through parentMenu until it reaches this presenter's menu,
            // so a nested submenu is anchored to the top-level item that has a view in the bar.
            while (true) {
                MenuBuilder parentMenu = topSubMenu.parentMenu;
                if (parentMenu == menu) {
                    break;
                }
                topSubMenu = (SubMenuBuilder) parentMenu;
            }
            MenuItemData item = topSubMenu.item;
            ViewGroup parent = (ViewGroup) this.menuView;
            View anchor = null;
            if (parent != null) {
                int count = parent.getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = parent.getChildAt(i);
                    if (child instanceof ItemView && ((ItemView) child).getItemData() == item) {
                        anchor = child;
                        break;
                    }
                }
            }
            // If no child of menuView shows that top-level item, false is returned before anything
            // is recorded or created.
            if (anchor == null) {
                return false;
            }
            openedSubMenuId = subMenu.item.itemId;
            int count = subMenu.size();
            int i = 0;
            boolean forceShowIcon;
            // forceShowIcon becomes true as soon as any visible child item has an icon, and stays
            // false when none does. It is set on the helper and, if that already exists, on its
            // popup.
            while (true) {
                if (i >= count) {
                    forceShowIcon = false;
                    break;
                }
                MenuItem childItem = subMenu.getItem(i);
                if (childItem.isVisible() && childItem.getIcon() != null) {
                    forceShowIcon = true;
                    break;
                }
                i++;
            }
            ActionMenuPopupHelper popupHelper = new ActionMenuPopupHelper(this, context, subMenu, anchor);
            this.actionPopup = popupHelper;
            popupHelper.forceShowIcon = forceShowIcon;
            MenuPopup popup = popupHelper.popup;
            if (popup != null) {
                popup.setForceShowIcon(forceShowIcon);
            }
            MenuPopupHelper helper = this.actionPopup;
            // The popup is shown at offset 0,0 only if it is not already showing. A helper without
            // an anchor reports an illegal state and the method returns false, although
            // openedSubMenuId is already set.
            if (!helper.isShowing()) {
                if (helper.anchorView == null) {
                    ErrorUtils.illegalState("MenuPopupHelper cannot be used without an anchor");
                    return false;
                }
                helper.showPopup(0, 0, false, false);
            }
            SelectionListener2 callback = this.callback;
            // The listener hears about the opened submenu only after the popup is shown.
            if (callback != null) {
                callback.accepts(subMenu);
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean flagActionItems() {
        MenuBuilder menu = this.menu;
        ArrayList visibleItems;
        int itemsSize;
        if (menu != null) {
            visibleItems = menu.getVisibleItems();
            itemsSize = visibleItems.size();
        } else {
            itemsSize = 0;
            visibleItems = null;
        }
        int maxActions = this.maxItems;
        int widthLimit = this.remainingWidth;
        int querySpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewGroup parent = (ViewGroup) this.menuView;
        int hasOverflow = 0;
        int requiredItems = 0;
        int requestedItems = 0;
        // The first pass sorts items by showAsAction bits. Bit 2 marks an item that must be an
        // action, bit 1 one that may be if room allows, and any other item means overflow is
        // needed. In expanded format, any hidden item drops the cap to 0.
        for (int i = 0; i < itemsSize; i++) {
            MenuItemData item = (MenuItemData) visibleItems.get(i);
            int showAsAction = item.showAsAction;
            if ((showAsAction & 2) == 2) {
                requiredItems++;
            } else if ((showAsAction & 1) == 1) {
                requestedItems++;
            } else {
                hasOverflow = 1;
            }
            if (expandedFormat && item.hidden) {
                maxActions = 0;
            }
        }
        // Slots left for bit-1 items. One slot goes to the overflow button when it is reserved and
        // either an overflow-only item exists or the requests exceed the cap, and every bit-2 item
        // uses one. For example, with cap 3, 1 required and 3 requested, 4 > 3, so 3 - 1 - 1 = 1
        // slot remains.
        int maxActionsLeft = (this.reserveOverflow && (hasOverflow != 0 || requestedItems + requiredItems > maxActions) ? maxActions - 1 : maxActions) - requiredItems;
        SparseBooleanArray seenGroups = this.visibleItemIds;
        seenGroups.clear();
        int firstActionWidth = 0;
        for (int i = 0; i < itemsSize; i++) {
            MenuItemData item = (MenuItemData) visibleItems.get(i);
            int showAsAction = item.showAsAction;
            int isRequired = (showAsAction & 2) == 2 ? 1 : 0;
            int groupId = item.groupId;
            // Bit-2 items always become action buttons, whatever the slots or width. Their
            // measured width is still subtracted and their group is marked as shown.
            if (isRequired != 0) {
                View view = getItemView(item, null, parent);
                view.measure(querySpec, querySpec);
                int measuredWidth = view.getMeasuredWidth();
                widthLimit -= measuredWidth;
                if (firstActionWidth == 0) {
                    firstActionWidth = measuredWidth;
                }
                if (groupId != 0) {
                    seenGroups.put(groupId, true);
                }
                item.setActionButton(true);
            } else if ((showAsAction & 1) == 1) {
                boolean inGroup = seenGroups.get(groupId);
                boolean isAction;
                // A bit-1 item is tried only while width remains and either a slot is free or its
                // group already has an action button, so members follow their group.
                if (maxActionsLeft <= 0 && !inGroup || widthLimit <= 0) {
                    isAction = false;
                } else {
                    isAction = true;
                }
                if (isAction) {
                    View view = getItemView(item, null, parent);
                    view.measure(querySpec, querySpec);
                    int measuredWidth = view.getMeasuredWidth();
                    widthLimit -= measuredWidth;
                    if (firstActionWidth == 0) {
                        firstActionWidth = measuredWidth;
                    }
                    // A measured item stays only if its overshoot is less than firstActionWidth,
                    // the width of the first action measured. For example, with 414 px and 150 px
                    // items, the limit goes 264, 114, then -36, which is kept since -36 + 150 > 0.
                    // The next item then sees a limit of 0 or less and is refused.
                    isAction &= widthLimit + firstActionWidth > 0;
                }
                if (isAction && groupId != 0) {
                    seenGroups.put(groupId, true);
                } else if (inGroup) {
                    seenGroups.put(groupId, false);
                    for (int j = 0; j < i; j++) {
                        MenuItemData groupItem = (MenuItemData) visibleItems.get(j);
                        if (groupItem.groupId == groupId) {
                            if ((groupItem.flags & 0x20) == 32) {
                                maxActionsLeft++;
                            }
                            groupItem.setActionButton(false);
                        }
                    }
                }
                if (isAction) {
                    maxActionsLeft--;
                }
                item.setActionButton(isAction);
            } else {
                item.setActionButton(false);
            }
        }
        return true;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        PresenterSavedState state = new PresenterSavedState();
        state.openSubMenuId = openedSubMenuId;
        return state;
    }

    public final boolean showOverflowMenu() {
        // Acts only when overflow is reserved, no overflow popup is showing, a menu and menu view
        // exist, no open is already pending, and the menu's actionItems list is non-empty.
        if (reserveOverflow && !isOverflowMenuShowing()) {
            MenuBuilder menu = this.menu;
            if (menu != null && menuView != null && postedOpenRunnable == null) {
                menu.flagActionItems();
                if (!menu.actionItems.isEmpty()) {
                    ActionMenuPopupHelper popup = new ActionMenuPopupHelper(this, context, this.menu, overflowButton);
                    // The popup is anchored to the overflow button and opened by a runnable posted
                    // to the menu view, so it runs on a later pass of the view's message queue. A
                    // true result means the open was scheduled, not that it has happened.
                    DeferredRunnable runnable = postedOpenRunnable = new DeferredRunnable(1, this, popup, false);
                    ((View) menuView).post(runnable);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int getId() {
        return id;
    }

    @Override
    public final boolean canRemove(MenuItemData option) {
        return false;
    }

    @Override
    public final boolean canAdd(MenuItemData option) {
        return false;
    }

    public final View getItemView(MenuItemData item, View convertView, ViewGroup parent) {
        View actionView = item.getActionView();
        int visibility = 0;
        // The item's own action view is used unless it is null or the item has a collapsible
        // action view. In those cases a standard item view is reused from convertView or inflated
        // from itemLayoutRes2 without attaching it to the parent.
        if (actionView == null || item.hasCollapsibleActionView()) {
            ItemView itemView;
            if (convertView instanceof ItemView) {
                itemView = (ItemView) convertView;
            } else {
                itemView = (ItemView) inflater.inflate(this.itemLayoutRes2, parent, false);
            }
            itemView.initialize(item);
            ActionMenuView menuView = (ActionMenuView) this.menuView;
            ActionMenuItemView actionItemView = (ActionMenuItemView) itemView;
            actionItemView.setItemInvoker(menuView);
            // One popup callback is created lazily and shared by every item view.
            if (this.actionItemCallback == null) {
                this.actionItemCallback = new ActionItemPopupCallback(this);
            }
            actionItemView.setPopupCallback(this.actionItemCallback);
            actionView = (View) itemView;
        }
        // Hidden items get GONE (8) and all others VISIBLE (0).
        actionView.setVisibility(item.hidden ? 8 : visibility);
        ViewGroup.LayoutParams layoutParams = actionView.getLayoutParams();
        // Layout params of any other type are replaced with the result of ActionMenuView.d applied
        // to them.
        if (!(layoutParams instanceof ActionMenuLayoutParams)) {
            actionView.setLayoutParams(ActionMenuView.d(layoutParams));
        }
        return actionView;
    }

    public final boolean hideOverflowMenu() {
        DeferredRunnable runnable = this.postedOpenRunnable;
        // A pending open is cancelled first and counts as hiding; the popup is not touched in that
        // case.
        if (runnable != null) {
            MenuView menuView = this.menuView;
            if (menuView != null) {
                ((View) menuView).removeCallbacks(runnable);
                this.postedOpenRunnable = null;
                return true;
            }
        }
        MenuPopupHelper popupHelper = this.overflowPopup;
        // Returns true whenever an overflow helper exists, whether or not it was showing.
        if (popupHelper != null) {
            if (popupHelper.isShowing()) {
                popupHelper.popup.dismiss();
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setSelected(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        // Closes the overflow menu and any submenu popup before telling the listener, passing
        // allMenusAreClosing through unchanged.
        hideOverflowMenu();
        MenuPopupHelper popupHelper = this.actionPopup;
        if (popupHelper != null && popupHelper.isShowing()) {
            popupHelper.popup.dismiss();
        }
        SelectionListener2 callback = this.callback;
        if (callback != null) {
            callback.setChecked(menuBuilder, allMenusAreClosing);
        }
    }
}
