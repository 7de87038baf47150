/*
 * Runnable that refreshes a TriggerPieMenu's view. It sets the menu items and resolves the click,
 * long-click and double-click triggers from MenuPref into a TriggerItemGroup through the shared
 * TriggerCache. It then hands that group to the view, reopens the menu if it was open, and finally
 * clears the pending list. Each step checks menu.menuView for null on its own.
 */
package unnamed;

import android.content.Context;

import eu.galsano.ubktouch.model.preferences.MenuPref;

import java.util.ArrayList;

public final class TriggerItemUpdater implements Runnable {

    public final TriggerPieMenu menu;
    public final MenuItem2[] items;
    public final String packageName;
    public final ArrayList pendingList;

    public TriggerItemUpdater(TriggerPieMenu menu, MenuItem2[] items, String packageName, ArrayList pendingList) {
        this.menu = menu;
        this.items = items;
        this.packageName = packageName;
        this.pendingList = pendingList;
    }

    @Override
    public final void run() {
        TriggerPieMenu menu = this.menu;
        MenuViewBase menuView = menu.menuView;
        if (menuView != null) {
            menuView.setItems(items);
        }

        TriggerItemGroup group = null;
        MenuViewBase targetView = menu.menuView;
        if (targetView != null) {
            Context context = menu.context;
            TriggerCache triggerCache = menu.triggerCache;
            Logger2.tag("Trigger").log("getClickItem pkg %s", packageName);
            MenuPref menuPref = menu.menuPref;
            String clickTrigger = menuPref.getClickTrigger();
            // A missing trigger reads as NONE, so the cache key always has three parts.
            if (clickTrigger == null) {
                clickTrigger = "NONE";
            }

            String longClickTrigger = menuPref.getLongClickTrigger();
            if (longClickTrigger == null) {
                longClickTrigger = "NONE";
            }

            String doubleClickTrigger = menuPref.getDoubleClickTrigger();
            if (doubleClickTrigger == null) {
                doubleClickTrigger = "NONE";
            }

            // The key joins the three triggers; for example, A, NONE and B give A_NONE_B. When all
            // three are NONE the cache is skipped, and the view gets a null group.
            String key = (clickTrigger + "_") + longClickTrigger;
            key = (key + "_") + doubleClickTrigger;
            if (!key.equals("NONE_NONE_NONE")) {
                // The group under the plain key only decides which key to use. If any of its slots
                // holds a special action, the package-suffixed key is used instead, for example
                // A_NONE_B_com.example.
                TriggerItemGroup cached = (TriggerItemGroup) triggerCache.get(key);
                String cacheKey;
                // Groups holding a special action are cached per package.
                if (cached != null) {
                    if (AppUtil.isSpecialAction(cached.clickItem)) {
                        cacheKey = (key + "_") + packageName;
                    } else if (cached.longClickItem != null && AppUtil.isSpecialAction(cached.longClickItem)) {
                        cacheKey = (key + "_") + packageName;
                    } else if (cached.doubleClickItem != null && AppUtil.isSpecialAction(cached.doubleClickItem)) {
                        cacheKey = (key + "_") + packageName;
                    } else {
                        cacheKey = key;
                    }
                } else {
                    cacheKey = key;
                }

                // A group is built only on a cache miss. Each trigger becomes a HomeItem tagged
                // with the package, and an item whose id is -1 leaves its slot null.
                if (triggerCache.get(cacheKey) == null) {
                    HomeItem clickItem = ToastUtils.createItem(context, clickTrigger, true);
                    clickItem.setPackageName(packageName);
                    HomeItem longClickItem = ToastUtils.createItem(context, longClickTrigger, true);
                    longClickItem.setPackageName(packageName);
                    HomeItem doubleClickItem = ToastUtils.createItem(context, doubleClickTrigger, true);
                    doubleClickItem.setPackageName(packageName);
                    TriggerItemGroup newGroup = new TriggerItemGroup();
                    if (clickItem.getId() != -1) {
                        newGroup.clickItem = clickItem;
                    }

                    if (longClickItem.getId() != -1) {
                        newGroup.longClickItem = longClickItem;
                    }

                    if (doubleClickItem.getId() != -1) {
                        newGroup.doubleClickItem = doubleClickItem;
                    }

                    // On the first run no group exists under the plain key, so the new group is
                    // stored there. A later run may then find a special action in it and switch to
                    // a per-package key, which builds a second group.
                    triggerCache.put(cacheKey, newGroup);
                }

                // Reading back from the cache gives the stored group whether it was just built or
                // already present.
                group = (TriggerItemGroup) triggerCache.get(cacheKey);
            }

            targetView.setTriggerItem(group);
        }

        MenuViewBase openView = menu.menuView;
        // Reopened only when its state is OPEN, after the new items and trigger group are in
        // place.
        if (openView != null && openView.menuState == MenuState.OPEN) {
            openView.openMenu();
        }

        pendingList.clear();
    }

}
