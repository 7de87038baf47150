/*
 * Runs one menu-maintenance job on a controller, chosen by the action code given at construction.
 * Code 1 drains the pending menus. Code 0 updates each pie menu for the current app's package.
 * Code 5 installs an edge trigger manager when no session exists. Codes 2, 7, 3, 4 and 6 walk the
 * controller's menu map to remove menus, reload vibration settings or clear caches. Code 8 and any
 * code without a case schedule a PrefUpdateTask on the main executor instead. Every branch except
 * those scheduling ones catches RuntimeException and logs it under the MenuController tag, so a
 * failure ends only that job.
 */
package unnamed;

import eu.galsano.ubktouch.ui.menu.BaseMenuView;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import java.util.Iterator;
import java.util.Map;

public final class MenuTaskRunnable implements Runnable {
    /**
     * Fixed at construction; run() acts on it once per call.
     */
    public final int action;
    public final MenuController controller;

    public MenuTaskRunnable(MenuController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void run() {
        // Java matches the numbered cases first even though default is written first, so only
        // codes with no case reach it.
        switch (action) {
            default:
                // Schedules the update with false; code 8 schedules the same task with true.
                ThreadPoolManager.runTask(new PrefUpdateTask(controller, false, 1), ExecutorType.MAIN);
                return;
            case 1:
                try {
                    // Empties pendingMenus through its iterator, removing each entry as it is
                    // visited, including null entries.
                    Iterator it = controller.pendingMenus.iterator();
                    while (it.hasNext()) {
                        TriggerBase pieMenu = (TriggerBase) it.next();
                        if (pieMenu != null) {
                            pieMenu.destroyViews();
                        }
                        it.remove();
                    }
                } catch (RuntimeException e) {
                    // An exception stops the drain, so entries not yet visited stay pending.
                    Logger2.tag("MenuController").logError(e);
                }
                return;
            case 8:
                ThreadPoolManager.runTask(new PrefUpdateTask(controller, true, 1), ExecutorType.MAIN);
                return;
            case 0:
                Logger2.tag("MenuController").log("updatePieMenuSync %s %s", controller.accessService.appInfo, controller.menus.get().size());
                try {
                    Iterator it = controller.menus.get().entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        Logger2.tag("MenuController").log("updatePieMenu %s", controller.accessService.appInfo);
                        // Checked for each entry, so a null appInfo skips every update but still
                        // walks the whole map.
                        if (controller.accessService.appInfo != null) {
                            TriggerBase pieMenu = (TriggerBase) entry.getValue();
                            pieMenu.updatePieMenu(controller.accessService.appInfo.pkg);
                        }
                    }
                } catch (RuntimeException e) {
                    // A failure on one menu ends the loop, so later menus in the map are not
                    // updated.
                    Logger2.tag("MenuController").logError(e);
                }
                return;
            case 5:
                // Both locks make the null check and the assignment atomic against another code-5
                // run; an existing session leaves the target untouched.
                synchronized (controller) {
                    try {
                        if (controller.layoutHolder.getSession() == null) {
                            TargetHolder targetHolder = controller.layoutHolder;
                            EdgeTriggerManager edgeTriggerManager = new EdgeTriggerManager(controller.accessService, controller.windowManager);
                            synchronized (targetHolder) {
                                targetHolder.target = edgeTriggerManager;
                            }
                        }
                    } catch (RuntimeException e) {
                        Logger2.tag("MenuController").logError(e);
                    }
                }
                return;
            case 2:
                try {
                    Iterator it = controller.menus.get().entrySet().iterator();
                    while (it.hasNext()) {
                        MenuPresenter pieMenuBase = (TriggerBase) ((Map.Entry) it.next()).getValue();
                        // Tears down each tutorial window: stop its gesture, remove its view and
                        // release it, then clear the reference.
                        pieMenuBase.removeMenu();
                    }
                } catch (RuntimeException e) {
                    Logger2.tag("MenuController").logError(e);
                }
                return;
            case 7:
                try {
                    Iterator it = controller.menus.get().entrySet().iterator();
                    while (it.hasNext()) {
                        // Entries whose menuRef yields no view are skipped rather than failing.
                        BaseMenuView menuViewBase = ((TriggerBase) ((Map.Entry) it.next()).getValue()).menuRef.get();
                        if (menuViewBase != null) {
                            menuViewBase.loadVibrationPrefs();
                        }
                    }
                } catch (RuntimeException e) {
                    Logger2.tag("MenuController").logError(e);
                }
                return;
            case 3:
                try {
                    Iterator it = controller.menus.get().entrySet().iterator();
                    while (it.hasNext()) {
                        // Same walk as code 7, but reloads the trigger vibration settings instead.
                        BaseMenuView menuViewBase = ((TriggerBase) ((Map.Entry) it.next()).getValue()).menuRef.get();
                        if (menuViewBase != null) {
                            menuViewBase.loadTriggerVibrationPrefs();
                        }
                    }
                } catch (RuntimeException e) {
                    Logger2.tag("MenuController").logError(e);
                }
                return;
            case 4:
                try {
                    Iterator it = controller.menus.get().entrySet().iterator();
                    while (it.hasNext()) {
                        BaseMenuView menuViewBase = ((TriggerBase) ((Map.Entry) it.next()).getValue()).menuRef.get();
                        if (menuViewBase != null) {
                            // Code 4 goes one level deeper, to the view's gesture cursor, and
                            // skips entries with no view or no cursor.
                            AutoCursor cursorViewBase = menuViewBase.gesture;
                            if (cursorViewBase != null) {
                                cursorViewBase.loadVibrationSettings();
                            }
                        }
                    }
                } catch (RuntimeException e) {
                    Logger2.tag("MenuController").logError(e);
                }
                return;
            case 6:
                try {
                    Iterator it = controller.menus.get().entrySet().iterator();
                    while (it.hasNext()) {
                        TriggerBase pieMenu = (TriggerBase) ((Map.Entry) it.next()).getValue();
                        // Only the caches are emptied; the menus themselves stay in the map.
                        pieMenu.menuCache.clear();
                        pieMenu.triggerCache.clear();
                    }
                } catch (RuntimeException e) {
                    Logger2.tag("MenuController").logError(e);
                }
        }
    }
}
