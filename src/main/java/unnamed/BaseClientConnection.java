/*
 * Client connection that hands its callbacks, each wrapped in a ViewDelegate, and a process-wide
 * ServiceConnectionManager to ViewModelHolder. It then keeps the scopes from ClientSettings. Those
 * scopes are reported only while isConnecting returns true.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public abstract class BaseClientConnection extends ViewModelHolder implements ClientConnection{

    public final Set scopes;
	
	public BaseClientConnection(Context context, Looper looper, int i, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener){
		super(context, looper, getConnectionManager(context), i, new ViewDelegate(connectionCallbacks), new ViewDelegate(connectionFailedListener), clientSettings.clientTag);
        Set<Scope> set = clientSettings.scopes;
        for (Scope scope: set) {
            if (!set.contains(scope)) {
                RootServiceHelper.throwState("Expanding scopes is not permitted, use implied scopes instead");
                throw null;
            }
        }
        scopes = set;
	}
	
	private static ServiceConnectionManager getConnectionManager(Context context) {
        // The check and creation happen under LOCK, so threads racing here build one manager. It
        // is built from the application context and main looper rather than the caller's own
        // context.
        synchronized (ServiceConnectionManager.LOCK) {
            if (ServiceConnectionManager.instance == null) {
                ServiceConnectionManager.instance = new ServiceConnectionManager(context.getApplicationContext(), context.getMainLooper());
            }
        }
        ServiceConnectionManager manager = ServiceConnectionManager.instance;
        // static read only; the value is unused
        Object availability = ApiAvailability.instance;
        return manager;
    }
	
	@Override
    public final Set getScopes() {
        // When not connecting, the immutable empty set is returned in place of the stored scopes.
        return isConnecting() ? scopes : Collections.EMPTY_SET;
    }
}
