/*
 * Consumer that receives a built MenuItem2 and places it at a fixed index in the trigger's current
 * BaseMenuView. If keys contains the sub-menu identifier key, the item becomes parentItem's
 * subItem and parentItem is set again at that index. Otherwise the item replaces parentItem there,
 * inheriting any existing subItem, and the menu is refreshed if open.
 */
package unnamed;

import eu.galsano.preference.PreferenceConstants;
import eu.galsano.ubktouch.ui.menu.BaseMenuView;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

public final class SubMenuConsumer implements Consumer {
    public final int index;
    public final String keys;
    public final MenuItem2 parentItem;
    public final TriggerBase trigger;

    public SubMenuConsumer(TriggerBase triggerBase, String keys, MenuItem2 menuItem2, int index) {
        this.trigger = triggerBase;
        this.keys = keys;
        this.parentItem = menuItem2;
        this.index = index;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        MenuItem2 item = (MenuItem2) obj;
        TriggerBase triggerBase = this.trigger;
        // menuRef is read when accept runs, so the item goes to whatever menu view the reference
        // holds at that moment.
        AtomicReference atomicReference = triggerBase.menuRef;
        // contains is a substring test, so any keys string that embeds the identifier takes the
        // sub-menu path.
        if (this.keys.contains(PreferenceConstants.PreferenceKey.SUB_MENU_IDENTIFIER.getKey())) {
            MenuItem2 parent = this.parentItem;
            parent.subItem = item;
            ((BaseMenuView) atomicReference.get()).setItemAt(this.index, parent);
        } else {
            MenuItem2 parent = this.parentItem;
            MenuItem2 existingSubItem = parent.subItem;
            // Copying the old subItem over keeps the parent's sub-entry after the main item is
            // rebuilt.
            if (existingSubItem != null) {
                item.subItem = existingSubItem;
            }
            ((BaseMenuView) atomicReference.get()).setItemAt(this.index, item);
            ((BaseMenuView) triggerBase.menuRef.get()).refreshIfOpen();
            return;
        }
    }
}
