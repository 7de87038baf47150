package unnamed;

import eu.galsano.ubktouch.model.preferences.MenuPref;
import eu.galsano.ubktouch.ui.menu.BaseMenuView;
import eu.galsano.ubktouch.ui.menu.MenuState;
import eu.galsano.ubktouch.ui.menu.TriggerItem;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import java.util.ArrayList;

/**
 * Runs on the main thread once every slot is loaded: sets the menu items, attaches the trigger's
 * tap, long press and double tap actions (cached in triggerCache), reopens an open menu and
 * clears the finished futures.
 */
public final class MenuBuildCallback implements Runnable {
    public final TriggerBase trigger;
    public final MenuItem2[] items;
    public final String packageName;
    public final ArrayList pendingList;

    public MenuBuildCallback(TriggerBase trigger, MenuItem2[] items, String packageName, ArrayList pendingList) {
        this.trigger = trigger;
        this.items = items;
        this.packageName = packageName;
        this.pendingList = pendingList;
    }

    @Override
    public final void run() {
        BaseMenuView menuView = trigger.menuRef.get();
        if (menuView == null) return;
        menuView.setItems(items);
        MenuPref menuPref = trigger.menuPref;
        String click = menuPref.getClickTrigger() != null ? menuPref.getClickTrigger() : "NONE";
        String longClick = menuPref.getLongClickTrigger() != null ? menuPref.getLongClickTrigger() : "NONE";
        String doubleClick = menuPref.getDoubleClickTrigger() != null ? menuPref.getDoubleClickTrigger() : "NONE";
        String key = click + "_" + longClick + "_" + doubleClick;
        TriggerItem triggerItem = null;
        // With no gesture action set, the view's trigger item is cleared.
        if (!key.equals("NONE_NONE_NONE")) {
            triggerItem = (TriggerItem) trigger.triggerCache.get(key);
            if (triggerItem == null) {
                triggerItem = new TriggerItem();
                triggerItem.shortPressAction = load(click);
                triggerItem.longPressAction = load(longClick);
                triggerItem.doubleClickAction = load(doubleClick);
                trigger.triggerCache.put(key, triggerItem);
            }
        }
        menuView.setTriggerItem(triggerItem);
        // An open menu is opened again so it shows the new items.
        if (menuView.state == MenuState.OPEN) {
            menuView.open();
        }
        pendingList.clear();
    }

    private PieActionItem load(String action) {
        PieActionItem item = (PieActionItem) UbkUtil.loadActionAsync(trigger.menuSize, trigger.context, action).join();
        item.setPackage(packageName);
        return item;
    }
}
