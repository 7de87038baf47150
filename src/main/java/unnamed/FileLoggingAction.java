/*
 * Callback that, once the user service is connected, passes the stored flag to it to turn file
 * logging on or off.
 */
package unnamed;

import android.os.RemoteException;

import eu.galsano.ubktouch.IUserService;

public final class FileLoggingAction implements UserServiceCallback {
    public final boolean enabled;

    public FileLoggingAction(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void onServiceConnected(IUserService iUserService) throws RemoteException {
        iUserService.setFileLoggingEnabled(this.enabled);
    }
}
