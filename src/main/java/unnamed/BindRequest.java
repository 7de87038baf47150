/*
 * Immutable bundle of what one bind needs: the BindingManager, the service intent, an executor and
 * the ServiceConnection.
 */
package unnamed;

import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public final class BindRequest {

    public final BindingManager manager;
    public final Intent intent;
    public final Executor executor;
    public final ServiceConnection connection;

    public BindRequest(BindingManager manager, Intent intent, Executor executor, ServiceConnection connection) {
        this.manager = manager;
        this.intent = intent;
        this.executor = executor;
        this.connection = connection;
    }

}
