/*
 * Delivers a service-connected callback later, as a Runnable. It calls onServiceConnected with the
 * component name kept in the key's first field and the stored binder.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionRunnable implements Runnable {
    public final int mode;
    public final ServiceConnection connection;
    public final IBinder binder;
    public final ConnectionKey mName;

    public ServiceConnectionRunnable(ServiceConnection serviceConnection, ConnectionKey connectionKey, IBinder iBinder, int i) {
        this.mode = i;
        this.connection = serviceConnection;
        this.mName = connectionKey;
        this.binder = iBinder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 and every other mode make the same call with the same arguments.
        switch (this.mode) {
            case 0:
                // mName.first must hold a ComponentName, or the cast throws ClassCastException
                // before the callback runs.
                connection.onServiceConnected((ComponentName) mName.first, binder);
                return;
            default:
                connection.onServiceConnected((ComponentName) mName.first, binder);
                return;
        }
    }
}
