/*
 * Reference-counts service bindings keyed by AccountPackageKey, with one ServiceConnectionStatus
 * per key shared by many client connections. bindService creates the status and starts the bind
 * for the first client. For a later client it either hands over the existing binder or restarts
 * the bind. unbindService removes a client and, when none remain, posts a delayed message 0
 * instead of unbinding at once. All bookkeeping is done while holding the lock on the connections
 * map.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceConnectionManager {
    public static ServiceConnectionManager instance;
    public static HandlerThread handlerThread;
    public final Context appContext;
    public volatile MainLooperHandler handler;
    public final InputFilter2 sharedState;
    public static final Object lock = new Object();
    /**
     * Maps each key to its ServiceConnectionStatus; every read and write happens inside
     * synchronized (connections).
     */
    public final HashMap connections = new HashMap();
    /**
     * unbindDelayMs is set to 5000 ms, the wait between the last client leaving and message 0
     * being delivered.
     */
    public final long unbindDelayMs;
    public final long restartDelayMs;

    public ServiceConnectionManager(Context context, Looper looper) {
        // The callback receives this manager, so messages handled on handler can reach its state.
        HandlerCallback handlerCallback = new HandlerCallback(1, this);
        this.appContext = context.getApplicationContext();
        MainLooperHandler handler = new MainLooperHandler(looper, handlerCallback);
        looper = Looper.getMainLooper();
        this.handler = handler;
        // Lazily create the shared instance (double-checked locking).
        if (InputFilter2.instance == null) {
            Object initLock = InputFilter2.lock;
            synchronized (initLock) {
                if (InputFilter2.instance == null) {
                    InputFilter2 created = new InputFilter2();
                    new ConcurrentHashMap<>();
                    InputFilter2.instance = created;
                }
            }
        }
        InputFilter2 sharedInstance = InputFilter2.instance;
        // Throws if the shared instance is still null after the locked initialisation.
        CommonUtils.requireNonNull(sharedInstance);
        this.sharedState = sharedInstance;
        this.unbindDelayMs = 5000L;
        this.restartDelayMs = 300000L;
    }

    public final void unbindService(String string, ServiceConnection serviceConnection, boolean z) {
        // The key is rebuilt from string and z; the map finds the status only if this key equals
        // the one given to bindService, otherwise IllegalStateException is thrown.
        AccountPackageKey accountPackageKey = new AccountPackageKey(string, z);
        CommonUtils.checkNotNull(serviceConnection, "ServiceConnection must not be null");
        HashMap map = this.connections;
        synchronized (map) {
            ServiceConnectionStatus status = (ServiceConnectionStatus) map.get(accountPackageKey);
            if (status == null) {
                String config = accountPackageKey.toString();
                int n = config.length() + 50;
                StringBuilder stringBuilder = new StringBuilder(n);
                stringBuilder.append("Nonexistent connection status for service config: ");
                stringBuilder.append(config);
                throw new IllegalStateException(stringBuilder.toString());
            }
            // A client that is not in the set, such as one already unbound, triggers the exception
            // below.
            if (status.connections.containsKey(serviceConnection)) {
                status.connections.remove(serviceConnection);
                // Other clients still use the binding, so nothing is scheduled.
                if (!status.connections.isEmpty()) return;
                // Last client gone: schedule the actual unbind after a delay.
                Message message = this.handler.obtainMessage(0, accountPackageKey);
                this.handler.sendMessageDelayed(message, this.unbindDelayMs);
                return;
            }
            String config = accountPackageKey.toString();
            int n = config.length() + 76;
            StringBuilder stringBuilder = new StringBuilder(n);
            stringBuilder.append("Trying to unbind a GmsServiceConnection  that was not bound before.  config=");
            stringBuilder.append(config);
            throw new IllegalStateException(stringBuilder.toString());
        }
    }

    public final BindResult bindService(AccountPackageKey key, com.google.android.gms.common.internal.nvkl connection, String clientName) {
        HashMap hashMap = this.connections;
        synchronized (hashMap) {
            ServiceConnectionStatus status = (ServiceConnectionStatus) hashMap.get(key);
            BindResult result;
            // First client for this key: the status is created, the client is registered before
            // startBind, and the status is then stored in the map.
            if (status == null) {
                status = new ServiceConnectionStatus(this, key);
                status.connections.put(connection, connection);
                result = status.startBind(clientName, null);
                hashMap.put(key, status);
            } else {
                // Drops a pending message 0 posted with this key object, since a client has
                // arrived again; Handler compares the message object by identity.
                this.handler.removeMessages(0, key);
                // Registering the same connection twice for one key throws.
                if (status.connections.containsKey(connection)) {
                    String config = key.toString();
                    int n = config.length() + 81;
                    StringBuilder stringBuilder = new StringBuilder(n);
                    stringBuilder.append("Trying to bind a GmsServiceConnection that was already connected before.  config=");
                    stringBuilder.append(config);
                    throw new IllegalStateException(stringBuilder.toString());
                }
                status.connections.put(connection, connection);
                // State 1 has a binder, so the new client gets it at once from the stored
                // component name and binder. State 2 calls startBind again, and any other state
                // starts nothing and leaves result null.
                int n = status.state;
                if (n == 1) {
                    // Already connected: deliver the existing binder right away.
                    connection.onServiceConnected(status.componentName, status.binder);
                    result = null;
                } else if (n != 2) {
                    result = null;
                } else {
                    result = status.startBind(clientName, null);
                }
            }
            // If the status is finished, the method returns BindResult.SUCCESS whatever result
            // holds; otherwise a null result becomes BindResult(-1, null, null). For example, a
            // client joining a state-1 status gets SUCCESS if finished, else the -1 result.
            if (!status.finished) return result != null ? result : new BindResult(-1, null, null);
            return BindResult.SUCCESS;
        }
    }
}
