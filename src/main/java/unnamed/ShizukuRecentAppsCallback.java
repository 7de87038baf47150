/*
 * Runs once the user service connects. It asks the service for recent tasks, skips those that are
 * blacklisted or outside the controller's filter, and sends one ShizukuCommand per remaining
 * package through the shared ShizukuUserServiceManager. If the service disconnects, it shows a
 * toast and logs a warning instead.
 */
package unnamed;

import android.os.RemoteException;
import android.widget.Toast;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.IUserService;
import eu.galsano.ubktouch.model.preferences.AllPref;

public final class ShizukuRecentAppsCallback implements UserServiceCallback {
    public final RecentAppsController controller;
    /**
     * Serves both as the number of recents requested from the service and as a cap on the commands
     * sent.
     */
    public final int maxCount;

    public ShizukuRecentAppsCallback(RecentAppsController controller, int maxCount) {
        this.controller = controller;
        this.maxCount = maxCount;
    }

    @Override
    public void onServiceConnected(IUserService service) throws RemoteException {
        Logger2.tag("ShizukuController").debug("removeAllFromRecentAppsShizuku");
        AllPref pref = this.controller.prefs;
        // Passed through to getRecents, so this setting decides whether the service may include
        // the current app.
        boolean isAll = pref.getMainPref().getBoolean(AppSettings.RECENT_APPS_SHOW_CURRENT_APP);

        int appCount = 0;
        for (AppComponent r : service.getRecents(maxCount, isAll)) {
            // The blacklist is matched on componentKey, while the command below uses packageName.
            boolean inBlackList = pref.getMainPref().getRecentAppsBlacklisted().contains(r.componentKey);
            if (inBlackList) continue;

            boolean inScope = NodeUtils.matchesFilter(r, controller.filter, pref, controller.rules);
            if (!inScope) continue;

            String appname = r.packageName;
            ShizukuUserServiceManager manager = ShizukuUserServiceManager.getInstance();
            // Each accepted entry dispatches a separate command carrying the controller, the
            // package name and code 2.
            manager.dispatch(new ShizukuCommand(controller, appname, 2), true);

            appCount++;
            // Counts only entries that were actually dispatched. With maxCount 3, the loop stops
            // right after the third command, even if more recents remain.
            if (appCount >= maxCount) {
                Logger2.tag("ShizukuController").debug(
                        "removeAllFromRecentAppsShizuku_ break count:%s maxSize:%s", appCount, maxCount);
                break;
            }
        }
    }

    @Override
    public void onServiceDisconnected() {
        UbkUtil.showToastResource(this.controller.context, StringResources.shizuku_cannot_be_reached,
                Toast.LENGTH_SHORT);
        Logger2.tag("ShizukuController").warn(
                "The Bridge is not connected. No action can be taken.");
    }
}
