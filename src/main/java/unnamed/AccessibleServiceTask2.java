/*
 * Runs one of a fixed set of maintenance actions on the service it holds, chosen by the taskId
 * given at construction. Most cases walk the service's trigger map, an AtomicReference to a
 * ConcurrentHashMap, and call one method on each trigger or on the menu view in its menuRef. Each
 * of those loops sits inside a single try, so the first RuntimeException is logged and ends that
 * pass, and later triggers are left untouched. The task keeps no state of its own, so one instance
 * can be run more than once.
 */
package unnamed;

import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.menu.BaseMenuView;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class AccessibleServiceTask2 implements Task {
    /**
     * Selects the branch taken in run and stays fixed for the life of the task.
     */
    public final int taskId;
    /**
     * Several cases downcast this to a concrete service class, so the id chosen must match the
     * service's real type or the cast throws ClassCastException.
     */
    public final AccessibleService service;

    public AccessibleServiceTask2(final AccessibleService service, final int taskId) {
        this.taskId = taskId;
        this.service = service;
    }

    @Override
    public final void run() {
        // Each case reads service.triggers.get() afresh instead of caching the map, so it sees
        // whichever map is current when the task runs.
        switch (taskId) {
            // Case 0 empties each trigger's menu and trigger caches but keeps the triggers
            // themselves, so later lookups start from empty caches.
            case 0: {
                final BaseAccessibleService service = (BaseAccessibleService) this.service;
                try {
                    // Iterating a ConcurrentHashMap entry set never throws
                    // ConcurrentModificationException; triggers added or removed during the loop
                    // may or may not be visited.
                    for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) service.triggers.get()).entrySet()) {
                        final TriggerBase trigger = (TriggerBase) entry.getValue();
                        ((LinkedHashMap) trigger.menuCache).clear();
                        ((LinkedHashMap) trigger.triggerCache).clear();
                    }
                } catch (RuntimeException e) {
                    Logger.getLogger("UBK_AccessibleService").logException(e);
                }
                break;
            }
            // Case 1 passes the current app's package to each trigger's updatePieMenu; with no app
            // info the loop still logs once per trigger but updates nothing.
            case 1: {
                final BaseAccessibleService service = (BaseAccessibleService) this.service;
                Logger.getLogger("UBK_AccessibleService").log("updatePieMenuSync %s %s", service.appInfo, ((ConcurrentHashMap) service.triggers.get()).size());
                try {
                    for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) service.triggers.get()).entrySet()) {
                        Logger.getLogger("UBK_AccessibleService").log("updatePieMenu %s", service.appInfo);
                        // appInfo is re-read on every entry, so if it becomes null partway
                        // through, the remaining triggers are skipped.
                        if (service.appInfo != null) {
                            ((TriggerBase) entry.getValue()).updatePieMenu(service.appInfo.pkg);
                        }
                    }
                } catch (RuntimeException e) {
                    Logger.getLogger("UBK_AccessibleService").logException(e);
                }
                break;
            }
            // Case 2 reloads the cursor menu when one exists and then destroys every trigger's
            // views; case 3 below does only the view teardown.
            case 2: {
                final BaseAccessibleService service = (BaseAccessibleService) this.service;
                try {
                    if (service.cursorMenu != null) {
                        service.cursorMenu.reload();
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) service.triggers.get()).entrySet()) {
                        ((TriggerBase) entry.getValue()).destroyViews();
                    }
                } catch (RuntimeException e) {
                    Logger.getLogger("UBK_AccessibleService").logException(e);
                }
                break;
            }
            case 3: {
                final BaseAccessibleService service = (BaseAccessibleService) this.service;
                try {
                    for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) service.triggers.get()).entrySet()) {
                        ((TriggerBase) entry.getValue()).destroyViews();
                    }
                } catch (RuntimeException e) {
                    Logger.getLogger("UBK_AccessibleService").logException(e);
                }
                break;
            }

            // Case 4 reloads the cursor menu and then each trigger menu's gesture, skipping
            // triggers with no menu or gesture and leaving any gesture that reports itself active
            // as it is.
            case 4: {
                final BaseAccessibleService service = (BaseAccessibleService) this.service;
                try {
                    if (service.cursorMenu != null) {
                        service.cursorMenu.reload();
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) service.triggers.get()).entrySet()) {
                        final AtomicReference menus = ((TriggerBase) entry.getValue()).menuRef;
                        if (menus.get() != null) {
                            if (((BaseMenuView) menus.get()).gesture != null) {
                                if (!((BaseMenuView) menus.get()).gesture.isActive()) {
                                    ((BaseMenuView) menus.get()).gesture.reload();
                                }
                            }
                        }
                    }
                } catch (RuntimeException e) {
                    Logger.getLogger("UBK_AccessibleService").logException(e);
                }
                break;
            }
            // Case 5 releases the triggers before applying the rotation; neither call is inside a
            // try, so a RuntimeException from either reaches whoever runs the task.
            case 5: {
                service.releaseTriggers(false);
                service.applyTriggerRotation();
                break;
            }
            case 6:
                // Cases 6 and 7 (keyboard shown or hidden) update the bottom menu's keyboard item;
                // both are posted to the main thread rather than run inline.
                ThreadPoolManager.runTask(new AccessibleServiceToggleTask(service, true, 0), 0);
                break;
            case 7:
                ThreadPoolManager.runTask(new AccessibleServiceToggleTask(service, false, 0), 0);
                break;
            // Cases 8, 10 and 11 reload vibration settings: case 8 and 11 on each menu view, case
            // 10 on each menu's gesture; triggers whose menuRef is empty are skipped.
            case 8: {
                final BaseAccessibleService service = (BaseAccessibleService) this.service;
                try {
                    for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) service.triggers.get()).entrySet()) {
                        final AtomicReference menus = ((TriggerBase) entry.getValue()).menuRef;
                        if (menus.get() != null) {
                            ((BaseMenuView) menus.get()).loadVibrationPrefs();
                        }
                    }
                } catch (RuntimeException e) {
                    Logger.getLogger("UBK_AccessibleService1").logException(e);
                }
                break;
            }
            // Case 9 removes the bridge's window view and then clears the field, so a second run
            // does nothing; if removeWindowView throws, the field stays set and a later run tries
            // again.
            case 9: {
                final BaseShizukuAccessibilityService service = (BaseShizukuAccessibilityService) this.service;
                try {
                    if (service.bridgeState != null) {
                        service.bridgeState.removeWindowView();
                        service.bridgeState = null;
                    }
                } catch (RuntimeException e) {
                    Logger.getLogger("UBK_AccessibleService1").logException(e);
                }
                break;
            }
            case 10: {
                final BaseAccessibleService service = (BaseAccessibleService) this.service;
                try {
                    for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) service.triggers.get()).entrySet()) {
                        final AtomicReference menus = ((TriggerBase) entry.getValue()).menuRef;
                        if (menus.get() != null) {
                            final AutoCursor cursorMenu = ((BaseMenuView) menus.get()).gesture;
                            if (cursorMenu != null) {
                                cursorMenu.loadVibrationSettings();
                            }
                        }
                    }
                } catch (RuntimeException e) {
                    Logger.getLogger("UBK_AccessibleService1").logException(e);
                }
                break;
            }
            case 11: {
                final BaseAccessibleService service = (BaseAccessibleService) this.service;
                try {
                    for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) service.triggers.get()).entrySet()) {
                        final AtomicReference menus = ((TriggerBase) entry.getValue()).menuRef;
                        if (menus.get() != null) {
                            ((BaseMenuView) menus.get()).loadTriggerVibrationPrefs();
                        }
                    }
                } catch (RuntimeException e) {
                    Logger.getLogger("UBK_AccessibleService1").logException(e);
                }
                break;
            }
            // Case 12 stops cursor sync directly, with no exception handling.
            case 12:
                service.stopCursorSync();
                break;
            case 13: {
                final BaseAccessibleService service = (BaseAccessibleService) this.service;
                // The null check and the creation both run while holding the service's monitor, so
                // two tasks running case 13 at once create at most one EdgeTriggerManager between
                // them.
                synchronized (service) {
                    try {
                        if (service.screenConfig == null) {
                            service.screenConfig = new EdgeTriggerManager(this.service, service.windowManager);
                        }
                    } catch (RuntimeException e) {
                        Logger.getLogger("UBK_AccessibleService1").logException(e);
                    }
                }

                break;
            }
            // Case 14 drains the pending list: each entry is removed through the iterator only
            // after its views are destroyed, and null entries are removed without a call. If
            // destroyViews throws, that entry and all later ones stay in the list.
            case 14:
                try {
                    final Iterator pendingTriggers = service.pendingTriggers.iterator();
                    while (pendingTriggers.hasNext()) {
                        final TriggerBase delayTriggers = (TriggerBase) pendingTriggers.next();
                        if (delayTriggers != null) {
                            delayTriggers.destroyViews();
                        }
                        pendingTriggers.remove();
                    }
                } catch (RuntimeException e) {
                    Logger.getLogger("UBK_AccessibleService1").logException(e);
                }
                break;
            // Case 15 treats the held service as a ServiceState and hides and drops its volume
            // slider.
            case 15: {
                final ServiceState service = (ServiceState) this.service;
                try {
                    if (service.volumeSlider != null) {
                        service.volumeSlider.hide();
                        // Cleared after hide, so running this case again does nothing.
                        service.volumeSlider = null;
                    }
                } catch (RuntimeException e) {
                    Logger.getLogger("UBK_AccessibleService1").logException(e);
                }
                break;
            }
            case 16:
                service.enableUi();
                break;
            // Any id not matched above, including negative or out-of-range values, disables the UI
            // rather than failing.
            default:
                this.service.disableUi();
        }
    }
}
