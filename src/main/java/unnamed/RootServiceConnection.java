/*
 * Handles the result of binding the root service and publishes it into RootServiceManager's static
 * fields. On connect it flags the start, clears the bind-in-progress flag, cancels the timeout and
 * registers a death recipient. Only after that does it store the binder, its IRootService proxy
 * and this connection, and report success to the callback. On disconnect it clears the in-progress
 * flag and tears everything down through RootServiceManager.disconnect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import eu.galsano.ubktouch.IRootService;
import eu.galsano.ubktouch.IRootServiceCallback;

public final class RootServiceConnection implements ServiceConnection {
    public final boolean[] started;
    public final Handler handler;
    public final UiTaskRunnable timeoutRunnable;
    public final IRootServiceCallback callback;

    public RootServiceConnection(boolean[] started, Handler handler, UiTaskRunnable timeoutRunnable, IRootServiceCallback callback) {
        this.started = started;
        this.handler = handler;
        this.timeoutRunnable = timeoutRunnable;
        this.callback = callback;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        Logger3.getLogger("UBK_RootServiceManager").log("bind onServiceConnected");
        // started is a one-element array shared with the code that began the bind, so that code
        // can see the connection arrived.
        this.started[0] = true;
        RootServiceManager.bindInProgress.set(false);
        // Removing the pending timeoutRunnable keeps the timeout from firing after a bind that
        // succeeded.
        this.handler.removeCallbacks(this.timeoutRunnable);

        try {
            // linkToDeath throws RemoteException when the binder has already died; in that case
            // the manager disconnects and reports false without storing the dead binder.
            service.linkToDeath(RootServiceManager.deathRecipient, 0);
        } catch (RemoteException e) {
            Logger3.getLogger("UBK_RootServiceManager").error(e, "linkToDeath a \u00e9chou\u00e9 - binder d\u00e9j\u00e0 mort ?");
            RootServiceManager.disconnect();
            RootServiceManager.notifyCallback(this.callback, false);
            return;
        }

        // The binder is stored only after linkToDeath succeeded, so deathRecipient is registered
        // on every binder the manager holds.
        RootServiceManager.binder = service;
        RootServiceManager.rootService = IRootService.Stub.asInterface(service);
        RootServiceManager.connection = this;
        RootServiceManager.notifyCallback(this.callback, true);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Logger3.getLogger("UBK_RootServiceManager").log("bind onServiceDisconnected");
        // The flag is cleared here too, so a fresh bind can start after the service goes away.
        RootServiceManager.bindInProgress.set(false);
        RootServiceManager.disconnect();
    }
}
