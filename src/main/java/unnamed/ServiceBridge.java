package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The root state slot of the service: each update is handed to the attached stores, and a store
 * attached later gets the current state at once.
 */
public final class ServiceBridge extends ActionSlot {
    public static final Object EMPTY = new Object();
    public final CopyOnWriteArrayList<RecentAppsStore> stores = new CopyOnWriteArrayList<>();

    public void attach(RecentAppsStore store) {
        if (store == null) return;
        stores.add(store);
        if (value != EMPTY) store.onChanged((RootState) value);
    }

    public void detach(RecentAppsStore store) {
        stores.remove(store);
    }

    @Override
    public void update(Object newValue) {
        super.update(newValue);
        for (RecentAppsStore store : stores) {
            store.onChanged(newValue == EMPTY ? null : (RootState) newValue);
        }
    }
}
