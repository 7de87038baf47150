/*
 * Turns input commands into accessibility work on the active screen: taps through gesture
 * dispatch, actions on the focused editable field, actions on the node nearest a screen point,
 * screen rotation through system settings, and upkeep of a recent-app stack. tapPoint,
 * fallbackCursorMode and performActionNear share cursorMode and failCount. While the mode is -1,
 * accepted tap dispatches raise the count and each performActionNear call lowers it; crossing 10
 * persists mode 0 and crossing -5 persists mode 1. Node lookups take a root from windowService,
 * show a permission message when it is null, and recycle the nodes they obtain.
 */
package unnamed;

import eu.galsano.ubktouch.util.ConcurrentLinkedDequeueC;
import eu.galsano.ubktouch.util.SettingsWriter;
import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.content.Context;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.UsageStatsCustom;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.service.AccessibleService;

import java.util.List;

public final class GlobalActionController {
    public final BrightnessCalibration actionHandler;
    public final AppStateHolder stateHolder;
    public final Accessor accessor;
    public final AccessibleService appService;
    public final AccessibleService gestureService;
    public final AccessibleService nodeService;
    public final AccessibleService windowService;
    public final AllPref prefs;
    public final TargetHolder screenHelper;
    public final WindowManager windowManager;
    public final DelegateHolder overlayHolder;
    public volatile MenuController pendingTask;
    public final TargetHolder stackProvider;
    /**
     * Starts from the CURSOR_MODE preference and changes only through the thresholds in
     * fallbackCursorMode and performActionNear; 1 makes performActionNear build the compatibility
     * overlay.
     */
    public int cursorMode;
    /**
     * Net tally used only while cursorMode is -1; it begins at 0 and can go negative.
     */
    public int failCount;
    public String lastAction;
    public int distance;

    /**
     * stateService is kept as nodeService. cursorMode is read once here, so this instance sees
     * only its own later changes to it.
     */
    public GlobalActionController(
            AccessibleService appService,
            AccessibleService windowService,
            AccessibleService stateService,
            AccessibleService gestureService,
            AllPref prefs,
            WindowManager windowManager,
            AppStateHolder stateHolder,
            TargetHolder screenHelper,
            DelegateHolder overlayHolder,
            TargetHolder stackProvider,
            Accessor accessor,
            BrightnessCalibration actionHandler) {
        this.failCount = 0;
        this.appService = appService;
        this.gestureService = gestureService;
        this.stateHolder = stateHolder;
        this.prefs = prefs;
        this.windowService = windowService;
        this.nodeService = stateService;
        this.windowManager = windowManager;
        this.screenHelper = screenHelper;
        this.overlayHolder = overlayHolder;
        this.cursorMode = prefs.getMainPref().getInt(AppSettings.CURSOR_MODE);
        this.stackProvider = stackProvider;
        this.accessor = accessor;
        this.actionHandler = actionHandler;
    }

    public final void dispatchGesture(
            GestureDescription description, AccessibilityService.GestureResultCallback callback) {
        gestureService.dispatchGesture(description, callback, null);
    }

    /**
     * Builds a one-point stroke that starts after 50 ms and lasts 50 ms, which the system performs
     * as a tap.
     */
    public final void tapPoint(Point point) {
        GestureDescription.Builder builder = new GestureDescription.Builder();
        Path path = new Path();
        path.moveTo((float) point.x, (float) point.y);
        try {
            GestureDescription.StrokeDescription stroke =
                    new GestureDescription.StrokeDescription(path, 50L, 50L);
            builder.addStroke(stroke);
            GestureDescription gesture = builder.build();
            GestureCallback callback = new GestureCallback(this, point, 0);
            // A rejected dispatch falls back to a click on the node nearest the point.
            // An accepted one counts toward leaving automatic mode. Exceptions are only logged,
            // with no fallback.
            if (!gestureService.dispatchGesture(gesture, callback, null)) {
                performActionNear(AccessibilityNodeInfo.ACTION_CLICK, point);
                return;
            }
            fallbackCursorMode();
        } catch (IllegalArgumentException e) {
            Logger2.tag("GlobalActionController").logError(e);
        } catch (IllegalStateException e2) {
            Logger2.tag("GlobalActionController").logError(e2);
        } catch (Exception e3) {
            Logger2.tag("GlobalActionController").logError(e3);
        }
    }

    /**
     * Same tap as tapPoint, but it reports to TapRetryCallback with event and does not look at
     * whether the dispatch was accepted. An event above 10 returns at once without dispatching.
     */
    public final void tapAt(int event, Point point) {
        if (event > 10) {
            return;
        }
        GestureDescription.Builder builder = new GestureDescription.Builder();
        Path path = new Path();
        path.moveTo((float) point.x, (float) point.y);
        try {
            GestureDescription.StrokeDescription stroke =
                    new GestureDescription.StrokeDescription(path, 50L, 50L);
            builder.addStroke(stroke);
            dispatchGesture(
                    builder.build(), new TapRetryCallback(this, point, event));
        } catch (IllegalArgumentException e) {
            Logger2.tag("GlobalActionController").logError(e);
        } catch (IllegalStateException e2) {
            Logger2.tag("GlobalActionController").logError(e2);
        } catch (Exception e3) {
            Logger2.tag("GlobalActionController").logError(e3);
        }
    }

    // After enough successful gesture dispatches in automatic mode (-1), switch to cursor mode 0.
    public final void fallbackCursorMode() {
        // The && short-circuits, so the count moves only in mode -1. From 0, with no
        // performActionNear calls in between, the 11th accepted dispatch makes it 11 and switches
        // the mode.
        if (this.cursorMode == -1 && ++this.failCount > 10) {
            // The mode is set in memory, saved in the background, then mirrored in the field so
            // later checks in this class see it.
            this.prefs.getMainPref().setCursorMode(0);
            PreferencesUtil.saveNumberInBackground(
                    AppSettings.CURSOR_MODE.getKey(), 0);
            this.cursorMode = 0;
        }
    }

    /**
     * Runs action on the focused, editable input node. If that fails it tries each child that
     * offers ACTION_CONTEXT_CLICK, stopping at the first success, and shows a toast when nothing
     * worked.
     */
    public final void performFocusedAction(int action) {
        AccessibilityNodeInfo root = windowService.getRootNode();
        if (root == null) {
            AccessibilityUtils.showAccessibilityPermissionMessage(appService);
            return;
        }

        // The action only targets a focused, editable field.
        AccessibilityNodeInfo foundNode = root.findFocus(AccessibilityNodeInfo.FOCUS_INPUT);

        if (foundNode != null
                && foundNode.isFocusable()
                && foundNode.isFocused()
                && foundNode.isEditable()) {
            // For -131072, traverseSelection recycles the node it gets, so a copy from obtain goes
            // in and foundNode stays valid for the child loop and the recycle below.
            boolean success = traverseSelection(action == -131072 ? AccessibilityNodeInfo.obtain(foundNode) : foundNode, action);

            if (!success) {
                for (int i = 0; i < foundNode.getChildCount(); i++) {
                    AccessibilityNodeInfo childNode = foundNode.getChild(i);
                    if (childNode != null) {
                        boolean hasContextClick = false;
                        for (AccessibilityNodeInfo.AccessibilityAction actionItem :
                                childNode.getActionList()) {
                            if (actionItem.getId()
                                    == AccessibilityNodeInfo.AccessibilityAction
                                    .ACTION_CONTEXT_CLICK
                                    .getId()) {
                                hasContextClick = true;
                                break;
                            }
                        }
                        // Children without a context-click action are recycled without trying the
                        // action.
                        if (hasContextClick) {
                            success = traverseSelection(action == -131072 ? AccessibilityNodeInfo.obtain(childNode) : childNode, action);
                            childNode.recycle();
                            if (success) {
                                break;
                            }
                        } else {
                            childNode.recycle();
                        }
                    }
                }
            }
            root.recycle();
            foundNode.recycle();

            if (!success) {
                UbkUtil.showToastResource(
                        appService,
                        StringResources.unable_to_perform_the_action,
                        Toast.LENGTH_SHORT);
            }
        } else {
            UbkUtil.showToastResource(
                    appService,
                    StringResources.unable_to_perform_the_action,
                    Toast.LENGTH_SHORT);
        }
    }

    /**
     * Finds a node for action anywhere under root, with no point to steer the search, and runs it;
     * unlike performFocusedAction it reports nothing when no node is found or the action fails.
     */
    public final void performActionOnFocus(int action) {
        AccessibilityNodeInfo root = windowService.getRootNode();
        if (root == null) {
            AccessibilityUtils.showAccessibilityPermissionMessage(appService);
            return;
        }

        AccessibilityNodeInfo nodeWithAction = AccessibilityUtils.findNodeWithActions(
                root, new EndIconAttributes(action, (Point) null));

        if (nodeWithAction != null) {
            traverseSelection(action == -131072 ? AccessibilityNodeInfo.obtain(nodeWithAction) : nodeWithAction, action);
            // findNodeWithActions can hand back root itself; skipping its recycle here leaves root
            // to be recycled once below.
            if (nodeWithAction != root) {
                nodeWithAction.recycle();
            }
        }
        root.recycle();
    }

    // Action -131072 selects the whole text: move back page by page, then extend the selection forward.
    public static boolean traverseSelection(
            AccessibilityNodeInfo info, int action) {
        if (action == -131072) {
            // A node with no class name fails without any action being tried, as in the plain path
            // below.
            if (info.getClassName() == null) {
                return false;
            }
            boolean success = false;
            try {
                Bundle arguments = new Bundle();
                arguments.putInt(
                        AccessibilityNodeInfo.ACTION_ARGUMENT_MOVEMENT_GRANULARITY_INT,
                        AccessibilityNodeInfo.MOVEMENT_GRANULARITY_PAGE);
                // Each loop is capped at 100 repeats after its first call, so at most 101 page
                // moves go each way even if the node keeps accepting them.
                int limitCount = 0;
                boolean allowMove =
                        info.performAction(
                                AccessibilityNodeInfo.ACTION_PREVIOUS_AT_MOVEMENT_GRANULARITY,
                                arguments);
                // The result is true if the first backward move or the first forward extension is
                // accepted; later steps do not change it.
                success = allowMove;
                while (allowMove && limitCount < 100) {
                    limitCount++;
                    allowMove = info.performAction(
                            AccessibilityNodeInfo.ACTION_PREVIOUS_AT_MOVEMENT_GRANULARITY,
                            arguments);
                }
                Bundle start = new Bundle();
                start.putInt(
                        AccessibilityNodeInfo.ACTION_ARGUMENT_MOVEMENT_GRANULARITY_INT,
                        AccessibilityNodeInfo.MOVEMENT_GRANULARITY_PAGE);
                // Moving forward by page with extension on selects from the position reached above
                // toward the end of the text.
                start.putBoolean(
                        AccessibilityNodeInfo.ACTION_ARGUMENT_EXTEND_SELECTION_BOOLEAN,
                        true);
                int endCount = 0;
                boolean extend =
                        info.performAction(AccessibilityNodeInfo.ACTION_NEXT_AT_MOVEMENT_GRANULARITY,
                                start);
                if (extend) {
                    success = true;
                }
                while (extend && endCount < 100) {
                    endCount++;
                    extend = info.performAction(
                            AccessibilityNodeInfo.ACTION_NEXT_AT_MOVEMENT_GRANULARITY, start);
                }
            } catch (IllegalStateException e) {
                Logger2.tag("GlobalActionController")
                        .logError(e);
            } finally {
                // The node is recycled on every select-all outcome, so callers must pass a node
                // they no longer need; the plain path below leaves it alone.
                info.recycle();
            }
            return success;
        }

        if (info.getClassName() == null) {
            return false;
        }
        try {
            // Other actions run once as a plain performAction, and an IllegalStateException from
            // the node counts as failure.
            return info.performAction(action);
        } catch (IllegalStateException e2) {
            Logger2.tag("GlobalActionController")
                    .logError(e2);
            return false;
        }
    }

    /**
     * Places the caret in the focused editable input with no text selected: at its end for
     * KEYCODE_MOVE_END, at 0 otherwise. For text "hello" with MOVE_END, start and end are both set
     * to 5.
     */
    public final void moveCursorToEnd(int direction) {
        AccessibilityNodeInfo root = windowService.getRootNode();
        if (root == null) {
            AccessibilityUtils.showAccessibilityPermissionMessage(appService);
            return;
        }

        AccessibilityNodeInfo nodeInfo = root.findFocus(AccessibilityNodeInfo.FOCUS_INPUT);

        if (nodeInfo == null
                || !nodeInfo.isFocusable()
                || !nodeInfo.isFocused()
                || !nodeInfo.isEditable()) {
            UbkUtil.showToastResource(
                    appService, StringResources.unable_to_perform_the_action, Toast.LENGTH_SHORT);
        } else {
            // Any direction other than KEYCODE_MOVE_END puts the caret at 0. Null text also gives
            // 0 for the end.
            int cursorPosition = 0;
            if (direction == KeyEvent.KEYCODE_MOVE_END) {
                CharSequence text = nodeInfo.getText();
                if (text != null) {
                    cursorPosition = text.length();
                }
            }
            Bundle selectionArguments = new Bundle();
            selectionArguments.putInt("ACTION_ARGUMENT_SELECTION_START_INT", cursorPosition);
            selectionArguments.putInt("ACTION_ARGUMENT_SELECTION_END_INT", cursorPosition);
            // Equal start and end make ACTION_SET_SELECTION collapse the selection into a caret.
            boolean success = nodeInfo.performAction(AccessibilityNodeInfo.ACTION_SET_SELECTION, selectionArguments);
            root.recycle();
            nodeInfo.recycle();
            if (!success) {
                UbkUtil.showToastResource(
                        appService,
                        StringResources.unable_to_perform_the_action,
                        Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Runs action on the node nearest point, after adjusting the cursor mode and, in mode 1,
     * possibly showing the compatibility overlay.
     */
    public final void performActionNear(int action, Point point) {
        // In mode -1 each call lowers failCount. From 0, with no accepted taps in between, the
        // sixth call reaches -6, which is below -5, and mode 1 is saved.
        if (this.cursorMode == -1 && --this.failCount < -5) {
            this.prefs.getMainPref().setCursorMode(1);
            PreferencesUtil.saveNumberInBackground(AppSettings.CURSOR_MODE.getKey(), 1);
            this.cursorMode = 1;
        }
        Logger2.tag("GlobalActionController").log(
                "performActionOnNearestNode %s", action);
        if (this.cursorMode == 1) {
            // The overlay is built only when there is no delegate or its second is null, so an
            // existing overlay is not rebuilt on later calls.
            if (overlayHolder.getDelegate() == null
                    || overlayHolder.getDelegate().second == null) {
                overlayHolder.setDelegate(new Analytics(
                        appService, windowManager));
                Analytics holder = overlayHolder.getDelegate();
                Point screenCenter = AppUtil.getRealScreenSize(windowManager);
                // With SKIP_DEGRADED_MODE_CURSOR set, the new delegate is still installed but
                // nothing is added to it or shown.
                boolean skipCursor = this.prefs.getMainPref()
                        .getBoolean(AppSettings.SKIP_DEGRADED_MODE_CURSOR);
                if (!skipCursor) {
                    Context theme = AppUtil.getThemedContext(appService);
                    LinearLayout container = new LinearLayout(theme);
                    container
                            .setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    // Aligns the switch to the end of the row.
                    container.setGravity(Gravity.END);
                    Switch switchWidget = new Switch(appService);
                    switchWidget.setTextColor(theme.getColor(
                            ColorResources.icons_tint));
                    switchWidget.setText(
                            appService.getString(StringResources.do_not_show_again));
                    switchWidget.setLayoutParams(
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    switchWidget.setOnCheckedChangeListener(
                            new PreferenceSwitchListener(0, this.prefs));
                    container.addView(switchWidget);
                    // holder is read back from overlayHolder, so a null there skips filling and
                    // showing the overlay.
                    if (holder != null) {
                        holder.showSubtitle(
                                this.appService.getString(
                                        StringResources.cursor_compatibility_mode_summary));
                        holder.showTitle(
                                this.appService.getString(
                                        StringResources.cursor_compatibility_mode_title));
                        LogDialogViews logDialogViews = (LogDialogViews) holder.third;
                        logDialogViews.contentContainer.addView(container);
                        logDialogViews.contentContainer.setVisibility(View.VISIBLE);
                        logDialogViews.footer.setVisibility(View.VISIBLE);
                        android.view.View.OnClickListener close = v -> holder.removeOverlay();
                        holder.showPrimaryAction(
                                this.appService.getString(
                                        StringResources.close),
                                close);
                        // Shown with the real screen size from getRealScreenSize.
                        holder.showOverlay(screenCenter);
                    }
                }
            }
        }
        AccessibilityNodeInfo foundNode = null;
        AccessibilityNodeInfo rootNode = null;
        try {
            // Takes the first window whose screen bounds and whose root's bounds both hold point.
            // The same Rect is reused for both checks, and roots that fail the second check are
            // recycled.
            List<AccessibilityWindowInfo> windowInfos =
                    windowService.getWindows();
            Rect bounds = new Rect();
            for (AccessibilityWindowInfo windowInfo : windowInfos) {
                windowInfo.getBoundsInScreen(bounds);
                if (bounds.contains(point.x, point.y)) {
                    AccessibilityNodeInfo windowRoot = windowInfo.getRoot();
                    if (windowRoot == null) {
                        continue;
                    }
                    windowRoot.getBoundsInScreen(bounds);
                    if (bounds.contains(point.x, point.y)) {
                        rootNode = windowRoot;
                        break;
                    }
                    windowRoot.recycle();
                }
            }
        } catch (SecurityException e) {
            Logger2.tag("GlobalActionController")
                    .logError(e);
        } catch (NullPointerException e2) {
            Logger2.tag("GlobalActionController")
                    .logError(e2);
        }
        // Falls back to the active root from windowService when no window held the point.
        if (rootNode != null || (rootNode = windowService.getRootNode()) != null) {
            foundNode = AccessibilityUtils.findNodeWithActions(rootNode,
                    new EndIconAttributes(action, point));
        }
        if (foundNode == null) {
            Logger2.tag("GlobalActionController").log(
                    "performActionOnNearestNode Unable to execute the action  : No Node");
            return;
        }
        // Only the requested bits that the node also supports count. Action 48 (ACTION_CLICK 16 |
        // ACTION_LONG_CLICK 32) on a node that has both gives two bits and a long click. Action 16
        // on a clickable node gives one bit and performs 16. No overlap only logs.
        int matchingActions = foundNode.getActions() & action;
        int bitCount = Integer.bitCount(matchingActions);
        if (bitCount > 1) {
            Logger2.tag("GlobalActionController").log(
                    "performActionOnNearestNode execute Long Click");
            foundNode.performAction(AccessibilityNodeInfo.ACTION_LONG_CLICK);
        } else if (bitCount != 1) {
            Logger2.tag("GlobalActionController").log(
                    "performActionOnNearestNode Unable to execute the action  : No action associated with the node");
        } else {
            Logger2.tag("GlobalActionController").log(
                    "performActionOnNearestNode execute Click ");
            if (matchingActions != 0) {
                foundNode.performAction(matchingActions);
            }
        }
        foundNode.recycle();
    }

    public final void setScreenRotation(int rotation) {
        // Refreshes stateHolder with a ConfigOperator before reading the PermissionSnapshot from
        // stateRef, so writeSettingsAllowed is checked against that update.
        this.stateHolder.updateState(new ConfigOperator(0, this.appService));
        PermissionSnapshot permissionState =
                (PermissionSnapshot) this.stateHolder.stateRef.get();
        if (permissionState.writeSettingsAllowed) {
            // Auto-rotation is turned off first; Android applies user_rotation only while
            // accelerometer_rotation is 0.
            SettingsWriter.putSystemInt(
                    permissionState, appService, "accelerometer_rotation", 0);
            SettingsWriter.putSystemInt(
                    permissionState, appService, "user_rotation", rotation);
            // For rotation 2, a RotationDelayTask with argument 3 is posted to the main thread 600
            // ms later.
            if (rotation == 2) {
                new Handler(Looper.getMainLooper()).postDelayed(new RotationDelayTask(
                        this, 3), 600L);
            }
        } else {
            // Without write-settings permission, opens the settings screen for it and shows a
            // toast; no rotation is applied.
            NodeUtils.openWriteSettings(this.appService, true);
            UbkUtil.showToastResource(
                    this.appService,
                    StringResources.system_write_permission_not_allowed,
                    Toast.LENGTH_SHORT);
        }
    }

    /**
     * Trims from the tail while size exceeds maxSize, removes an equal existing entry, then pushes
     * entry.
     */
    public final void pushRecentApp(UsageStatsCustom entry) {
        ConcurrentLinkedDequeueC holder = (ConcurrentLinkedDequeueC) stackProvider.getItems();
        while (holder.maxSize < holder.size()) {
            holder.removeLast();
        }
        // Removing an equal entry before the push keeps entry from appearing twice. Trimming runs
        // before the push, so right after the call the size can be one above maxSize.
        holder.remove(entry);
        holder.push(entry);
    }
}
