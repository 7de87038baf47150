package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.Function;

import eu.galsano.ubktouch.action.model.MenuActionNative;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

/**
 * The keyboard option of the bottom menu (SHOW_KEYBOARD_OPTIONS, "<trigger>_MENU_<slot>"): while
 * the keyboard shows (shown true) the slot holds the input method picker; once it hides the
 * slot's own item comes back. The menu is then rebuilt on the main thread.
 */
public final class MenuItemCleanupFunction implements Function<Object, CompletionStage<Void>> {
    public final TriggerBase menu;
    public final boolean shown;
    public final String pkg;
    public final int slot;
    public final int triggerId;
    public final String option;

    public MenuItemCleanupFunction(TriggerBase menu, boolean shown, String pkg, int slot, int triggerId, String option) {
        this.menu = menu;
        this.shown = shown;
        this.pkg = pkg;
        this.slot = slot;
        this.triggerId = triggerId;
        this.option = option;
    }

    @Override
    public CompletionStage<Void> apply(Object slotItem) {
        MenuAction action = (MenuAction) menu.menuPref.getActions().get(slot);
        String key = slot + "_" + (action.menu != null ? action.menu : "NONE") + "_" + (action.subMenu != null ? action.subMenu : "NONE");
        if (shown) {
            MenuActionNative picker = MenuActionNative.KEYBOARD_OPTION;
            menu.menuCache.put(key, new MenuItem2(menu.context, slot, picker, -1, menu.prefs, picker.getIcon()));
        } else {
            menu.menuCache.remove(key);
        }
        return CompletableFuture.runAsync(() -> menu.refreshMenu(pkg), ThreadPoolManager.mainExecutor);
    }
}
