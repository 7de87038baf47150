/*
 * Keeps an ordered list of menu listeners beside a map that ties a listener to an entry holding
 * another registry and listener, and runs a change callback after each removal. Selection events
 * go to the listeners in list order until one host handles the item.
 */
package unnamed;

import android.view.MenuItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    /**
     * Copy-on-write, so the iterator in dispatchItemSelected walks a snapshot and is unaffected if
     * a listener is removed during dispatch.
     */
    public final CopyOnWriteArrayList listeners;
    public final HashMap listenerEntries;
    public final Runnable onChanged;

    public ListenerRegistry(Runnable onChanged) {
        this.listeners = new CopyOnWriteArrayList();
        this.listenerEntries = new HashMap();
        this.onChanged = onChanged;
    }

    public final void removeListener(MenuListener listener) {
        this.listeners.remove(listener);
        ListenerEntry entry = (ListenerEntry) this.listenerEntries.remove(listener);
        // The linked listener is detached from its own registry and cleared so the entry no longer
        // refers to it.
        if (entry != null) {
            entry.registry.removeListener(entry.listener);
            entry.listener = null;
        }
        // Runs even when the listener was never registered.
        this.onChanged.run();
    }

    public final boolean dispatchItemSelected(MenuItem menuItem) {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            MenuListener menuListener = (MenuListener) iterator.next();
            // Every registered listener is a DefaultMenuListener that forwards to its host
            if (!((DefaultMenuListener) menuListener).host.handleItemSelected(menuItem)) {
                continue;
            }
            // The first host that handles the item wins, and later listeners are not offered it.
            return true;
        }
        return false;
    }
}
