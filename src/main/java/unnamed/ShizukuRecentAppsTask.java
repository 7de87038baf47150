/*
 * Runs once the user service connects and builds the recent-apps panel for one display. It fetches
 * up to 50 recent tasks, drops packages on the blacklist preference and tasks failing
 * NodeUtils.isValidProcess, and keeps the rest in order. It then resets the trigger state, creates
 * the panel on first use, and loads the filtered tasks into it. Finally it links the panel to that
 * display's pie menu view if the view has none yet. A disconnect only shows a toast and logs a
 * warning.
 */
package unnamed;

import android.os.RemoteException;
import android.view.WindowManager;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.IUserService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ShizukuRecentAppsTask implements UserServiceCallback {
    public final ShizukuController controller;
    public final int displayId;
    public final int layer;
    public final int mode;

    /**
     * The second int argument is not stored.
     */
    public ShizukuRecentAppsTask(ShizukuController controller, int ignored, int displayId, int layer, int mode) {
        this.controller = controller;
        this.displayId = displayId;
        this.layer = layer;
        this.mode = mode;
    }

    @Override
    public final void onServiceDisconnected() {
        ToastUtils.show(this.controller.context, StringResources.shizuku_cannot_be_reached, 0);
        Logger2.tag("ShizukuController").warn("The Bridge is not connected. No action can be taken.");
    }

    @Override
    public final void onServiceConnected(IUserService userService) throws RemoteException {
        int displayId = this.displayId;
        Logger2.tag("ShizukuController").debug("activateRecentAppsShizuku");
        ShizukuController controller = this.controller;
        // The show-current-app preference is passed along with the cap of 50 tasks.
        List<RecentTask> recents = userService.getRecents(50, controller.prefs.getMainPref().getBoolean(AppSettings.RECENT_APPS_SHOW_CURRENT_APP));
        ArrayList list = new ArrayList();
        Iterator it = recents.iterator();
        while (it.hasNext()) {
            RecentTask element = (RecentTask) it.next();
            // The blacklist is read from preferences for every task and checked before the
            // costlier validity test.
            if (!controller.prefs.getMainPref().getRecentAppsBlacklisted().contains(element.packageName)) {
                Logger2.tag("ShizukuController").debug("activateRecentAppsShizuku isValidProcess appOpps %s", element);
                if (NodeUtils.isValidProcess(element, controller.packageManager, controller.prefs, controller.shortcutCache)) {
                    Logger2.tag("ShizukuController").debug("activateRecentAppsShizuku isValidProcess OK");
                    list.add(element);
                }
            }
        }
        try {
            // The trigger state is set to -1 before the panel is touched.
            controller.trigger.setState(-1);
            // The panel is created only while the holder has none, so later connections reuse it.
            // The assignment itself is made under the holder's lock.
            if (controller.panelHolder.getPanel() == null) {
                RecentAppsPanelHolder panelHolder = controller.panelHolder;
                WindowManager windowManager = controller.windowManager;
                RecentAppsPanel recentAppsPanel = new RecentAppsPanel(controller.context, windowManager, displayId, this.layer, mode, controller.prefs, NodeUtils.createLayoutParams(windowManager, controller.layoutConfig));
                synchronized (panelHolder) {
                    panelHolder.panel = recentAppsPanel;
                }
            }
            // Reads the panel back through the holder, so a panel created on an earlier connection
            // is the one loaded.
            controller.panelHolder.getPanel().loadItems(displayId, this.layer, mode, 2, list);
            if (((ConcurrentHashMap) controller.menuMap.get()).containsKey(displayId)) {
                PieMenuBase menuBase = (TriggerPieMenu) ((ConcurrentHashMap) controller.menuMap.get()).get(displayId);
                if (menuBase != null) {
                    RecentAppsPanel panel = controller.panelHolder.getPanel();
                    if (menuBase.menuView != null) {
                        BaseMenuView menuView = menuBase.menuView;
                        // An existing link from the menu view to a panel is left in place.
                        if (menuView != null && menuView.recentAppsPanel == null) {
                            menuView.recentAppsPanel = panel;
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            // Runtime errors from building, loading or linking the panel are logged and not
            // rethrown.
            Logger2.tag("ShizukuController").error(e);
        }
    }
}
