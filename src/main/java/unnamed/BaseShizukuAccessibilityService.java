/*
 * Accessibility service base that carries out app-control actions, such as force-stopping apps and
 * clearing recents entries, through a privileged IUserService bridge reached via Shizuku.
 * onStartCommand maps incoming intent actions to these methods. Each bridge method runs only while
 * bridge is non-null; otherwise it drops the request and calls selfInitialiseShizuku(false), which
 * can show toasts. selfInitialiseShizuku binds ShizukuBridgeService, fetches a Shizuku binder from
 * a content provider and injects it, then either binds the user service or asks for permission
 * first. onServiceConnected runs that setup silently only when a configured action names Shizuku,
 * and onDestroy undoes the listener and both bindings.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.widget.Toast;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.PreferenceConstants;
import eu.galsano.ubktouch.IUserService;
import eu.galsano.ubktouch.MyUserService;
import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.service.ShizukuBridgeService;
import eu.galsano.ubktouch.util.ShizukuUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

import np.NPFog;
import rikka.shizuku.Shizuku;

public abstract class BaseShizukuAccessibilityService extends BaseAccessibleService {
    /**
     * Package of the default HOME activity, set in onCreate, or null when none resolves;
     * hideCursor and setCursorVisible pass it to the bridge.
     */
    public String launcherPackage;
    public RecentAppsController bridgeState;
    /**
     * Remote bridge; every action method checks it for null before use, and onDestroy clears it.
     */
    public IUserService bridge;
    /**
     * Starts null, and isValidProcess calls contains on it, so it must be assigned before that
     * method runs.
     */
    public ArrayList ignoredPackages = null;
    public final BridgeConnection bridgeConnection = new BridgeConnection(this);
    public final PrivilegedServiceConnection binderReceivedListener = new PrivilegedServiceConnection(this);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * bindUserService posts this for non-silent binds and removes it before each bind, so at most
     * one timeout is pending.
     */
    public final BindTimeoutTask bindTimeoutTask = new BindTimeoutTask(1, this);
    /**
     * Kept so onDestroy unbinds with the same arguments as the last bind.
     */
    public Shizuku.UserServiceArgs userServiceArgs;
    /**
     * The only permission listener this class registers; each new request replaces it, and
     * onDestroy removes it.
     */
    public Shizuku.OnRequestPermissionResultListener permissionResultListener;

    @Override
    public final void startRecording() {
        // The count is columns times rows, e.g. 3 columns by 4 rows passes 12 to
        // RecentAppsRunnable.
        int i = prefs.getMainPref().getInt(AppSettings.RECENT_APPS_COLS_COUNT);
        ThreadPoolManager.runTask(new RecentAppsRunnable(prefs.getMainPref().getInt(AppSettings.RECENT_APPS_ROWS_COUNT).intValue() * i, 1, this), 0);
    }

    @Override
    public final void removeFromRecentsAndStopApp(String pkg) {
        // The bridge methods below share this pattern: when connected, call through and log a
        // RemoteException without retrying; when disconnected, drop the request and start a
        // non-silent reconnect.
        if (bridge != null) {
            try {
                AppLog.tag("UBK_AccessibleService5").debug("RemoveFromRecentsAndStopAppShizuku for : %s", pkg);
                bridge.removeFromRecentsAndStopApp(pkg);
            } catch (RemoteException e) {
                AppLog.tag("UBK_AccessibleService5").error(e, "Communication error with the Bridge");
            }
        } else {
            AppLog.tag("UBK_AccessibleService5").warn("The Bridge is not connected. No action can be taken.");
            selfInitialiseShizuku(false);
        }
    }

    @Override
    public final void setCursorVisible(boolean visible) {
        if (bridge != null) {
            try {
                AppLog.tag("UBK_AccessibleService5").debug("removeFromRecents " + visible);
                // onStartCommand passes true for the remove-current action and false for
                // remove-all; launcherPackage goes along as the second argument.
                bridge.removeFromRecents(visible, launcherPackage);
            } catch (RemoteException e) {
                AppLog.tag("UBK_AccessibleService5").error(e, "Communication error with the Bridge");
            }
        } else {
            AppLog.tag("UBK_AccessibleService5").warn("The Bridge is not connected. No action can be taken.");
            selfInitialiseShizuku(false);
        }
    }

    @Override
    public final void setTitle(String title) {
        if (bridge != null) {
            try {
                AppLog.tag("UBK_AccessibleService5").debug("removeTaskIDFromRecentsShizuku ");
                // Passes the string through unchanged; onStartCommand supplies the task ID extra
                // here.
                bridge.removeTaskIDFromRecents(title);
            } catch (RemoteException e) {
                AppLog.tag("UBK_AccessibleService5").error(e, "Communication error with the Bridge");
            }
        } else {
            AppLog.tag("UBK_AccessibleService5").warn("The Bridge is not connected. No action can be taken.");
            selfInitialiseShizuku(false);
        }
    }

    @Override
    public final void updateStatus(String pkg) {
        if (bridge != null) {
            try {
                AppLog.tag("UBK_AccessibleService5").debug("Request for a forced stop for : %s", pkg);
                // Reached from the kill-app intent, where a missing extra gives a null package
                // that is passed on as is.
                bridge.rootStopApp(pkg);
            } catch (RemoteException e) {
                AppLog.tag("UBK_AccessibleService5").error(e, "Communication error with the Bridge");
            }
        } else {
            AppLog.tag("UBK_AccessibleService5").warn("The Bridge is not connected. No action can be taken.");
            selfInitialiseShizuku(false);
        }
    }

    @Override
    public final void hideCursor() {
        if (bridge != null) {
            try {
                AppLog.tag("UBK_AccessibleService5").debug("Request for a forced stop for foreground app. Launcher: %s", launcherPackage);
                // Sends the launcher package, which is null when onCreate found no HOME activity.
                bridge.rootStopForegroundApp(launcherPackage);
            } catch (RemoteException e) {
                AppLog.tag("UBK_AccessibleService5").error(e, "Communication error with the Bridge");
            }
        } else {
            AppLog.tag("UBK_AccessibleService5").warn("The Bridge is not connected. No action can be taken.");
            selfInitialiseShizuku(false);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // prefs is built here, before any action method can read it, from an integer resource.
        this.prefs = new AllPref(getResources().getInteger(R.integer.sharedpref_mode));
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        ResolveInfo resolveInfo = getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        ActivityInfo activityInfo;
        // If resolveActivity finds no match or the match has no activityInfo, launcherPackage
        // stays null.
        this.launcherPackage = (resolveInfo == null || (activityInfo = resolveInfo.activityInfo) == null) ? null : activityInfo.packageName;
    }

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        AppLog.tag("UBK_AccessibleService5").debug("onServiceConnected 4 Begin");

        // Scans triggers 0 to 14, checking menus only for enabled ones (EDGE_SWITCH at that index,
        // default false).
        for (int trigger = 0; trigger < 15; ++trigger) {
            if (PreferencesUtil.readIndexedBooleanOrDefault(AppSettings.EDGE_SWITCH, trigger, false)) {
                AppLog.tag("UBK_AccessibleService5").debug("hasShizukuAction trigger %s %s", trigger, MmkvUtil.readBoolean(AppSettings.EDGE_SWITCH.getKey() + trigger, false));

                String suffix;
                // For each of 5 positions, checks the menu slot and then the submenu slot, reading
                // a missing key as NONE. The match ignores case, so trigger 2 menu 0 set to
                // shizuku_kill starts a silent init and ends the method.
                for (int i = 0; i < 5; ++i) {
                    suffix = PreferencesUtil.readString(PreferenceConstants.PreferenceKey.MENU_IDENTIFIER.getPrefKey(trigger, i), "NONE");
                    AppLog.tag("UBK_AccessibleService5").debug("hasShizukuAction Trigger %s Menu %s : %s ", trigger, i, suffix);
                    if (suffix.toUpperCase().contains("SHIZUKU")) {
                        AppLog.tag("UBK_AccessibleService5").debug("onServiceConnected init bridge Shizuku");
                        selfInitialiseShizuku(true);
                        return;
                    }

                    suffix = PreferencesUtil.readString(PreferenceConstants.PreferenceKey.SUB_MENU_IDENTIFIER.getPrefKey(trigger, i), "NONE");
                    AppLog.tag("UBK_AccessibleService5").debug("hasShizukuAction Trigger %s SubMenu %s : %s ", trigger, i, suffix);
                    if (suffix.toUpperCase().contains("SHIZUKU")) {
                        AppLog.tag("UBK_AccessibleService5").debug("onServiceConnected init bridge Shizuku");
                        selfInitialiseShizuku(true);
                        return;
                    }
                }
            }
        }

        // Then scans the default app actions; when they run out, the nested loop switches to the
        // custom actions and returns with no init if neither list names Shizuku.
        Iterator actionIterator = this.prefs.getActionPref().getListAppActionDefaultActionString().iterator();

        String action;
        do {
            if (!actionIterator.hasNext()) {
                actionIterator = this.prefs.getActionPref().getListCustomActionDefaultString().iterator();

                do {
                    if (!actionIterator.hasNext()) {
                        return;
                    }

                    action = (String)actionIterator.next();
                    AppLog.tag("UBK_AccessibleService5").debug("hasShizukuAction Custom Action %s", action);
                } while(!action.toUpperCase().contains("SHIZUKU"));

                AppLog.tag("UBK_AccessibleService5").debug("onServiceConnected init bridge Shizuku");
                this.selfInitialiseShizuku(true);
                return;
            }

            action = (String)actionIterator.next();
            AppLog.tag("UBK_AccessibleService5").debug("hasShizukuAction Default Action %s", action);
        } while(!action.toUpperCase().contains("SHIZUKU"));

        AppLog.tag("UBK_AccessibleService5").debug("onServiceConnected init bridge Shizuku");
        // Reached only when a default app action contains SHIZUKU.
        this.selfInitialiseShizuku(true);
    }

    public final void bindUserService(boolean isSilent) {
        AppLog.tag("UBK_AccessibleService5").debug("bindShizukuService %s", Shizuku.pingBinder());
        // Targets MyUserService in this package as a non-daemon process with the given process
        // name suffix.
        Shizuku.UserServiceArgs args = new Shizuku.UserServiceArgs(new ComponentName(getPackageName(), MyUserService.class.getName()))
                .daemon(false).processNameSuffix("privileged_worker");
        this.userServiceArgs = args;

        try {
            // Unbinds any earlier instance with remove set to true before binding again; a failure
            // is only logged, so the new bind still happens.
            Shizuku.unbindUserService(args, this.binderReceivedListener, true);
        } catch (Exception e) {
            AppLog.tag("UBK_AccessibleService5").error(e, "unbindUserService");
        }

        // Clears any pending timeout first; silent binds post none, and other binds arm a fresh
        // 4000 ms timer.
        this.mainHandler.removeCallbacks(this.bindTimeoutTask);
        if (!isSilent) {
            this.mainHandler.postDelayed(this.bindTimeoutTask, 4000L);
        }

        // Uses the same listener on every bind, so results always arrive on
        // binderReceivedListener.
        Shizuku.bindUserService(this.userServiceArgs, this.binderReceivedListener);
    }

    public final void selfInitialiseShizuku(boolean isSilent) {
        // Binds ShizukuBridgeService on every call, even when the bridge is alive and the method
        // returns right after.
        bindService(new Intent(this, ShizukuBridgeService.class), bridgeConnection, BIND_AUTO_CREATE);
        AppLog.tag("UBK_AccessibleService5").debug("Attempt to self-initialise Shizuku...");
        AppLog.tag("UBK_AccessibleService5").debug("Attempt to self-initialise %s", bridge);
        // Returns early only for a live bridge; a null or dead one goes on to fetch a new binder.
        if (bridge != null) {
            if (bridge.asBinder().isBinderAlive()) {
                return;
            }
        }
        try {
            // Asks this app's own provider, with the package name plus .binder_provider as
            // authority, for a binder under the key binder through the getBinder method.
            Uri uri = Uri.parse("content://" + getPackageName() + ".binder_provider");
            AppLog.tag("UBK_AccessibleService5").debug("Uri %s", uri);
            Bundle reply = getContentResolver().call(uri, "getBinder", null, null);
            AppLog.tag("UBK_AccessibleService5").debug("Reply %s", reply);
            if (reply != null) {
                final IBinder binder = reply.getBinder("binder");
                AppLog.tag("UBK_AccessibleService5").debug("Binder %s", binder);
                // For a null or dead binder, non-silent calls show a toast when Shizuku is not
                // installed or is installed but not running; other install states show nothing.
                if (binder == null || !binder.isBinderAlive()) {
                    if (!isSilent) {
                        switch (ShizukuUtil.getInstallStatus(this)) {
                            case NOT_INSTALLED -> UbkUtil.showToast(Toast.LENGTH_SHORT, this, getString(NPFog.d(2131185912)));
                            case INSTALLED_NOT_RUNNING -> UbkUtil.showToast(Toast.LENGTH_SHORT, this, getString(NPFog.d(2131185913)));
                        }
                    }
                    AppLog.tag("UBK_AccessibleService5").warn("The binder Shizuku sent is either rubbish or useless.");
                } else {
                    try {
                        // Hands the binder to Shizuku's static onBinderReceived by reflection; if
                        // that fails, the error is logged and the permission check below still
                        // runs.
                        Class<?> shizukuClass = Shizuku.class;
                        Method method = shizukuClass.getDeclaredMethod("onBinderReceived", IBinder.class, String.class);
                        method.invoke(null, binder, getPackageName());
                    } catch (Exception e) {
                        AppLog.tag("UBK_AccessibleService5").error(e, "Reflection error: onBinderReceived");
                    }
                    AppLog.tag("UBK_AccessibleService5").debug("Binder injected");

                    // With permission granted, binds at once; otherwise it registers a listener
                    // and may request permission.
                    if (Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED) {
                        AppLog.tag("UBK_AccessibleService5").debug("PERMISSION_GRANTED");
                        bindUserService(isSilent);
                    } else {
                        AppLog.tag("UBK_AccessibleService5").debug("addRequestPermissionResultListener");
                        // Registered before requesting, so a later grant can bind with the same
                        // isSilent value.
                        // Replaces the listener of an earlier attempt, so one grant binds once.
                        if (permissionResultListener != null) Shizuku.removeRequestPermissionResultListener(permissionResultListener);
                        permissionResultListener = (requestCode, grantResult) -> {
                            // requestCode is not checked, so any granted result binds.
                            if (grantResult == PackageManager.PERMISSION_GRANTED) bindUserService(isSilent);
                        };
                        Shizuku.addRequestPermissionResultListener(permissionResultListener);
                        // On pre-v11 servers, or if permission was granted meanwhile, no request
                        // is made and only the listener waits.
                        if (!Shizuku.isPreV11() && Shizuku.checkSelfPermission() != PackageManager.PERMISSION_GRANTED) {
                            // When a rationale should be shown, a long toast replaces the request
                            // while the listener stays registered.
                            if (Shizuku.shouldShowRequestPermissionRationale()) {
                                UbkUtil.showToast(Toast.LENGTH_LONG, this, getString(NPFog.d(2131187045)));
                            } else {
                                // A RemoteException comes back unchecked, and the outer catch logs it.
                                Shizuku.requestPermission(100);
                            }
                        }
                        AppLog.tag("UBK_AccessibleService5").info("Shizuku's permission is currently missing.");
                    }
                }
            } else {
                AppLog.tag("UBK_AccessibleService5").warn("Shizuku's ContentProvider did not respond.");
            }
        } catch (Exception e) {
            // Any failure from the provider call onward ends setup here with a log, and the caller
            // gets no error.
            AppLog.tag("UBK_AccessibleService5").error(e, "Critical error during standalone setup");
        }
    }

    /**
     * Rejects a null package. Otherwise it accepts the entry when the show-current-app setting is
     * on or the entry differs from appInfo, and the package is neither the package installer nor
     * in ignoredPackages.
     */
    public final boolean isValidProcess(AppOpsEntry appOpps) {
        String pkg = appOpps.pkg;
        if (pkg == null) {
            AppLog.tag("UBK_AccessibleService5").debug("isValidProcess appOpps NULL ? %s", appOpps);
            return false;
        } else {
            return (this.prefs.getMainPref().getBoolean(AppSettings.RECENT_APPS_SHOW_CURRENT_APP) || !appOpps.equals(appInfo)) && !pkg.equals("com.google.android.packageinstaller") && !this.ignoredPackages.contains(pkg);
        }
    }

    @Override
    public final void drawPointer(int col, int row, int startX, int startY) {
        int cols = prefs.getMainPref().getInt(AppSettings.RECENT_APPS_COLS_COUNT);
        int rows = prefs.getMainPref().getInt(AppSettings.RECENT_APPS_ROWS_COUNT);
        if (this.windowManager != null) {
            // Passes cols times rows plus 1, e.g. 3 by 4 gives 13. Nothing happens while
            // windowManager is null.
            ThreadPoolManager.runTask(new RecentAppsTask(this, col, row, startX, startY, cols * rows + 1, 2), 0);
        }
    }

    @Override
    public void onDestroy() {
        AppLog.tag("UBK_AccessibleService5").debug("onDestroy");
        // Each teardown step swallows its own exception so the next one still runs, and the bridge
        // is cleared before the superclass shuts down.
        if (permissionResultListener != null) Shizuku.removeRequestPermissionResultListener(permissionResultListener);
        try {
            Shizuku.unbindUserService(this.userServiceArgs, this.binderReceivedListener, true);
        } catch (Exception ignored) {
        }

        try {
            unbindService(this.bridgeConnection);
        } catch (Exception ignored) {
        }

        this.bridge = null;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents without an action skip the dispatch but still reach super and return
        // START_STICKY.
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            switch (action) {
                case "eu.galsano.accessibilityservice.action.ACTION_PREVIOUS_APP_SHIZUKU":
                    ThreadPoolManager.runTask(new TaskDispatcher(1, this), 0);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_RECENT_APPS_SHIZUKU":
                    // Row comes from the first value extra and column from the second, with -1 for
                    // a missing extra; drawPointer takes the column first.
                    int row = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", -1);
                    int col = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE_B", -1);
                    int startX = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", -1);
                    int startY = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", -1);

                    drawPointer(col, row, startX, startY);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_KILL_APP_SHIZUKU":
                    String pkg = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE");
                    updateStatus(pkg);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_KILL_FOREGROUND_APP_SHIZUKU":
                    hideCursor();
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_REMOVE_FROM_RECENT_AND_KILL_APP_SHIZUKU":
                    String appToKill = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE");
                    removeFromRecentsAndStopApp(appToKill);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_REMOVE_ALL_FROM_RECENT_APPS_SHIZUKU":
                    startRecording();
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_REMOVE_ALL_FROM_RECENTS_SHIZUKU":
                    setCursorVisible(false);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_REMOVE_CURRENT_FROM_RECENTS_SHIZUKU":
                    setCursorVisible(true);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_REMOVE_TASKID_FROM_RECENTS_SHIZUKU":
                    String taskID = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE");
                    setTitle(taskID);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_UPROOT_TREE":
                    // Uproots loggers only when at least one is planted.
                    if (AppLog.treeCount() > 0) {
                        AppLog.uprootAll();
                    }
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_PLANT_TREE":
                    // Plants the file logger and the system-log tree only when none are planted, so
                    // repeating the intent adds no duplicates.
                    if (AppLog.treeCount() == 0) {
                        AppUtil.createFileLogger(this);
                        AppLog.plant(new DebugTree());
                    }
                    break;
                default:
                    break;
            }
        }

        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }
}
