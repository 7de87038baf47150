/*
 * Drives recorded custom actions for an accessibility service: it records taps, swipes and text
 * matches into per-app action lists, and later replays them against the live accessibility node
 * tree or as dispatched gestures. Recording runs through startWaitCountdown or startRecordingWait,
 * which set recordingState and post a countdown, then through recordAction, showFoundTouchAction
 * and saveRecordedAction, which confirm through the feedback overlay and persist into the
 * "PAPER_BOOK_ACTIONS" list. Replay starts in setActionTarget or restartDefaultActions and goes
 * through executeActions to executeActionChain, which matches nodes with tryPerformAction and
 * falls back to performActionType for gestures. Long gestures are split into gestureQueue or
 * strokeQueue and fed to the dispatcher one at a time, with gesturesPending, retryCount and the
 * shared gestureState flag deciding when a run stops.
 */
package unnamed;

import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import eu.galsano.ubktouch.action.model.MenuActionNative;
import eu.galsano.ubktouch.util.SettingsWriter;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.accessibilityservice.GestureDescription;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.syvetor.model.Action;
import com.syvetor.model.AppScreen;
import com.syvetor.model.PointPath;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.service.AccessibleService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

/**
 * Fields are public and mostly unsynchronized; the only locks taken here are on gestureState, when
 * its flag is read, and on touchController, when its overlay is cleared.
 */
public final class CustomController {
    /**
     * Labels accepted by recordAction while recordingState is 0; the comparison ignores case, so
     * "i'm on" also matches.
     */
    public final List testLabels;
    /**
     * Main-looper handler for the recording countdowns; each countdown start removes everything
     * queued on the old handler before replacing it, so a new countdown cancels an earlier one
     * still pending.
     */
    public Handler handler;
    public final AccessibleService service;
    public final AccessibleService rootService;
    public final AppStateHolder appState;
    public final AllPref prefs;
    public final WindowManager windowManager;
    /**
     * Passed with windowManager to NodeUtils.getDisplaySize whenever an overlay or dialog is
     * sized.
     */
    public final TargetHolder displayConfig;
    /**
     * Final and measured once at construction; edge swipes of types 2 to 5 use it as the far
     * screen edge, and when it is null those swipes and touch replays are skipped.
     */
    public final Point screenSize;
    /**
     * Holds a ConcurrentHashMap from Integer ids to TriggerBase entries; clearOtherCursors
     * dismisses the menu of each entry whose id differs from the one it keeps.
     */
    public final AtomicReference cursorMapRef;
    public final Accessor eventBus;
    public final GlobalActionController gestureDispatcher;
    public final Accessor cursorController;
    public final Accessor touchController;
    /**
     * Its flag, read under the object's own lock by both dispatch loops, ends a queued gesture run
     * when true; swipe and path replays set it false before starting.
     */
    public final ThreadSafeFlag gestureState;
    /**
     * Holds at most one overlay delegate; every method here that shows one first removes and
     * clears the previous delegate.
     */
    public final DelegateHolder feedbackOverlay;
    /**
     * Two instances of one task type told apart by the 0 or 1 argument; startRecordingWait posts
     * this one and startWaitCountdown posts waitRunnable.
     */
    public final RecordingCountdownTask timeoutRunnable;
    public final RecordingCountdownTask waitRunnable;
    /**
     * Snapshot of the active window built when a countdown starts; the root node it came from is
     * recycled afterwards.
     */
    public AppScreen currentScreen;
    /**
     * Dialog shown by canAddApp when a recording is refused; a repeat refusal dismisses the old
     * one before showing a new one.
     */
    public MenuDismisser limitDialog;
    /**
     * Countdown dialog, created lazily by both countdown starters and dismissed and nulled as soon
     * as a confirmation overlay is shown.
     */
    public MenuDismisser waitDialog;
    public LegacyDrawTask overlayDialog;
    public TouchRecorderOverlay zoneChecker;

    /**
     * Default custom action for actionNumber from the action preferences, or the marker "NONE"
     * when there is none or after restartDefaultActions.
     */
    public String customAction;
    /**
     * Set to -1 by restartDefaultActions and passed unchanged to executeActions.
     */
    public int targetIndex;
    /**
     * Action number that recordings are filed under and replays filter on; 0 for the wait
     * countdown and the default replay.
     */
    public int actionNumber;
    /**
     * Set to 5000 before each countdown; divided by 1000 it gives the 5 used in the plural wait
     * message.
     */
    public int timeoutMs;

    public Action lastAction;
    /**
     * List replayed by restartDefaultActions; starts empty.
     */
    public ArrayList defaultActions;
    /**
     * Cached copy of the persisted "PAPER_BOOK_ACTIONS" list, filled lazily by getPaperBookActions
     * and mutated in place by addActionToApp.
     */
    public ArrayList paperBookActions;
    public LinkedHashSet pendingActions;

    /**
     * -1 when idle and after recordAction accepts an action, 0 during startWaitCountdown, 1 during
     * startRecordingWait; only in state 0 does recordAction restrict input to testLabels.
     */
    public int recordingState;
    /**
     * Newest record timestamp seen by executeActionChain, -1 before the first; records older than
     * it are abandoned.
     */
    public long lastEventTime;

    /**
     * Whole gestures built by performCurveDraw below API 26, dispatched one per call by
     * dispatchQueuedGestures.
     */
    public final LinkedList gestureQueue;
    /**
     * Continued strokes built by performCurveDraw from API 26, each wrapped in its own one-stroke
     * gesture by dispatchGesturesContinue.
     */
    public final LinkedList strokeQueue;
    /**
     * Once above 50, either dispatch loop drops its whole queue; reset to 0 whenever a run ends.
     */
    public int retryCount;
    /**
     * True from the first dispatch of a run until it ends; while true, performCurveDraw only
     * appends to the queues and starts no second dispatch.
     */
    public boolean gesturesPending;

    public CustomController(
            AccessibleService service,
            final AccessibleService rootService,
            final AllPref prefs,
            final WindowManager windowManager,
            final AppStateHolder appState,
            final GlobalActionController gestureDispatcher,
            final AtomicReference cursorMapRef,
            final Accessor eventBus,
            final TargetHolder displayConfig,
            final Accessor cursorController,
            final Accessor touchController,
            final ThreadSafeFlag gestureState,
            final DelegateHolder feedbackOverlay) {
        new HashSet<>();
        this.pendingActions = new LinkedHashSet<>();
        // Starts idle, so recordAction accepts any label until a wait countdown sets state 0.
        this.recordingState = -1;

        this.defaultActions = new ArrayList();
        this.lastAction = null;
        this.actionNumber = 0;

        this.waitRunnable = new RecordingCountdownTask(this, 0);
        this.timeoutRunnable = new RecordingCountdownTask(this, 1);
        this.testLabels = Arrays.asList("I'm on", "I'm off", "I'M A TEST BUTTON");

        this.lastEventTime = -1L;

        this.gestureQueue = new LinkedList<>();
        this.strokeQueue = new LinkedList<>();
        this.retryCount = 0;
        this.gesturesPending = false;

        this.prefs = prefs;
        this.cursorMapRef = cursorMapRef;

        this.eventBus = eventBus;
        this.service = service;
        this.windowManager = windowManager;
        this.displayConfig = displayConfig;

        this.appState = appState;
        this.gestureDispatcher = gestureDispatcher;
        this.rootService = rootService;
        this.cursorController = cursorController;
        this.touchController = touchController;
        this.gestureState = gestureState;
        this.feedbackOverlay = feedbackOverlay;
        // Computed after windowManager is stored; being final, it keeps the size seen at
        // construction.
        screenSize = AppUtil.getScreenSize(windowManager);
    }

    /**
     * Confirms a recorded touch: closes the countdown dialog, replaces any overlay with one titled
     * as a found action, and wires Cancel to a CancelListener in mode 0 and Save to a
     * TouchRecordListener carrying the package, screen title, resource name, rect and action
     * number. The subtitle shows the rect's center and 50; for rect (100, 200, 300, 400) the
     * center is 200, 300. Being static, it reads all state through the controller argument.
     */
    public static void showFoundTouchAction(final CustomController controller, final String packageName, final String screenTitle, final String resourceName, final Rect rect, final int actionNumber) {
        final WindowManager windowManager = controller.windowManager;
        final Context service = controller.service;
        final DelegateHolder feedbackOverlay = controller.feedbackOverlay;
        if (controller.waitDialog != null) {
            controller.waitDialog.dismiss();
            controller.waitDialog = null;
        }
        final String format = String.format(service.getString(StringResources.the_following_action_has_been_found_x_y), packageName,
                Integer.valueOf(rect.centerX()), Integer.valueOf(rect.centerY()), Long.valueOf(50L));
        if (feedbackOverlay.getDelegate() != null) {
            feedbackOverlay.getDelegate().removeOverlay();
            feedbackOverlay.setDelegate(null);
        }
        feedbackOverlay.setDelegate(new Analytics(service, windowManager));
        feedbackOverlay.getDelegate().showTitle(service.getString(StringResources.an_action_has_been_found));
        feedbackOverlay.getDelegate().showSubtitle(format);
        final CancelListener cancelListener = new CancelListener(controller, 0);
        feedbackOverlay.getDelegate().showSecondaryAction(service.getString(StringResources.cancel), cancelListener);
        final TouchRecordListener onClickListener = new TouchRecordListener(controller, actionNumber, packageName, screenTitle, resourceName, rect);
        feedbackOverlay.getDelegate().showPrimaryAction(service.getString(StringResources.save), onClickListener);
        feedbackOverlay.getDelegate().showOverlay(NodeUtils.getDisplaySize(windowManager, controller.displayConfig));
    }

    /**
     * Decides whether a recording for packageName may be saved by counting the app entries in the
     * persisted list against a limit read from ExperimentBuckets under "max_apps". Below the limit
     * any app passes; exactly at it only an existing entry with the same actionNumber and package;
     * above it none. Example: with a limit of 2 and entries for com.a and com.b under action 3,
     * saving com.a for action 3 passes and com.c does not. On refusal a dialog overlay is shown.
     */
    public final boolean canAddApp(String packageName) {
        int limit = ExperimentBuckets.getInt("max_apps", 2, 997);
        boolean allowed = false;
        // A null list is treated as having no entries.
        ArrayList actions = getPaperBookActions(false);
        if (actions == null) {
            actions = new ArrayList();
        }
        if (actions.size() < limit) {
            allowed = true;
        } else if (actions.size() == limit) {
            // At the limit, only an app that already has this action may be extended
            for (Object item : actions) {
                Action action = (Action) item;
                if (action.getNumAction() == actionNumber && action.getPackageName().equals(packageName)) {
                    allowed = true;
                    break;
                }
            }
        }
        if (!allowed) {
            if (limitDialog != null) {
                limitDialog.dismiss();
                limitDialog = null;
            }
            String dialogMessage = MessageFormat.format(AppUtil.getEscapedString(service, StringResources.unable_to_continue_free_version_limits_record_for_x_app), Integer.valueOf(2));
            limitDialog = ToastUtils.showDialogOverlay(service, windowManager, dialogMessage, NodeUtils.getDisplaySize(windowManager, displayConfig));
        }
        return allowed;
    }

    /**
     * Removes the touch cursor overlay and the trigger overlay, then dismisses the menu of every
     * trigger in cursorMapRef except the one under currentActionId. A RuntimeException at any step
     * is logged and ends the method, so the steps after it are not done in that call.
     */
    public final void clearOtherCursors(int currentActionId) {
        final Accessor cursorController = this.cursorController;
        final Accessor touchController = this.touchController;
        Logger2.tag("CustomController").debug("clearOtherCursorsSync");
        try {
            if (touchController.getCursorOverlay() != null) {
                touchController.getCursorOverlay().removeCursor();
                // Unlinks the binding from its owner and from the overlay, so neither holds the
                // other after the cursor is removed.
                final CursorOverlay cursorOverlay = touchController.getCursorOverlay();
                final CursorBinding binding = cursorOverlay.binding;
                if (binding != null) {
                    if (binding.owner != null) {
                        binding.owner = null;
                    }
                    cursorOverlay.binding = null;
                }
                // The touch overlay field is cleared while holding the touch controller's monitor,
                // whereas the trigger overlay below goes through its setter.
                synchronized (touchController) {
                    touchController.cursorOverlay = null;
                }
            }
            if (cursorController.getTriggerOverlay() != null) {
                cursorController.getTriggerOverlay().removeCursor();
                cursorController.setTriggerOverlay(null);
            }
            // Keys are unboxed and compared to currentActionId; the map is fetched from the
            // AtomicReference at this point, so whichever map it holds now is the one scanned.
            for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) this.cursorMapRef.get()).entrySet()) {
                if (((Integer) entry.getKey()).intValue() != currentActionId) {
                    ((TriggerBase) entry.getValue()).dismissMenu();
                }
            }
        } catch (RuntimeException e) {
            Logger2.tag("CustomController").error(e, "clearOtherCursorsSync");
        }
    }

    /**
     * Closes every overlay this controller may own: both dialogs, the draw task (cancelled rather
     * than dismissed), the feedback delegate and the touch recorder. Each field is nulled after
     * closing, so a second call finds nothing to close.
     */
    public final void dismissDialogs() {
        if (this.waitDialog != null) {
            this.waitDialog.dismiss();
            this.waitDialog = null;
        }
        if (this.limitDialog != null) {
            this.limitDialog.dismiss();
            this.limitDialog = null;
        }
        if (this.overlayDialog != null) {
            this.overlayDialog.cancel();
            this.overlayDialog = null;
        }
        if (this.feedbackOverlay.getDelegate() != null) {
            this.feedbackOverlay.getDelegate().removeOverlay();
            this.feedbackOverlay.setDelegate(null);
        }
        if (this.zoneChecker != null) {
            this.zoneChecker.dismiss();
            this.zoneChecker = null;
        }
    }

    /**
     * Starts the wait countdown in state 0: snapshots the screen, files under action 0, sets the
     * current component to this service's own package, shows or reuses the wait dialog with a
     * 5-second message and posts waitRunnable after one second.
     */
    public final void startWaitCountdown() {
        final AccessibilityNodeInfo root = NodeUtils.getRootInfo(this.rootService);
        this.currentScreen = AccessibilityNodeUtils.buildScreen(root);
        this.actionNumber = 0;

        final AccessibleService service = this.service;
        final AppComponent appComponent = new AppComponent(service.getPackageName());

        // While this stays set, isNotCurrentPackage reports true for any chain whose first action
        // belongs to another package.
        this.eventBus.setCurrentComponent(appComponent);
        this.recordingState = 0;
        if (this.waitDialog == null) {
            final Point size = NodeUtils.getDisplaySize(this.windowManager, this.displayConfig);
            this.waitDialog = new MenuDismisser(service, this.windowManager, size);
        }

        this.timeoutMs = 5000;
        final Resources resources = service.getResources();
        // 5000 / 1000 = 5, used both as the plural quantity and as the number formatted into the
        // text.
        final int seconds = this.timeoutMs / 1000;
        final String quantityString = resources.getQuantityString(PluralRes.wait_x_for_more_options, seconds, seconds);
        final TextView messageView = (TextView) this.waitDialog.messageView;
        if (messageView != null) {
            messageView.setText(quantityString);
        }

        // Clears everything queued on the previous handler, including a pending countdown of
        // either kind, before the new one is posted.
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }

        this.handler = new Handler(Looper.getMainLooper());
        this.handler.postDelayed(this.waitRunnable, 1000L);
        // Recycled only after buildScreen has read it; null when no root window is available.
        if (root != null) {
            root.recycle();
        }
    }

    /**
     * Starts a replay for actionNumber: stores the target, sets the service's notificationTimeout
     * to 0 so accessibility events are not delayed, resolves customAction and runs executeActions
     * over the persisted list. When getServiceInfo returns null it stops after storing the two
     * numbers, leaving customAction and replay untouched.
     */
    public final void setActionTarget(int actionNumber, int targetIndex) {
        this.actionNumber = actionNumber;
        this.targetIndex = targetIndex;

        final AccessibilityServiceInfo info = this.rootService.getServiceInfo();
        if (info == null) {
            return;
        }
        info.notificationTimeout = 0L;
        this.rootService.setServiceInfo(info);

        // A null default becomes the "NONE" marker, the same value restartDefaultActions stores.
        if ((this.customAction = this.prefs.getActionPref().getCustomActionDefault(actionNumber)) == null) {
            this.customAction = "NONE";
        }
        this.executeActions(this.getPaperBookActions(false), false, this.targetIndex);
    }

    /**
     * Handles a candidate text action found during recording. Both texts must be non-null, and in
     * state 0 the second must equal one of testLabels ignoring case; otherwise it returns false
     * and changes nothing. Example: in state 0 "i'm off" is accepted and "Off" is rejected. On
     * acceptance it clears lastAction, returns to state -1, closes the countdown and shows a
     * confirmation overlay whose Save runs a RecordListener with the package, screen title,
     * resource name and both texts.
     */
    public final boolean recordAction(final int actionNumber, final AppScreen appScreen, final CharSequence charSequence, final CharSequence charSequence2) {
        Logger2.tag("CustomController").debug("recordAction");
        if (charSequence == null || charSequence2 == null) {
            return false;
        }
        if (this.recordingState == 0) {
            final Iterator iterator = this.testLabels.iterator();
            boolean matched = false;
            while (iterator.hasNext()) {
                if (((String) iterator.next()).equalsIgnoreCase(charSequence2.toString())) {
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                return false;
            }
        }

        // Returning to -1 here means later calls are no longer restricted to testLabels.
        this.lastAction = null;
        this.recordingState = -1;
        final String packageName = appScreen.getPackageName();
        final String screenTitle = appScreen.getScreenTitle();
        final String resourceName = appScreen.getResourceName();
        if (this.waitDialog != null) {
            this.waitDialog.dismiss();
            this.waitDialog = null;
        }
        final String format = String.format(this.service.getString(StringResources.the_following_action_has_been_found), packageName, charSequence, charSequence2);
        if (this.feedbackOverlay.getDelegate() != null) {
            this.feedbackOverlay.getDelegate().removeOverlay();
            this.feedbackOverlay.setDelegate(null);
        }
        this.feedbackOverlay.setDelegate(new Analytics(this.service, this.windowManager));
        this.feedbackOverlay.getDelegate().showTitle(this.service.getString(StringResources.an_action_has_been_found));
        this.feedbackOverlay.getDelegate().showSubtitle(format);
        // Mode 1 separates this cancel path from the touch confirmation, which uses mode 0.
        final CancelListener cancelListener = new CancelListener(this, 1);
        this.feedbackOverlay.getDelegate().showSecondaryAction(this.service.getString(StringResources.cancel), cancelListener);
        final RecordListener onClickListener = new RecordListener(this, actionNumber, packageName, screenTitle, resourceName, charSequence, charSequence2);
        this.feedbackOverlay.getDelegate().showPrimaryAction(this.service.getString(StringResources.save), onClickListener);
        this.feedbackOverlay.getDelegate().showOverlay(NodeUtils.getDisplaySize(this.windowManager, this.displayConfig));
        return true;
    }

    /**
     * Same setup as startWaitCountdown but in state 1 for the given actionNumber, without changing
     * the current component, and posting timeoutRunnable instead; the root is recycled right after
     * the screen is built.
     */
    public final void startRecordingWait(final int actionNumber) {
        final AccessibilityNodeInfo root = NodeUtils.getRootInfo(this.rootService);
        this.currentScreen = AccessibilityNodeUtils.buildScreen(root);
        if (root != null) {
            root.recycle();
        }
        this.actionNumber = actionNumber;
        this.recordingState = 1;
        if (this.waitDialog == null) {
            final Point size = NodeUtils.getDisplaySize(this.windowManager, this.displayConfig);
            this.waitDialog = new MenuDismisser(this.service, this.windowManager, size);
        }
        this.timeoutMs = 5000;
        final Resources resources = this.service.getResources();
        final int seconds = this.timeoutMs / 1000;
        final String quantityString = resources.getQuantityString(PluralRes.wait_x_for_more_options, seconds, seconds);
        final TextView messageView = (TextView) this.waitDialog.messageView;
        if (messageView != null) {
            messageView.setText(quantityString);
        }
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        this.handler = new Handler(Looper.getMainLooper());
        this.handler.postDelayed(this.timeoutRunnable, 1000L);
    }

    /**
     * Runs a menu system action; null does nothing. Most MenuActionNative cases hand the action
     * name, an ExperimentAction code and a ControllerRunnable mode to ExperimentBuckets.runByName
     * and return; the rest end in systemAction.launch.
     */
    public final void handleSystemAction(final ItemInfo systemAction) {
        if (systemAction == null) {
            return;
        }
        if (systemAction instanceof MenuActionNative) {
            final MenuActionNative actionType = (MenuActionNative) systemAction;
            final int ordinal = actionType.ordinal();
            // For these two ordinals the app state is updated with a ConfigOperator before the
            // snapshot below is taken, so their permission checks read the updated state.
            if (ordinal == 75 || ordinal == 79) {
                this.appState.updateState(new ConfigOperator(0, this.service));
            }
            // Taken for every native action but read only by the two settings cases.
            final PermissionSnapshot state = AppStateHolder.getState(this.appState);
            // The switch is on the enum ordinal, so reordering MenuActionNative constants changes
            // which branch each action takes.
            switch (actionType.ordinal()) {
                case 20:
                    ExperimentBuckets.runByName(actionType.name(), new ExperimentAction(11), new ControllerRunnable(this, 7));
                    return;
                case 23:
                    ExperimentBuckets.runByName(actionType.name(), new ExperimentAction(10), new ControllerRunnable(this, 5));
                    return;
                case 30:
                    systemAction.launch(this.service);
                    return;
                case 49:
                    Analytics.getDefaultInstance(this.service).logEvent(LoggedActionType.CURSOR);
                    AccessibilityUtils.startCursorLeftService(this.service, -1, -1, false);
                    return;
                case 50:
                    ExperimentBuckets.runByName(actionType.name(), new ExperimentAction(5), new ControllerRunnable(this, 6));
                    return;
                case 54:
                    ExperimentBuckets.runByName(actionType.name(), new ExperimentAction(12), new ControllerRunnable(this, 8));
                    return;
                case 66:
                    ExperimentBuckets.runByName(actionType.name(), new ExperimentAction(8), new ControllerRunnable(this, 3));
                    return;
                case 67:
                    ExperimentBuckets.runByName(actionType.name(), new ExperimentAction(14), new ControllerRunnable(this, 10));
                    return;
                case 68:
                    ExperimentBuckets.runByName(actionType.name(), new ExperimentAction(7), new ControllerRunnable(this, 2));
                    return;
                case 69:
                    ExperimentBuckets.runByName(actionType.name(), new ExperimentAction(6), new ControllerRunnable(this, 1));
                    return;
                case 70:
                    ExperimentBuckets.runByName(actionType.name(), new ExperimentAction(9), new ControllerRunnable(this, 4));
                    return;
                case 75:
                    // Toggle auto-rotation, pinning the current rotation when turning it off
                    Analytics.getDefaultInstance(this.service).logEvent(LoggedActionType.SYSTEM_SETTING);
                    // When the snapshot does not allow writing settings, nothing is changed; the
                    // write-settings screen is opened and a toast explains why.
                    if (state.writeSettingsAllowed) {
                        if (SettingsWriter.getSystemInt(state, this.service, "accelerometer_rotation", 0) == 1) {
                            // user_rotation gets the current display rotation before auto-rotation
                            // is turned off, so the screen stays in its present orientation once
                            // the sensor no longer controls it.
                            SettingsWriter.putSystemInt(state, this.service, "user_rotation", this.windowManager.getDefaultDisplay().getRotation());
                            SettingsWriter.putSystemInt(state, this.service, "accelerometer_rotation", 0);
                            return;
                        }
                        SettingsWriter.putSystemInt(state, this.service, "accelerometer_rotation", 1);
                        return;
                    }
                    NodeUtils.openWriteSettings(this.service, true);
                    UbkUtil.showToastResource(this.service, StringResources.system_write_permission_not_allowed, 0);
                    return;
                case 79:
                    // Toggle automatic brightness
                    Analytics.getDefaultInstance(this.service).logEvent(LoggedActionType.SYSTEM_SETTING);
                    // If this permission check fails nothing is written, and the break still leads
                    // to the final launch.
                    if (ToastUtils.checkRequiredPermission(this.service, systemAction)) {
                        if (state.writeSettingsAllowed) {
                            // In Settings.System, 0 is manual and 1 automatic brightness; any
                            // other reading, including the -1 default for a missing value,
                            // switches to manual.
                            if (SettingsWriter.getSystemInt(state, this.service, "screen_brightness_mode", -1) == 0) {
                                SettingsWriter.putSystemInt(state, this.service, "screen_brightness_mode", 1);
                            }
                            else {
                                SettingsWriter.putSystemInt(state, this.service, "screen_brightness_mode", 0);
                            }
                        }
                        else {
                            NodeUtils.openWriteSettings(this.service, true);
                            UbkUtil.showToastResource(this.service, StringResources.system_write_permission_not_allowed, 0);
                        }
                    }
                    break;
                case 84:
                    ExperimentBuckets.runByName(actionType.name(), new ExperimentAction(13), new ControllerRunnable(this, 9));
                    return;
                default:
                    break;
            }
        }
        // Reached by non-MenuActionNative actions, ordinals without a case, and ordinal 79.
        systemAction.launch(this.service);
    }

    /**
     * Taps or holds at one point: a path with only a start point becomes a stationary stroke that
     * begins 50 ms after dispatch and lasts duration ms, sent without a completion callback. A
     * non-positive duration makes StrokeDescription throw IllegalArgumentException, which is
     * logged like the other failures.
     */
    public final void performClick(final Point point, final long duration) {
        final GestureDescription.Builder descriptionBuilder = new GestureDescription.Builder();
        final Path path = new Path();
        path.moveTo((float) point.x, (float) point.y);
        try {
            descriptionBuilder.addStroke(new GestureDescription.StrokeDescription(path, 50L, duration));
            this.gestureDispatcher.dispatchGesture(descriptionBuilder.build(), null);
        }
        catch (IllegalArgumentException ex) {
            Logger2.tag("CustomController").error(ex, "performClick (1)");
        }
        catch (IllegalStateException ex2) {
            Logger2.tag("CustomController").error(ex2, "performClick (2)");
        }
        catch (Exception ex3) {
            Logger2.tag("CustomController").error(ex3, "performClick (3)");
        }
    }

    /**
     * Turns a timed point list into gestures and starts dispatching them. Consecutive points form
     * segments whose duration is their time difference. Below API 26, segments are merged into one
     * path per gesture and queued in gestureQueue; from API 26, each segment becomes its own
     * continued stroke in strokeQueue. Dispatch starts only if something was queued and no run is
     * in flight.
     */
    public final void performCurveDraw(int id, final ArrayList points, final boolean withCursor, final boolean showCursor) {
        // Only strictly above API 26 and with showCursor set, a main-thread task in mode 2 is run
        // for id before drawing.
        if (Build.VERSION.SDK_INT > 26 && showCursor) {
            ThreadPoolManager.runTask(new ControllerIntRunnable(this, id, 2), ExecutorType.MAIN);
        }
        Path path = new Path();
        Iterator iterator = points.iterator();
        PointPath previous = null;
        PointPath current = null;
        int segmentCount = 0;
        GestureDescription.StrokeDescription strokeDescription = null;
        long time = 0L;
        boolean queued = false;
        GestureDescription.Builder builder = null;
        // previous is null only on the first pass, which reads two points; later passes read one
        // point and pair it with the last one read.
        while (iterator.hasNext()) {
            PointPath next;
            if (previous == null) {
                current = (PointPath) iterator.next();
                next = iterator.hasNext() ? (PointPath) iterator.next() : null;
            }
            else {
                next = (PointPath) iterator.next();
            }
            if (current != null && next != null) {
                // Example: points at times 0, 16 and 40 give segment durations 16 and 24.
                final long delta = next.time - current.time;
                if (Build.VERSION.SDK_INT < 26) {
                    // Without continued strokes, segments are collected into whole gestures
                    if (segmentCount == 0) {
                        // A fresh builder and path start each gesture; the path then grows across
                        // segments until the gesture is queued.
                        path.reset();
                        builder = new GestureDescription.Builder();
                        path.moveTo(current.x, current.y);
                    }
                    // The control point equals the start point, so each segment lies on the
                    // straight line to next.
                    path.quadTo(current.x, current.y, next.x, next.y);
                    time += delta;
                    ++segmentCount;
                    try {
                        final int maxStrokeCount = GestureDescription.getMaxStrokeCount();
                        final LinkedList gestureQueue = this.gestureQueue;
                        // When segmentCount first exceeds getMaxStrokeCount, the accumulated path
                        // is queued as one stroke lasting the summed time and counting starts
                        // over; with a limit of 10, eleven segments share one gesture.
                        if (segmentCount > maxStrokeCount) {
                            builder.addStroke(new GestureDescription.StrokeDescription(path, 0L, time));
                            gestureQueue.add(builder.build());
                            segmentCount = 0;
                            time = 0L;
                            queued = true;
                        }
                        // The last pair flushes what is left; a gesture just queued above leaves
                        // segmentCount at 0, so it is not queued twice.
                        if (!iterator.hasNext() && segmentCount >= 1) {
                            builder.addStroke(new GestureDescription.StrokeDescription(path, 0L, time));
                            gestureQueue.add(builder.build());
                            queued = true;
                        }
                    }
                    catch (IllegalStateException ex) {
                        Logger2.tag("CustomController").error(ex, "performCurveDraw (1)");
                    }
                    catch (IllegalArgumentException ex2) {
                        Logger2.tag("CustomController").error(ex2, "performCurveDraw (2)");
                    }
                    catch (Exception ex3) {
                        Logger2.tag("CustomController").error(ex3, "performCurveDraw (3)");
                    }
                }
                else {
                    // Each segment gets its own path from current to next, since a continued
                    // stroke carries only its own piece.
                    path.reset();
                    path.moveTo(current.x, current.y);
                    path.quadTo(current.x, current.y, next.x, next.y);
                    final LinkedList strokeQueue = this.strokeQueue;
                    try {
                        if (strokeDescription == null) {
                            // iterator.hasNext() is passed in, which is false only for the last
                            // segment.
                            strokeDescription = StrokeFactory.createStroke(path, delta, iterator.hasNext());
                            strokeQueue.add(strokeDescription);
                            // queued is set only for the first stroke; later ones extend it and
                            // are added to the same queue.
                            queued = true;
                        }
                        else {
                            strokeDescription = StrokeFactory.appendStroke(strokeDescription, path, delta, iterator.hasNext());
                            strokeQueue.add(strokeDescription);
                        }
                    }
                    catch (IllegalStateException ex4) {
                        Logger2.tag("CustomController").error(ex4, "performCurveDraw (4)");
                    }
                    catch (IllegalArgumentException ex5) {
                        Logger2.tag("CustomController").error(ex5, "performCurveDraw (5)");
                    }
                }
            }
            previous = current;
            current = next;
        }
        // If a run is already in flight, the new items stay in the queue and no second dispatch
        // starts here.
        if (queued && !this.gesturesPending) {
            if (Build.VERSION.SDK_INT < 26) {
                this.dispatchQueuedGestures(id);
            }
            else {
                this.dispatchGesturesContinue(id, withCursor);
            }
        }
    }

    /**
     * Runs an action list on the main thread, optionally with visual feedback. Feedback needs both
     * the CUSTOM_ACTION_FEEDBACK preference and showFeedback; when feedback is wanted but
     * windowManager is null, the method returns before the ActionRunnable is scheduled, so the
     * list is not run at all.
     */
    public final void showActionFeedback(final ArrayList list, final boolean showFeedback) {
        final boolean feedbackShown = this.prefs.getMainPref().is(AppSettings.CUSTOM_ACTION_FEEDBACK) && showFeedback;
        if (feedbackShown) {
            if (this.windowManager == null) {
                return;
            }
            ThreadPoolManager.runTask(new TaskRunnable(this, 17, list), ExecutorType.MAIN);
        }
        ThreadPoolManager.runTask(new ActionRunnable(0, this, list, feedbackShown), ExecutorType.MAIN);
    }

    /**
     * Returns the cached list, reading it from "PAPER_BOOK_ACTIONS" and sorting it by Action's
     * natural order only when nothing is cached or reload is true. Callers get the cached instance
     * itself, so changes such as those made by addActionToApp are seen by later calls.
     */
    public final ArrayList getPaperBookActions(final boolean reload) {
        if (this.paperBookActions != null && !reload) {
            return this.paperBookActions;
        }
        this.paperBookActions = PreferencesUtil.readActionList("PAPER_BOOK_ACTIONS");
        Collections.sort(this.paperBookActions);
        return this.paperBookActions;
    }

    /**
     * Replays one action as a gesture at point and points the record at the action's children with
     * depth 0 and processed set, which executeActionChain then follows. Type 0 is a 50 ms tap, 1 a
     * press lasting the action's duration, 2 to 5 swipes from point to the top, right, bottom and
     * left edges, and 6 a recorded path; other types only update the record and show feedback
     * text.
     */
    public final void performActionType(final Action action, final AccessibilityNodeRecord accessibilityNodeRecord, final Point point) {
        accessibilityNodeRecord.children = action.getChildren();
        accessibilityNodeRecord.depth = 0;
        accessibilityNodeRecord.processed = true;
        switch (action.getType()) {
            case 0: {
                this.performClick(point, 50L);
                if (this.prefs.getMainPref().is(AppSettings.CUSTOM_ACTION_FEEDBACK) && action.isCursorFeedback()) {
                    // The cursor click feedback runs on the main thread, with mode 0 for taps and
                    // 1 for presses.
                    ThreadPoolManager.runTask(new CursorClickTask(this, point, 0), ExecutorType.MAIN);
                }
                break;
            }
            case 1: {
                this.performClick(point, action.getDuration());
                if (this.prefs.getMainPref().is(AppSettings.CUSTOM_ACTION_FEEDBACK) && action.isCursorFeedback()) {
                    ThreadPoolManager.runTask(new CursorClickTask(this, point, 1), ExecutorType.MAIN);
                }
                break;
            }
            case 2:
            case 3:
            case 4:
            case 5: {
                final Point screenSize = this.screenSize;
                // With no screen size the swipe is skipped, though the record was already updated
                // above.
                if (screenSize != null) {
                    final GestureDescription.Builder builder = new GestureDescription.Builder();
                    final Path path = new Path();
                    path.moveTo((float) point.x, (float) point.y);
                    // Each of the four branches below overwrites this with a duration derived from
                    // the swipe length.
                    int duration = (int) action.getDuration();
                    // Swipe from the point to the screen edge
                    switch (action.getType()) {
                        case 2: {
                            path.lineTo((float) point.x, 0.0f);
                            duration = swipeDuration(point.x, 0, point);
                            break;
                        }
                        case 3: {
                            path.lineTo((float) screenSize.x, (float) point.y);
                            duration = swipeDuration(screenSize.x, point.y, point);
                            break;
                        }
                        case 4: {
                            path.lineTo((float) point.x, (float) screenSize.y);
                            duration = swipeDuration(point.x, screenSize.y, point);
                            break;
                        }
                        case 5: {
                            path.lineTo(0.0f, (float) point.y);
                            duration = swipeDuration(0, point.y, point);
                            break;
                        }
                    }
                    // From API 26 the line is sampled into timed points and replayed by a
                    // SwipeTask on the main thread, after clearing the stop flag so the dispatch
                    // loop does not end the run at once.
                    if (Build.VERSION.SDK_INT >= 26) {
                        final ArrayList curvePoints = buildCurvePoints(path, duration);
                        this.gestureState.setFlag(false);
                        ThreadPoolManager.runTask(new SwipeTask(this, curvePoints, action, 0), ExecutorType.MAIN);
                    }
                    else {
                        try {
                            builder.addStroke(new GestureDescription.StrokeDescription(path, 50L, duration));
                            this.gestureDispatcher.dispatchGesture(builder.build(), null);
                        }
                        catch (IllegalArgumentException ex) {
                            Logger2.tag("CustomController").error(ex, "performSwipe (1)");
                        }
                        catch (Exception ex2) {
                            Logger2.tag("CustomController").error(ex2, "performSwipe (2)");
                        }
                    }
                }
                break;
            }
            case 6: {
                // More than two recorded points are replayed by a main-thread task in mode 14;
                // otherwise the action's rect is drawn from its top-left to its bottom-right
                // corner.
                if (action.getPoints() != null && action.getPoints().size() > 2) {
                    this.gestureState.setFlag(false);
                    ThreadPoolManager.runTask(new TaskRunnable(this, 14, action), ExecutorType.MAIN);
                    break;
                }
                final GestureDescription.Builder builder2 = new GestureDescription.Builder();
                final Path path2 = new Path();
                final Rect rect = action.getRect();
                path2.moveTo((float) rect.left, (float) rect.top);
                if (action.getType() == 6) {
                    path2.lineTo((float) rect.right, (float) rect.bottom);
                }
                if (Build.VERSION.SDK_INT >= 26) {
                    // This path uses the action's own duration, not one derived from its length.
                    final ArrayList curvePoints2 = buildCurvePoints(path2, action.getDuration());
                    this.gestureState.setFlag(false);
                    ThreadPoolManager.runTask(new SwipeTask(this, curvePoints2, action, 1), ExecutorType.MAIN);
                    break;
                }
                try {
                    builder2.addStroke(new GestureDescription.StrokeDescription(path2, 50L, action.getDuration()));
                    this.gestureDispatcher.dispatchGesture(builder2.build(), null);
                }
                catch (IllegalArgumentException ex3) {
                    Logger2.tag("CustomController").error(ex3, "performSwipe (3)");
                }
                catch (Exception ex4) {
                    Logger2.tag("CustomController").error(ex4, "performSwipe (4)");
                }
                break;
            }
            default:
                break;
        }
        // Non-empty feedback text is posted to the main looper whichever branch ran, including
        // types that made no gesture.
        final String feedback = action.getFeedback();
        if (!TextUtils.isEmpty((CharSequence) feedback)) {
            new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 15, feedback));
        }
    }

    /**
     * Samples path into about 20 evenly spaced points with evenly spaced times, starting at
     * distance 0 and time 0; the path's end point is left out because sampling stops below the
     * full length. A zero-length path yields an empty list, and a duration under 20 ms still
     * advances time by 1 per point. Example: a 500 px path over 55 ms gives steps of 25 px and 2
     * ms, so points at 0, 25 … 475 px with times 0, 2 … 38.
     */
    public static ArrayList buildCurvePoints(final Path path, final long duration) {
        final ArrayList<PointPath> list = new ArrayList<PointPath>();
        long timeStep = duration / 20L;
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        final float length = pathMeasure.getLength();
        final float distanceStep = length / 20.0f;
        final float[] position = new float[2];
        long time = 0L;
        if (timeStep == 0L) {
            timeStep = 1L;
        }
        for (float distance = 0.0f; distance < length; distance += distanceStep) {
            pathMeasure.getPosTan(distance, position, null);
            list.add(new PointPath(position[0], position[1], time));
            time += timeStep;
        }
        return list;
    }

    /**
     * Converts the straight distance from point to (x, y) into milliseconds: the square root is
     * truncated to int and divided by 3 twice with integer division, about one ninth of the
     * distance. Example: from (100, 500) to (100, 0) the distance is 500, then 166, then 55 ms.
     * Distances below 9 px give 0.
     */
    public static int swipeDuration(final int x, final int y, final Point point) {
        final int dy = y - point.y;
        final int dx = x - point.x;
        return (int) Math.sqrt(dx * dx + dy * dy) / 3 / 3;
    }

    /**
     * Files action under the app entry for the current actionNumber and packageName, creating the
     * entry when none exists, then writes the whole list under key. Only the first matching entry
     * receives the action. A new entry is named with the installed app's label, or a fallback
     * string when the package is not found.
     */
    public final void addActionToApp(final List list, final String packageName, final Action action, final String key) {
        for (Action action2 : (List<Action>) list) {
            if (action2.getNumAction() == this.actionNumber && action2.getPackageName().equals(packageName)) {
                Logger2.tag("CustomController").debug("addAction to child appName%s newAction%s", action2.getAppName(), action);
                action2.addChild(action);
                PreferencesUtil.writePreference(null, key, (Object) list, false);
                return;
            }
        }
        final Map cache = AppUtil.transparencyCache;
        final Context context = this.service;
        final PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            // 128 is PackageManager.GET_META_DATA; a missing package leads to the fallback label
            // instead of an error.
            applicationInfo = packageManager.getApplicationInfo(packageName, 128);
        }
        catch (PackageManager.NameNotFoundException ex) {
            applicationInfo = null;
        }
        String applicationLabel;
        if (applicationInfo != null) {
            applicationLabel = (String) packageManager.getApplicationLabel(applicationInfo);
        }
        else {
            applicationLabel = context.getString(StringResources.app_unknown);
        }
        Logger2.tag("CustomController").debug("addAction appName:%s", applicationLabel);
        final Action action3 = new Action(this.actionNumber, applicationLabel, packageName);
        action3.addChild(action);
        list.add(action3);
        PreferencesUtil.writePreference(null, key, (Object) list, false);
    }

    /**
     * Saves a recorded touch once canAddApp allows it. A recording that isNearPoint judges to stay
     * near one spot becomes a tap (type 0) or, above 100 ms, a press (type 1); anything else is
     * kept as a path (type 6) with its points, so 250 ms near one spot gives type 1. After saving
     * it broadcasts the custom-actions-updated intent and shows a success toast; on refusal
     * nothing is saved and only canAddApp's dialog appears.
     */
    public final void saveRecordedAction(final String packageName, final ArrayList points, final int left, final int top, final int right, final int bottom, final long duration, final String screenTitle, final String resourceName) {
        if (this.canAddApp(packageName)) {
            final Rect rect = new Rect(left, top, right, bottom);
            final boolean nearPoint = TouchRecorderOverlay.isNearPoint(left, top, right, bottom, points);
            int type = 6;
            if (nearPoint) {
                type = ((duration > 100L) ? 1 : 0);
            }
            this.addActionToApp(this.getPaperBookActions(false), packageName, new Action(this.actionNumber, packageName, resourceName, screenTitle, rect, points, duration, type, 0L), "PAPER_BOOK_ACTIONS");
            NodeUtils.sendBroadcast(this.service, "eu.galsano.ubktouch.setting.ACTION_CUSTOM_ACTIONS_UPDATED", true);
            UbkUtil.showToastResource(this.service, StringResources.event_successfully_recorded, 0);
        }
    }

    // Returns 3 when the chain is aborted, 0 when an action ran, 1 otherwise
    public final Integer executeActionChain(final AccessibilityNodeRecord record) {
        // Walks record.children in order and runs the first one that applies: text actions through
        // a breadth-first search for a node that tryPerformAction accepts, touch actions at their
        // rect's top-left. A run action replaces record.children with its own children, which are
        // waited for and handled by a recursive call on a fresh root. Records older than
        // lastEventTime end with 3.
        final long createdAt = record.createdAt;
        AccessibilityNodeInfo node = record.node;
        final boolean scanOnlyVisible = record.scanOnlyVisible;
        final CharSequence packageName = node.getPackageName();
        final AccessibleService rootService = this.rootService;
        AccessibilityNodeInfo rootInfo;
        // A node without a package name is swapped for the service's current root when that root
        // has one, so matching has a package to compare.
        if (packageName == null && (rootInfo = NodeUtils.getRootInfo(rootService)) != null && rootInfo.getPackageName() != null) {
            node = rootInfo;
            record.node = rootInfo;
        }
        // Example: after a record at 1000 ms, one created at 900 ms recycles its node and returns
        // 3 here, while one at 1200 ms moves lastEventTime to 1200.
        if (this.lastEventTime == -1L) {
            this.lastEventTime = createdAt;
        }
        else {
            if (createdAt > this.lastEventTime) {
                this.lastEventTime = createdAt;
            }
            if (createdAt < this.lastEventTime) {
                node.recycle();
                return 3;
            }
        }
        final ArrayList children = record.children;
        final int size = children.size();
        for (int index = 0; index < size; ++index) {
            final Action action = (Action) children.get(index);
            Logger2.tag("CustomController").debug("loadInBackground Execute action %s", action);
            if (!action.isTouchOnlyAction()) {
                Logger2.tag("CustomController").debug("loadInBackground Try execute action text");
                // The node's direct children are collected first, so when the node itself matches
                // they only need recycling.
                final LinkedList list = new LinkedList<>();
                for (int i = 0; i < node.getChildCount(); ++i) {
                    final AccessibilityNodeInfo child = node.getChild(i);
                    if (child != null) {
                        list.offer(child);
                    }
                }
                // The node itself is tried before any of its descendants.
                if (isNodeMatchable(node, scanOnlyVisible) && this.tryPerformAction(node, record, action)) {
                    while (true) {
                        final AccessibilityNodeInfo remaining = (AccessibilityNodeInfo) list.poll();
                        if (remaining == null) {
                            break;
                        }
                        remaining.recycle();
                    }
                }
                else {
                    // Breadth-first search of the node tree for a matching node
                    boolean performed = false;
                    while (!list.isEmpty()) {
                        final AccessibilityNodeInfo accessibilityNodeInfo = (AccessibilityNodeInfo) list.poll();
                        if (accessibilityNodeInfo == null) {
                            continue;
                        }
                        // A matching node is recycled along with everything still queued; a
                        // non-matching one has its children enqueued and is then recycled, so each
                        // visited node is recycled once.
                        if (isNodeMatchable(accessibilityNodeInfo, scanOnlyVisible) && this.tryPerformAction(accessibilityNodeInfo, record, action)) {
                            accessibilityNodeInfo.recycle();
                            while (true) {
                                final AccessibilityNodeInfo accessibilityNodeInfo2 = (AccessibilityNodeInfo) list.poll();
                                if (accessibilityNodeInfo2 == null) {
                                    break;
                                }
                                accessibilityNodeInfo2.recycle();
                            }
                            performed = true;
                            break;
                        }
                        for (int j = 0; j < accessibilityNodeInfo.getChildCount(); ++j) {
                            final AccessibilityNodeInfo child2 = accessibilityNodeInfo.getChild(j);
                            if (child2 != null) {
                                list.offer(child2);
                            }
                        }
                        accessibilityNodeInfo.recycle();
                    }
                    // No node matched this action, so the next action in the list is tried.
                    if (!performed) {
                        continue;
                    }
                }
                Logger2.tag("CustomController").debug("loadInBackground Execute action text OK");
                // At most one action runs per level.
                break;
            }
            Logger2.tag("CustomController").debug("loadInBackground Try execute action touch");
            Analytics.getDefaultInstance(this.service).logEvent(LoggedActionType.CUSTOM_ACTION);
            // Without a screen size the touch action is skipped and the loop tries the next
            // action.
            if (this.screenSize != null) {
                this.performActionType(action, record, new Point(action.getRect().left, action.getRect().top));
                Logger2.tag("CustomController").debug("loadInBackground Execute action touch OK");
                break;
            }
            Logger2.tag("CustomController").debug("performTouchAction sizeScreen is null");
        }
        // record.children now holds the sub-actions of whatever ran; if nothing ran it is still
        // the same list, and the depth counter below bounds how often it is retried.
        if (record.children != null && record.children.size() > 0) {
            if (this.isNotCurrentPackage(record.children)) {
                node.recycle();
                return 3;
            }
            ++record.depth;
            int maxDepth;
            // The limit is the preference divided by 50, never below 5; 1000 gives 20 and 100
            // gives 5.
            if ((maxDepth = this.prefs.getMainPref().getInt(AppSettings.MAX_TIME_BETWEEN_ACTION_AND_SUBACTION).intValue() / 50) < 5) {
                maxDepth = 5;
            }
            if (record.depth > maxDepth) {
                node.recycle();
                return 3;
            }
            final Action first = (Action) record.children.get(0);
            // Waits for the first sub-action's duration plus 50 ms plus its waiting time, in 200
            // ms sleeps: 300 + 50 + 0 = 350 takes two sleeps, 400 ms. After each sleep it aborts
            // with 3 if a newer record arrived or the package no longer matches.
            long remaining = first.getDuration() + 50L + first.getWaitingTime();
            while (remaining > 0L) {
                try {
                    Thread.sleep(200L);
                    remaining -= 200L;
                }
                catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                if (createdAt < this.lastEventTime) {
                    node.recycle();
                    return 3;
                }
                if (this.isNotCurrentPackage(record.children)) {
                    node.recycle();
                    return 3;
                }
            }
            // The next level works on a fresh root when that root has a package name; otherwise
            // the record keeps its current node.
            final AccessibilityNodeInfo rootInfo2 = NodeUtils.getRootInfo(rootService);
            if (rootInfo2 != null && rootInfo2.getPackageName() != null) {
                record.node = rootInfo2;
            }
            // Cleared so the next level returns 0 only if one of the sub-actions runs.
            record.processed = false;
            return this.executeActionChain(record);
        }
        node.recycle();
        // 0 means an action ran at this level, 1 that none did.
        if (record.processed) {
            return 0;
        }
        return 1;
    }

    /**
     * A node can be matched only if it passes the visibility filter, has a package name and has a
     * content description or text, with the description checked first.
     */
    public static boolean isNodeMatchable(final AccessibilityNodeInfo accessibilityNodeInfo, final boolean onlyVisible) {
        if (onlyVisible && !accessibilityNodeInfo.isVisibleToUser()) {
            return false;
        }
        if (accessibilityNodeInfo.getPackageName() == null) {
            return false;
        }
        CharSequence contentDescription;
        if ((contentDescription = accessibilityNodeInfo.getContentDescription()) == null && accessibilityNodeInfo.getText() != null) {
            contentDescription = accessibilityNodeInfo.getText();
        }
        return contentDescription != null;
    }

    /**
     * Tests target against the action's package, class and text filters, each skipped when null on
     * the action, and runs the action on a match. The text filter is a regular expression searched
     * in the node's content description, or its text when there is none, so "Play" matches "Play
     * now". A clickable node with a type 0 action is clicked directly; any other match is replayed
     * as a gesture at the center of the node's bounds.
     */
    public final boolean tryPerformAction(final AccessibilityNodeInfo target, final AccessibilityNodeRecord accessibilityNodeRecord, final Action action) {
        boolean matches;
        if (accessibilityNodeRecord.scanOnlyVisible && !target.isVisibleToUser()) {
            matches = false;
        }
        else if (action.getPackageName() != null && (target.getPackageName() == null || !target.getPackageName().toString().equals(action.getPackageName()))) {
            matches = false;
        }
        else if (action.getClassName() != null && (target.getClassName() == null || !target.getClassName().toString().equals(action.getClassName()))) {
            matches = false;
        }
        else {
            if (action.getText() == null) {
                matches = true;
            }
            else {
                CharSequence text = target.getContentDescription();
                if (text == null && target.getText() != null) {
                    text = target.getText();
                }
                if (text != null) {
                    // Compiled on every call, and find() accepts a match anywhere in the text;
                    // characters such as '.' or '(' keep their pattern meaning.
                    matches = Pattern.compile(action.getText()).matcher(text.toString()).find();
                }
                else {
                    matches = false;
                }
            }
        }
        if (matches) {
            Logger2.tag("CustomController").debug("Node %s, %s", target.isClickable(), action.getType());
            if (target.isClickable() && action.getType() == 0) {
                if (this.prefs.getMainPref().is(AppSettings.CUSTOM_ACTION_FEEDBACK) && action.isCursorFeedback()) {
                    final Rect rect = new Rect();
                    target.getBoundsInScreen(rect);
                    ThreadPoolManager.runTask(new TaskRunnable(this, 13, rect), ExecutorType.MAIN);
                }
                final String feedback = action.getFeedback();
                // The click is attempted only when the node reports a class name, but the record
                // is updated and true returned either way.
                if (target.getClassName() != null) {
                    try {
                        // 16 is AccessibilityNodeInfo.ACTION_CLICK
                        target.performAction(16);
                        Analytics.getDefaultInstance(this.service).logEvent(LoggedActionType.CUSTOM_ACTION);
                        if (!TextUtils.isEmpty((CharSequence) feedback)) {
                            new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 15, feedback));
                        }
                    }
                    catch (IllegalStateException ex) {
                        Logger2.tag("CustomController").error(ex, "performAction");
                    }
                }
                // The same record update performActionType makes, so executeActionChain follows
                // this action's children next.
                accessibilityNodeRecord.children = action.getChildren();
                accessibilityNodeRecord.depth = 0;
                accessibilityNodeRecord.processed = true;
                return true;
            }
            final Rect rect2 = new Rect();
            target.getBoundsInScreen(rect2);
            this.performActionType(action, accessibilityNodeRecord, new Point(rect2.centerX(), rect2.centerY()));
            return true;
        }
        return false;
    }

    /**
     * Starts an asynchronous replay of list for the current actionNumber. When the list holds no
     * entry with that number and the preferences have no app default for it, it only runs a
     * ControllerRunnable in mode 0 on the main thread. Otherwise a ControllerSupplier runs on
     * ThreadPoolManager.executor, its result is composed with a ControllerFunction carrying list,
     * targetIndex and reset, failures go to ControllerErrorHandler, and an AccessibilityCallback
     * for rootService runs on the main executor at completion.
     */
    public final void executeActions(final List list, final boolean reset, final int targetIndex) {
        final int actionNumber = this.actionNumber;
        boolean hasAction = false;
        for (Action action : (List<Action>) list) {
            if (action.getNumAction() == actionNumber) {
                hasAction = true;
                break;
            }
        }
        final boolean hasAppActionDefaultAction = this.prefs.getActionPref().hasAppActionDefaultAction(this.actionNumber);
        if (!hasAction && !hasAppActionDefaultAction) {
            ThreadPoolManager.runTask(new ControllerRunnable(this, 0), ExecutorType.MAIN);
            CompletableFuture.completedFuture(null);
            return;
        }
        CompletableFuture.supplyAsync(new ControllerSupplier(0, this), ThreadPoolManager.executor).thenCompose(new ControllerFunction(this, list, targetIndex, reset)).exceptionally(new ControllerErrorHandler(this)).whenCompleteAsync(new AccessibilityCallback(1, this.rootService), ThreadPoolManager.mainExecutor);
    }

    /**
     * True when the first action has no package, no current component is set, or the two packages
     * differ; the list must be non-empty, since its first element is read.
     */
    public final boolean isNotCurrentPackage(final ArrayList list) {
        return ((Action) list.get(0)).getPackageName() == null || this.eventBus.getCurrentComponent() == null || !((Action) list.get(0)).getPackageName().equals(this.eventBus.getCurrentComponent().packageName);
    }

    /**
     * Resets to action 0, target -1 and "NONE", points the current component at this service's
     * package, and replays defaultActions with reset set.
     */
    public final void restartDefaultActions() {
        this.actionNumber = 0;
        this.targetIndex = -1;
        this.customAction = "NONE";

        final AppComponent appComponent = new AppComponent(this.service.getPackageName());
        this.eventBus.setCurrentComponent(appComponent);
        this.executeActions(this.defaultActions, true, this.targetIndex);
    }

    /**
     * Sends the next gesture from gestureQueue with a GestureCallback3 for id. An empty queue ends
     * the run quietly; when retryCount is above 50 or the gestureState flag is set, the queue is
     * also discarded and continueGestures is called.
     */
    public final void dispatchQueuedGestures(final int id) {
        final LinkedList gestureQueue = this.gestureQueue;
        if (this.retryCount > 50) {
            this.retryCount = 0;
            gestureQueue.clear();
            this.gesturesPending = false;
            this.continueGestures(id);
            return;
        }
        if (gestureQueue.isEmpty()) {
            this.retryCount = 0;
            this.gesturesPending = false;
            return;
        }
        boolean stopped;
        synchronized (this.gestureState) {
            stopped = this.gestureState.flag;
        }
        if (stopped) {
            this.retryCount = 0;
            gestureQueue.clear();
            this.gesturesPending = false;
            this.continueGestures(id);
            return;
        }
        try {
            this.gesturesPending = true;
            // remove() takes the head, so gestures go out in the order performCurveDraw queued
            // them.
            this.gestureDispatcher.dispatchGesture((GestureDescription) gestureQueue.remove(), new GestureCallback3(this, id));
        }
        catch (IllegalArgumentException ex) {
            Logger2.tag("CustomController").error(ex, "dispatchGestures (1)");
        }
        catch (IllegalStateException ex2) {
            Logger2.tag("CustomController").error(ex2, "dispatchGestures (2)");
        }
        catch (Exception ex3) {
            Logger2.tag("CustomController").error(ex3, "dispatchGestures (3)");
        }
    }

    /**
     * Continued-stroke counterpart of dispatchQueuedGestures: takes the next stroke from
     * strokeQueue, wraps it in a one-stroke gesture and dispatches it with a StrokeCallback
     * holding the path measure, position array and id. When a run ends, by an empty queue, too
     * many retries or the stop flag, continueGestures is called only if withCursor is set.
     */
    public final void dispatchGesturesContinue(final int id, final boolean withCursor) {
        final LinkedList strokeQueue = this.strokeQueue;
        if (this.retryCount > 50) {
            this.retryCount = 0;
            strokeQueue.clear();
            this.gesturesPending = false;
            if (withCursor) {
                this.continueGestures(id);
            }
            return;
        }
        if (strokeQueue.isEmpty()) {
            this.retryCount = 0;
            this.gesturesPending = false;
            if (withCursor) {
                this.continueGestures(id);
            }
            return;
        }
        boolean stopped;
        synchronized (this.gestureState) {
            stopped = this.gestureState.flag;
        }
        if (!stopped) {
            try {
                final GestureDescription build = new GestureDescription.Builder().addStroke((GestureDescription.StrokeDescription) strokeQueue.remove()).build();
                final Path path = build.getStroke(0).getPath();
                final PathMeasure pathMeasure = new PathMeasure(path, false);
                final float[] position = { 0.0f, 0.0f };
                if (withCursor) {
                    // Move the cursor to the start of the stroke
                    pathMeasure.getPosTan(0.0f, position, null);
                    final float x = position[0];
                    // The cursor moves only when neither coordinate is 0, so a stroke starting on
                    // the left or top edge leaves it where it is.
                    if (x != 0.0f) {
                        final float y = position[1];
                        if (y != 0.0f) {
                            ThreadPoolManager.runTask(new CursorMoveTask(this, id, x, y), ExecutorType.MAIN);
                        }
                    }
                }
                this.gesturesPending = true;
                // The position array handed to the callback holds the stroke's start when
                // withCursor is set, and zeros otherwise.
                this.gestureDispatcher.dispatchGesture(build, new StrokeCallback(this, withCursor, pathMeasure, position, id));
            }
            catch (IllegalStateException ex) {
                Logger2.tag("CustomController").error(ex, "dispatchGesturesContinue (1)");
            }
            catch (IllegalArgumentException ex2) {
                Logger2.tag("CustomController").error(ex2, "dispatchGesturesContinue (2)");
            }
            catch (Exception ex3) {
                Logger2.tag("CustomController").error(ex3, "dispatchGesturesContinue (3)");
            }
            return;
        }
        this.retryCount = 0;
        strokeQueue.clear();
        this.gesturesPending = false;
        if (withCursor) {
            this.continueGestures(id);
        }
    }

    /**
     * Posts a ControllerIntRunnable in mode 1 for id to the main thread; the dispatch loops call
     * it when a run ends.
     */
    public final void continueGestures(final int id) {
        ThreadPoolManager.runTask(new ControllerIntRunnable(this, id, 1), ExecutorType.MAIN);
    }
}
