/*
 * Watches the bind to a user service for a ShizukuUserServiceManager and updates the manager's
 * state on every callback. When the service connects with a live binder, the connection cancels
 * the bind timeout and registers for binder death. It then stores the service interface, attaches
 * this client and runs the actions queued while it was unbound. A dead or null binder, a failed
 * death link, or a null binding resets the manager and also releases it. A lost or died connection
 * only resets it.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import eu.galsano.ubktouch.IUserService;

import java.util.ArrayList;
import java.util.Iterator;

public final class UserServiceConnection implements ServiceConnection {
    public final ShizukuUserServiceManager manager;

    public UserServiceConnection(ShizukuUserServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onBindingDied(ComponentName componentName) {
        Logger2.tag("ShizukuUserServiceMgr").e("onBindingDied");
        manager.resetConnection();
    }

    @Override
    public final void onNullBinding(ComponentName componentName) {
        Logger2.tag("ShizukuUserServiceMgr").e("onNullBinding");
        manager.resetConnection();
        manager.release();
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The timeout is cancelled and connecting is cleared first, so every result below ends the
        // pending bind attempt.
        manager.mainHandler.removeCallbacks(manager.bindTimeoutTask);
        manager.connecting = false;
        if (iBinder == null || !iBinder.pingBinder()) {
            Logger2.tag("ShizukuUserServiceMgr").w("onServiceConnected with dead/null binder");
            manager.resetConnection();
            manager.release();
            return;
        }
        try {
            // Linking the manager's death recipient to the binder makes the manager hear about a
            // later binder death. If linking fails, the binder is treated as unusable.
            iBinder.linkToDeath(manager.binderDeathRecipient, 0);
        } catch (RemoteException unused2) {
            manager.resetConnection();
            manager.release();
            return;
        }
        IUserService userService = IUserService.Stub.asInterface(iBinder);
        manager.userService = userService;
        try {
            // A new Binder serves as the client token, along with the LOG_ENABLE preference
            // (default false). A RemoteException here is ignored, so the queued actions still run.
            userService.attachClient(new Binder(), Prefs.readBoolean("LOG_ENABLE", false));
        } catch (RemoteException unused) {
        }

        // Run the actions that were queued while the service was not yet connected
        ArrayList queuedActions = new ArrayList(manager.pendingActions);
        // The queue is copied and cleared before any action runs, so actions queued during
        // invokeAction are kept for a later connection instead of running in this loop.
        manager.pendingActions.clear();
        Iterator it = queuedActions.iterator();
        while (it.hasNext()) {
            manager.invokeAction(userService, (UserServiceCallback) it.next());
        }
        // Throws the error from IteratorErrors.unexpected if any pending callback is still queued
        // at this point.
        Iterator callbacks = manager.pendingCallbacks.iterator();
        if (callbacks.hasNext()) {
            throw IteratorErrors.unexpected(callbacks);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Logger2.tag("ShizukuUserServiceMgr").e("onServiceDisconnected");
        manager.resetConnection();
    }
}
