/*
 * Reacts to the death of a root service manager's binder by removing every trace of this watcher
 * from the registry. It clears the primary and secondary records when they point here and drops
 * binder records whose callback is this object. It also tells each affected ServiceConnection that
 * it was disconnected, then removes it.
 */
package unnamed;

import android.content.ServiceConnection;
import android.os.RemoteException;

import com.topjohnwu.superuser.internal.IRootServiceManager;

import java.util.Iterator;
import java.util.Map;

public final class RootServiceBinderDeathRecipient extends BinderDeathWatcher {
    public final RootServiceRegistry manager;
    public final IRootServiceManager serviceManager;

    public RootServiceBinderDeathRecipient(RootServiceRegistry manager, IRootServiceManager serviceManager) throws RemoteException {
        super(serviceManager.asBinder());
        this.manager = manager;
        this.serviceManager = serviceManager;
    }

    @Override
    public final void binderDied() {
        RootServiceRegistry manager = this.manager;
        if (manager.primaryRecord == this) {
            manager.primaryRecord = null;
        }
        if (manager.secondaryRecord == this) {
            manager.secondaryRecord = null;
        }
        // Removal goes through the iterator, which lets entries be dropped during the walk without
        // a ConcurrentModificationException.
        Iterator iterator = manager.binderRecords.values().iterator();
        while (iterator.hasNext()) {
            if (((ServiceRecord) iterator.next()).callback == this) {
                iterator.remove();
            }
        }

        Iterator allConnections = manager.connections.entrySet().iterator();
        while (allConnections.hasNext()) {
            Map.Entry entry = (Map.Entry) allConnections.next();
            ConnectionPair value = (ConnectionPair) entry.getValue();
            // Notification comes before removal, so the pair is still in the map when
            // notifyDisconnected runs.
            if (((ServiceRecord) value.first).callback == this) {
                value.notifyDisconnected((ServiceConnection) entry.getKey());
                allConnections.remove();
            }
        }
    }
}
