package unnamed;

import java.util.Map;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.MainPref;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

/**
 * The keyboard was shown (shown true) or hidden: the bottom menus put the input method picker in
 * the slot chosen by SHOW_KEYBOARD_OPTIONS ("<trigger>_MENU_<slot>"), or give the slot back
 * (MenuItemCleanupFunction). kind only tells the callers apart.
 */
public final class AccessibleServiceToggleTask implements Runnable {
    public final AccessibleService service;
    public final boolean shown;
    public final int kind;

    public AccessibleServiceToggleTask(AccessibleService service, boolean shown, int kind) {
        this.service = service;
        this.shown = shown;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (service.appInfo == null) {
            return;
        }
        String pkg = service.appInfo.pkg;
        for (Map.Entry<Integer, TriggerBase> entry : service.triggers.get().entrySet()) {
            TriggerBase menu = entry.getValue();
            if (menu.gravity != 80) {
                continue;
            }
            MainPref mainPref = menu.prefs.getMainPref();
            if (mainPref.isDefault(AppSettings.SHOW_KEYBOARD_OPTIONS)) {
                continue;
            }
            String option = mainPref.getString(AppSettings.SHOW_KEYBOARD_OPTIONS);
            int slot = PreferencesUtil.parseTrailingDigit(option);
            int triggerId = PreferencesUtil.parseLeadingNumber(option);
            try {
                menu.loadMenuItem(slot, pkg).thenCompose(new MenuItemCleanupFunction(menu, shown, pkg, slot, triggerId, option));
            } catch (RuntimeException e) {
                menu.populateMenu(pkg);
            }
        }
    }
}
