package unnamed;

import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

/**
 * Turns the loaded action of one menu slot into its menu item, then hangs the slot's secondary
 * action under it; PieItemFunction caches the item under key.
 */
public final class MenuItemLoader implements Function {
    public final TriggerBase trigger;
    public final String pkg;
    public final String subMenu;
    public final int index;
    public final String key;

    public MenuItemLoader(TriggerBase trigger, String pkg, String subMenu, int index, String key) {
        this.trigger = trigger;
        this.pkg = pkg;
        this.subMenu = subMenu;
        this.index = index;
        this.key = key;
    }

    @Override
    public final Object apply(Object loaded) {
        PieActionItem action = (PieActionItem) loaded;
        // Custom actions are recorded per app, so the item is built for the foreground package.
        action.setPackage(pkg);
        return action.getPieItemCompletable(trigger.context, index, trigger.menuPref.getIdTrigger(), trigger.prefs)
                .thenCompose(item -> UbkUtil.loadActionAsync(trigger.menuSize, trigger.context, "NONE".equals(subMenu) ? null : subMenu)
                        .thenCompose(sub -> (CompletableFuture) new PieItemFunction(trigger, (PieActionItem) sub, key, index, 0).apply(item)));
    }
}
