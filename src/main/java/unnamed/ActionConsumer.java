/*
 * Maps an integer index, fixed at construction, to one action run each time accept receives a
 * payload. Each branch fetches a controller from the AccessibleService (root, Shizuku, menu,
 * custom or global-action) and does one of three things: calls it directly, queues a task through
 * ThreadPoolManager, or dispatches through the ShizukuUserServiceManager singleton. Branches that
 * need data downcast the payload to a specific subtype and copy its fields into the task they
 * build. The consumer keeps no state beyond its index and service reference.
 */
package unnamed;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.service.controller.RootController;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * One consumer per action; the index fixed at construction selects the branch. Every branch casts
 * obj to ActionPayload, so other types throw ClassCastException even in branches that ignore obj.
 */
public final class ActionConsumer implements Consumer {
    /**
     * Selects the branch in accept; any value outside 0 to 28 falls through to the default branch,
     * which sets screen rotation 2.
     */
    public final int index;
    /**
     * Every branch reads its controller from this service when accept runs, not at construction,
     * so a controller replaced on the service is picked up on the next call.
     */
    public final AccessibleService service;

    public ActionConsumer(AccessibleService accessibleService, int i) {
        this.index = i;
        this.service = accessibleService;
    }

    /**
     * A null obj passes the casts, so branches that never read the payload accept null; branches
     * that read a payload field throw NullPointerException instead.
     */
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Every task queued in this method goes to the MAIN executor; cases 4 and 11 name it
        // directly instead of using this local.
        ExecutorType executorType = ExecutorType.MAIN;
        int action = this.index;
        AccessibleService accessibleService = this.service;
        switch (action) {
            case 0: {
                // The payload must be a TokenHolder, whose string becomes a RootCommandTask with
                // tag 0; any other subtype throws ClassCastException at the second cast.
                ActionPayload actionType = (ActionPayload) obj;
                AccessibleService current = AccessibleService.instance;
                String value = ((TokenHolder) actionType).value;
                RootController rootController = accessibleService.rootController;
                // getClass() is called only for its null check: a null controller throws
                // NullPointerException here, before anything is queued, and the later getClass()
                // calls do the same.
                rootController.getClass();
                ThreadPoolManager.runTask(new RootCommandTask(rootController, value, 0), executorType);
                return;
            }
            case 1: {
                ActionPayload actionType = (ActionPayload) obj;
                AccessibleService current = AccessibleService.instance;
                // The payload must be a StringPairAction; both strings go to PendingTask2 together
                // with tag 13.
                StringPairAction pair = (StringPairAction) actionType;
                String first = pair.first;
                String second = pair.second;
                RootController rootController = accessibleService.rootController;
                rootController.getClass();
                ThreadPoolManager.runTask(new PendingTask2(rootController, first, second, 13), executorType);
                return;
            }
            case 2: {
                ActionPayload actionType = (ActionPayload) obj;
                // Runs synchronously inside accept rather than being queued.
                accessibleService.globalActionController.performActionOnFocus(4096);
                return;
            }
            case 3: {
                ActionPayload actionType = (ActionPayload) obj;
                GlobalActionController globalActionController = accessibleService.globalActionController;
                // performGlobalAction signals failure by returning false, and only then is the
                // accessibility permission message shown; cases 15, 21 and 27 follow the same
                // pattern with other action codes.
                if (!globalActionController.gestureService.performGlobalAction(5)) {
                    AccessibilityUtils.showAccessibilityPermissionMessage(globalActionController.appService);
                }
                return;
            }
            case 4: {
                ActionPayload actionType = (ActionPayload) obj;
                RootController rootController = accessibleService.rootController;
                AllPref allPref = rootController.prefs;
                // The count passed to DispatchRunnable2 is rows times columns from the main
                // preferences, so 3 columns and 2 rows give 6; case 11 does the same through the
                // Shizuku controller with tag 6 instead of 5.
                int cols = allPref.getMainPref().getInt(AppSettings.RECENT_APPS_COLS_COUNT);
                DispatchRunnable2 dispatchRunnable2 = new DispatchRunnable2(allPref.getMainPref().getInt(AppSettings.RECENT_APPS_ROWS_COUNT).intValue() * cols, 5, rootController);
                ThreadPoolManager.runTask(dispatchRunnable2, ExecutorType.MAIN);
                return;
            }
            case 5: {
                ActionPayload actionType = (ActionPayload) obj;
                ShizukuController shizukuController = accessibleService.shizukuController;
                shizukuController.getClass();
                // Cases 5 and 6 differ only in the boolean given to RemoveFromRecentsAction.
                ShizukuUserServiceManager.getInstance().dispatch(new RemoveFromRecentsAction(shizukuController, false), true);
                return;
            }
            case 6: {
                ActionPayload actionType = (ActionPayload) obj;
                ShizukuController shizukuController = accessibleService.shizukuController;
                shizukuController.getClass();
                ShizukuUserServiceManager.getInstance().dispatch(new RemoveFromRecentsAction(shizukuController, true), true);
                return;
            }
            case 7: {
                ActionPayload actionType = (ActionPayload) obj;
                AccessibleService current = AccessibleService.instance;
                WindowBoundsAction bounds = (WindowBoundsAction) actionType;
                ShizukuController shizukuController = accessibleService.shizukuController;
                int left = bounds.left;
                int top = bounds.top;
                int right = bounds.right;
                int bottom = bounds.bottom;
                AllPref allPref = shizukuController.prefs;
                int cols = allPref.getMainPref().getInt(AppSettings.RECENT_APPS_COLS_COUNT);
                int rows = allPref.getMainPref().getInt(AppSettings.RECENT_APPS_ROWS_COUNT);
                // With no remote service the launch is skipped without feedback; otherwise the
                // count is one past the grid size (3 columns by 2 rows give 7), unlike cases 4 and
                // 11, which pass exactly rows times columns.
                if (shizukuController.remoteService != null) {
                    ThreadPoolManager.runTask(new AppLaunchTask(shizukuController, left, top, right, bottom, cols * rows + 1), executorType);
                }
                return;
            }
            case 8: {
                ActionPayload actionType = (ActionPayload) obj;
                AccessibleService current = AccessibleService.instance;
                ShizukuController shizukuController = accessibleService.shizukuController;
                String value = ((TokenHolder) actionType).value;
                shizukuController.getClass();
                // Cases 8, 9 and 10 send the same TokenHolder string as a ShizukuCommand and
                // differ only in its tag: 2, 0 and 1.
                ShizukuUserServiceManager.getInstance().dispatch(new ShizukuCommand(shizukuController, value, 2), true);
                return;
            }
            case 9: {
                ActionPayload actionType = (ActionPayload) obj;
                AccessibleService current = AccessibleService.instance;
                ShizukuController shizukuController = accessibleService.shizukuController;
                String value = ((TokenHolder) actionType).value;
                shizukuController.getClass();
                ShizukuUserServiceManager.getInstance().dispatch(new ShizukuCommand(shizukuController, value, 0), true);
                return;
            }
            case 10: {
                ActionPayload actionType = (ActionPayload) obj;
                AccessibleService current = AccessibleService.instance;
                ShizukuController shizukuController = accessibleService.shizukuController;
                String value = ((TokenHolder) actionType).value;
                shizukuController.getClass();
                ShizukuUserServiceManager.getInstance().dispatch(new ShizukuCommand(shizukuController, value, 1), true);
                return;
            }
            case 11: {
                ActionPayload actionType = (ActionPayload) obj;
                ShizukuController shizukuController = accessibleService.shizukuController;
                AllPref allPref = shizukuController.prefs;
                int cols = allPref.getMainPref().getInt(AppSettings.RECENT_APPS_COLS_COUNT);
                DispatchRunnable2 dispatchRunnable2 = new DispatchRunnable2(allPref.getMainPref().getInt(AppSettings.RECENT_APPS_ROWS_COUNT).intValue() * cols, 6, shizukuController);
                ThreadPoolManager.runTask(dispatchRunnable2, ExecutorType.MAIN);
                return;
            }
            case 12: {
                ActionPayload actionType = (ActionPayload) obj;
                AccessibleService current = AccessibleService.instance;
                MenuController menuController = accessibleService.menuController;
                // The payload must be an IndexHolder; its int goes to MenuTask with tag 11 here
                // and tag 9 in case 14.
                int value = ((IndexHolder) actionType).value;
                menuController.getClass();
                ThreadPoolManager.runTask(new MenuTask(menuController, value, 11), executorType);
                return;
            }
            case 13: {
                ActionPayload actionType = (ActionPayload) obj;
                RootController rootController = accessibleService.rootController;
                rootController.getClass();
                // No payload data is used; TaggedRunnable gets only tag 13 and the root
                // controller.
                ThreadPoolManager.runTask(new TaggedRunnable(13, rootController), executorType);
                return;
            }
            case 14: {
                ActionPayload actionType = (ActionPayload) obj;
                AccessibleService current = AccessibleService.instance;
                MenuController menuController = accessibleService.menuController;
                int value = ((IndexHolder) actionType).value;
                menuController.getClass();
                ThreadPoolManager.runTask(new MenuTask(menuController, value, 9), executorType);
                return;
            }
            case 15: {
                ActionPayload actionType = (ActionPayload) obj;
                GlobalActionController globalActionController = accessibleService.globalActionController;
                if (!globalActionController.gestureService.performGlobalAction(3)) {
                    AccessibilityUtils.showAccessibilityPermissionMessage(globalActionController.appService);
                }
                return;
            }
            case 16: {
                ActionPayload actionType = (ActionPayload) obj;
                // Cases 16 to 18 clear stored preferences immediately, in widening scope:
                // app-action defaults, then custom actions, then every preference through
                // resetAll.
                accessibleService.customController.prefs.getActionPref().resetAppActionDefaultActions();
                return;
            }
            case 17: {
                ActionPayload actionType = (ActionPayload) obj;
                accessibleService.customController.prefs.getActionPref().resetCustomActions();
                return;
            }
            case 18: {
                ActionPayload actionType = (ActionPayload) obj;
                accessibleService.customController.prefs.resetAll();
                return;
            }
            case 19: {
                ActionPayload actionType = (ActionPayload) obj;
                accessibleService.customController.restartDefaultActions();
                return;
            }
            case 20: {
                ActionPayload actionType = (ActionPayload) obj;
                accessibleService.customController.startWaitCountdown();
                return;
            }
            case 21: {
                ActionPayload actionType = (ActionPayload) obj;
                GlobalActionController globalActionController = accessibleService.globalActionController;
                if (!globalActionController.gestureService.performGlobalAction(4)) {
                    AccessibilityUtils.showAccessibilityPermissionMessage(globalActionController.appService);
                }
                return;
            }
            case 22: {
                ActionPayload actionType = (ActionPayload) obj;
                AccessibleService current = AccessibleService.instance;
                RecordRequest request = (RecordRequest) actionType;
                CustomController customController = accessibleService.customController;
                String key = request.key;
                String label = request.label;
                String description = request.description;
                WindowManager windowManager = customController.windowManager;
                // Recording starts only when the custom controller has a window manager; otherwise
                // the request is dropped without feedback.
                if (windowManager != null) {
                    AccessibleService owner = customController.service;
                    Point point = ScreenUtils.getScreenSize(windowManager, customController.service);
                    TouchRecorder recorder = new TouchRecorder();
                    recorder.key = key;
                    recorder.windowManager = windowManager;
                    recorder.label = label;
                    recorder.description = description;
                    recorder.service = owner;
                    // A new TouchRecorder starts at state 0 with the current screen size and
                    // replaces any recorder the controller already holds.
                    recorder.state = 0;
                    recorder.setScreenSize(point);
                    customController.recorder = recorder;
                }
                return;
            }
            case 23: {
                ActionPayload actionType = (ActionPayload) obj;
                AccessibleService current = AccessibleService.instance;
                RecordedTouchEvent recordedTouchEvent = (RecordedTouchEvent) actionType;
                // All fields of the RecordedTouchEvent payload are passed to saveRecordedAction in
                // a single call.
                accessibleService.customController.saveRecordedAction(recordedTouchEvent.key, recordedTouchEvent.label, recordedTouchEvent.description, recordedTouchEvent.points, recordedTouchEvent.duration, recordedTouchEvent.width, recordedTouchEvent.height, recordedTouchEvent.rotation, recordedTouchEvent.repeat);
                return;
            }
            case 24: {
                ActionPayload actionType = (ActionPayload) obj;
                // When ensureBound returns true the branch ends here; ServiceCall 1 is sent
                // through callRemoteAsync only when it returns false.
                if (RootServiceManager.ensureBound(accessibleService.rootController.service)) {
                    return;
                }
                RootServiceManager.callRemoteAsync(new ServiceCall(1));
                return;
            }
            case 25: {
                ActionPayload actionType = (ActionPayload) obj;
                AccessibleService current = AccessibleService.instance;
                DrawPayload drawPayload = (DrawPayload) actionType;
                CustomController customController = accessibleService.customController;
                ArrayList paths = drawPayload.paths;
                int duration = drawPayload.duration;
                boolean continued = drawPayload.continued;
                // Gesture state is switched off before the draw task is queued, so it is already
                // off when the task starts with the paths, duration and continued flag.
                customController.gestureState.setEnabled(false);
                ThreadPoolManager.runTask(new GestureDrawTask(customController, duration, paths, continued), executorType);
                return;
            }
            case 26: {
                ActionPayload actionType = (ActionPayload) obj;
                // Cases 26 and 28 and the default branch set rotation 0, 1 and 2 directly on the
                // global action controller.
                accessibleService.globalActionController.setScreenRotation(0);
                return;
            }
            case 27: {
                ActionPayload actionType = (ActionPayload) obj;
                GlobalActionController globalActionController = accessibleService.globalActionController;
                if (!globalActionController.gestureService.performGlobalAction(3)) {
                    AccessibilityUtils.showAccessibilityPermissionMessage(globalActionController.appService);
                }
                // The rotation task is posted to the main looper after the DELAY_ALT_TAB
                // preference in milliseconds, whether or not the global action above succeeded.
                new Handler(Looper.getMainLooper()).postDelayed(new RotationDelayTask(globalActionController, 1), globalActionController.prefs.getMainPref().getInt(AppSettings.DELAY_ALT_TAB).intValue());
                return;
            }
            case 28: {
                ActionPayload actionType = (ActionPayload) obj;
                accessibleService.globalActionController.setScreenRotation(1);
                return;
            }
            // Catches every index not matched above, including negative values and values of 29 or
            // more.
            default: {
                ActionPayload actionType = (ActionPayload) obj;
                accessibleService.globalActionController.setScreenRotation(2);
                return;
            }
        }
    }
}
