/*
 * Serves a binder interface that lets one attached client manage recent tasks, force-stop apps,
 * change package permissions and settings, and toggle the navigation bar overlay. At construction
 * it obtains the activity manager proxy by reflection and keeps it in iam, which every task method
 * then reuses. Permission changes, secure-setting writes and system-setting reads and writes run
 * as child processes (pm, settings). Secure and global reads and global writes go through the
 * context's content resolver. The client calls attachClient to tie the service's life to its
 * binder; destroy, debugExit and client death all end the process.
 */
package eu.galsano.ubktouch;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import unnamed.AppComponent;
import unnamed.UserServiceDeathRecipient;
import unnamed.FileLogger;
import unnamed.Logger2;
import unnamed.UiCompatUtils;

/**
 * Extends the generated stub, so each public override is a method the client can call over the
 * binder.
 */
public class MyUserService extends IUserService.Stub {
    private static final String TAG = "MyUserService";

    /**
     * Only used to reach the content resolver for the Settings reads and the global-setting write.
     */
    private final Context mContext;
    /**
     * Set only when init plants it, so it stays null if another logging tree already existed;
     * every use null-checks it.
     */
    private FileLogger fileLoggingTree;
    /**
     * Non-null from attachClient until destroy, which needs it to unlink the death recipient.
     */
    private IBinder clientBinder;

    /**
     * Stays null if initActivityManager fails, and the reflective calls on it then throw inside
     * their callers.
     */
    private Object iam;
    /**
     * Registered on the client binder in attachClient and unregistered in destroy.
     */
    private final IBinder.DeathRecipient deathRecipient = new UserServiceDeathRecipient(this);

    /**
     * Used when no context is supplied; createSystemContext throws IllegalStateException on
     * failure, so construction fails too.
     */
    public MyUserService() {
        this.mContext = createSystemContext();
        init();
    }

    public MyUserService(Context context) {
        this.mContext = context;
        init();
    }

    /**
     * A second instance in the same process finds a tree already planted and leaves
     * fileLoggingTree null, so its logging switches do nothing.
     */
    private void init() {
        if (Logger2.treeCount() == 0) {
            fileLoggingTree = new FileLogger(new File( "/data/local/tmp/ubk_shizuku_service.log"));
            Logger2.plantTree(fileLoggingTree);
        }
        initActivityManager();
    }

    @Override
    public void attachClient(IBinder clientBinder, boolean fileLogging) {
        // Stored before linking so that destroy can unlink this same binder.
        this.clientBinder = clientBinder;
        Logger2.tag(TAG).debug("attachClient enableLogging:%s",fileLogging);
        // The flag only takes effect when this instance owns the file logger.
        if (fileLoggingTree != null) fileLoggingTree.setEnabled(fileLogging);
        try {
            // If the client binder is already dead, linkToDeath throws RemoteException and the
            // service tears itself down at once.
            clientBinder.linkToDeath(deathRecipient, 0);
        } catch (RemoteException e) {
            onClientDied();
        }
    }

    /**
     * Private entry point reached only through the static triggerClientDeath.
     */
    private void runClientDeathHandler() {
        onClientDied();
    }

    /**
     * Turns destroy's checked RemoteException into an unchecked one so that callers need no throws
     * clause.
     */
    private void onClientDied() {
        try {
            destroy();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void destroy() throws RemoteException {
        Logger2.tag(TAG).debug("destroy");
        // The null check makes a repeated call skip the unlink.
        if (clientBinder != null) {
            clientBinder.unlinkToDeath(deathRecipient, 0);
            clientBinder = null;
        }
        // Ends the whole process with status 0, so nothing after this runs and the client must
        // bind again to get a new service.
        System.exit(0);
    }

    @Override
    public void debugExit() {
        // Exits without unlinking the death recipient or clearing clientBinder.
        System.exit(0);
    }

    @Override
    public void debugKillShizukuServer() {
        try {
            // Runs through sh -c so the shell expands the command substitution; the exit status is
            // not checked.
            Runtime.getRuntime().exec(new String[]{"sh", "-c", "kill $(pidof shizuku_server)"});
        } catch (IOException e) {
            Logger2.rootTree.logException(e);
        }
    }

    @Override
    public boolean execCommand(String command) {
        Logger2.tag(TAG).debug("execCommand: %s", command);
        // Splits on single spaces with no quoting, so "pm clear com.example" becomes three
        // arguments and no argument can contain a space.
        return execShellCommand(command.split(" "));
    }

    @Override
    public boolean grantPermission(String packageName, String permission) {
        Logger2.tag(TAG).debug("grantPermission: %s", packageName);
        // Returns true only when pm exits with status 0.
        return execShellCommand("pm", "grant", packageName, permission);
    }

    @Override
    public boolean grantSecureSettingsPermission(String packageName) {
        Logger2.tag(TAG).debug("grantSecureSettingsPermission: %s", packageName);
        return execShellCommand("pm", "grant", packageName, "android.permission.WRITE_SECURE_SETTINGS");
    }

    @Override
    public boolean revokePermission(String packageName, String permission) {
        Logger2.tag(TAG).debug("revokePermission: %s", packageName);
        return execShellCommand("pm", "revoke", packageName, permission);
    }

    @Override
    public String getSecureSetting(String key) {
        try {
            // Returns null when the key is unset or on any exception.
            return Settings.Secure.getString(mContext.getContentResolver(), key);
        } catch (Exception e) {
            Logger2.tag(TAG).error(e, "getSecureSetting");
            return null;
        }
    }

    @Override
    public boolean putSecureSetting(String key, String value) {
        try {
            // Success here means the settings command exited with 0.
            return execShellCommand("settings", "put", "secure", key, value);
        } catch (Exception e) {
            Logger2.tag(TAG).error(e, "putSecureSetting");
            return false;
        }
    }

    @Override
    public String getGlobalSetting(String key) {
        try {
            return Settings.Global.getString(mContext.getContentResolver(), key);
        } catch (Exception e) {
            Logger2.tag(TAG).error(e, "getGlobalSetting");
            return null;
        }
    }

    @Override
    public boolean putGlobalSetting(String key, String value) {
        try {
            // The result is the provider's own boolean, and failures such as a missing write
            // permission land in the catch and give false.
            return Settings.Global.putString(mContext.getContentResolver(), key, value);
        } catch (Exception e) {
            Logger2.tag(TAG).error(e, "putGlobalSetting");
            return false;
        }
    }

    @Override
    public List<AppComponent> getRecents(int maxTasks, boolean skipFirst) {
        List<AppComponent> packageNames = new ArrayList<>();
        Logger2.tag(TAG).debug("getRecents ssisEnabled:%s",isFileLoggingEnabled() );
        try {
            Object recentTasks = getRecentTasks(maxTasks);
            if (recentTasks != null) {
                List<ActivityManager.RecentTaskInfo> tasks = getTasks(recentTasks);
                // An empty top-task list makes get(0) throw, and the catch then returns an empty
                // list.
                List<ActivityManager.RunningTaskInfo> topTask = getTopTask(iam, 1);
                String home_package = "";
                int foregroundTaskId = 0; // L'ID exact de la tâche en avant-plan
                // From Q on, the foreground task is matched by task ID; before Q, by the package
                // of the top activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ActivityManager.RunningTaskInfo info = topTask.get(0);
                    foregroundTaskId = info.taskId;
                    home_package = info.baseIntent.getPackage();
                } else {

                    ActivityManager.RunningTaskInfo info = topTask.get(0);

                    if (info.topActivity != null) {
                        home_package = info.topActivity.getPackageName();
                    }
                }

                if (tasks != null) {
                    for (ActivityManager.RecentTaskInfo task : tasks) {

                        // Extraire le composant de l'Intent interne

                        ComponentName component = task.baseIntent.getComponent();
                        // Tasks without a component are skipped entirely, so they are neither
                        // listed nor able to consume the skip.
                        if (component != null) {

                            if (!skipFirst) {
                                boolean isFgTask;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    // A foreground ID of 0 counts as unknown, so no task is
                                    // skipped in that case.
                                    isFgTask = (foregroundTaskId != 0) && (task.taskId == foregroundTaskId);
                                } else {
                                    // Avant l'API 29 : on compare le package de l'activité au premier plan
                                    isFgTask = (home_package != null) && home_package.equals(component.getPackageName());
                                }

                                if (isFgTask) {
                                    // Example: tasks = [foreground only] gives [android.home].
                                    // Setting skipFirst to true stops further matching, so at most
                                    // one task is ever dropped.
                                    if (tasks.size() == 1) packageNames.add(new AppComponent("android.home"));
                                    skipFirst = true;
                                    continue;
                                }
                            }

                            String action = task.baseIntent.getAction();
                            String data = task.baseIntent.getDataString();
                            String component_name = task.baseIntent.getComponent().flattenToString();
                            Set<String> set = task.baseIntent.getCategories();
                            // Example: flags 268435456 format as 0x10000000.
                            String hex = String.format("0x%08x", task.baseIntent.getFlags());
                            String cat = (set != null && !set.isEmpty()) ? new ArrayList<>(set).toString() : "";
                            // Example: "act=android.intent.action.MAIN
                            // cat=[android.intent.category.LAUNCHER] dat=null flg=0x10000000
                            // cmp=com.example/com.example.Main"; a null action or data prints as
                            // "null".
                            String toString = "act=" + action + " cat=" + cat + " dat=" + data + " flg=" + hex + " cmp=" + component_name;
                            AppComponent appComponent = new AppComponent(component.getPackageName(),component.getClassName(),toString,String.valueOf(task.persistentId));
                            // Relies on AppComponent equality to drop repeats.
                            if (!packageNames.contains(appComponent)) packageNames.add(appComponent    );
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger2.tag(TAG).error(e, "getRecents");
        }
        return packageNames;
    }

    @Override
    public AppComponent previousApp() {

        try {
            List<AppComponent> recents = getRecents(2, false);
            Logger2.tag(TAG).debug("previousApp %s", recents.size());
            if (!recents.isEmpty()) return recents.get(0);
        } catch (Exception e) {
            Logger2.tag(TAG).error(e, "previousApp");
        }
        return null;
    }

    @Override
    public void removeFromRecents(boolean lastOnly, String keepPackage) {
        Logger2.tag(TAG).debug("removeFromRecents %s", keepPackage);

        try {
            if (lastOnly && isTopTaskLauncher(keepPackage)) return;
            Object recentTasks = getRecentTasks(lastOnly ? 1 : 50);
            if (recentTasks != null) {
                List<ActivityManager.RecentTaskInfo> tasks = getTasks(recentTasks);
                if (tasks != null) {
                    for (ActivityManager.RecentTaskInfo task : tasks) {
                        if (task.baseIntent != null) {
                            ComponentName cn = task.baseIntent.getComponent();
                        }
                        // Removed by persistentId through the activity manager.
                        removeTask(task);
                        if (lastOnly) {
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger2.tag(TAG).error(e, "removeFromRecents");
        }
    }

    @Override
    public void removeTaskIDFromRecents(String taskID) {
        try {
            iam.getClass()
                    .getMethod("removeTask", int.class)
                    .invoke(iam, Integer.parseInt(taskID));
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            // Reflection failures become unchecked and reach the binder caller.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void removeFromRecentsAndStopApp(String packageName) {
        try {
            Logger2.tag(TAG).debug("removeFromRecentsAndStopApp: %s", packageName);
            // Runs before the force-stop; its own errors are logged inside it, so the stop still
            // runs.
            removeFromRecentsByPkg(packageName);
            forceStop(packageName);
        } catch (Exception e) {
            Logger2.tag(TAG).error(e, "removeFromRecentsAndStopApp");
        }
    }

    /**
     * Scans up to 50 recent tasks and removes only the first, most recent, whose package matches;
     * origActivity is the fallback when baseIntent is null.
     */
    private void removeFromRecentsByPkg(String packageName) {
        Logger2.tag(TAG).debug("removeFromRecentsByPkg %s", packageName);
        try {
            Object recentTasks = getRecentTasks(50);
            if (recentTasks != null) {
                List<ActivityManager.RecentTaskInfo> tasks = getTasks(recentTasks);
                if (tasks != null) {
                    for (ActivityManager.RecentTaskInfo task : tasks) {
                        ComponentName cn = null;
                        if (task.baseIntent != null) {
                            cn = task.baseIntent.getComponent();
                        } else if (task.origActivity != null) {
                            cn = task.origActivity;
                        }
                        if (cn != null && cn.getPackageName().equals(packageName)) {
                            removeTask(task);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger2.tag(TAG).error(e, "removeFromRecents");
        }
    }

    @Override
    public void rootStopForegroundApp(String packageName) {

        Logger2.tag(TAG).debug("rootStopForegroundApp %s", packageName);
        try {
            if (!isTopTaskLauncher(packageName)) {
                Object recentTasks = getRecentTasks(1);
                if (recentTasks != null) {
                    List<ActivityManager.RecentTaskInfo> tasks = getTasks(recentTasks);
                    if (tasks != null) {
                        for (ActivityManager.RecentTaskInfo task : tasks) {
                            ComponentName cn = null;
                            if (task.baseIntent != null) {
                                cn = task.baseIntent.getComponent();
                            } else if (task.origActivity != null) {
                                cn = task.origActivity;
                            }
                            if (cn != null) {

                                forceStop(cn.getPackageName());
                            }
                            // Breaks after the first task whether or not a component was found, so
                            // at most one app is stopped.
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger2.tag(TAG).error(e, "rootStopForegroundApp");
        }
    }

    public void forceStop(String packageName) {
        Logger2.tag(TAG).debug("Force-stop: %s", packageName);
        try {
            // The int argument is passed as 0.
            iam.getClass()
                    .getMethod("forceStopPackage", String.class, int.class)
                    .invoke(iam, packageName, 0);
        } catch (Exception e) {
            // Errors are logged and swallowed, so callers cannot tell whether the stop happened.
            Logger2.tag(TAG).error(e, "forceStop");
        }
    }

    @Override
    public void rootStopApp(String packageName) {
        try {
            Logger2.tag(TAG).debug("RootStopApp: %s", packageName);
            // forceStop already catches its own errors, so this catch only sees failures from the
            // log call.
            forceStop(packageName);
        } catch (Exception e) {
            Logger2.tag(TAG).error(e, "removeTaskAndForceStop");
        }
    }

    @Override
    public boolean setNavBarOverlay(boolean on, int userId) {

        try {
            // Looks up the "overlay" system service binder by reflection; null means it is not
            // registered.
            IBinder b = (IBinder) Class.forName("android.os.ServiceManager")
                    .getMethod("getService", String.class)
                    .invoke(null, "overlay");
            if (b == null) { Logger2.tag(TAG).warn("overlay service introuvable"); return false; }

            // Any failure thrown from here is caught and turns the result into false.
            UiCompatUtils.setNavBarHidden(b, on, userId);

            return true;
        } catch (Throwable t) {
            Logger2.tag(TAG).logFailure(t, "setNavBarOverlay");
            return false;
        }
    }

    @Override
    public boolean isNavBarOverlayEnabled(int userId) {
        try {
            IBinder b = (IBinder) Class.forName("android.os.ServiceManager").getMethod("getService", String.class).invoke(null, "overlay");
            // False when the service is missing or the query throws.
            return b != null && UiCompatUtils.isNavBarOverlayEnabled(userId, b);
        } catch (Throwable t) {
            Logger2.tag(TAG).logFailure(t, "isNavBarOverlayEnabled");
            return false;
        }
    }

// --- LOGIQUE INTERNE ---

    @Override
    public void setFileLoggingEnabled(boolean enabled) {
        Logger2.tag(TAG).debug("setFileLoggingEnabled Shizuku %s", enabled);
        // Without an owned file logger the request is only logged and has no effect.
        if (fileLoggingTree != null) {
            fileLoggingTree.setEnabled(enabled);
            Logger2.tag(TAG).info("Logging fichier enabled:%s ", enabled);
        }

    }

    @Override
    public boolean isFileLoggingEnabled() {
        // Reports false whenever this instance did not plant the file logger, whatever other trees
        // exist.
        return fileLoggingTree != null && fileLoggingTree.enabled.get();
    }

    @Override
    public int getSystemSettingInt(String key, int defaultValue) {
        String result = runSettings("get", "system", key);
        if (result != null) {
            try {
                return Integer.parseInt(result.trim());
            } catch (NumberFormatException ignored) { }
        }
        return defaultValue;
    }

    @Override
    public boolean putSystemSettingInt(String key, int value) {
        String result = runSettings("put", "system", key, String.valueOf(value));
        // Success means exit status 0; the command's output is ignored.
        return result != null;
    }

    @Override
    public void clearLogs() {
        // Does nothing when this instance owns no file logger.
        if (fileLoggingTree != null) fileLoggingTree.clear();
    }

// --- Méthodes internes ActivityManager ---

    private void initActivityManager() {
        // Fetches the "activity" binder from ServiceManager and wraps it with
        // IActivityManager.Stub.asInterface; on failure the error is logged and iam stays null.
        try {
            Class<?> smClass = Class.forName("android.os.ServiceManager");
            IBinder binder = (IBinder) smClass.getMethod("getService", String.class)
                    .invoke(null, Context.ACTIVITY_SERVICE);
            Class<?> stubClass = Class.forName("android.app.IActivityManager$Stub");
            iam = stubClass.getMethod("asInterface", IBinder.class).invoke(null, binder);
        } catch (Exception e) {
            Logger2.tag(TAG).error(e, "initActivityManager");
        }
    }

    private Object getRecentTasks(int maxTasks)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Passes 0 for the other two int arguments; the returned object is unwrapped by getTasks.
        return iam.getClass()
                .getMethod("getRecentTasks", int.class, int.class, int.class)
                .invoke(iam, maxTasks, 0, 0);
    }

    private List<ActivityManager.RecentTaskInfo> getTasks(Object ParceledListSlice)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Calls getList on the returned slice; the cast is unchecked, so a wrong element type only
        // shows when elements are read.
        return (List<ActivityManager.RecentTaskInfo>) ParceledListSlice.getClass()
                .getMethod("getList").invoke(ParceledListSlice);
    }

    /**
     * Uses getTasks from Q on and getRunningTasks before; every caller here passes 1 to get only
     * the top task.
     */
    private List<ActivityManager.RunningTaskInfo> getTopTask(Object iam,int mask) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return (List<ActivityManager.RunningTaskInfo>) iam.getClass()
                    .getMethod("getTasks", int.class)
                    .invoke(iam, mask);
        } else {
            return (List<ActivityManager.RunningTaskInfo>) iam.getClass()
                    .getMethod("getRunningTasks", int.class)
                    .invoke(iam, mask);
        }
    }

    private void removeTask(ActivityManager.RecentTaskInfo task)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        iam.getClass().getMethod("removeTask", int.class).invoke(iam, task.persistentId);
    }

    /**
     * Runs the argument array directly without a shell, so quotes, globs and substitutions are
     * passed through literally.
     */
    private boolean execShellCommand(String... cmd) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(cmd);
            // Closes stdin so a command that reads input sees end of file.
            process.getOutputStream().close();
            // Stderr is drained before waitFor so the message can go into the failure log.
            String stderr = readFully(process.getErrorStream());
            int exitCode = process.waitFor();
            if (exitCode != 0) {
                Logger2.tag(TAG).debug("Commande échouée (code=%d): %s", exitCode, stderr);
                return false;
            }
            return true;
        } catch (IOException | InterruptedException e) {
            Logger2.tag(TAG).error(e, "exécution commande");
            return false;
        } finally {
            // Runs on every path, including after an exception.
            if (process != null) process.destroy();
        }
    }

    private String runSettings(String... args) {
        // Example: ("get", "system", "foo") becomes ["settings", "get", "system", "foo"].
        String[] cmd = new String[args.length + 1];
        cmd[0] = "settings";
        System.arraycopy(args, 0, cmd, 1, args.length);
        try {
            // Merges stderr into stdout so error text is captured in out and shows in the warning.
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            StringBuilder out = new StringBuilder();
            try (BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                String line;
                while ((line = br.readLine()) != null) {
                    out.append(line).append('\n');
                }
            }
            int code = p.waitFor();
            p.destroy();
            if (code != 0) {
                Logger2.tag(TAG).warn("settings %s -> exit %d : %s", Arrays.toString(args), code, out);
                return null;
            }
            return out.toString();
        } catch (Exception e) {
            Logger2.tag(TAG).error(e, "runSettings");
            return null;
        }
    }

    /**
     * Prepares a Looper on the calling thread if missing, because systemMain sets up handlers that
     * need one; any failure becomes an IllegalStateException.
     */
    private static Context createSystemContext() {
        try {
            if (Looper.myLooper() == null) Looper.prepare();
            Class<?> atClass = Class.forName("android.app.ActivityThread");
            Object at = atClass.getMethod("systemMain").invoke(null);
            return (Context) atClass.getMethod("getSystemContext").invoke(at);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * True only when the top running task's package equals packageName: from Q on it uses the base
     * intent's component, falling back to origActivity, and before Q it uses topActivity. False
     * when none is present.
     */
    private boolean isTopTaskLauncher(String packageName) {
        try {
            ComponentName top = null;
            Logger2.tag(TAG).warn("isTopTaskLauncher");
            // Throws on an empty task list. The error is logged and rethrown
            // as a RuntimeException.
            ActivityManager.RunningTaskInfo taskInfo = getTopTask(iam, 1).get(0);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (taskInfo.baseIntent != null) {
                    top = taskInfo.baseIntent.getComponent();
                } else if (taskInfo.origActivity != null) {
                    top = taskInfo.origActivity;
                }

                if (top != null) {
                    return packageName.equals(top.getPackageName());
                }

            } else {
                if (taskInfo.topActivity != null) {
                    return packageName.equals(taskInfo.topActivity.getPackageName());
                }
            }
            return false;
        } catch (Exception e) {
            Logger2.tag(TAG).error(e, "isTopTaskLauncher");
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads to end of stream in 1024-byte chunks and decodes the bytes as UTF-8.
     */
    private static String readFully(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        return out.toString("UTF-8");
    }

    /**
     * Static hook that lets code outside the class run the client-death path, which ends the
     * process through destroy.
     */
    public static void triggerClientDeath(MyUserService service) {
        service.runClientDeathHandler();
    }
}
