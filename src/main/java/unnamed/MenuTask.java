/*
 * Runs one menu operation, chosen by an integer type, against the menus of a MenuController. The
 * controller's menus holder maps trigger ids to TriggerBase objects, and most cases check the id
 * with containsKey before fetching its menu. Types 7 and 10 lock on the controller while they
 * change several menus or the map itself. Types 10 and 14, and unknown types, queue further work
 * on the MAIN executor through ThreadPoolManager. Several cases catch and log RuntimeException.
 * Types 2, 4, 9, 11, 13 and 14 and the default do not, so their exceptions leave run.
 */
package unnamed;

import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.MenuPref;

public final class MenuTask implements Runnable {
    /**
     * Usually the key looked up in the controller's menus; types 1 and 8 instead pass it as an
     * argument to the menus they visit, and type 12 passes it to the controller.
     */
    public final int triggerId;
    public final MenuController controller;
    /**
     * Values 0 to 14 pick a case; any other value falls to the default.
     */
    public final int type;

    public MenuTask(MenuController controller, int triggerId, int type) {
        this.type = type;
        this.controller = controller;
        this.triggerId = triggerId;
    }

    // type selects the operation applied to the menu of triggerId
    @Override
    public void run() {
        switch(type) {
            // Reloads the long-click waiting time on the menu's view, and only when that view
            // exists.
            case 0 -> {
                try {
                    if(controller.menus.get().containsKey(triggerId)) {
                        TriggerBase menu = controller.menus.get().get(triggerId);
                        if(menu != null && menu.menuRef.get() != null)
                            menu.menuRef.get().loadLongClickWaitingTime();
                    }
                } catch(RuntimeException e) {
                    Logger2.tag("MenuController").logThrowable(e);
                }
            }
            case 1 -> {
                try {
                    // Every registered menu is asked to show the tutorial for triggerId, not only
                    // the one keyed by it.
                    for(var v : controller.menus.get().entrySet())
                        v.getValue().showTutorial(triggerId);
                } catch(RuntimeException e) {
                    Logger2.tag("MenuController").logThrowable(e);
                }
            }
            case 2 -> {
                var service = controller.accessService;
                if(controller.menus.get().containsKey(triggerId)) {
                    TriggerBase menu = controller.menus.get().get(triggerId);
                    // Without current app info the view is not updated at all.
                    if(menu != null && service.appInfo != null)
                        menu.updateView(service.appInfo.pkg, service.getScreenSize());
                }
            }
            case 3 -> {
                try {
                    if(controller.menus.get().containsKey(triggerId)) {
                        TriggerBase menu = controller.menus.get().get(triggerId);
                        // Re-reads the edge reveal flag from the menu view's own preferences into
                        // its edgeReveal field.
                        if(menu != null && menu.menuRef.get() != null)
                            menu.menuRef.get().edgeReveal = menu.menuRef.get().menuPrefs.getBoolean(AppSettings.EDGE_REVEAL);
                    }
                } catch(RuntimeException e) {
                    Logger2.tag("MenuController").logThrowable(e);
                }
            }
            case 4 -> {
                if(controller.menus.get().containsKey(triggerId)) {
                    TriggerBase l = controller.menus.get().get(triggerId);
                    if(l != null) {
                        var appInfo = controller.accessService.appInfo;
                        String pkgName = appInfo != null ? appInfo.pkg : null;
                        // The refresh runs only when no tutorial window exists yet.
                        // initPaints is then called on the menu view either way.
                        if(l.menuRef.get() == null) {
                            l.refreshMenu(pkgName);
                        }
                        l.menuRef.get().initPaints();
                    }
                }
            }
            case 5 -> {
                var service = controller.accessService;
                try {
                    if(controller.menus.get().containsKey(triggerId)) {
                        TriggerBase menu = controller.menus.get().get(triggerId);
                        if(menu != null) {
                            Logger2.tag("MenuController").log("initPieMenuSync trigger:%s lastAppOpps:%s", menu, service.appInfo);
                            // A null package is passed when no app info is known, unlike type 2,
                            // which then skips its update.
                            if(service.appInfo != null)
                                menu.refreshMenu(service.appInfo.pkg);
                            else
                                menu.refreshMenu(null);
                        }
                    }
                } catch(RuntimeException e) {
                    Logger2.tag("MenuController").logThrowable(e);
                }
            }
            case 6 -> {
                try {
                    if(controller.menus.get().containsKey(triggerId)) {
                        TriggerBase menu = controller.menus.get().get(triggerId);
                        if(menu != null) {
                            // Both caches of the menu are emptied, and the entry itself stays in
                            // the map.
                            menu.menuCache.clear();
                            menu.triggerCache.clear();
                        }
                    }
                } catch(RuntimeException e) {
                    Logger2.tag("MenuController").logThrowable(e);
                }
            }
            case 7 -> {
                synchronized(controller) {
                    try {
                        if(controller.menus.get().containsKey(triggerId)) {
                            TriggerBase l = controller.menus.get().get(triggerId);
                            if(l != null && l.anchor != null)
                                l.anchor.applyEdgeStyle();
                        }
                        // -1 is the default passed for this lookup, so another preference whose
                        // stored gravity is -1 would match it too.
                        int gravity = PreferencesUtil.getIndexedIntWithDefault(AppSettings.EDGE_GRAVITY, triggerId, -1);
                        for(Object o : PreferencesUtil.getMenuPrefs(true)) {
                            MenuPref pref = (MenuPref) o;
                            // Example: triggers 1 and 2 share a gravity and this task is for
                            // trigger 1. Trigger 1's anchor was restyled above. Trigger 2 passes
                            // this test and has its anchor restyled, and its views are destroyed
                            // if its edge switch is off. The task's own trigger and triggers
                            // absent from menus are skipped.
                            if(pref.getInt(AppSettings.EDGE_GRAVITY) == gravity && pref.getIdTrigger() != triggerId && controller.menus.get().containsKey(pref.getIdTrigger())) {
                                TriggerBase l = controller.menus.get().get(pref.getIdTrigger());
                                if(l != null) {
                                    if(l.anchor != null)
                                        l.anchor.applyEdgeStyle();
                                    if(!pref.getBoolean(AppSettings.EDGE_SWITCH)) {
                                        l.destroyViews();
                                    }
                                }
                            }
                        }
                    } catch(RuntimeException e) {
                        Logger2.tag("MenuController").logThrowable(e);
                    }
                }
            }
            case 8 -> {
                try {
                    for(var m : controller.menus.get().entrySet()) {
                        // Only menus whose gravity equals Gravity.BOTTOM are shown, each at
                        // triggerId with the current screen size.
                        if(m.getValue().gravity == Gravity.BOTTOM) {
                            m.getValue().showAt(triggerId, controller.accessService.getScreenSize());
                        }
                    }
                } catch(RuntimeException e) {
                    Logger2.tag("MenuController").logThrowable(e);
                }
            }
            case 9 -> {
                if(controller.menus.get().containsKey(triggerId)) {
                    TriggerBase l = controller.menus.get().get(triggerId);
                    if(l != null && l.anchor != null) {
                        var view = l.anchor;
                        TriggerBase owner = view.trigger;
                        MenuPref pref = owner.menuPref;
                        int color = pref.getInt(AppSettings.EDGE_REVEAL_COLOR);
                        // A fully transparent reveal colour clears the background instead of
                        // painting it.
                        if(Color.alpha(color) != 0) {
                            AppSettings shapeKey = AppSettings.EDGE_SHAPE;
                            String shape = pref.getString(shapeKey);
                            // Shapes "1" and "2" use the trigger's edge drawable tinted with the
                            // colour; any other shape gets a plain colour fill.
                            if(!shape.equals("1") && !shape.equals("2")) {
                                view.setBackgroundColor(color);
                            } else {
                                Drawable drawable = owner.getEdgeDrawable(pref.getString(shapeKey), false);
                                // mutate gives this drawable its own state, so the tint does not
                                // spread to other users of the same drawable.
                                drawable.mutate().setTint(color);
                                view.setBackground(drawable);
                            }
                        } else {
                            view.setBackground(null);
                        }
                    }
                }
            }
            case 10 -> {
                synchronized(controller) {
                    try {
                        if(controller.menus.get().containsKey(triggerId)) {
                            TriggerBase m = controller.menus.get().get(triggerId);
                            // When destroyViews reports false, the menu is kept in pendingMenus;
                            // either way its entry is removed from menus afterwards.
                            if(m != null && !m.destroyViews()) {
                                controller.pendingMenus.add(controller.menus.get().get(triggerId));
                            }
                            controller.menus.get().remove(triggerId);
                        }
                        // Runs even when triggerId had no menu, queuing a MenuTaskRunnable of type
                        // 1 on the main executor.
                        ThreadPoolManager.runTask(new MenuTaskRunnable(controller, 1), ExecutorType.MAIN);
                    } catch(RuntimeException e) {
                        Logger2.tag("MenuController").logThrowable(e);
                    }
                }
            }
            case 11 -> {
                if(controller.menus.get().containsKey(triggerId)) {
                    TriggerBase l = controller.menus.get().get(triggerId);
                    if(l != null && l.anchor != null)
                        l.anchor.applyEdgeStyle();
                }
            }
            case 12 -> {
                try {
                    // The left and right edges are checked independently, so both offsets may be
                    // updated in one run.
                    if(controller.isCoveredByKeyboard(Gravity.LEFT, triggerId))
                        controller.updateMenuOffset(Gravity.LEFT, triggerId);
                    if(controller.isCoveredByKeyboard(Gravity.RIGHT, triggerId))
                        controller.updateMenuOffset(Gravity.RIGHT, triggerId);
                } catch(RuntimeException e) {
                    Logger2.tag("MenuController").logThrowable(e);
                }
            }
            case 13 -> {
                if(controller.menus.get().containsKey(triggerId)) {
                    TriggerBase l = controller.menus.get().get(triggerId);
                    if(l != null && l.anchor != null)
                        l.anchor.applyEdgeStyle();
                    // The anchor is restyled before the menu is shown, and showMenu is called even
                    // when the entry is null.
                    controller.showMenu(triggerId, true);
                }
            }
            case 14 -> {
                // Does not do the keyboard check itself; it queues a new task of type 12 on the
                // main executor.
                ThreadPoolManager.runTask(new MenuTask(controller, triggerId, 12), ExecutorType.MAIN);
            }
            default -> {
                // An unknown type, for example 15 or -1, queues a type 8 task, which shows the
                // bottom-gravity menus.
                ThreadPoolManager.runTask(new MenuTask(controller, triggerId, 8), ExecutorType.MAIN);
            }
        }
    }
}
