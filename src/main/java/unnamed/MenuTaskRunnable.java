package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs one MenuController task, chosen by the action code. Each loop catches and logs
 * RuntimeException. A failing menu therefore ends that pass early instead of escaping run().
 */
public final class MenuTaskRunnable implements Runnable {
    public final int action;
    public final MenuController controller;

    public MenuTaskRunnable(MenuController menuController, int i) {
        action = i;
        controller = menuController;
    }

    @Override
    public final void run() {
        MenuController menuController = controller;
        switch (action) {
            default:
                // Codes 8 and default both post a preference update to the main thread. They
                // differ only in the boolean passed.
                TaskDispatcher.dispatch(new PrefUpdateTask(menuController, false, 1), ThreadType.MAIN);
                return;
            case 1:
                try {
                    // Disposes each pending menu and removes it, including null entries. If an
                    // exception is thrown, the remaining entries stay queued.
                    Iterator it = menuController.pendingMenus.iterator();
                    while (it.hasNext()) {
                        TriggerPieMenu pieMenu = (TriggerPieMenu) it.next();
                        if (pieMenu != null) {
                            pieMenu.dispose();
                        }
                        it.remove();
                    }
                } catch (RuntimeException e) {
                    Logger2.tag("MenuController").logError(e);
                }
                return;
            case 8:
                TaskDispatcher.dispatch(new PrefUpdateTask(menuController, true, 1), ThreadType.MAIN);
                return;
            case 0:
                // Rebuilds every menu for the current package. Menus are skipped while there is no
                // current entry.
                Logger2.tag("MenuController").log("updatePieMenuSync %s %s", menuController.callbacks.current(), ((ConcurrentHashMap) menuController.menus.get()).size());
                try {
                    // ConcurrentHashMap iteration is weakly consistent, so concurrent changes
                    // never throw ConcurrentModificationException here.
                    Iterator it = ((ConcurrentHashMap) menuController.menus.get()).entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        Logger2.tag("MenuController").log("updatePieMenu %s", menuController.callbacks.current());
                        if (menuController.callbacks.current() != null) {
                            TriggerPieMenu pieMenu = (TriggerPieMenu) entry.getValue();
                            pieMenu.createPieMenu(menuController.callbacks.current().packageName);
                        }
                    }
                } catch (RuntimeException e) {
                    Logger2.tag("MenuController").logError(e);
                }
                return;
            case 5:
                // The controller is locked before the target holder. A new EdgeTriggerManager is
                // created only when there is no session.
                synchronized (menuController) {
                    try {
                        if (menuController.layoutHolder.getSession() == null) {
                            TargetHolder targetHolder = menuController.layoutHolder;
                            EdgeTriggerManager edgeTriggerManager = new EdgeTriggerManager(menuController.accessService, menuController.windowManager);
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
                    Iterator it = ((ConcurrentHashMap) menuController.menus.get()).entrySet().iterator();
                    while (it.hasNext()) {
                        PieMenuBase pieMenuBase = (TriggerPieMenu) ((Map.Entry) it.next()).getValue();
                        // Tears down each tutorial window: destroy it, remove its view, reset
                        // moved, call onOpenMenu, then clear the field.
                        BaseMenuView pieMenuBase1 = pieMenuBase.menuView;
                        if (pieMenuBase1 != null) {
                            pieMenuBase1.onDestroyMenu();
                            pieMenuBase1 = pieMenuBase.menuView;
                            Logger2.tag("Menu").log("Remove view");
                            AppUtil.removeViewSafely(pieMenuBase1.windowManager, pieMenuBase1);
                            pieMenuBase1.moved = false;
                            pieMenuBase1 = pieMenuBase.menuView;
                            pieMenuBase1.onOpenMenu();
                            pieMenuBase.menuView = null;
                        }
                    }
                } catch (RuntimeException e) {
                    Logger2.tag("MenuController").logError(e);
                }
                return;
            case 7:
                try {
                    Iterator it = ((ConcurrentHashMap) menuController.menus.get()).entrySet().iterator();
                    while (it.hasNext()) {
                        // Codes 7, 3 and 4 reload settings only on menus that currently have a
                        // tutorial window. Code 4 also needs a cursor.
                        BaseMenuView menuViewBase = ((TriggerPieMenu) ((Map.Entry) it.next()).getValue()).menuView;
                        if (menuViewBase != null) {
                            menuViewBase.loadMainSettings();
                        }
                    }
                } catch (RuntimeException e) {
                    Logger2.tag("MenuController").logError(e);
                }
                return;
            case 3:
                try {
                    Iterator it = ((ConcurrentHashMap) menuController.menus.get()).entrySet().iterator();
                    while (it.hasNext()) {
                        BaseMenuView menuViewBase = ((TriggerPieMenu) ((Map.Entry) it.next()).getValue()).menuView;
                        if (menuViewBase != null) {
                            menuViewBase.loadTriggerVibrationSettings();
                        }
                    }
                } catch (RuntimeException e) {
                    Logger2.tag("MenuController").logError(e);
                }
                return;
            case 4:
                try {
                    Iterator it = ((ConcurrentHashMap) menuController.menus.get()).entrySet().iterator();
                    while (it.hasNext()) {
                        BaseMenuView menuViewBase = ((TriggerPieMenu) ((Map.Entry) it.next()).getValue()).menuView;
                        if (menuViewBase != null) {
                            AutoCursor cursorViewBase = menuViewBase.cursor;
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
                    Iterator it = ((ConcurrentHashMap) menuController.menus.get()).entrySet().iterator();
                    while (it.hasNext()) {
                        // Empties both caches of every menu.
                        TriggerPieMenu pieMenussss = (TriggerPieMenu) ((Map.Entry) it.next()).getValue();
                        pieMenussss.menuCache.clear();
                        pieMenussss.triggerCache.clear();
                    }
                } catch (RuntimeException e) {
                    Logger2.tag("MenuController").logError(e);
                }
        }
    }
}
