/*
 * Extends the base accessibility service with root service commands that arrive as intents in
 * onStartCommand. Each recognised action is either sent at once through RootServiceManager, with a
 * result callback told the outcome, or handed to ThreadPoolManager as a task built around this
 * service. The BrightnessManager created in onCreate holds the bridge shared by three paths:
 * onServiceConnected attaches the recent-apps store to it, onDestroy detaches the store, and a
 * root-permission switch publishes its flag into it. onCreate must therefore have run before a
 * connection or a command arrives.
 */
package eu.galsano.ubktouch.service;

import android.content.Intent;
import android.os.RemoteException;

import eu.galsano.preference.AppSettings;

import unnamed.RootState;
import unnamed.ActionSlot;
import unnamed.BaseShizukuAccessibilityService;
import unnamed.BrightnessManager;
import unnamed.FlagUtil;
import unnamed.TagLogger;
import unnamed.RecentAppsRunnable;
import unnamed.RecentAppsStore;
import unnamed.RecentAppsTask;
import unnamed.RecentRemoveTask;
import unnamed.RemoveAndKillTask;
import unnamed.RootServiceAction;
import unnamed.RootServiceHelper;
import unnamed.RootServiceManager;
import unnamed.PermissionTask;
import unnamed.RootExecRunnable;
import unnamed.ServiceBridge;
import unnamed.TaskDispatcher;
import unnamed.ThreadPoolManager;
import unnamed.ThrowHelper;

public abstract class RootAccessibleService extends BaseShizukuAccessibilityService {
    /**
     * Passed as the second argument to ThreadPoolManager.runTask by every task submission in this
     * class.
     */
    public static final int NO_RESULT = 0;
    /**
     * Attached to the display helper's bridge on each connection and detached from it on destroy.
     */
    public RecentAppsStore recentAppsStore;

    @Override
    public final void drawSwipe(int startX, int startY, int endX, int endY) {
        // The grid size comes from the recent-apps column and row settings: with 3 columns and 4
        // rows the task receives 3 * 4 + 1 = 13, followed by a trailing 1.
        int intValue = prefs.getMainPref().getInt(AppSettings.RECENT_APPS_COLS_COUNT);
        int intValue2 = prefs.getMainPref().getInt(AppSettings.RECENT_APPS_ROWS_COUNT);
        // Without a window manager the request is dropped and no task is queued.
        if (windowManager != null) {
            ThreadPoolManager.runTask(new RecentAppsTask(this, startX, startY, endX, endY, (intValue * intValue2) + 1, 1), NO_RESULT);
        }
    }

    @Override
    public final void stopRecording() {
        int intValue = prefs.getMainPref().getInt(AppSettings.RECENT_APPS_COLS_COUNT);
        // Unlike drawSwipe, this runs without a window-manager check and passes the plain product
        // with a trailing 0, so 3 columns by 4 rows gives 12.
        ThreadPoolManager.runTask(new RecentAppsRunnable(prefs.getMainPref().getInt(AppSettings.RECENT_APPS_ROWS_COUNT).intValue() * intValue, 0, this), NO_RESULT);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created only after super.onCreate, and required by onServiceConnected and
        // onStartCommand, which both dereference its bridge without a null check.
        this.displayHelper = new BrightnessManager(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the helper and its bridge are null-checked here, so destroy still completes if the
        // helper was never set.
        BrightnessManager brightnessManager = this.displayHelper;
        if (brightnessManager != null) {
            ServiceBridge bridge = brightnessManager.bridge;
            if (bridge != null) {
                bridge.detach(this.recentAppsStore);
            }
        }
    }

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        TagLogger.getLogger("UBK_AccessibleService4").log("onServiceConnected 4 Begin");
        // The store is attached on every connection. A bind that was requested but never completed
        // is then retried below, with a callback tied to the same helper.
        this.displayHelper.bridge.attach(this.recentAppsStore);
        try {
            if (BrightnessManager.getState(this.displayHelper).bindRequested && !BrightnessManager.getState(this.displayHelper).bound) {
                RootServiceManager.retryConnection(this, new RootBindCallback(this, this.displayHelper));
            }
        } catch (RemoteException e) {
            // onServiceConnected cannot declare the checked RemoteException, so it is rethrown
            // unchecked rather than swallowed.
            ThrowHelper.throwUnchecked(e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            // The action string is first looked up as a settings key. A null result means only the
            // action switch below applies.
            AppSettings appSettings = prefs.getMainPref().get(intent.getAction());
            if (appSettings != null) {
                switch (appSettings) {
                    case ROOT_PERMISSION_SWITCH: {
                        // The whole intent is stored as the setting's value before the flag is
                        // read from its extra. If the extra is absent, the setting's default is
                        // used.
                        prefs.getMainPref().setPref(intent.getAction(), intent);
                        boolean booleanExtra = intent.getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", (Boolean) AppSettings.ROOT_PERMISSION_SWITCH.getDefaultValue());
                        ActionSlot actionSlot = displayHelper.bridge;
                        Object value = actionSlot.value;
                        // the slot holds an "empty" marker until a state has been published
                        actionSlot.update(FlagUtil.withFlag((RootState) (value == ServiceBridge.EMPTY ? null : value), booleanExtra));
                        break;
                    }
                    default:
                        break;
                }
            }
            String action = intent.getAction();
            // Both switches run for every intent with an action, so a settings-key action can
            // still match a case here. A null action never reaches this switch.
            switch (action) {
                case "eu.galsano.accessibilityservice.action.ACTION_ROOT_EXEC": {
                    intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE");
                    intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE_B");
                    new RootExecRunnable(this);
                    RootServiceManager.hasPermission(this, "settings put secure enabled_accessibility_services :");
                    break;
                }
                case "eu.galsano.accessibilityservice.action.ACTION_KILL_FOREGROUND_APP":
                    // The remote call with helper code 26 is made only when ensureBound returns
                    // false. A true result ends the case with nothing done.
                    if (RootServiceManager.ensureBound(this)) {
                        break;
                    } else {
                        RootServiceManager.callRemote(new RootServiceHelper(26), null);
                        break;
                    }
                case "eu.galsano.accessibilityservice.action.ACTION_ROOT_PING": {
                    RootPingCallback rootPingCallback = new RootPingCallback(this, displayHelper);
                    // With no root service connected, the callback is told false at once and no
                    // remote call is made. Otherwise it gets the remote result, with Boolean.FALSE
                    // as the default passed to callRemote.
                    if (RootServiceManager.rootService == null) {
                        RootServiceManager.notifyCallback(rootPingCallback, false);
                        break;
                    } else {
                        RootServiceManager.notifyCallback(rootPingCallback, (Boolean) RootServiceManager.callRemote(new RootServiceHelper(27), Boolean.FALSE));
                        break;
                    }
                }
                case "eu.galsano.accessibilityservice.action.ACTION_ROOT_REVOKE": {
                    String value = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE");
                    String valueB = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE_B");
                    RootResultCallback rootRevokeCallback = new RootResultCallback(this);
                    // When ensureBound(null) returns true, false is reported without a remote
                    // call. Otherwise RootServiceAction carries both string extras with a trailing
                    // 2, where grant uses 1.
                    if (RootServiceManager.ensureBound(null)) {
                        RootServiceManager.notifyCallback(rootRevokeCallback, false);
                        break;
                    } else {
                        RootServiceManager.notifyCallback(rootRevokeCallback, (Boolean) RootServiceManager.callRemote(new RootServiceAction(value, valueB, 2), Boolean.FALSE));
                        break;
                    }
                }
                case "eu.galsano.accessibilityservice.action.ACTION_RECENT_APPS_ROOT":
                    // Extras map in this order: VALUE_B to startX, VALUE to startY, START_X to
                    // endX and START_Y to endY. A missing extra becomes -1 and is passed on
                    // unchanged.
                    drawSwipe(intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE_B", -1), intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", -1), intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", -1), intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", -1));
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_REMOVE_TASKID_FROM_RECENTS":
                    // The three PermissionTask cases share one string extra and differ only in the
                    // trailing argument: 0 here, 1 for move-to-front and 2 for kill.
                    ThreadPoolManager.runTask(new PermissionTask(this, intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE"), 0), NO_RESULT);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_PREVIOUS_APP_ROOT":
                    ThreadPoolManager.runTask(new TaskDispatcher(0, this), NO_RESULT);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_MOVE_TO_FRONT": {
                    PermissionTask permissionTask = new PermissionTask(this, intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE"), 1);
                    ThreadPoolManager.runTask(permissionTask, NO_RESULT);
                    break;
                }
                case "eu.galsano.accessibilityservice.action.ACTION_REMOVE_ALL_FROM_RECENT_APPS_ROOT":
                    // Reuses stopRecording, so this queues the row-by-column runnable rather than
                    // a RecentRemoveTask.
                    stopRecording();
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_ROOT_GRANT": {
                    String value = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE");
                    String valueB = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE_B");
                    RootResultCallback rootGrantCallback = new RootResultCallback(this);
                    if (RootServiceManager.ensureBound(null)) {
                        RootServiceManager.notifyCallback(rootGrantCallback, false);
                        break;
                    } else {
                        RootServiceManager.notifyCallback(rootGrantCallback, (Boolean) RootServiceManager.callRemote(new RootServiceAction(value, valueB, 1), Boolean.FALSE));
                        break;
                    }
                }
                case "eu.galsano.accessibilityservice.action.ACTION_REMOVE_ALL_FROM_RECENTS":
                    // The boolean is false here and true for the current-task case below, and both
                    // pass 2.
                    ThreadPoolManager.runTask(new RecentRemoveTask(this, false, 2), NO_RESULT);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_REMOVE_FROM_RECENT_AND_KILL_APP": {
                    String value = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE");
                    String valueB = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE_B");
                    // Both extras go to the task as read, and getStringExtra yields null for any
                    // extra that is absent.
                    RemoveAndKillTask removeAndKillTask = new RemoveAndKillTask(this, 0, value, valueB);
                    ThreadPoolManager.runTask(removeAndKillTask, NO_RESULT);
                    break;
                }
                case "eu.galsano.accessibilityservice.action.ACTION_ROOT_BIND":
                    try {
                        // Binds on demand with the same callback type that onServiceConnected uses
                        // for a pending bind.
                        RootServiceManager.retryConnection(this, new RootBindCallback(this, displayHelper));
                        break;
                    } catch (RemoteException e) {
                        ThrowHelper.throwUnchecked(e);
                        return 0;
                    }
                case "eu.galsano.accessibilityservice.action.ACTION_KILL_APP": {
                    PermissionTask permissionTask = new PermissionTask(this, intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE"), 2);
                    ThreadPoolManager.runTask(permissionTask, NO_RESULT);
                    break;
                }
                case "eu.galsano.accessibilityservice.action.ACTION_REMOVE_CURRENT_FROM_RECENTS":
                    ThreadPoolManager.runTask(new RecentRemoveTask(this, true, 2), NO_RESULT);
                    break;
                default:
                    break;
            }
        }
        // The base class always sees the command, and START_STICKY is returned whatever its
        // result.
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }
}
