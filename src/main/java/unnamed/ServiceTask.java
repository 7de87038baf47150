/*
 * A Task that works on an accessibility service's trigger objects while holding the service's
 * monitor. With kind 0 it builds the UI for one trigger, then refreshes that trigger's view with
 * the app package and screen size. Any other kind recolors that trigger and, when checkEdges is
 * set, recolors each other trigger sharing its stored edge gravity: green if that trigger's edge
 * switch is on, orange otherwise. A RuntimeException in either branch is logged under one tag
 * instead of reaching the caller.
 */
package unnamed;

import android.graphics.Point;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.MenuPref;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceTask
implements Task {
    public final int kind;
    public final AccessibleService service;
    public final int triggerId;
    public final boolean checkEdges;

    public ServiceTask(AccessibleService accessibleService, int triggerId, boolean checkEdges, int kind) {
        this.kind = kind;
        this.service = accessibleService;
        this.triggerId = triggerId;
        this.checkEdges = checkEdges;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AccessibleService accessibleService = this.service;
                // Both branches lock the same service object, seen here as AccessibleService and
                // below as BaseAccessibleService, so this work is serialized with other code
                // synchronized on it.
                synchronized (accessibleService) {
                    try {
                        accessibleService.createTriggerUi(triggerId, accessibleService.prefs, checkEdges);
                        // The map is fetched again through triggers.get() on each access, and get
                        // can still yield null, so both the key test and the null check are kept.
                        if (((ConcurrentHashMap) accessibleService.triggers.get()).containsKey(triggerId)) {
                            TriggerBase triggerBase = (TriggerBase) ((ConcurrentHashMap) accessibleService.triggers.get()).get(triggerId);
                            if (triggerBase != null) {
                                String string = accessibleService.appInfo.pkg;
                                Point point = accessibleService.getScreenSize();
                                triggerBase.updateView(string, point);
                            }
                        }
                    } catch (RuntimeException runtimeException) {
                        Logger3.forTag("UBK_AccessibleService1").logException(runtimeException);
                    }
                }
                return;
            }
            default: {
                BaseAccessibleService baseAccessibleService = this.service;
                synchronized (baseAccessibleService) {
                    try {
                        // Nothing happens when the trigger map is empty, the window manager is
                        // null, or getScreenRotation returns 2.
                        if (!((ConcurrentHashMap) baseAccessibleService.triggers.get()).isEmpty() && (baseAccessibleService.windowManager != null && baseAccessibleService.getScreenRotation() != 2)) {
                            if (((ConcurrentHashMap) baseAccessibleService.triggers.get()).containsKey(triggerId)) {
                                TriggerBase triggerBase = (TriggerBase) ((ConcurrentHashMap) baseAccessibleService.triggers.get()).get(triggerId);
                                if (triggerBase != null) {
                                    // Uses a fixed color resource for the trigger named by
                                    // triggerId.
                                    triggerBase.applyEdgeColor(2131099673);
                                }
                            }
                            if (checkEdges) {
                                // Defaults to -1 when no gravity is stored for this trigger; then
                                // only entries whose own gravity reads -1 match.
                                int edgeGravity = PreferencesUtil.getIndexedIntWithDefault(AppSettings.EDGE_GRAVITY, triggerId, -1);
                                ArrayList menuPrefs = PreferencesUtil.getMenuPrefs(true);
                                int size = menuPrefs.size();
                                int i = 0;
                                while (i < size) {
                                    MenuPref menuPref = (MenuPref) menuPrefs.get(i);
                                    i++;
                                    // Skips entries on another gravity, the current trigger
                                    // itself, and ids absent from the map.
                                    if (menuPref.getInt(AppSettings.EDGE_GRAVITY).intValue() != edgeGravity || menuPref.getIdTrigger().intValue() == triggerId || !((ConcurrentHashMap) baseAccessibleService.triggers.get()).containsKey(menuPref.getIdTrigger())) continue;
                                    TriggerBase triggerBase = (TriggerBase) ((ConcurrentHashMap) baseAccessibleService.triggers.get()).get(menuPref.getIdTrigger());
                                    if (triggerBase == null) continue;
                                    if (menuPref.getBoolean(AppSettings.EDGE_SWITCH)) {
                                        triggerBase.applyEdgeColor(android.R.color.holo_green_light);
                                        continue;
                                    }
                                    Point point = baseAccessibleService.getScreenSize();
                                    // Builds the anchor view on first need from the current screen
                                    // size before coloring it orange.
                                    if (triggerBase.anchor == null) {
                                        triggerBase.anchor = triggerBase.createView(null, point);
                                    }
                                    triggerBase.applyEdgeColor(android.R.color.holo_orange_light);
                                }
                            }
                        }
                    } catch (RuntimeException runtimeException) {
                        Logger3.forTag("UBK_AccessibleService1").logException(runtimeException);
                    }
                }
                return;
            }
        }
    }
}
