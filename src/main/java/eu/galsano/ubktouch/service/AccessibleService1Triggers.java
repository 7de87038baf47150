/*
 * Keeps the service's three edge triggers and its overlay cursor in step with the service's
 * running state and with settings changes that arrive as start-command intents. startMonitoring
 * runs the permission checks and then builds the triggers through initializeTriggers, while
 * stopMonitoring, updateEdges and blacklisted app switches tear them down through removeTriggers.
 * The triggers array, overlayHelper and fullScreenTrigger are shared between caller threads and
 * tasks queued on BackgroundWorker, and triggersActive records the intended state at once, before
 * the queued work runs. Most setting intents only queue a task or set a field, and the pass-click
 * branch may return early.
 */
package eu.galsano.ubktouch.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegateImpl;

import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.ui.menu.Menu;
import eu.galsano.ubktouch.ui.menu.cursor.Pointer;
import eu.galsano.ubktouch.ui.menu.cursor.Tracker;
import eu.galsano.ubktouch.ui.trigger.Trigger;
import eu.galsano.ubktouch.ui.trigger.TriggerBottom;
import eu.galsano.ubktouch.ui.trigger.TriggerFullScreen;
import eu.galsano.ubktouch.ui.trigger.TriggerLeft;
import eu.galsano.ubktouch.ui.trigger.TriggerRight;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BackgroundWorker;
import unnamed.BuildFlags;
import unnamed.CursorController;
import unnamed.MenuCallback;
import unnamed.StatusCache;
import unnamed.UbkUtil;
import unnamed.UiUtils;
import unnamed.bg0;
import unnamed.cg0;
import unnamed.eg0;
import unnamed.fg0;
import unnamed.gg0;
import unnamed.hg0;
import unnamed.ig0;
import unnamed.jg0;
import unnamed.kg0;
import unnamed.of0;
import unnamed.wf0;
import unnamed.xf0;
import unnamed.yf0;

/**
 * Abstract layer of the service: subclasses provide the notification, edge refresh, cursor
 * disposal and cursor-state reset declared abstract here.
 */
@SuppressLint("Registered")
public abstract class AccessibleService1Triggers extends AccessibleService2Action {

    // User interface elements
    public final Trigger[] triggers = new Trigger[3];
    // triggers kept for later disposal
    public final List<Trigger> removedTriggers = new ArrayList<>();
    /**
     * Set synchronously by initializeTriggers and removeTriggers, so it reflects the last
     * requested state even while the matching background task has not run yet; app-switch and
     * reloadSettings logic read it to avoid redundant rebuilds.
     */
    public final AtomicBoolean triggersActive = new AtomicBoolean(false);
    /**
     * Created lazily by the background task in initializeTriggers and shared by all three
     * triggers; removeTriggers removes its primary and secondary views and sets it back to null.
     */
    public MenuCallback overlayHelper;
    /**
     * Set by the tutorial-mode intent; while true, startMonitoring shows no permission toasts, but
     * showCursor still does.
     */
    public boolean tutorialMode = false;
    public int logLevel = -1;
    /**
     * Set by updateEdges and cleared by reloadSettings, which rebuilds the triggers only if they
     * are inactive at that moment.
     */
    public AtomicBoolean suspended = new AtomicBoolean(false);
    /**
     * Once true, updateNavBar returns immediately; nothing in this class sets it back to false, so
     * at most one of32 its threads is started from here unless another class resets it.
     */
    public boolean threadStarted = false;
    /**
     * Cursor based menu navigation
     */
    public CursorController cursorController;
    /**
     * Built by the full-screen trigger intent and disposed of in removeTriggers together with the
     * edge triggers.
     */
    public TriggerFullScreen fullScreenTrigger;

    /**
     * Calls removeTriggers first, then marks triggers active and queues the build; the lock on
     * triggers is held only while the task is submitted, not while it runs.
     */
    public final void initializeTriggers() {
        removeTriggers();
        triggersActive.set(true);
        synchronized (triggers) {
            BackgroundWorker.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (overlayHelper == null) {
                            overlayHelper = new MenuCallback(getApplicationContext());
                        }

                        // Slots are fixed: index 0 is the left trigger, 1 the right and 2 the
                        // bottom; a slot that already holds a trigger is only refreshed with the
                        // current keyboardOptions, and a new one is refreshed right after
                        // creation.
                        for (int i = 0; i < 3; i++) {
                            if (triggers[i] == null) {
                                switch (i) {
                                    case 0:
                                        triggers[0] = new TriggerLeft(AccessibleService1Triggers.this, overlayHelper);
                                        break;
                                    case 1:
                                        triggers[1] = new TriggerRight(AccessibleService1Triggers.this, overlayHelper);
                                        break;
                                    case 2:
                                        triggers[2] = new TriggerBottom(AccessibleService1Triggers.this, overlayHelper);
                                        break;
                                }
                                triggers[i].refresh(keyboardOptions);
                            } else {
                                triggers[i].refresh(keyboardOptions);
                            }
                        }
                    } catch (RuntimeException e) {
                        // A RuntimeException stops the loop, so slots after the failing one keep
                        // their previous state.
                        AppCompatDelegateImpl.j.D2("initializeTriggers "+e, Log.DEBUG);
                    }
                }
            });
        }
    }

    /**
     * panelType is 0 for the left cursor intent and 1 for the right one; it is stored on the
     * controller and used only when the controller is first created.
     */
    public final void showCursor(int panelType) {
        boolean canShow = true;
        // Permission checks run only when the service is not running; each failure shows a toast
        // and leaves canShow false, so nothing below runs.
        if (!running) {
            if (!AppCompatDelegateImpl.j.g2(getApplicationContext())) {
                if (!AppCompatDelegateImpl.j.u2(getApplicationContext())) {
                    UbkUtil.showToastResource(getBaseContext(), R.string.enable_draw_permissions, Toast.LENGTH_LONG);
                    canShow = false;
                } else {
                    AppCompatDelegateImpl.j.x0(getApplicationContext());
                }
            }
            if (canShow && !AppCompatDelegateImpl.j.s2(getApplicationContext())) {
                UbkUtil.showToastResource(getBaseContext(), R.string.enable_accessibility_permissions, Toast.LENGTH_LONG);
                canShow = false;
            }
        }
        if (canShow) {
            // Passes -1 to resetCursorState before the cursor is reused or created.
            resetCursorState(-1);

            if (cursorController == null) {
                cursorController = new CursorController(AccessibleService1Triggers.this, panelType, null);
            }
            CursorController cursor = cursorController;

            // Screen rotation changed: refresh screen size and views
            int rotation = AppCompatDelegateImpl.j.E1(cursor.context, cursor.windowManager);
            // Screen size and views are recomputed only when the rotation differs from the value
            // stored on the controller, so repeated calls in the same orientation skip that work.
            if (rotation != cursor.rotation) {
                cursor.rotation = rotation;
                cursor.screenSize = AppCompatDelegateImpl.j.B1(cursor.context, cursor.windowManager);
                cursor.applyScreenSize();
                cursor.refreshViews();
            }

            // The size is compared as a float with the stored size; on a change the tracker view
            // is passed to c3 before the new size is stored and the views are refreshed.
            int cursorSizePx = AppCompatDelegateImpl.j.s0(AppCompatDelegateImpl.j.b("CURSOR_SIZE_PREF", 72).intValue());
            float cursorSize = cursorSizePx;
            if (cursor.cursorSize != cursorSize) {
                AppCompatDelegateImpl.j.c3(AppCompatDelegateImpl.j.U1(cursor.windowManager, cursor.context), cursor.tracker);
                cursor.cursorSize = cursorSize;
                cursor.refreshViews();
            }

            // Trail effect and countdown appearance are pushed to the pointer and tracker only
            // when they changed; if the view is still null the new value is stored anyway.
            int trailEffect = Integer.parseInt(AppCompatDelegateImpl.j.b("CURSOR_TRAIL_EFFECT_PREF", "1"));
            if (cursor.cursorTrailEffect != trailEffect) {
                Pointer pointer = cursor.pointer;
                if (pointer != null) {
                    pointer.setCursorTrailEffect(trailEffect);
                }
                cursor.cursorTrailEffect = trailEffect;
            }

            int countdownAppearance = Integer.parseInt(AppCompatDelegateImpl.j.b("TRACKER_COUNTDOWN_APPEARANCE_PREF", "1"));
            if (cursor.countdownAppearance != countdownAppearance) {
                Tracker tracker = cursor.tracker;
                if (tracker != null) {
                    tracker.setCountdownAppearance(countdownAppearance);
                }
                cursor.countdownAppearance = countdownAppearance;
            }

            // These settings are reapplied on every call, and the double-click counter restarts at
            // zero each time the cursor is shown.
            cursor.doubleClickMode = Integer.parseInt(AppCompatDelegateImpl.j.b("TRACKER_DOUBLE_CLICK_PREF", "0"));
            cursor.doubleClickCount = 0;
            cursor.clickOutsideMode = Integer.parseInt(AppCompatDelegateImpl.j.b("TRACKER_CLICK_OUTSIDE_PREF", "0"));
            cursor.clickOutsideSecondFingerMode = Integer.parseInt(AppCompatDelegateImpl.j.b("TRACKER_CLICK_OUTSIDE_SECOND_FINGER_PREF", "2"));
            cursor.flingEnabled = AppCompatDelegateImpl.j.b("TRACKER_FLING_PREF", Boolean.FALSE).booleanValue();

            // Start the cursor centered on the screen
            Point screenSize = cursor.screenSize;
            // Integer halving happens before the half cursor size is subtracted, so with a 1080 by
            // 2340 screen and a cursor size of 72 the start is x = 540 - 36 = 504 and y = 1170 -
            // 36 = 1134.
            float halfCursorSize = cursor.cursorSize / 2.0F;
            int cursorStartX = (int) (screenSize.x / 2 - halfCursorSize);
            int cursorStartY = (int) (screenSize.y / 2 - halfCursorSize);
            cursor.active = true;
            cursor.panelType = panelType;
            cursor.setMainPosition(cursorStartX);
            cursor.moveTo(cursorStartX, cursorStartY, true);
        }
    }

    /**
     * A full start runs when a rebind is requested or the service is not running; otherwise only
     * the edge services are refreshed.
     */
    @Override
    public void startMonitoring(boolean rebindAndroidService) {
        AppCompatDelegateImpl.j.D2("ACCESSIBLE actionStart " + rebindAndroidService + " " + running, Log.DEBUG);
        if (rebindAndroidService || !running) {
            StatusCache.refresh(new WeakReference<Context>(getBaseContext()), true, false);

            AppCompatDelegateImpl.j.d4(getBaseContext());

            boolean canStart = true;
            // Same permission chain as showCursor, but a failure also stores running as false
            // under APP_IS_RUNNING before the start is abandoned.
            if (!AppCompatDelegateImpl.j.g2(getApplicationContext())) {
                if (!AppCompatDelegateImpl.j.u2(getApplicationContext())) {
                    running = false;
                    AppCompatDelegateImpl.j.c("APP_IS_RUNNING", running);
                    canStart =false;
                    if (!tutorialMode) UbkUtil.showToastResource(getBaseContext(), R.string.enable_draw_permissions, Toast.LENGTH_LONG);
                } else {
                    AppCompatDelegateImpl.j.x0(getApplicationContext());
                }
            }
            if(canStart) {
                if (AppCompatDelegateImpl.j.s2(getApplicationContext())) {
                    AppCompatDelegateImpl.j.D2("ACCESSIBLE SERVICE START FOLLOW " + running, Log.DEBUG);
                    // Both notification flags are read with false as their fallback and handed to
                    // the subclass before running is set and the triggers are built.
                    boolean persistentNotification = AppCompatDelegateImpl.j.b("PERSISTENT_NOTIFICATION_PREF", Boolean.FALSE).booleanValue();
                    boolean anyApps = AppCompatDelegateImpl.j.b("ICON_WITH_PERSISTENT_NOTIFICATION_PREF", Boolean.FALSE).booleanValue();
                    showPersistentNotification(persistentNotification, anyApps);

                    running = true;
                    AppCompatDelegateImpl.j.c("APP_IS_RUNNING", running);

                    initializeTriggers();
                    broadcastServiceState();
                    requestTileState();
                    requestNavBarTileState();
                    AppCompatDelegateImpl.j.y0(this);
                    refreshEdgeServices(this);
                } else {
                    canStart = false;
                    running = false;
                    AppCompatDelegateImpl.j.c("APP_IS_RUNNING", running);
                    if (!tutorialMode) UbkUtil.showToastResource(getBaseContext(), R.string.enable_accessibility_permissions, Toast.LENGTH_LONG);
                }
            }
            // On any permission failure, the state broadcast and tile requests still go out, along
            // with the missing-permissions action, so listeners see the stopped state.
            if (!canStart) {
                broadcastServiceState();
                sendBroadcastAction("eu.galsano.ubktouch.setting.ACTION_MISSING_PERMISSIONS", false);
                requestTileState();
                requestNavBarTileState();
            }
        } else {
            refreshEdgeServices(this);
        }
    }

    public abstract void showPersistentNotification(boolean persistentNotification, boolean displayAnyApps);

    /**
     * Order matters: running is cleared and the cursor disposed before the triggers are removed,
     * then the state is broadcast and the foreground notification is dropped.
     */
    @Override
    public void stopMonitoring() {
        AppCompatDelegateImpl.j.D2("ACTION STOP", Log.DEBUG);
        running = false;
        AppCompatDelegateImpl.j.c("APP_IS_RUNNING", running);
        disposeCursor();// stop any cursor
        removeTriggers();
        UiUtils.setNavigationBarVisible(this, false);
        AppCompatDelegateImpl.j.h0(this);
        broadcastServiceState();
        stopForeground(true);
    }

    @Override
    public void onDestroy() {
        // The superclass teardown runs first, then stopMonitoring, so the final removeTriggers
        // task is queued before the worker's executor is shut down.
        super.onDestroy();

        AppCompatDelegateImpl.j.D2("ACCESSIBLE SERVICE onDestroy", Log.DEBUG);
        stopMonitoring();

        BackgroundWorker worker = BackgroundWorker.instance;
        if (worker != null) {
            worker.executor.shutdown();
        }

        // screenReceiver comes from the superclass and is unregistered from the application
        // context.
        getApplicationContext().unregisterReceiver(screenReceiver);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // A null intent or null action skips every branch and goes straight to the superclass.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {

                // MAX ACTION TIME
                case "MAX_TIME_BETWEEN_ACTION_AND_SUBACTION_PREF":
                    // Fallbacks apply when the extra is absent: 500 here, 50 for edge position, 60
                    // for height ratio, 40 for thickness and 600 for long-click waiting time.
                    maxActionDelay = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", 500);
                    break;

                // Edge on/off switches are applied by tasks queued on BackgroundWorker, not on the
                // calling thread.
                case "LEFT_EDGE_SWITCH_PREF":
                    boolean switchLeft = intent.getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", true);
                    BackgroundWorker.execute(new ig0(this, switchLeft));
                    break;

                case "BOTTOM_EDGE_SWITCH_PREF":
                    boolean switchDisplayed = intent.getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", false);
                    BackgroundWorker.execute(new kg0(this, switchDisplayed));
                    break;

                case "RIGHT_EDGE_SWITCH_PREF":
                    boolean switchRight = intent.getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", true);
                    BackgroundWorker.execute(new jg0(this, switchRight));
                    break;

                case "SHOW_DEBUG_LOG_PREF":
                    debugLogEnabled = intent.getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", false);
                    break;

                // Every preset change restarts monitoring with a forced rebind, which rebuilds all
                // triggers.
                case "EDGE_PRESET_PIE_LEFT_RIGHT_PREFS":
                case "EDGE_PRESET_CURVE_LEFT_RIGHT_PREFS":
                case "EDGE_PRESET_CURVE_LEFT_RIGHT_WAVE_BOTTOM_PREFS":
                    AppCompatDelegateImpl.j.D2("ACCESSIBLE SERVICE applyPresets running:" + running, Log.DEBUG);
                    stopMonitoring();
                    startMonitoring(true);
                    break;

                case "eu.galsano.accessibilityservice.action.ACTION_PASS_CLICK_UNDER0":
                case "eu.galsano.accessibilityservice.action.ACTION_PASS_CLICK_UNDER1":
                case "eu.galsano.accessibilityservice.action.ACTION_PASS_CLICK_UNDER2":
                    // The three pass-click actions differ only by their last character and share
                    // this branch; C0 turns the action into the index handed to the task.
                    int intentActionPref = AppCompatDelegateImpl.j.C0(intent.getAction());

                    int startX = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", -1);
                    int startY = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", -1);
                    // Without both coordinates, it returns to the superclass at once and queues no
                    // task.
                    if (startX == -1 || startY == -1) {
                        return super.onStartCommand(intent, flags, startId);
                    }

                    synchronized (triggers) {
                        BackgroundWorker.execute(new eg0(this, intentActionPref, new Point(startX, startY)));
                    }
                    break;


                // EDGE POSITION
                case "EDGE_POSITION_PREF0":
                case "EDGE_POSITION_PREF1":
                case "EDGE_POSITION_PREF2":
                    // The same C0-derived index pattern is used by the position, height ratio,
                    // color, thickness and long-click branches; only position and height ratio
                    // also call refreshEdge.
                    int edgePositionPref = AppCompatDelegateImpl.j.C0(intent.getAction());
                    int position = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", 50);
                    BackgroundWorker.execute(new yf0(this, edgePositionPref, position));
                    refreshEdge(AppCompatDelegateImpl.j.C0(intent.getAction()));
                    break;


                // EDGE HEIGHT RATIO
                case "EDGE_HEIGHT_RATIO_PREF0":
                case "EDGE_HEIGHT_RATIO_PREF1":
                case "EDGE_HEIGHT_RATIO_PREF2":
                    int edgeHeightPref = AppCompatDelegateImpl.j.C0(intent.getAction());
                    int heightRatio = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", 60);
                    BackgroundWorker.execute(new bg0(this, edgeHeightPref, heightRatio));
                    refreshEdge(AppCompatDelegateImpl.j.C0(intent.getAction()));
                    break;


                // EDGE COLOR (alpha,red,green,blue)
                case "EDGE_COLOR_PREF0":
                case "EDGE_COLOR_PREF1":
                case "EDGE_COLOR_PREF2":
                    int edgeColorPref = AppCompatDelegateImpl.j.C0(intent.getAction());
                    int color = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", 1070518015);
                    BackgroundWorker.execute(new cg0(this, edgeColorPref, color));
                    break;


                // EDGE THICKNESS
                case "EDGE_THICKNESS_PREF0":
                case "EDGE_THICKNESS_PREF1":
                case "EDGE_THICKNESS_PREF2":
                    int edgeThicknessPref = AppCompatDelegateImpl.j.C0(intent.getAction());
                    int thickness = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", 40);
                    BackgroundWorker.execute(new wf0(this, edgeThicknessPref, thickness));
                    break;


                // LONG_CLICK_WAITING_TIME
                case "LONG_CLICK_WAITING_TIME_PREF0":
                case "LONG_CLICK_WAITING_TIME_PREF1":
                case "LONG_CLICK_WAITING_TIME_PREF2":
                    int longClickWaitingTimePref = AppCompatDelegateImpl.j.C0(intent.getAction());
                    int longClickWaitingTime = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", 600);
                    BackgroundWorker.execute(new xf0(this, longClickWaitingTimePref, longClickWaitingTime));
                    break;

                case "EDGES_KEYBOARD_PREF":
                    edgesKeyboardEnabled = intent.getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", true);
                    break;

                case "BOTTOM_EDGE_KEYBOARD_PREF":
                    bottomEdgeKeyboardEnabled = intent.getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", false);
                    break;

                case "SHOW_KEYBOARD_OPTIONS_PREF":
                    // A null extra leaves showKeyboardOptions unchanged; "NONE" turns it off and
                    // any other string turns it on.
                    if (intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE") != null) {
                        showKeyboardOptions = !intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE").equals("NONE");
                    }
                    break;

                case "eu.galsano.accessibilityservice.action.APP_SWITCH":
                    String packageName = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_PACKAGE_NAME");
                    if (packageName != null) {
                        // The stored set is copied into a new HashSet so that adding the fixed
                        // override package below leaves the stored set untouched.
                        Set<String> appsBlacklisted = new HashSet<>(AppCompatDelegateImpl.j.b("APPS_BLACKLISTED_PREF", Collections.<String>emptySet()));

                        String[] blackListOverride = {"com.google.android.gms"};
                        for (String element : blackListOverride) {
                            appsBlacklisted.add(element);
                        }

                        // Don't show triggers in blacklisted apps:
                        if (appsBlacklisted.contains(packageName)) {
                            // Triggers are removed only if they are currently active, so repeated
                            // switches between blacklisted apps do nothing extra.
                            if (triggersActive.get()) {
                                if (AppCompatDelegateImpl.j.b("SHOW_NAVBAR_FOR_BLACKLISTED_APPS_PREF", Boolean.TRUE).booleanValue()) {
                                    UiUtils.setNavigationBarVisible(this, false);
                                }
                                removeTriggers();
                                AppCompatDelegateImpl.j.h0(this);
                            }
                        } else {
                            // Leaving a blacklisted app rebuilds the triggers only when they are
                            // inactive.
                            if (!triggersActive.get()) {
                                refreshEdgeServices(this);
                                initializeTriggers();
                                AppCompatDelegateImpl.j.y0(this);
                            }

                            // On Android Q+ refresh the edge services on every app switch
                            if (AppCompatDelegateImpl.j.b("BUILD_VERSION_CODES_Q_PLUS", BuildFlags.qPlus).booleanValue()) {
                                // This repeats the refresh even if it just ran in the branch
                                // above.
                                refreshEdgeServices(this);
                                AppCompatDelegateImpl.j.y0(this);
                            }

                            updateKeyboardOptions();
                        }
                    }

                    break;

                // Two tasks are queued one after the other in separate lock blocks, the first
                // taking gg0 and the second fg0, both with the same index.
                case "eu.galsano.accessibilityservice.action.RELOAD_TRIGGER_PREF0":
                case "eu.galsano.accessibilityservice.action.RELOAD_TRIGGER_PREF1":
                case "eu.galsano.accessibilityservice.action.RELOAD_TRIGGER_PREF2":
                    final int pref = AppCompatDelegateImpl.j.C0(intent.getAction());

                    synchronized (triggers) {
                        BackgroundWorker.execute(new gg0(this, pref));
                    }

                    synchronized (triggers) {
                        BackgroundWorker.execute(new fg0(this, pref));
                    }
                    break;

                // TUTO
                case "eu.galsano.accessibilityservice.action.ACTION_PERMISSION_MANAGEMENT_IN_TUTO_MODE":
                    // Absent extra means false, which re-enables permission toasts in
                    // startMonitoring.
                    tutorialMode = intent.getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", false);
                    break;

                // Left and right cursor actions map to panel types 0 and 1.
                case "eu.galsano.accessibilityservice.action.ACTION_SHOW_CURSOR_LEFT":
                    showCursor(0);
                    break;

                case "eu.galsano.accessibilityservice.action.ACTION_SHOW_CURSOR_RIGHT":
                    showCursor(1);
                    break;

                case "eu.galsano.accessibilityservice.action.ACTION_FULLSCREEN_TRIGGER":
                    String packageNameFs = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_PACKAGE_NAME");
                    String screenTitle = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_SCREEN_TITLE");
                    String resourceIdentifierName  = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_ID_RESOURCE_NAME");

                    // Each intent replaces the field with a new trigger without removing the
                    // previous one here; only removeTriggers calls remove on it.
                    fullScreenTrigger = new TriggerFullScreen(
                            this.getApplicationContext(),
                            packageNameFs,
                            screenTitle,
                            resourceIdentifierName);
                    break;

            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onScreenOff() {

        BackgroundWorker.execute(new Runnable() {// Async
            @Override
            public void run() {
                // Stop all cursors
                try {
                    // Only cursors owned by the triggers' menus are flagged; the cursorController
                    // field used by showCursor is left untouched.
                    for (int i = 0; i < triggers.length; i++) {
                        if (triggers[i] != null) {
                            Menu overlayHelper_i = triggers[i].menu;
                            if (overlayHelper_i != null) {
                                CursorController cursor = overlayHelper_i.cursorView;
                                if (cursor != null) {
                                    cursor.stopRequested = true;
                                }
                            }
                        }
                    }
                } catch (RuntimeException e) {
                    AppCompatDelegateImpl.j.D2("stopCursor " + e, Log.DEBUG);
                }

            }
        });
    }

    public abstract void refreshEdge(int edgeIndex);

    /**
     * Suspends and tears down; reloadSettings later clears the suspension and rebuilds.
     */
    @Override
    public void updateEdges() {
        suspended.set(true);
        disposeCursor();
        removeTriggers();
    }

    public abstract void disposeCursor();

    public final void removeTriggers() {
        // Cleared before the task runs, so callers checking triggersActive see the triggers as
        // gone immediately.
        triggersActive.set(false);
        synchronized (triggers) {
            BackgroundWorker.execute(new Runnable() { // Async
                @Override
                public void run() {
                    try {
                        // Both overlay views are passed to c3 before overlayHelper is dropped, and
                        // the next initializeTriggers creates a new helper.
                        if (overlayHelper != null) {
                            AppCompatDelegateImpl.j.c3(AppCompatDelegateImpl.j.U1(overlayHelper.windowManager, overlayHelper.context), overlayHelper.primaryView);
                            AppCompatDelegateImpl.j.c3(AppCompatDelegateImpl.j.U1(overlayHelper.windowManager, overlayHelper.context), overlayHelper.secondaryView);
                            overlayHelper = null;
                        }

                        for (int i = 0; i < triggers.length; i++) {
                            if (triggers[i] != null) {
                                // A trigger whose dispose returns false is kept in
                                // removedTriggers; its slot is cleared either way.
                                if (!triggers[i].dispose()) {
                                    removedTriggers.add(triggers[i]);
                                }
                                triggers[i] = null;
                            }
                        }

                        if (fullScreenTrigger != null) {
                            fullScreenTrigger.remove();
                            fullScreenTrigger = null;
                        }

                        // Queued from inside the running task, so it runs after the teardown above
                        // has finished.
                        BackgroundWorker.execute(new hg0(AccessibleService1Triggers.this));
                    } catch (RuntimeException e) {
                        AppCompatDelegateImpl.j.D2("removeTriggers " + e, Log.DEBUG);
                    }
                }
            });

        }
    }

    @Override
    public void reloadSettings() {
        // Does nothing unless updateEdges suspended the triggers first.
        if (suspended.get()) {
            suspended.set(false);
            if (!triggersActive.get()) {
                initializeTriggers();
            }
        }
    }

    @Override
    public void updateNavBar() {
        // Guards against starting a second thread on repeated calls.
        if (threadStarted) {
            return;
        }

        threadStarted = true;
        new Thread(new of0(this)).start();
    }

    @Override
    public void onConfigurationChanged(final Configuration c) {
        super.onConfigurationChanged(c);
        // Triggers are rebuilt only while running and when keyboardOptions is not in the blacklist
        // set; the cursor orientation refresh below runs regardless of that check.
        if (running && !AppCompatDelegateImpl.j.b("APPS_BLACKLISTED_PREF", Collections.<String>emptySet()).contains(keyboardOptions)) {
            removeTriggers();
            initializeTriggers();
        }

        if (cursorController != null) {
            cursorController.refreshOrientation();
        }

    }

    public abstract void resetCursorState(int cursorState);

}
