package unnamed;

import android.os.RemoteException;

import eu.galsano.ubktouch.IUserService;

/**
 * Changes one permission of a package through IUserService, chosen by kind. Kind 0 grants the
 * permission named by value; kind 2 sets the package's WRITE_SETTINGS app op to value ("allow" or
 * "deny"). The callback gets whether it went through, and false when the service can't be reached.
 */
public final class ShizukuPolicyRequest implements UserServiceCallback {
    public final String packageName;
    public final String value;
    public final ChangeCallback callback;
    public final int kind;

    public ShizukuPolicyRequest(String packageName, String value, ChangeCallback callback, int kind) {
        this.packageName = packageName;
        this.value = value;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onServiceDisconnected() {
        callback.onChanged(false);
    }

    @Override
    public void onServiceConnected(IUserService userService) throws RemoteException {
        if (kind == 0) {
            callback.onChanged(userService.grantPermission(packageName, value));
        } else {
            callback.onChanged(userService.execCommand("appops set " + packageName + " WRITE_SETTINGS " + value));
        }
    }
}
