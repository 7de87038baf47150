/*
 * Creates, positions, rebuilds and tears down edge trigger menus kept in a map from trigger id to
 * trigger, held behind an AtomicReference that the constructor's caller supplies. Several public
 * methods only queue a task on ThreadPoolManager's MAIN executor and pass this controller to it,
 * so that work runs later, not inside the call. createMenu and clearMenus change the map directly.
 * createMenu picks each trigger's edge from its preferred gravity and the display rotation.
 * applyRotation, clearBusy, postponeRefresh and the busy and delayActive flags coordinate
 * rebuilds, and startNotificationWatch sets up a single panel detector.
 */
package unnamed;

import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.service.quicksettings.TileService;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.model.preferences.MenuPref;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.service.UbkNavBarTileService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class MenuController {
    public final AccessibleService navService;
    public final TargetHolder layoutHolder;
    public final BrightnessManager appState;
    public final AccessibleService shadeService;
    /**
     * applyRotation sets this to true just before it queues its rebuild; clearBusy sets it back to
     * false.
     */
    public final AtomicBoolean busy = new AtomicBoolean(false);
    public final                                                WindowManager windowManager;
    public final GlobalActionController dispatcher;
    public final Accessor
            callbacks;
    public final                                                    ArrayList<TriggerBase>
            pendingMenus = new ArrayList<>();
    public final                                                AtomicReference<ConcurrentHashMap<Integer, TriggerBase>>
            menus;
    public final                                                AccessibleService
            accessService;
    public final                                                    AllPref
            settings;
    public final                                                BarStats
            controller;
    public final                                                TargetHolder
            dataHolder;
    public int lastRotation = -1;
    /**
     * Null until startNotificationWatch runs. Once it is set, later calls return early, so only
     * one detector is ever built.
     */
    public SystemUiPanelDetector shadeWatcher;
    public String lastPackage;
    public                                                         boolean
            rotationPending = false;
    /**
     * postponeRefresh sets this to true when it hides the UI and schedules its delayed task.
     */
    public                                                         boolean
            delayActive = false;
    /**
     * Only stores its arguments; nothing is created or scheduled here.
     */
    public MenuController(AccessibleService accessService, AccessibleService navService,
                   AccessibleService shadeService, AllPref settings,
                   WindowManager windowManager,
                   BrightnessManager appState, BarStats controller,
                   AtomicReference<ConcurrentHashMap<Integer, TriggerBase>> menus,
                   GlobalActionController dispatcher, Accessor callbacks,
                   TargetHolder layoutHolder,
                   TargetHolder dataHolder) {
        this.settings = settings;
        this.menus = menus;
        this.callbacks = callbacks;
        this.accessService = accessService;
        this.windowManager = windowManager;
        this.layoutHolder = layoutHolder;
        this.appState = appState;
        this.dispatcher = dispatcher;
        this.navService = navService;
        this.controller = controller;
        this.dataHolder = dataHolder;
        this.shadeService = shadeService;
    }

    public final void startNotificationWatch() {
        if (shadeWatcher != null) {
            return;
        }
        // Make sure the service is allowed to retrieve interactive windows
        AccessibilityServiceInfo serviceInfo = shadeService.getServiceInfo();
        if (serviceInfo != null) {
            int flags = serviceInfo.flags;
            // setServiceInfo is called only when the bit is missing. If getServiceInfo returns
            // null, this step is skipped and the detector is still created.
            if ((flags & AccessibilityServiceInfo.FLAG_RETRIEVE_INTERACTIVE_WINDOWS) == 0) {
                serviceInfo.flags = flags | AccessibilityServiceInfo.FLAG_RETRIEVE_INTERACTIVE_WINDOWS;
                shadeService.setServiceInfo(serviceInfo);
            }
        }
        // The two sets are the lowercase titles for the notification shade and the quick settings
        // panel. They are wrapped as unmodifiable so the detector cannot change them.
        shadeWatcher =
                new SystemUiPanelDetector(shadeService,
                        new TaskDispatcher(2, shadeService),
                        Collections
                                .unmodifiableSet(new HashSet<>(Arrays
                                        .asList("notification shade", "notifications",
                                                "volet de notification", "notification"))),
                        Collections
                                .unmodifiableSet(new HashSet<>(Arrays
                                        .asList("quick settings", "réglages rapides",
                                                "reglages rapides", "paramètres rapides"))));
        // This runs right after construction. A repeated call never reaches it, because
        // shadeWatcher is now non-null.
        shadeWatcher.detectAsync();
    }

    /**
     * An offset of 0 counts as covered at once. Otherwise it scans for a trigger on the same edge
     * with layout params whose y is below the offset. Example: with offset 600, a trigger at y 400
     * returns true, while a single trigger at y 800 gives false. Triggers with null
     * coreLayoutParams are skipped, and an empty map gives false for any nonzero offset.
     */
    public final boolean isCoveredByKeyboard(int gravity, int offset) {
        if (offset == 0) {
            return true;
        }
        for (Map.Entry<Integer, TriggerBase> entry : menus.get().entrySet()) {
            if (((EdgeTrigger) entry.getValue()).gravity != gravity ||
                    entry.getValue().coreLayoutParams == null) {
                continue;
            }
            Logger2.tag("MenuController")
                    .debug("layoutparam x:%s y:%s keyboardHeight:%s",
                            entry.getValue().coreLayoutParams.x,
                            entry.getValue().coreLayoutParams.y, offset);
            if (entry.getValue().coreLayoutParams.y < offset) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calls showAt on each trigger whose gravity matches, passing the offset and the screen size,
     * which is read again for each trigger. Triggers on other edges are not touched.
     */
    public final void updateMenuOffset(int gravity, int offset) {
        for (Map.Entry<Integer, TriggerBase> entry : menus.get().entrySet()) {
            if (((EdgeTrigger) entry.getValue()).gravity != gravity) {
                continue;
            }
            entry.getValue().showAt(offset, AppUtil.getScreenSize(windowManager));
        }
    }

    /**
     * This and refreshMenus both queue a MenuTaskRunnable that gets this controller. They differ
     * only in the number passed: 6 here, 0 in refreshMenus and 1 at the end of clearMenus.
     */
    public final void resetCacheMenu() {
        Logger2.tag("MenuController").debug("resetCacheMenu");
        ThreadPoolManager.runTask(new MenuTaskRunnable(this, 6), ExecutorType.MAIN);
    }

    /**
     * Queues a MenuTask for the given edge and returns before it runs.
     */
    public final void updateMenuState(int gravity) {
        ThreadPoolManager.runTask(new MenuTask(this, gravity, 5),
                ExecutorType.MAIN);
    }

    /**
     * ROTATE_TRIGGERS is read first. clearBusy(false) then clears busy and queues a PrefUpdateTask
     * on every call. If windowManager is null, nothing more happens.
     */
    public final void applyRotation() {
        boolean rotate =
                settings.getMainPref().getBoolean(AppSettings.ROTATE_TRIGGERS);
        clearBusy(false);
        if (windowManager != null) {
            int rotation =
                    AppUtil.getScreenOrientation(windowManager);
            int visibility =
                    settings.getMainPref().getInt(AppSettings.TRIGGERS_ROTATION_VISIBILITY);
            // Visibility 1 with orientation 2, or visibility 2 with orientation 1, stops here and
            // leaves busy false. Any other pairing goes on to queue the rebuild.
            if ((visibility == 1 && rotation == 2) || (visibility == 2 &&
                    rotation == 1)) {
                return;
            }
            busy.set(true);
            // The menu prefs are fetched on the calling thread and handed to the ActionRunnable
            // together with the rotate flag read earlier.
            TreeMap<Integer, MenuPref> menusPref = settings.getMenusPref();
            ThreadPoolManager.runTask(new ActionRunnable(1, this, menusPref, rotate),
                    ExecutorType.MAIN);
        }
    }

    /**
     * Queues a ShowMenuTask for the edge and passes immediate through unchanged.
     */
    public final void showMenu(int gravity, boolean immediate) {
        ThreadPoolManager.runTask(new ShowMenuTask(this, gravity, immediate, 1),
                ExecutorType.MAIN);
    }

    /**
     * Does nothing unless isLegacyAndroid() is true. In that case it calls the NavbarUtils method
     * chosen by NAVBAR_MODE, then tells the navigation bar tile to refresh.
     */
    public final void applyNavBarMode(Context context) {
        if (!AppUtil.isLegacyAndroid()) {
            return;
        }
        if (settings.getMainPref()
                .getBoolean(AppSettings.NAVBAR_MODE)) {
            NavbarUtils.setNavbarModeFlag(context, false);
        } else {
            NavbarUtils.getNavbarModeFlag(context, false);
        }
        informTileNavBar();
    }

    /**
     * requestListeningState asks the system to put the tile service into listening mode so that it
     * updates its state. The same legacy check guards it, so on other versions only the log line
     * runs.
     */
    public final void informTileNavBar() {
        Logger2.tag("MenuController").debug("informTileNavBar");
        if (AppUtil.isLegacyAndroid()) {
            TileService.requestListeningState(accessService, new ComponentName(accessService, UbkNavBarTileService.class));
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called from a thread
     * that has one, such as the main thread. DispatchTask runs after delay milliseconds, and a
     * delay of 0 or less still posts it.
     */
    public final void postponeRefresh(int delay) {
        // Set and the triggers hidden before the delayed task is posted.
        delayActive = true;
        accessService.disableUi();
        (new Handler())
                .postDelayed(new DispatchTask(27, this), (long) delay);
    }

    /**
     * busy becomes false at once, before the queued PrefUpdateTask runs with the apply value.
     */
    public final void clearBusy(boolean apply) {
        busy.set(false);
        ThreadPoolManager.runTask(new PrefUpdateTask(this, apply, 0),
                ExecutorType.MAIN);
    }

    public final void refreshMenus() {
        ThreadPoolManager.runTask(new MenuTaskRunnable(this, 0), ExecutorType.MAIN);
    }

    /**
     * Synchronized on the controller, so two calls cannot interleave. Entries are removed while
     * the map is being iterated, which ConcurrentHashMap allows. A RuntimeException is logged and
     * swallowed; if it is thrown before the end, the follow-up task is never queued.
     */
    public final synchronized void clearMenus(boolean clear) {
        try {
            // A layout session is torn down only when clear is true. The holder's target is then
            // reset under the holder's own lock.
            if (clear && layoutHolder.getSession() != null) {
                layoutHolder.getSession().removeTriggers();
                synchronized (layoutHolder) {
                    layoutHolder.target = null;
                }
            }
            for (Map.Entry<Integer, TriggerBase> entry : menus.get().entrySet()) {
                if (!entry.getValue().destroyViews()) {
                    pendingMenus.add(entry.getValue());
                }
                // The map is fetched again here, so if the reference was swapped during the loop,
                // the removal goes to the new map.
                menus.get().remove(entry.getKey());
            }
            ThreadPoolManager.runTask(new MenuTaskRunnable(this, 1), ExecutorType.MAIN);
        } catch (RuntimeException e) {
            Logger2.tag("MenuController").error(e);
        }
    }

    public final void createMenu(int triggerId, AllPref pref, boolean screenLocked) {
        int rotation;
        if (!screenLocked) {
            // The display rotation is read only when the screen is unlocked. Its values 0 to 3 are
            // Surface.ROTATION_0 to ROTATION_270. When locked, each case keeps the preferred
            // gravity and passes 0 as the third argument.
            Display defaultDisplay = windowManager.getDefaultDisplay();
            Logger2.tag("AppUtil").debug("Watchout for lock : getSurfaceRotation");
            rotation = defaultDisplay.getRotation();
        } else {
            rotation = -1;
        }
        // The switch reads the trigger's gravity from the prefs, while the map key is the triggerId
        // passed in. put replaces any earlier menu under that key. A TOP gravity, or a rotation
        // outside 0 to 3, adds no menu.
        switch (pref.getGravity(triggerId)) {
            case Gravity.LEFT:
                if (screenLocked) {
                    menus.get()
                            .put(triggerId, new EdgeTrigger(accessService, windowManager, 0, triggerId, Gravity.LEFT, pref,
                                    layoutHolder.getSession(),
                                    appState));
                    break;
                }
                // The edge turns with the display, e.g. LEFT at rotation 1 is built with
                // Gravity.BOTTOM.
                switch (rotation) {
                    case 0:
                        menus.get()
                                .put(triggerId, new EdgeTrigger(accessService, windowManager, 0, triggerId, Gravity.LEFT, pref,
                                        layoutHolder.getSession(),
                                        appState));
                        break;
                    case 1:
                        menus.get()
                                .put(triggerId, new EdgeTrigger(accessService, windowManager, 1, triggerId, Gravity.BOTTOM, pref,
                                        layoutHolder.getSession(),
                                        appState));
                        break;
                    case 2:
                        menus.get()
                                .put(triggerId, new EdgeTrigger(accessService, windowManager, 1, triggerId, Gravity.RIGHT, pref,
                                        layoutHolder.getSession(),
                                        appState));
                        break;
                    case 3:
                        menus.get()
                                .put(triggerId, new EdgeTrigger(accessService, windowManager, 0, triggerId, Gravity.TOP, pref,
                                        layoutHolder.getSession(),
                                        appState));
                        break;
                }
                break;
            // BOTTOM maps rotations 0, 1, 2 and 3 to BOTTOM, RIGHT, TOP and LEFT, and passes 0 as
            // the third argument in every case.
            case Gravity.BOTTOM:
                if (screenLocked) {
                    menus.get()
                            .put(triggerId, new EdgeTrigger(accessService, windowManager, 0, triggerId, Gravity.BOTTOM, pref,
                                    layoutHolder.getSession(),
                                    appState));
                    break;
                }
                switch (rotation) {
                    case 0:
                        menus.get()
                                .put(triggerId, new EdgeTrigger(accessService, windowManager, 0, triggerId, Gravity.BOTTOM, pref,
                                        layoutHolder.getSession(),
                                        appState));
                        break;
                    case 1:
                        menus.get()
                                .put(triggerId, new EdgeTrigger(accessService, windowManager, 0, triggerId, Gravity.RIGHT, pref,
                                        layoutHolder.getSession(),
                                        appState));
                        break;
                    case 2:
                        menus.get()
                                .put(triggerId, new EdgeTrigger(accessService, windowManager, 0, triggerId, Gravity.TOP, pref,
                                        layoutHolder.getSession(),
                                        appState));
                        break;
                    case 3:
                        menus.get()
                                .put(triggerId, new EdgeTrigger(accessService, windowManager, 0, triggerId, Gravity.LEFT, pref,
                                        layoutHolder.getSession(),
                                        appState));
                        break;
                }
                break;
            // RIGHT maps rotations 0 to 3 to RIGHT, TOP, LEFT and BOTTOM. As with LEFT, rotations
            // 1 and 2 pass 1 as the third argument.
            case Gravity.RIGHT:
                if (screenLocked) {
                    menus.get()
                            .put(triggerId, new EdgeTrigger(accessService, windowManager, 0, triggerId, Gravity.RIGHT, pref,
                                    layoutHolder.getSession(),
                                    appState));
                    break;
                }
                switch (rotation) {
                    case 0:
                        menus.get()
                                .put(triggerId, new EdgeTrigger(accessService, windowManager, 0, triggerId, Gravity.RIGHT, pref,
                                        layoutHolder.getSession(),
                                        appState));
                        break;
                    case 1:
                        menus.get()
                                .put(triggerId, new EdgeTrigger(accessService, windowManager, 1, triggerId, Gravity.TOP, pref,
                                        layoutHolder.getSession(),
                                        appState));
                        break;
                    case 2:
                        menus.get()
                                .put(triggerId, new EdgeTrigger(accessService, windowManager, 1, triggerId, Gravity.LEFT, pref,
                                        layoutHolder.getSession(),
                                        appState));
                        break;
                    case 3:
                        menus.get()
                                .put(triggerId, new EdgeTrigger(accessService, windowManager, 0, triggerId, Gravity.BOTTOM, pref,
                                        layoutHolder.getSession(),
                                        appState));
                        break;
                }
                break;
        }
    }
}
