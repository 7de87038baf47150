/*
 * Runs one of two actions through a connected IUserService, chosen by actionType. Type 0
 * force-stops the foreground app, and any other value switches to the previous app. When the
 * service is not connected, both kinds log a warning and show the same cannot-be-reached toast,
 * only in a different order.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.RemoteException;

import eu.galsano.ubktouch.IUserService;
import eu.galsano.ubktouch.service.AccessibleService;

public final class ShizukuAction implements UserServiceCallback {
    public final int actionType;
    public final ShizukuController controller;

    public ShizukuAction(ShizukuController controller, int actionType) {
        this.actionType = actionType;
        this.controller = controller;
    }

    @Override
    public final void onServiceDisconnected() {
        switch (this.actionType) {
            case 0:
                Logger2.tag("ShizukuController").logWarning("The Bridge is not connected. No action can be taken.");
                UbkUtil.showToastResource(this.controller.service, StringResources.shizuku_cannot_be_reached, 0);
                return;
            default:
                UbkUtil.showToastResource(this.controller.service, StringResources.shizuku_cannot_be_reached, 0);
                Logger2.tag("ShizukuController").logWarning("The Bridge is not connected. No action can be taken.");
                return;
        }
    }

    @Override
    public final void onServiceConnected(IUserService userService) throws RemoteException {
        // The remote calls on userService can throw RemoteException, which is not caught here and
        // reaches the caller.
        switch (this.actionType) {
            case 0:
                Logger2.tag("ShizukuController").logInfo("Request for a forced stop for foreground app. Launcher: %s", this.controller.launcherPackage);
                userService.rootStopForegroundApp(this.controller.launcherPackage);
                return;
            default:
                Intent launcher = new Intent("android.intent.action.MAIN");
                launcher.addCategory("android.intent.category.HOME");
                Context context = this.controller.service;
                AccessibleService service = this.controller.service;
                // Resolves the default home activity with flag 65536,
                // PackageManager.MATCH_DEFAULT_ONLY. The result is only logged and does not change
                // which app is launched.
                ResolveInfo defaultLauncher = context.getPackageManager().resolveActivity(launcher, 65536);
                if (defaultLauncher != null) {
                    ActivityInfo activityInfo = defaultLauncher.activityInfo;
                    if (activityInfo != null) {
                        Logger2.tag("ShizukuController").logInfo("previousAppShizuku launcherPackage %s", activityInfo.packageName);
                    }
                }
                AppComponent appOpps = userService.previousApp();
                Logger2.tag("ShizukuController").logInfo("previousAppShizuku appOpps %s", appOpps);
                // With no previous app, a no-recent-data toast is shown. A previous app named
                // android.home triggers global action 2, AccessibilityService.GLOBAL_ACTION_HOME,
                // instead of an activity launch. Any other app is started through
                // startActivityWithRetry with false.
                if (appOpps == null) {
                    UbkUtil.showToastResource(service, StringResources.no_recent_data, 1);
                    return;
                } else if (appOpps.packageName.equals("android.home")) {
                    this.controller.accessibilityService.performGlobalAction(2);
                    return;
                } else {
                    AppUtil.startActivityWithRetry(service, appOpps, false);
                    return;
                }
        }
    }
}
