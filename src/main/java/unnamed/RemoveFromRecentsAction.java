/*
 * Task run against the user service that removes the bridge's recents target, passing along the
 * stored flag. When the bridge is down it shows a toast and logs a warning instead.
 */
package unnamed;

import android.os.RemoteException;

import eu.galsano.ubktouch.IUserService;

public final class RemoveFromRecentsAction implements UserServiceTask {
    public final ShizukuBridge bridge;

    public final boolean fromRecents;

    @Override
    public final void onBridgeUnavailable() {
        ShizukuBridge bridge = this.bridge;
        UbkUtil.showToastResource(bridge.context, StringResources.shizuku_cannot_be_reached, 0);
        Logger2.tag("ShizukuController").warn("The Bridge is not connected. No action can be taken.");
    }

    @Override
    public final void run(IUserService iUserService) throws RemoteException {
        boolean fromRecents = this.fromRecents;
        Logger2.tag("ShizukuController").debug("removeFromRecents " + fromRecents);
        // The target is read from the bridge when the task runs, not when it is built.
        iUserService.removeFromRecents(fromRecents, this.bridge.recentsTarget);
    }

    public RemoveFromRecentsAction(ShizukuBridge bridge, boolean fromRecents) {
        this.bridge = bridge;
        this.fromRecents = fromRecents;
    }
}
