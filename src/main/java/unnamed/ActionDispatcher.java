/*
 * Routes one numbered action, fixed at construction, to the accessibility service's controllers
 * when a value is delivered to accept. Each branch casts the delivered object to the event type it
 * expects (rectangle, point, point plus kind, index plus app, value or string) and passes its
 * fields to the global-action, recent-apps, menu, overlay, root or service-holder code reached
 * through the service. Several branches hand their work to ThreadPoolManager on the MAIN executor
 * or post it to a Handler instead of running it inline. One branch builds a whole input-method
 * picker overlay from the enabled input methods.
 */
package unnamed;

import android.accessibilityservice.GestureDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.UsageStatsCustom;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.service.controller.RootController;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

/**
 * Implements the raw Consumer, so accept takes Object; the caller must pass the event type that
 * matches actionId, or the cast in that branch throws ClassCastException.
 */
public final class ActionDispatcher implements Consumer {
    /**
     * Selects the branch in accept; ids 0 to 28 have their own case, and every other value,
     * negatives included, runs the default string task.
     */
    public final int actionId;
    /**
     * Every branch reaches its controller through this service, which accept reads into a local
     * first.
     */
    public final AccessibleService service;

    public ActionDispatcher(AccessibleService service, int actionId) {
        this.actionId = actionId;
        this.service = service;
    }

    /**
     * Runs the one branch chosen by actionId and returns; param may be null only for branches that
     * never read it, such as the focused-action, global-action and refresh ones.
     */
    @Override
    public final void accept(Object param) {
        final AccessibleService service = this.service;
        switch (this.actionId) {
            case 0:
                RectEvent event = (RectEvent) param;
                // Passes the four edges in left, top, right, bottom order, followed by the fixed
                // value 999.
                service.rectHelper.update(event.left, event.top, event.right, event.bottom, 999);
                return;
            case 1:
                ValueEvent holder = (ValueEvent) param;
                int position = holder.value;
                ((TargetHolder) service.recentApps.target).getItems().clear();
                Logger2.tag("RecentAppsController").log("removeAllFromRecentApps");
                return;
            case 2:
                AppEvent comparator = (AppEvent) param;
                int idx = comparator.index;
                AppComponent app = comparator.app;
                ((TargetHolder) service.recentApps.target).getItems().remove(new UsageStatsCustom(app));
                Logger2.tag("RecentAppsController").log("removeFromRecentApps %s", new Object[]{app});
                return;
            case 3:
                PointEvent basePreference = (PointEvent) param;
                service.globalActions.moveCursor(basePreference.point);
                return;
            case 4:
                PointActionEvent dialog = (PointActionEvent) param;
                service.globalActions.tapAt(dialog.kind, dialog.point);
                return;
            case 5:
                // Shares the text under the point: finds the window holding the point, searches
                // its node tree for a text node, then opens a share chooser or shows a toast.
                PointEvent text = (PointEvent) param;
                final GlobalActionController controller = service.globalActions;
                Point position2 = text.point;
                final AccessibleService toastContext = controller.appService;
                final AccessibleService windowService = controller.windowService;
                AccessibilityNodeInfo root;
                // Look for the window whose root node contains the selected point
                findWindowRoot:
                {
                    // Leaving this block by the loop finishing or by a caught exception sets root
                    // to null; only the break keeps a root, and that root's own bounds contain the
                    // point.
                    try {
                        List<AccessibilityWindowInfo> windows = windowService.getWindows();
                        Rect bounds = new Rect();
                        for (AccessibilityWindowInfo window : windows) {
                            window.getBoundsInScreen(bounds);
                            if (bounds.contains(position2.x, position2.y)) {
                                root = window.getRoot();
                                if (root == null) {
                                    continue;
                                }
                                // Window bounds alone are not enough: the root's bounds must
                                // contain the point too, otherwise that root is recycled and the
                                // next window is tried.
                                root.getBoundsInScreen(bounds);
                                if (bounds.contains(position2.x, position2.y)) {
                                    break findWindowRoot;
                                }
                                root.recycle();
                            }
                        }
                    } catch (SecurityException e) {
                        Logger2.tag("GlobalActionController").error(e);
                    } catch (NullPointerException e) {
                        Logger2.tag("GlobalActionController").error(e);
                    }
                    root = null;
                }
                // With no window matched, the search falls back to NodeUtils.findRootNode; if that
                // is null as well, textNode stays null and the toast path runs.
                AccessibilityNodeInfo searchRoot = root != null ? root : NodeUtils.findRootNode(windowService);
                AccessibilityNodeInfo textNode = searchRoot == null
                        ? null
                        : AccessibilityNodeUtils.findTextNodeAt(searchRoot, new NodeFilter(-1, position2));
                // The window root is recycled once the search is done, before the found node's
                // text is read.
                if (root != null) {
                    root.recycle();
                }
                if (textNode == null) {
                    Logger2.tag("GlobalActionController").log("findTextOnNearestNode Unable to execute the action  : No Node");
                    final int stringResources = StringResources.no_text_found_at_the_selected_location;
                    Toast.makeText(toastContext, stringResources, 0).show();
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    CharSequence nodeText = textNode.getText();
                    // Password fields and nodes with null or empty text share nothing and show the
                    // same no-text toast as a failed search.
                    if (!textNode.isPassword() && nodeText != null && nodeText.length() != 0) {
                        intent.putExtra("android.intent.extra.TEXT", nodeText.toString());
                        intent.setType("text/plain");
                        textNode.recycle();
                        Intent chooser = Intent.createChooser(intent, null);
                        chooser.setFlags(268435456);
                        controller.nodeService.startActivity(chooser);
                    } else {
                        Logger2.tag("GlobalActionController").log("findTextOnNearestNode Unable to execute the action  : node.isPassword");
                        final int stringResources3 = StringResources.no_text_found_at_the_selected_location;
                        Toast.makeText(toastContext, stringResources3, 0).show();
                    }
                }
                return;
            case 6:
                PointEvent params = (PointEvent) param;
                GlobalActionController holder2 = service.globalActions;
                Point point = params.point;
                int position3 = 1;
                // The path holds a single point, so the stroke starts at 0 ms and stays at that
                // point for 800 ms rather than moving.
                GestureDescription.Builder builder = new GestureDescription.Builder();
                Path path = new Path();
                path.moveTo(point.x, point.y);
                try {
                    builder.addStroke(new GestureDescription.StrokeDescription(path, 0, 800));
                    GestureDescription desc = builder.build();
                    GestureCallback callback = new GestureCallback(holder2, point, position3);
                    // When the system accepts the gesture, fallbackCursorMode runs right away,
                    // before the callback fires; when it refuses, performActionNear is tried with
                    // 32 at the same point instead.
                    boolean result = holder2.gestureService.dispatchGesture(desc, callback, null);
                    if (result) holder2.fallbackCursorMode();
                    else holder2.performActionNear(32, point);
                } catch (IllegalArgumentException e) {
                    // Exceptions from building or dispatching the stroke are only logged, and
                    // neither follow-up call runs.
                    Logger2.tag("GlobalActionController").error(e);
                } catch (IllegalStateException e2) {
                    Logger2.tag("GlobalActionController").error(e2);
                } catch (Exception e3) {
                    Logger2.tag("GlobalActionController").error(e3);
                }
                return;
            case 7:
                // Cases 7, 9, 11 and 12 differ only in the fixed value passed to
                // performFocusedAction; case 21 passes 8192 to performActionOnFocus instead.
                service.globalActions.performFocusedAction(16384);
                return;
            case 8:
                GlobalActionController locationPreference = service.globalActions;
                // Below Android 13 global action 7 is attempted, and if it returns false a
                // RotationDelayTask with 2 is posted to the main looper after 750 ms; from Android
                // 13 on only a toast is shown.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    boolean isAppInstalled = locationPreference.gestureService.performGlobalAction(7);
                    if (!isAppInstalled) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        RotationDelayTask runnable = new RotationDelayTask(locationPreference, 2);
                        handler.postDelayed(runnable, 750L);
                    }
                } else {
                    AccessibleService context = locationPreference.appService;
                    int res = StringResources.feature_not_available_for_your_android_version;
                    UbkUtil.showToastResource(context, res, 1);
                }
                return;
            case 9:
                service.globalActions.performFocusedAction(32768);
                return;
            case 10:
                GlobalActionController recentAppsPreference = service.globalActions;
                // If the system rejects global action 1, the accessibility permission message is
                // shown; case 20 follows the same pattern with global action 6.
                boolean granted = recentAppsPreference.gestureService.performGlobalAction(1);
                if (!granted) {
                    AccessibleService context2 = recentAppsPreference.appService;
                    AccessibilityUtils.showAccessibilityPermissionMessage(context2);
                }
                return;
            case 11:
                GlobalActionController context3 = service.globalActions;
                int y = 65536;
                context3.performFocusedAction(y);
                return;
            case 12:
                service.globalActions.performFocusedAction(-131072);
                return;
            case 13:
                GlobalActionController settingsActivity5 = service.globalActions;
                // Cases 13 and 14 both call moveCursorToEnd, with 122 and 123 respectively.
                settingsActivity5.moveCursorToEnd(122);
                return;
            case 14:
                service.globalActions.moveCursorToEnd(123);
                return;
            case 15:
                ValueEvent activityResultListener2 = (ValueEvent) param;
                OverlayState visualNotifier = service.overlayState;
                // Does nothing unless the overlay state exists and the device runs Android 11 (R)
                // or later.
                if (visualNotifier != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    FrameLayout v = visualNotifier.view;
                    // A shown view is hidden at once; with no view and the pending flag clear, a
                    // DeferredRunnable with 2 is posted after 300 ms, and while the flag is set
                    // nothing is posted.
                    if (v != null) {
                        visualNotifier.hide();
                    } else if (v == null && !visualNotifier.pending) {
                        new Handler().postDelayed(new DeferredRunnable(2, visualNotifier), 300L);
                    }
                }
                return;
            case 16:
                // Cases 16 to 18 postpone the menu refresh by the fixed amounts 5000, 10000 and
                // 30000; case 19 reads the amount from the DELAY_DISABLE_TRIGGER setting each time
                // it runs.
                service.menuController.postponeRefresh(5000);
                return;
            case 17:
                service.menuController.postponeRefresh(10000);
                return;
            case 18:
                service.menuController.postponeRefresh(30000);
                return;
            case 19:
                service.menuController.postponeRefresh(service.prefs.getMainPref().getInt(AppSettings.DELAY_DISABLE_TRIGGER));
                return;
            case 20:
                GlobalActionController settingsActivity3 = service.globalActions;
                boolean valid = settingsActivity3.gestureService.performGlobalAction(6);
                if (!valid) {
                    AccessibilityUtils.showAccessibilityPermissionMessage(settingsActivity3.appService);
                }
                return;
            case 21:
                service.globalActions.performActionOnFocus(8192);
                return;
            case 22:
                MenuController menuController = service.menuController;
                // Actions are reset in preferences before reloadActions, so the reload reads the
                // reset set and the refresh then shows it.
                menuController.prefs.getActionPref().resetActions();
                menuController.reloadActions();
                menuController.refresh();
                return;
            case 23:
                PointActionEvent pointEvent = (PointActionEvent) param;
                MenuController menuController2 = service.menuController;
                // Runs PointTask with the event's kind and point and the value 5 on the MAIN
                // executor rather than inline.
                ThreadPoolManager.runTask(new PointTask(menuController2, pointEvent.kind, pointEvent.point, 5),
                    ExecutorType.MAIN);
                return;
            case 24:
                // Builds an overlay listing the enabled input methods with the current one passed
                // along, so the user can pick another; nothing happens if the input method manager
                // is unavailable.
                ServiceHolder serviceHolder = service.serviceHolder;
                WindowManager windowManager = (WindowManager) serviceHolder.windowManager;
                DelegateHolder delegateHolder = (DelegateHolder) serviceHolder.delegate;
                Context context4 = (AccessibleService) serviceHolder.service;
                InputMethodManager inputMethodManager = (InputMethodManager) context4.getSystemService("input_method");
                if (inputMethodManager != null) {
                    List<InputMethodInfo> inputMethods = inputMethodManager.getEnabledInputMethodList();
                    // Sort the enabled input methods by their label
                    TreeMap<String, InputMethodInfo> sortedMap = new TreeMap<>();
                    PackageManager packageManager = context4.getPackageManager();
                    for (InputMethodInfo info : inputMethods) {
                        // Keys are labels, so two methods with the same label keep only the later
                        // one; the TreeMap yields labels in case-sensitive natural order, e.g.
                        // "Zeta", "Alpha", "beta" come out as Alpha, Zeta, beta.
                        sortedMap.put(info.loadLabel(packageManager).toString(), info);
                    }
                    // The enabled list is refilled in place in label order, and this same list
                    // object goes to the click listener and the adapter.
                    inputMethods.clear();
                    for (Map.Entry<String, InputMethodInfo> entry : sortedMap.entrySet()) {
                        inputMethods.add(entry.getValue());
                    }
                    // The previous delegate's overlay is removed before a new Analytics delegate
                    // replaces it, so an earlier picker is not left on screen.
                    if (delegateHolder.getDelegate() != null) delegateHolder.getDelegate().removeOverlay();
                    delegateHolder.setDelegate(new Analytics(context4, windowManager));
                    PermissionSnapshot permissionState = AppStateHolder.getState((AppStateHolder) serviceHolder.appState);
                    final ItemClickListener listener = new ItemClickListener(serviceHolder, permissionState, inputMethods, 1);
                    // Without the granted state only a toast about the missing secure-settings
                    // permission is shown and no list is built.
                    if (permissionState.isGranted()) {
                        // The resolved mode picks how the current default input method is read: 0
                        // straight from secure settings, 1 through RootServiceManager with the
                        // settings command text, 2 through a user-service call; any other mode, or
                        // a SecurityException in mode 0, leaves it null.
                        int mode = StringFormatter.parse(ActivityPermissions.resolve(permissionState, 2));
                        String currentInputMethod;
                        if (mode == 0) {
                            ContentResolver resolver = context4.getContentResolver();
                            try {
                                currentInputMethod = Settings.Secure.getString(resolver, "default_input_method");
                            } catch (SecurityException unused) {
                                currentInputMethod = null;
                            }
                        } else if (mode == 1) {
                            currentInputMethod = RootServiceManager.getProperty(null, "settings get secure default_input_method");
                        } else if (mode == 2) {
                            currentInputMethod = (String) ShizukuUserServiceManager.getInstance().executeSync(new ServiceCall(12), null);
                        } else {
                            currentInputMethod = null;
                        }
                        PackageManager packageManager2 = context4.getPackageManager();
                        Context themedContext = AppUtil.getThemedContext(context4);
                        // The adapter gets the themed context, the sorted list and the current
                        // method id, which may be null.
                        InputMethodAdapter inputMethodAdapter = new InputMethodAdapter(themedContext, inputMethods,
                                themedContext, inputMethods, currentInputMethod, packageManager2);
                        LayoutInflater layoutInflater = (LayoutInflater) themedContext.getSystemService("layout_inflater");
                        View view = layoutInflater.inflate(LayoutResources.dialog_list_ime, null);
                        ListView actionsListView = (ListView) view.findViewById(ViewIds4.lv_actions);
                        actionsListView.setAdapter(inputMethodAdapter);
                        actionsListView.setChoiceMode(1);
                        actionsListView.setOnItemClickListener(listener);
                        actionsListView.setDivider(new ColorDrawable(0));
                        actionsListView.setDividerHeight(5);
                        delegateHolder.getDelegate().showSubtitle(context4.getString(StringResources.select_input_method));
                        // The list view goes into the delegate's content container, and container
                        // and footer are made visible before the overlay appears.
                        LogDialogViews layout = (LogDialogViews) delegateHolder.getDelegate().third;
                        layout.contentContainer.addView(view);
                        layout.contentContainer.setVisibility(0);
                        layout.footer.setVisibility(0);
                        OverlayClickListener closeListener = new OverlayClickListener(2, serviceHolder);
                        delegateHolder.getDelegate().showPrimaryAction(context4.getString(StringResources.close), closeListener);
                        // The overlay is shown last, once subtitle, list and close action are in
                        // place, using window parameters built by NodeUtils.
                        delegateHolder.getDelegate().showOverlay(
                                NodeUtils.createOverlayParams(windowManager, (TargetHolder) serviceHolder.targetHolder));
                    } else {
                        UbkUtil.showToastResource(context4, StringResources.write_secure_settings_not_granted, 0);
                    }
                }
                return;
            case 25:
                RootController intentSetup = service.rootController;
                // Cases 25 and 26 run the same RootToggleTask on the MAIN executor, differing only
                // in the boolean: false here, true in case 26.
                ThreadPoolManager.runTask(new RootToggleTask(intentSetup, 0, false), ExecutorType.MAIN);
                return;
            case 26:
                RootController intentSetup2 = service.rootController;
                ThreadPoolManager.runTask(new RootToggleTask(intentSetup2, 0, true), ExecutorType.MAIN);
                return;
            case 27:
                RectEvent screenRectEvent = (RectEvent) param;
                RootController rootController = service.rootController;
                int left = screenRectEvent.left;
                int top = screenRectEvent.top;
                int right = screenRectEvent.right;
                int bottom = screenRectEvent.bottom;
                Logger2.tag("RootController").log("recentAppsRoot");
                AllPref prefs = rootController.prefs;
                // The grid size from settings sets the last task argument to cols * rows + 1; for
                // 3 columns and 2 rows that is 7.
                int cols = prefs.getMainPref().getInt(AppSettings.RECENT_APPS_COLS_COUNT);
                int rows = prefs.getMainPref().getInt(AppSettings.RECENT_APPS_ROWS_COUNT);
                // With no window manager on the root controller, only the first log line is
                // written and no task runs.
                if (rootController.windowManager != null) {
                    Logger2.tag("RootController").log("activateRecentAppsRoot");
                    ThreadPoolManager.runTask(new ControllerTask(rootController, left, top, right, bottom, cols * rows + 1),
                        ExecutorType.MAIN);
                }
                return;
            case 28:
                StringEvent stringEvent = (StringEvent) param;
                RootController getSwipeTimeoutMillis = service.rootController;
                String logUtils9 = stringEvent.value;
                // Runs RootStringTask with the event string and 2; the default branch runs the
                // same task with 1 for every id not listed above.
                ThreadPoolManager.runTask(new RootStringTask(getSwipeTimeoutMillis, logUtils9, 2),
                    ExecutorType.MAIN);
                return;
            default:
                StringEvent interactionState2 = (StringEvent) param;
                RootController activityResultListener7 = service.rootController;
                String str = interactionState2.value;
                ThreadPoolManager.runTask(new RootStringTask(activityResultListener7, str, 1),
                    ExecutorType.MAIN);
        }
    }
}
