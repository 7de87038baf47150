/*
 * Builds the recent-apps list for a trigger's menu through one of three sources, chosen by mode,
 * and loads it into a RecentAppsController. Mode 0 reads usage stats kept by a ServiceState, and
 * mode 1 asks the root service for recent tasks. Any other mode asks the Shizuku bridge. Every
 * path filters the apps and calls scheduleReset(-1). It then creates the service's bridgeState
 * controller if it is null, loads the apps with a source number 0, 1 or 2, and sets the controller
 * as the menu callback of the trigger stored under triggerId.
 */
package unnamed;

import android.graphics.Point;
import android.os.RemoteException;
import android.view.WindowManager;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.UsageStatsCustom;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.service.RootAccessibleService;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class RecentAppsTask implements Task {
    /**
     * Selects the source in run: 0 for usage stats, 1 for root, anything else for the Shizuku
     * bridge.
     */
    public final int mode;
    /**
     * Cast in run to ServiceState for mode 0 and to RootAccessibleService for mode 1, so it must
     * be that type for those modes.
     */
    public final BaseShizukuAccessibilityService target;
    public final int triggerId;
    public final int screenId;
    public final int gravity;

    /**
     * unusedFirst and unusedExtra are accepted but not stored.
     */
    public RecentAppsTask(BaseShizukuAccessibilityService service, int unusedFirst, int triggerId, int screenId,
                          int gravity, int unusedExtra, int mode) {
        this.mode = mode;
        this.target = service;
        this.triggerId = triggerId;
        this.screenId = screenId;
        this.gravity = gravity;
    }

    /**
     * Fixes mode 0, so run always takes the usage-stats path and its ServiceState cast always
     * succeeds.
     */
    public RecentAppsTask(ServiceState serviceState, int unusedFirst, int triggerId, int screenId, int gravity) {
        this.mode = 0;
        this.target = serviceState;
        this.triggerId = triggerId;
        this.screenId = screenId;
        this.gravity = gravity;
    }

    @Override
    public final void run() {
        BaseShizukuAccessibilityService bsas = target;
        switch (mode) {
            case 0:
                ServiceState serviceState = (ServiceState) bsas;
                AtomicReference triggers = serviceState.triggers;
                ArrayList<AppOpsEntry> finalApps = new ArrayList<>();
                // Log tag for this path; each path logs under its own tag.
                String methodName = "UBK_AccessibleService2";
                Logger3.getLogger(methodName).debug("usageStats size %s", serviceState.recentApps.size());
                for (UsageStatsCustom stats : (Iterable<UsageStatsCustom>) serviceState.recentApps) {
                    Logger3.getLogger("UBK_activateRecentAS").debug("usageStats size %s", stats.appOpps);
                    // Keeps an app only if isLaunchable accepts it, given the show-current-app
                    // preference, and its package has a launch intent. Packages with no launchable
                    // activity are dropped.
                    if (serviceState.isLaunchable(stats, serviceState.prefs.getMainPref().getBoolean(AppSettings.RECENT_APPS_SHOW_CURRENT_APP))
                            && serviceState.getPackageManager().getLaunchIntentForPackage(stats.appOpps.pkg) != null) {
                        finalApps.add(stats.appOpps);
                    }
                }

                try {
                    serviceState.scheduleReset(-1);
                    // The controller is created once and then reused. It keeps the triggerId,
                    // screenId and gravity of its first use, while later calls pass their own
                    // through loadApps.
                    if (serviceState.bridgeState == null) {
                        WindowManager windowManager = serviceState.windowManager;
                        AllPref prefs = serviceState.prefs;
                        Point screenSize = serviceState.getScreenSize();
                        serviceState.bridgeState = new RecentAppsController(triggerId, screenId, gravity, serviceState,
                                screenSize, windowManager, prefs);
                    }
                    // Source number 0 tells the controller the list came from usage stats.
                    serviceState.bridgeState.loadApps(triggerId, screenId, gravity, 0, finalApps);
                    // The entry can be removed between containsKey and get, and get on a
                    // ConcurrentHashMap returns null for a missing key; the null check covers
                    // that.
                    if (((ConcurrentHashMap) triggers.get()).containsKey(triggerId)) {
                        TriggerBase t = (TriggerBase) ((ConcurrentHashMap) triggers.get()).get(triggerId);
                        if (t != null) {
                            t.setMenuCallback(serviceState.bridgeState);
                        }
                    }
                } catch (RuntimeException e) {
                    Logger3.getLogger(methodName).error(e);
                }
                break;

            case 1:
                String methodName2 = "UBK_AccessibleService4";
                RootAccessibleService rootService = (RootAccessibleService) bsas;
                AtomicReference triggers2 = rootService.triggers;
                // Recent tasks come from RootServiceManager as AppComponents, with 50 and the
                // show-current-app preference passed in, and are converted to AppOpsEntries.
                List<AppOpsEntry> list1 = toEntries(RootServiceManager.getRecents((AccessibleService) rootService, 50,
                        rootService.prefs.getMainPref().getBoolean(AppSettings.RECENT_APPS_SHOW_CURRENT_APP)));
                ArrayList<AppOpsEntry> finalApps2 = new ArrayList<>();
                for (AppOpsEntry appOps : list1) {
                    // The blacklist is checked first, so isValidProcess runs only for packages not
                    // blacklisted.
                    if (!rootService.prefs.getMainPref().getRecentAppsBlacklisted().contains(appOps.pkg) && rootService.isValidProcess(appOps)) {
                        finalApps2.add(appOps);
                    }
                }
                try {
                    rootService.scheduleReset(-1);
                    if (rootService.bridgeState == null) {
                        WindowManager windowManager = rootService.windowManager;
                        AllPref prefs = rootService.prefs;
                        Point screenSize = rootService.getScreenSize();
                        rootService.bridgeState = new RecentAppsController(triggerId, screenId, gravity, rootService,
                                screenSize, windowManager, prefs);
                    }
                    // Source number 1 marks the root-service list.
                    rootService.bridgeState.loadApps(triggerId, screenId, gravity, 1, finalApps2);
                    if (((ConcurrentHashMap) triggers2.get()).containsKey(triggerId)) {
                        TriggerBase t = (TriggerBase) ((ConcurrentHashMap) triggers2.get()).get(triggerId);
                        if (t != null) {
                            t.setMenuCallback(rootService.bridgeState);
                        }
                    }
                } catch (RuntimeException e) {
                    Logger3.getLogger(methodName2).error(e);
                }
                break;

            // Covers every mode other than 0 and 1, including negatives.
            default:
                BaseShizukuAccessibilityService mService = target;
                String methodName3 = "UBK_AccessibleService5";
                AtomicReference triggers3 = mService.triggers;
                // Without a connected bridge no menu is built. The service is asked to start
                // Shizuku again with false, and the trigger gets no new menu on this call.
                if (mService.bridge != null) {
                    try {
                        Logger3.getLogger(methodName3).debug("activateRecentAppsShizuku");
                        List<AppOpsEntry> recentsShizuku = toEntries(mService.bridge.getRecents(50,
                                mService.prefs.getMainPref().getBoolean(AppSettings.RECENT_APPS_SHOW_CURRENT_APP)));
                        ArrayList<AppOpsEntry> finalApps3 = new ArrayList<>();
                        for (AppOpsEntry appOps : recentsShizuku) {
                            // Same blacklist-then-isValidProcess filter as the root path, with
                            // debug logging per entry.
                            if (!mService.prefs.getMainPref().getRecentAppsBlacklisted().contains(appOps.pkg)) {
                                Logger3.getLogger(methodName3).debug("isValidProcess appOpps %s", appOps);
                                if (mService.isValidProcess(appOps)) {
                                    Logger3.getLogger(methodName3).debug("isValidProcess OK");
                                    finalApps3.add(appOps);
                                }
                            }
                        }
                        try {
                            mService.scheduleReset(-1);
                            if (mService.bridgeState == null) {
                                WindowManager windowManager = mService.windowManager;
                                AllPref prefs = mService.prefs;
                                Point screenSize = mService.getScreenSize();
                                mService.bridgeState = new RecentAppsController(triggerId, screenId, gravity, mService,
                                        screenSize, windowManager, prefs);
                            }
                            // Source number 2 marks the Shizuku list.
                            mService.bridgeState.loadApps(triggerId, screenId, gravity, 2, finalApps3);
                            if (((ConcurrentHashMap) triggers3.get()).containsKey(triggerId)) {
                                TriggerBase t = (TriggerBase) ((ConcurrentHashMap) triggers3.get()).get(triggerId);
                                if (t != null) {
                                    t.setMenuCallback(mService.bridgeState);
                                }
                            }
                        } catch (RuntimeException e) {
                            Logger3.getLogger("UBK_AccessibleService4").error(e);
                        }
                    } catch (RemoteException e) {
                        Logger3.getLogger(methodName3).error(e, "Communication error with the Bridge");
                    }
                } else {
                    Logger3.getLogger(methodName3).warn("The Bridge is not connected. No action can be taken.");
                    mService.selfInitialiseShizuku(false);
                }
                break;
        }
    }

    // The root and Shizuku services list recent tasks as AppComponents; the menu takes AppOpsEntries.
    public static List<AppOpsEntry> toEntries(List<AppComponent> components) {
        // Copies package, activity, intent and task key from each component, keeping order; an
        // empty list gives an empty list.
        ArrayList<AppOpsEntry> entries = new ArrayList<>();
        for (AppComponent component : components) {
            entries.add(new AppOpsEntry(component.packageName, component.activityName, component.intent, component.taskKey));
        }
        return entries;
    }
}
