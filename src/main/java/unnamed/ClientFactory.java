/*
 * Abstract factory for client connections. createClient passes all its arguments unchanged to
 * buildClient, which subclasses override.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public abstract class ClientFactory {
    public ClientConnection buildClient(Context context, Looper looper, ClientSettings settings, Object obj, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener failedListener) {
        // The base version always throws, so a subclass that does not override buildClient makes
        // createClient fail as well.
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    public ClientConnection createClient(Context context, Looper looper, ClientSettings settings, Object obj, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener failedListener) {
        return buildClient(context, looper, settings, obj, connectionCallbacks, failedListener);
    }
}
