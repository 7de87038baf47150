/*
 * Works out which app owns the foreground application window and reacts when that app changes.
 * onWindowsChanged picks a window, maps its id to an AppComponent through windowAppCache (filled
 * from the root node's package name), and, only when the result differs from currentApp, records
 * it in the menu controller's recent apps and last app, then shows, hides or updates the menu.
 * When no app can be found and retryCount is below three, it posts retryRunnable on the
 * main-thread handler after 300, 600 or 1200 ms. The window cache is pruned of closed windows once
 * it holds 32 or more entries.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.util.SparseArray;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.UsageStatsCustom;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.service.AccessibleService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Determines which application's window is in the foreground and lets the menu controller react
 * when the foreground application changes.
 */
public final class ForegroundAppTracker {

    public final AccessibleService service;
    public final PackageManager packageManager;
    public final Accessor appChangeListener;
    /**
     * The last app reported; a new detection equal to it is ignored, so the menu logic runs once
     * per switch.
     */
    public AppComponent currentApp;

    /**
     * Bound to the main looper, so retries posted here run on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Maps a window id to the AppComponent built from its root node's package, so a window's root
     * node is read only until it resolves once.
     */
    public final SparseArray windowAppCache = new SparseArray<>();
    public final HashMap labelCache = new HashMap<>();
    public final LruCache iconCache = new LruCache<>(256);

    /**
     * Number of retries scheduled so far; it only grows here, and no retry is posted once it
     * reaches RETRY_DELAYS_MS.length, which is 3.
     */
    public int retryCount;
    /**
     * Retry n waits RETRY_DELAYS_MS[n-1]: the first 300 ms, the second 600 ms, the third 1200 ms.
     */
    public static final long[] RETRY_DELAYS_MS = {300, 600, 1200};

    public ForegroundAppTracker(AccessibleService service, Accessor appChangeListener) {
        this.service = service;
        this.packageManager = service.getPackageManager();
        this.appChangeListener = appChangeListener;
    }

    public final DelayedCheck foregroundRunnable = new DelayedCheck(this, 0);

    /**
     * Posted by onWindowsChanged when no app is detected.
     */
    public final DelayedCheck retryRunnable = new DelayedCheck(this, 1);

    /** Detects the foreground app and handles a switch to a different app. */
    public final void onWindowsChanged() {
        AppComponent detectedApp = null;
        SparseArray cache = this.windowAppCache;

        // Look for the active window.
        AccessibilityWindowInfo activeWindow = null;
        AccessibilityWindowInfo fallbackWindow = null;

        // A null list skips detection, leaving detectedApp null so a retry is scheduled.
        List<AccessibilityWindowInfo> windows = service.getWindows();
        if (windows != null) {
            for (AccessibilityWindowInfo window : windows) {
                // Only application windows count; every other window type is skipped.
                if (window.getType() != AccessibilityWindowInfo.TYPE_APPLICATION) {
                    continue;
                }

                // Choice order: the first active application window wins at once; otherwise the
                // first focused one; otherwise, after the loop, the first application window seen.
                // A later active window still replaces an earlier focused choice.
                if (window.isActive()) {
                    activeWindow = window;
                    break;
                }

                if (activeWindow == null && window.isFocused()) {
                    activeWindow = window;
                }

                if (fallbackWindow == null) {
                    fallbackWindow = window;
                }
            }

            // Get the active window or the first one.
            if (activeWindow == null) {
                activeWindow = fallbackWindow;
            }
        }

        // Get foreground app.
        lookup:
        if (activeWindow != null) {
            // Try cached app.
            HashMap labelCache = this.labelCache;
            // A hit skips reading the root node; a miss is stored below only once a package name
            // was read.
            AppComponent cachedApp = (AppComponent) cache.get(activeWindow.getId());

            // Convert window root node to package and app info.
            if (cachedApp == null) {
                CharSequence[] packageAndAppInfo = null;
                AccessibilityNodeInfo rootNode;
                // Below API 33 the node is recycled right after its package and class names are
                // read, so nothing reads it after recycling.
                if (Build.VERSION.SDK_INT >= 33) {
                    rootNode = CompatUtils.getRootNode(activeWindow);
                } else {
                    rootNode = activeWindow.getRoot();
                }
                if (rootNode != null) {
                    CharSequence packageName = rootNode.getPackageName();
                    CharSequence className = rootNode.getClassName();
                    if (Build.VERSION.SDK_INT < 33) {
                        rootNode.recycle();
                    }
                    if (packageName != null) {
                        packageAndAppInfo = new CharSequence[] {packageName, className};
                    }
                }
                // With no root node or no package name, leaving the block keeps detectedApp null,
                // which leads to a retry and leaves no cache entry for this window.
                if (packageAndAppInfo == null) {
                    break lookup;
                }
                // Only the package name is kept; the class name read above is not used.
                cachedApp = new AppComponent(packageAndAppInfo[0].toString());
                cache.put(activeWindow.getId(), cachedApp);
            }

            // Complete app info.
            String appPackage = cachedApp.packageName;
            String appClass = cachedApp.className;
            // The class falls back to the labelCache entry for the package, then to the empty
            // string, so the compared AppComponent never carries a null class.
            if (appClass == null) {
                appClass = (String) labelCache.get(appPackage);
            }
            if (appClass == null) {
                appClass = "";
            }
            detectedApp = new AppComponent(appPackage, appClass);
        }
        // Passing here means a different app than last time; seeing the same app again only runs
        // the pruning and retry steps below.
        if (detectedApp != null && !detectedApp.equals(currentApp)) {
            currentApp = detectedApp;
            // The menu controller is reached through the listener's owner, which must be an
            // AccessibleService or the cast throws.
            MenuController menuController = ((AccessibleService) appChangeListener.owner).menuController;
            RecentApps recentApps = menuController.recentApps;
            AllPref allPref = menuController.allPref;
            TaggedLog logger = Logger2.tag("MenuController");
            Accessor accessor = menuController.accessor;
            logger.log("handleActivityDetected %s %s", new Object[] {accessor.getLastApp(), detectedApp});
            // A second guard against the accessor's last app, which is kept apart from currentApp.
            if (accessor.getLastApp() == null || !accessor.getLastApp().equals(detectedApp)) {
                // The recents blacklist only keeps the app out of the recent list; the last app
                // and the menu handling below still run.
                HashSet<String> recentAppsBlacklisted = allPref.getMainPref().getRecentAppsBlacklisted();
                String packageName = detectedApp.packageName;
                if (!recentAppsBlacklisted.contains(packageName)) {
                    // For this one package a recent entry is added only when no usage-stats entry
                    // already has the same package; every other package is always added.
                    if (packageName.equals("com.chimbori.hermitcrab")) {
                        // Only add this app if it is not already listed
                        Iterator iterator = menuController.usageStats.list().iterator();
                        boolean listed = false;
                        while (iterator.hasNext()) {
                            UsageStatsCustom custom = (UsageStatsCustom) iterator.next();
                            if (custom != null && packageName.equals(custom.appOpps.pkg)) {
                                listed = true;
                                break;
                            }
                        }
                        if (!listed) {
                            recentApps.add(new UsageStatsCustom(detectedApp));
                        }
                    } else {
                        recentApps.add(new UsageStatsCustom(detectedApp));
                    }
                }
                // Stored before the menu logic, whatever the recent-list outcome.
                accessor.setLastApp(detectedApp);
                AtomicBoolean menuShown = menuController.menuShown;
                AccessibleService menuService = menuController.service;
                Logger2.tag("MenuController").log("appSwitch %s", packageName);
                // Until the tutorial flag is set, menu visibility is left alone after recording
                // the app.
                if (allPref.getMainPref().getBoolean(AppSettings.TUTO_DONE)) {
                    menuController.currentPackage = packageName;
                    if (packageName != null) {
                        // For a blacklisted app an open menu is hidden, with
                        // setNavigationBarVisible called with false first when the navbar setting
                        // is on; a closed menu stays closed.
                        if (allPref.getMainPref().getAppBlacklisted().contains(menuController.currentPackage)) {
                            if (menuShown.get()) {
                                if (allPref.getMainPref().getBoolean(AppSettings.SHOW_NAVBAR_FOR_BLACKLISTED_APPS)) {
                                    Launcher.setNavigationBarVisible(menuService, false);
                                }
                                menuController.hideMenu(false);
                            }
                        } else {
                            // Showing is skipped while the controller is locked or the menu is
                            // already shown.
                            if (!menuController.locked && !menuShown.get()) {
                                if (SettingsHelper.isEnabled(AppSettings.NOTIFICATIONS_PANE_BEHAVIOUR)) {
                                    SystemPanelTracker panelTracker = menuController.panelTracker;
                                    // The panel state is re-detected here; on a change
                                    // currentPanel is replaced and the listener, if any, gets the
                                    // old and new panels. Example: a shade that has just closed
                                    // gives onPanelChanged(NOTIFICATION_SHADE, NONE) and the menu
                                    // is shown.
                                    panelTracker.checkCount.incrementAndGet();
                                    SystemPanel panel = panelTracker.detectPanel();
                                    if (panel != panelTracker.currentPanel) {
                                        SystemPanel previousPanel = panelTracker.currentPanel;
                                        panelTracker.currentPanel = panel;
                                        PanelListener listener = panelTracker.listener;
                                        if (listener != null) {
                                            listener.onPanelChanged(previousPanel, panel);
                                        }
                                    }
                                    // Only show the menu while no system panel is open
                                    if (panelTracker.currentPanel.equals(SystemPanel.NONE)) {
                                        menuController.showMenu(menuService);
                                        menuController.refreshMenu();
                                    }
                                } else {
                                    menuController.showMenu(menuService);
                                    menuController.refreshMenu();
                                }
                            }
                            // Runs for every non-blacklisted switch, whether or not the menu was
                            // just shown.
                            menuController.updateMenu();
                        }
                    }
                }
            }
        }
        // Drop cached entries of windows that no longer exist.
        if (windows != null && cache.size() >= 32) {
            HashSet<Integer> active = new HashSet<>();
            for (AccessibilityWindowInfo w : windows) {
                active.add(w.getId());
            }
            // Runs backward because removeAt shifts later entries down; going forward would skip
            // the entry after each removal.
            for (int i = cache.size() - 1; i >= 0; i--) {
                if (!active.contains(cache.keyAt(i))) {
                    cache.removeAt(i);
                }
            }
        }

        // Example: three failed detections in a row post retries after 300, 600 and 1200 ms; a
        // fourth failure posts nothing.
        if (detectedApp == null && retryCount < RETRY_DELAYS_MS.length) {
            retryCount++;
            handler.postDelayed(retryRunnable, RETRY_DELAYS_MS[retryCount - 1]);
        }
    }
}
