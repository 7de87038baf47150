/*
 * Runs one operation as a Task against the triggers held in service.triggers, keyed by trigger id,
 * with the action code choosing the branch in run. Many branches look triggerId up and then clear
 * caches, rebuild or restyle the pie menu, hide the anchor, or tear the trigger down, while
 * actions 1 and 11 walk every trigger instead. Actions 4, 5 and 12, and any code outside 0 to 14,
 * queue further tasks through ThreadPoolManager.runTask, so such an operation spans more than one
 * task run. Actions 12 and 14 hold the service's monitor while they remove or hide triggers.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.MenuPref;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.menu.BaseMenuView;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

// Performs one trigger-related operation on the service, selected by action.
public final class TriggerAction implements Task {

    /**
     * Selects the branch in run. Values outside 0 to 14 fall to the default, which queues action
     * 13.
     */
    public final int action;
    public final AccessibleService service;
    /**
     * Key into service.triggers for most actions. Actions 1 and 11 instead pass it to every
     * trigger's showTutorial or showAt, and action 13 passes it to the service's keyboard checks.
     */
    public final int triggerId;

    /**
     * Nothing is looked up here. Every case reads service.triggers again when the task runs, so a
     * trigger removed in between is only skipped.
     */
    public TriggerAction(AccessibleService service, int triggerId, int action) {
        this.action = action;
        this.service = service;
        this.triggerId = triggerId;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                try {
                    // The map is fetched again for each read, so the null check after get covers a
                    // null value as well as an entry gone in between.
                    if (service.triggers.get().containsKey(triggerId)) {
                        TriggerBase trigger = service.triggers.get().get(triggerId);
                        if (trigger != null) {
                            // Empties both caches of this one trigger and changes nothing else on
                            // it.
                            trigger.menuCache.clear();
                            trigger.triggerCache.clear();
                        }
                    }
                } catch (RuntimeException e) {
                    // Runtime failures are logged and swallowed here, so they never leave run.
                    Logger3.forTag("UBK_AccessibleService").logError(e);
                }
                return;
            }
            case 1: {
                try {
                    // Every trigger in the map gets triggerId, not just the one with that id. A
                    // null value would throw NullPointerException, which is caught below.
                    for (Map.Entry<Integer, TriggerBase> entry : service.triggers.get().entrySet()) {
                        entry.getValue().showTutorial(triggerId);
                    }
                } catch (RuntimeException e) {
                    Logger3.forTag("UBK_AccessibleService").logError(e);
                }
                return;
            }
            case 2: {
                // Case 2 has no try block, so a runtime exception here propagates out of run.
                if (service.triggers.get().containsKey(triggerId)) {
                    TriggerBase trigger = service.triggers.get().get(triggerId);
                    // appInfo is required because its pkg is what the menu is built for.
                    if (trigger != null && service.appInfo != null) {
                        String pkg = service.appInfo.pkg;
                        AtomicReference<BaseMenuView> menuRef = trigger.menuRef;
                        // The menu is built only when none exists. initPaints then reads menuRef
                        // again, after updatePieMenu has had the chance to set it.
                        if (menuRef.get() == null) {
                            trigger.updatePieMenu(pkg);
                        }
                        menuRef.get().initPaints();
                    }
                }
                return;
            }
            case 3: {
                try {
                    if (service.triggers.get().containsKey(triggerId)) {
                        TriggerBase trigger = service.triggers.get().get(triggerId);
                        if (trigger != null) {
                            AppOpsEntry appOpsEntry = service.appInfo;
                            // Without appInfo there is no package to build for, so control falls
                            // through to the log below.
                            if (appOpsEntry != null) {
                                trigger.updatePieMenu(appOpsEntry.pkg);
                                return;
                            }
                        }
                        // Reached only when the id is present but the trigger or appInfo is null.
                        // An absent id logs nothing.
                        Logger3.forTag("UBK_AccessibleService")
                                .logFormat("initPieMenuSync impossible trigger:%s lastAppOpps:%s", trigger, service.appInfo);
                    }
                } catch (RuntimeException e) {
                    Logger3.forTag("UBK_AccessibleService").logError(e);
                }
                return;
            }
            case 4: {
                // Defers the work by queuing action 11 for the same id, with argument 0, instead
                // of running it now.
                ThreadPoolManager.runTask(new TriggerAction(service, triggerId, 11), 0);
                return;
            }
            case 5: {
                if (service.triggers.get().containsKey(triggerId)) {
                    MenuPresenter menuPresenter = service.triggers.get().get(triggerId);
                    if (menuPresenter != null) {
                        MenuAnchor menuAnchor = menuPresenter.anchor;
                        if (menuAnchor != null) {
                            menuAnchor.hide();
                        }
                    }
                    // Queued whenever the id is present, even if its entry is null or has no
                    // anchor.
                    ThreadPoolManager.runTask(new ServiceTask(service, triggerId, true, 1), 0);
                }
                return;
            }
            case 6: {
                if (service.triggers.get().containsKey(triggerId)) {
                    MenuPresenter menuPresenter = service.triggers.get().get(triggerId);
                    if (menuPresenter != null) {
                        MenuAnchor menuAnchor = menuPresenter.anchor;
                        if (menuAnchor != null) {
                            TriggerBase trigger = menuAnchor.trigger;
                            MenuPref menuPref = trigger.menuPref;
                            int color = menuPref.getInt(AppSettings.EDGE_REVEAL_COLOR);
                            // A fully transparent color, such as 0x00FF0000, removes the
                            // background entirely. Any nonzero alpha paints the anchor.
                            if (Color.alpha(color) != 0) {
                                String shape = menuPref.getString(AppSettings.EDGE_SHAPE);
                                // Shapes "1" and "2" use a tinted drawable, the others a plain color
                                if (!shape.equals("1") && !shape.equals("2")) {
                                    menuAnchor.setBackgroundColor(color);
                                } else {
                                    Drawable drawable = trigger.getEdgeDrawable(menuPref.getString(AppSettings.EDGE_SHAPE), false);
                                    // mutate gives this drawable its own state, so the tint does
                                    // not spread to other users of the same drawable.
                                    drawable.mutate().setTint(color);
                                    menuAnchor.setBackground(drawable);
                                }
                            } else {
                                menuAnchor.setBackground(null);
                            }
                        }
                    }
                }
                return;
            }
            case 7: {
                try {
                    if (service.triggers.get().containsKey(triggerId)) {
                        MenuPresenter activeMenu = service.triggers.get().get(triggerId);
                        // Copies the EDGE_REVEAL preference into the menu view's edgeReveal flag,
                        // but only once a menu view exists.
                        if (activeMenu != null && activeMenu.menuRef.get() != null) {
                            BaseMenuView menuView = activeMenu.menuRef.get();
                            menuView.edgeReveal = menuView.menuPrefs.getBoolean(AppSettings.EDGE_REVEAL);
                        }
                    }
                } catch (RuntimeException e) {
                    Logger3.forTag("UBK_AccessibleService1").logError(e);
                }
                return;
            }
            case 8: {
                try {
                    if (service.triggers.get().containsKey(triggerId)) {
                        MenuPresenter activeMenu = service.triggers.get().get(triggerId);
                        if (activeMenu != null && activeMenu.menuRef.get() != null) {
                            // Nothing happens when the trigger has no menu view yet.
                            activeMenu.menuRef.get().loadLongClickWaitingTime();
                        }
                    }
                } catch (RuntimeException e) {
                    Logger3.forTag("UBK_AccessibleService1").logError(e);
                }
                return;
            }
            case 9: {
                if (service.triggers.get().containsKey(triggerId)) {
                    MenuPresenter menuPresenter = service.triggers.get().get(triggerId);
                    if (menuPresenter != null) {
                        MenuAnchor menuAnchor = menuPresenter.anchor;
                        if (menuAnchor != null) {
                            // Case 9 only hides the anchor. Unlike case 5, it queues nothing
                            // afterward.
                            menuAnchor.hide();
                        }
                    }
                }
                return;
            }
            case 10: {
                if (service.triggers.get().containsKey(triggerId)) {
                    TriggerBase trigger = service.triggers.get().get(triggerId);
                    if (trigger != null) {
                        AppOpsEntry appOpsEntry = service.appInfo;
                        if (appOpsEntry != null) {
                            // Repositions the trigger using the current app package and screen
                            // size. This is skipped when appInfo is null.
                            trigger.updateView(appOpsEntry.pkg, service.getScreenSize());
                        }
                    }
                }
                return;
            }
            case 11: {
                try {
                    for (Map.Entry<Integer, TriggerBase> entry : service.triggers.get().entrySet()) {
                        // Only triggers with gravity Gravity.BOTTOM are shown. Every value is cast
                        // to EdgeTrigger, so any other type throws ClassCastException, which is
                        // caught below.
                        if (((EdgeTrigger) entry.getValue()).gravity == Gravity.BOTTOM) {
                            entry.getValue().showAt(triggerId, service.getScreenSize());
                        }
                    }
                } catch (RuntimeException e) {
                    Logger3.forTag("UBK_AccessibleService1").logError(e);
                }
                return;
            }
            case 12: {
                // Case 14 of this class also locks on service, so a removal here and the hiding
                // there never run at the same time.
                synchronized (service) {
                    try {
                        if (service.triggers.get().containsKey(triggerId)) {
                            TriggerBase trigger = service.triggers.get().get(triggerId);
                            // When destroyViews returns false, the trigger is kept in
                            // pendingTriggers before its map entry goes.
                            if (trigger != null && !trigger.destroyViews()) {
                                service.pendingTriggers.add(service.triggers.get().get(Integer.valueOf(triggerId)));
                            }
                            // The entry is removed whether or not its views were destroyed.
                            service.triggers.get().remove(Integer.valueOf(triggerId));
                        }
                        // Queued even when the id was absent, since the call sits outside the
                        // containsKey check.
                        ThreadPoolManager.runTask(new AccessibleServiceTask2(service, 14), 0);
                    } catch (RuntimeException e) {
                        Logger3.forTag("UBK_AccessibleService1").logError(e);
                    }
                }
                return;
            }
            case 13: {
                try {
                    // Indices 3 and 5 are checked separately. Each index for which
                    // isTriggerAboveKeyboard reports true gets its own updateTriggerHeight call.
                    if (service.isTriggerAboveKeyboard(3, triggerId)) {
                        service.updateTriggerHeight(3, triggerId);
                    }
                    if (service.isTriggerAboveKeyboard(5, triggerId)) {
                        service.updateTriggerHeight(5, triggerId);
                    }
                } catch (RuntimeException e) {
                    Logger3.forTag("UBK_AccessibleService1").logError(e);
                }
                return;
            }
            case 14: {
                synchronized (service) {
                    try {
                        if (service.triggers.get().containsKey(triggerId)) {
                            MenuPresenter menuPresenter = service.triggers.get().get(triggerId);
                            if (menuPresenter != null) {
                                MenuAnchor menuAnchor = menuPresenter.anchor;
                                if (menuAnchor != null) {
                                    menuAnchor.hide();
                                }
                            }
                        }
                        // Falls back to -1 when unset, in which case only prefs whose own gravity
                        // is also -1 match below.
                        int readIndexedIntOrDefault = PreferencesUtil.getIndexedIntWithDefault(AppSettings.EDGE_GRAVITY, triggerId, -1);
                        // Hide the other triggers placed on the same edge
                        for (MenuPref menuPref : PreferencesUtil.getMenuPrefs(true)) {
                            // Skips this trigger by id and skips ids that have no entry in
                            // triggers.
                            if (menuPref.getInt(AppSettings.EDGE_GRAVITY).intValue() == readIndexedIntOrDefault && menuPref.getIdTrigger().intValue() != triggerId && service.triggers.get().containsKey(menuPref.getIdTrigger())) {
                                TriggerBase trigger = service.triggers.get().get(menuPref.getIdTrigger());
                                if (trigger != null) {
                                    MenuAnchor menuAnchor = trigger.anchor;
                                    if (menuAnchor != null) {
                                        menuAnchor.hide();
                                    }
                                    // Triggers whose EDGE_SWITCH is off also have their views
                                    // destroyed, not only hidden. Their map entries stay in place.
                                    if (!menuPref.getBoolean(AppSettings.EDGE_SWITCH)) {
                                        trigger.destroyViews();
                                    }
                                }
                            }
                        }
                    } catch (RuntimeException e) {
                        Logger3.forTag("UBK_AccessibleService1").logError(e);
                    }
                }
                return;
            }
            default: {
                // Any action outside 0 to 14 queues action 13 for the same id instead of doing
                // work here.
                ThreadPoolManager.runTask(new TriggerAction(service, triggerId, 13), 0);
                return;
            }
        }
    }
}
