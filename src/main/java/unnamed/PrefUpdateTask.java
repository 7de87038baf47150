/*
 * Runnable whose mode picks the job. Mode 0 asks the MenuController to clear its menus. Any other
 * mode walks the controller's menu map, and for each menu with gravity 80 whose keyboard option is
 * not the default it loads a menu item for the current app's package and chains cleanup and a
 * follow-up task onto that load.
 */
package unnamed;

import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.model.preferences.MainPref;
import eu.galsano.ubktouch.service.AccessibleService;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PrefUpdateTask implements Runnable {
    public final int mode;
    public final MenuController owner;
    /**
     * Passed to clearMenus in mode 0, or to MenuItemCleanupFunction in the other mode.
     */
    public final boolean flag;

    public PrefUpdateTask(MenuController menuController, boolean flag, int mode) {
        this.mode = mode;
        this.owner = menuController;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                owner.clearMenus(flag);
                break;
            }
            default: {
                AccessibleService service = owner.accessService;
                // The map is a ConcurrentHashMap, so iterating it while other threads change it
                // does not throw.
                for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) owner.menus.get()).entrySet()) {
                    // appInfo is checked for each entry; without it no menu is touched, and its
                    // pkg is the id handed on to the load and to the fallback.
                    if (((TriggerBase) entry.getValue()).gravity == 80 && service.appInfo != null) {
                        TriggerBase menu = (TriggerBase) entry.getValue();
                        String triggerId = service.appInfo.pkg;
                        AllPref prefs = menu.prefs;
                        try {
                            // A menu whose menuRef holds nothing is skipped without the fallback.
                            if (menu.menuRef.get() != null) {
                                MainPref mainPref = prefs.getMainPref();
                                AppSettings settings = AppSettings.SHOW_KEYBOARD_OPTIONS;
                                // A SHOW_KEYBOARD_OPTIONS still at its default leaves the menu as
                                // it is.
                                if (mainPref.isDefault(settings)) {
                                    continue;
                                }

                                MainPref mainPref2 = prefs.getMainPref();
                                String option = mainPref2.getString(settings);
                                // One option string yields two numbers: the trailing digit picks
                                // the item to load, and both numbers go to the cleanup function.
                                int parseLeadingNumber = PreferencesUtil.parseLeadingNumber(option);
                                int parseTrailingDigit = PreferencesUtil.parseTrailingDigit(option);

                                // The load is composed with the cleanup, and then
                                // IndexedRunnable(19) runs on ThreadPoolManager.executor after it.
                                menu.loadMenuItem(parseTrailingDigit, triggerId).thenCompose(new MenuItemCleanupFunction(menu, flag, triggerId, parseTrailingDigit, parseLeadingNumber, option)).thenRunAsync(new IndexedRunnable(19), ThreadPoolManager.executor);
                            }
                        } catch (Exception e) {
                            menu.populateMenu(triggerId);
                        }
                    }
                }
                break;
            }
        }
    }
}
