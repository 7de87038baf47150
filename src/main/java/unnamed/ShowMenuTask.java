/*
 * Runnable that updates trigger menus while holding the MenuController's lock, so it never
 * interleaves with other code synchronized on that controller. Mode 0 rebuilds the menu for one
 * trigger from the controller's settings, then refreshes its view with the foreground app's
 * package and the screen size. Any other mode highlights that trigger's menu edge and, on refresh,
 * tints the other menus that share its edge gravity. In both modes a RuntimeException is logged
 * under the MenuController tag and swallowed, so it never reaches the thread running the task.
 */
package unnamed;

import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import android.graphics.Point;
import android.view.WindowManager;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.MenuPref;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class ShowMenuTask implements Runnable {
    public final int triggerId;

    public final boolean refresh;

    public final MenuController controller;

    public final int mode;

    public ShowMenuTask(MenuController controller, int triggerId, boolean refresh, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.triggerId = triggerId;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                synchronized (controller) {
                    try {
                        controller.createMenu(triggerId, controller.settings, refresh);
                        // The lookup comes after createMenu, so the view update sees whatever menu
                        // createMenu left in the map. A trigger with no entry, or with a null
                        // entry, is skipped.
                        if (((ConcurrentHashMap) controller.menus.get()).containsKey(triggerId)) {
                            TriggerBase pieMenu = (TriggerBase) ((ConcurrentHashMap) controller.menus.get()).get(triggerId);
                            if (pieMenu != null) {
                                pieMenu.updateView(controller.accessService.appInfo.pkg,
                                        controller.accessService.getScreenSize());
                            }
                        }
                    } catch (RuntimeException exception) {
                        Logger2.tag("MenuController").error(exception);
                    }
                }
                break;
            }
            default: {
                synchronized (controller) {
                    try {
                        // Highlighting goes ahead only when there is at least one menu, a window
                        // manager is present and the rotation value is not 2. Otherwise the task
                        // does nothing.
                        if (!((ConcurrentHashMap) controller.menus.get()).isEmpty() &&
                                controller.windowManager != null &&
                                controller.accessService.getScreenRotation() !=
                                        2) {
                            if (((ConcurrentHashMap) controller.menus.get()).containsKey(triggerId)) {
                                TriggerBase pieMenu = (TriggerBase) ((ConcurrentHashMap) controller.menus.get())
                                        .get
                                                (triggerId);
                                if (pieMenu != null) {
                                    pieMenu.applyEdgeColor(ColorResources.accent);
                                }
                            }
                            if (refresh) {
                                // This is the current trigger's gravity, or -1 when unset, and the
                                // loop below matches other menus against it.
                                final int gravity =
                                        PreferencesUtil.getIndexedIntWithDefault(AppSettings.EDGE_GRAVITY, triggerId,
                                                -1);
                                ArrayList menuPrefs = PreferencesUtil.getMenuPrefs(true);
                                int size = menuPrefs.size();
                                for (int i = 0; i < size; i++) {
                                    MenuPref menuPref = (MenuPref) menuPrefs.get(i);
                                    // A menu qualifies when its stored edge gravity equals this
                                    // trigger's, it belongs to a different trigger, and a menu is
                                    // registered for that trigger.
                                    if (menuPref.getInt(AppSettings.EDGE_GRAVITY).intValue()
                                            == gravity && menuPref.getIdTrigger().intValue() !=
                                            triggerId && ((ConcurrentHashMap) controller.menus
                                            .get()).containsKey(menuPref.getIdTrigger())) {
                                        TriggerBase pieMenu = (TriggerBase)
                                                (
                                                        (ConcurrentHashMap) controller.menus.get()).get
                                                        (menuPref.getIdTrigger());
                                        if (pieMenu != null) {
                                            // Menus with the edge switch on are tinted green. The
                                            // rest first get an anchor view created if they lack
                                            // one, then are tinted orange.
                                            if (menuPref.getBoolean(AppSettings.EDGE_SWITCH)) {
                                                pieMenu.applyEdgeColor(android.R.color.holo_green_light);
                                            } else {
                                                final Point screenSize =
                                                        controller.accessService.getScreenSize();
                                                if (pieMenu.anchor == null) {
                                                    pieMenu.anchor = pieMenu.createView(null,
                                                            screenSize);
                                                }
                                                pieMenu.applyEdgeColor(android.R.color.holo_orange_light);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (RuntimeException exception) {
                        Logger2.tag("MenuController").error(exception);
                    }
                }
                break;
            }
        }
    }
}
