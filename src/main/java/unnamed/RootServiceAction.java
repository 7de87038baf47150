/*
 * Wraps a package name and a permission as a RemoteCall on IRootService, with kind choosing the
 * operation. Kind 0 removes the app from recents and stops it, returning null; 1 grants the
 * permission; any other value revokes it.
 */
package unnamed;

import android.os.RemoteException;

import eu.galsano.ubktouch.IRootService;

public final class RootServiceAction implements RemoteCall {
    public final String packageName;
    public final String permission;
    public final int kind;

    public RootServiceAction(String packageName, String permission, int kind) {
        this.kind = kind;
        this.packageName = packageName;
        this.permission = permission;
    }

    @Override
    public Object call(IRootService service) throws RemoteException {
        return switch (kind) {
            case 0 -> {
                service.removeFromRecentsAndStopApp(packageName, permission);
                yield null;
            }
            case 1 -> service.grantPermission(packageName, permission);
            default -> service.revokePermission(packageName, permission);
        };
    }
}
