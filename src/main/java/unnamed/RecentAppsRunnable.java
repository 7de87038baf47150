package unnamed;

import android.os.RemoteException;

import eu.galsano.ubktouch.service.RootAccessibleService;

/**
 * Removes every app from the recents list: kind 0 through the root service (RecentRemoveTask), any
 * other kind through the Shizuku bridge, which keeps the launcher. count is the panel's grid size.
 */
public final class RecentAppsRunnable implements Runnable {
    public final int count;
    public final int kind;
    public final BaseShizukuAccessibilityService service;

    public RecentAppsRunnable(int count, int kind, BaseShizukuAccessibilityService service) {
        this.count = count;
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            new RecentRemoveTask((RootAccessibleService) service, false, kind).run();
            return;
        }
        // Without a bridge nothing is removed and the bridge is set up again.
        if (service.bridge == null) {
            service.selfInitialiseShizuku(false);
            return;
        }
        try {
            service.bridge.removeFromRecents(false, service.launcherPackage);
        } catch (RemoteException e) {
            AppLog.tag("UBK_AccessibleService5").error(e, "Communication error with the Bridge");
        }
    }
}
