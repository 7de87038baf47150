/*
 * Runs one app action through a connected user service, chosen by actionType. A value of 0 calls
 * rootStopApp, 1 calls removeFromRecentsAndStopApp, and any other value calls
 * removeTaskIDFromRecents, each with the package name. If the service is not reachable, every
 * action type shows the same toast and logs the same error.
 */
package unnamed;

import android.os.RemoteException;

import eu.galsano.ubktouch.IUserService;

public final class ShizukuCommand implements UserServiceCallback {
    public final int actionType;
    public final String packageName;
    public final ShizukuController controller;

    public ShizukuCommand(ShizukuController controller, String packageName, int actionType) {
        this.actionType = actionType;
        this.controller = controller;
        this.packageName = packageName;
    }


    @Override
    public final void onServiceDisconnected() {
        // All three branches do the same thing, so a new action type needs no change here.
        switch (actionType){
            case 0:
                ToastUtils.show(controller.context, StringResources.shizuku_cannot_be_reached, 0);
                Logger2.tag("ShizukuController").error("The Bridge is not connected. No action can be taken.");
                break;
            case 1:
                ToastUtils.show(controller.context, StringResources.shizuku_cannot_be_reached, 0);
                Logger2.tag("ShizukuController").error("The Bridge is not connected. No action can be taken.");
                break;
            default:
                ToastUtils.show(controller.context, StringResources.shizuku_cannot_be_reached, 0);
                Logger2.tag("ShizukuController").error("The Bridge is not connected. No action can be taken.");
        }
    }

    @Override
    public final void onServiceConnected(IUserService userService) throws RemoteException {
        // A RemoteException from any of these calls is not caught here and passes to the caller.
        switch (actionType){
            case 0:
                Logger2.tag("ShizukuController").debug("Request for a forced stop for : %s",packageName);
                userService.rootStopApp(packageName);
                break;
            case 1:
                Logger2.tag("ShizukuController").debug("RemoveFromRecentsAndStopAppShizuku for : %s",packageName);
                userService.removeFromRecentsAndStopApp(packageName);
                break;
            default:
                Logger2.tag("ShizukuController").debug("removeTaskIDFromRecentsShizuku ");
                userService.removeTaskIDFromRecents(packageName);
        }
    }
}
