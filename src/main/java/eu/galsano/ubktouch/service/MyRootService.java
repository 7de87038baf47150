/*
 * Runs as a root-side service that hands clients one binder stub, whose methods turn requests into
 * shell commands (settings, appops, pm, am, dumpsys) or into calls on the Settings API and the
 * overlay service. Nearly every command goes through runShell, which starts "sh -c" with merged
 * stderr, reads output on a separate thread, and fails the call after a 3000 ms timeout. The
 * recents-related methods all run "dumpsys activity recents", join its lines with spaces, split
 * the text on "* Recent #N" headers, and pull fields from each entry with regexes. File logging
 * only works after setupLogging has created the FileLogger; onBind and the stub then switch it on
 * or off.
 */
package eu.galsano.ubktouch.service;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;

import eu.galsano.ubktouch.IRootService;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppComponent;
import unnamed.FileLogger;
import unnamed.Logger2;
import unnamed.ProcessCompat;
import unnamed.RootServiceClient;
import unnamed.ShellResult;
import unnamed.ToastUtils;
import unnamed.UiCompatUtils;

/**
 * Binder methods live in the anonymous stub; the outer class holds logging state and the static
 * process helpers they share.
 */
public class MyRootService extends RootServiceClient {

    private static final String TAG = "MyRootService";

    /**
     * Stays null unless setupLogging found no logging tree planted yet, in which case every
     * logging toggle and clear below does nothing.
     */
    private FileLogger fileLogger;
    /**
     * Applies to every runShell call and to the direct exec in removeFromRecents.
     */
    private static final long TIMEOUT_MS = 3000;

    /**
     * A single instance created with the service and returned from every onBind, so all clients
     * share it and the outer fileLogger.
     */
    private final IRootService.Stub stub = new IRootService.Stub() {

        // A failed run or a nonzero exit yields an empty list rather than null, so callers can
        // iterate without checks.
        private static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcessesUsingDumpSys() {
            ShellResult shellResult = runShell("dumpsys activity processes");
            if (shellResult.failed || shellResult.exitCode != 0) {
                return new ArrayList<>();
            }
            return parseRunningProcesses(shellResult.output);
        }

        // Success means the command started and finished within the timeout; a nonzero exit code
        // still returns true.
        @Override
        public boolean exec(String command) {
            ShellResult result = runShell(command);
            return !result.failed;
        }

        /**
         * Quote une chaine pour l'utiliser comme argument unique dans une ligne de
         * commande shell sh -c : entoure de single-quotes et echappe toute single-quote
         * existante. Les parentheses, arobases, $, guillemets, etc. deviennent inertes.
         */
        private static String shellQuote(String s) {
            // Example: it's becomes 'it'\''s', which closes the quote, adds an escaped quote, and
            // reopens it, so sh sees one argument.
            return "'" + s.replace("'", "'\\''") + "'";
        }

        @Override
        public String execWithResult(String command) {
            ShellResult result = runShell(command);
            // Echec : on n'expose la sortie que si la commande a reussi ;
            // null signale toujours l'echec/timeout.
            if (result.failed || result.exitCode != 0 || result.output.isEmpty()) {
                return null;
            }
            // joiner avec des espaces plutot que des retours a la ligne
            StringBuilder stringBuilder = new StringBuilder();
            // Lines are joined with single spaces, so output ["a", "b"] becomes "a b"; the
            // non-empty check above keeps this from returning an empty string.
            Iterator iterator = result.output.iterator();
            if (iterator.hasNext()) {
                while (true) {
                    stringBuilder.append((CharSequence) iterator.next());
                    if (!iterator.hasNext()) {
                        break;
                    }
                    stringBuilder.append((CharSequence) " ");
                }
            }
            return stringBuilder.toString();
        }

        @Override
        public String getGlobalSetting(String name) {
            if (name == null) {
                return null;
            }
            try {
                // The API call runs with this service's own content resolver; any Throwable, not
                // only SecurityException, triggers the shell fallback.
                return Settings.Global.getString(getContentResolver(), name);
            } catch (Throwable t) {
                Logger2.tag(TAG).logFailure(t, "getGlobalSetting via API échoué, repli sur la commande settings");
                // Repli : on interroge la valeur via la commande settings.
                String value = execWithResult("settings get global " + shellQuote(name));
                if (value == null) {
                    return null;
                }
                value = value.trim();
                // The settings command prints the word null for an absent key, so it is mapped
                // back to a Java null to match the API path.
                if (value.isEmpty() || "null".equals(value)) {
                    return null;
                }
                return value;
            }
        }

        @Override
        public boolean putGlobalSetting(String name, String value) {
            if (name == null) {
                return false;
            }
            try {
                // A null value is passed to the API as is, while the fallback below turns a null
                // value into a delete of the key.
                return Settings.Global.putString(getContentResolver(), name, value);
            } catch (Throwable t) {
                Logger2.tag(TAG).logFailure(t, "putGlobalSetting via API échoué, repli sur la commande settings");
                // Repli : on ecrit (ou supprime) la valeur via la commande settings.
                String command = (value == null)
                        ? "settings delete global " + shellQuote(name)
                        : "settings put global " + shellQuote(name) + " " + shellQuote(value);
                // The fallback result ignores the command's exit code, as exec does.
                return exec(command);
            }
        }

        @Override
        public boolean setNavBarOverlay(boolean isHidden, int screenId) {
            try {
                // ServiceManager is a hidden class, so it is reached by reflection; any failure
                // here or in UiCompatUtils is logged and reported as false.
                IBinder opBinder = (IBinder) Class.forName("android.os.ServiceManager")
                        .getMethod("getService", String.class)
                        .invoke(null, "overlay");
                UiCompatUtils.setNavBarHidden(opBinder, isHidden, screenId);
                return true;
            } catch (Throwable th) {
                Logger2.tag(TAG).logFailure(th, "setNavBarOverlay");
                return false;
            }
        }

        @Override
        public boolean isNavBarOverlayEnabled(int screenId) {
            try {
                IBinder binderService = (IBinder) Class.forName("android.os.ServiceManager")
                        .getMethod("getService", String.class)
                        .invoke(null, "overlay");
                // A missing overlay service counts as not enabled instead of being passed on.
                return binderService != null && UiCompatUtils.isNavBarOverlayEnabled(screenId, binderService);
            } catch (Throwable th) {
                Logger2.tag(TAG).logFailure(th, "isNavBarOverlayEnabled");
                return false;
            }
        }

        @Override
        public boolean appOpsSet(String packageName, String operation, String mode) {
            // Each argument is quoted separately, so values with spaces or shell metacharacters
            // stay single arguments; the exit code is not checked.
            return !runShell("appops set " + shellQuote(packageName) + " " + shellQuote(operation) + " " + shellQuote(mode)).failed;
        }

        @Override
        public boolean grantPermission(String packageName, String permission) {
            return !runShell("pm grant " + shellQuote(packageName) + " " + shellQuote(permission)).failed;
        }

        @Override
        public boolean revokePermission(String packageName, String permission) {
            return !runShell("pm revoke " + shellQuote(packageName) + " " + shellQuote(permission)).failed;
        }

        @Override
        public boolean killApp(String packagename) {
            Logger2.tag(TAG).logMessage("killApp %s", packagename);
            // The name is trimmed before quoting so stray whitespace does not end up inside the
            // quotes; a null name throws before any command runs.
            return !runShell("am force-stop " + shellQuote(packagename.trim())).failed;
        }

        @Override
        public void removeTaskIDFromRecents(String taskid) {
            // The command's result, including a timeout, is discarded.
            runShell("am stack remove " + shellQuote(taskid.trim()));
        }

        @Override
        public void removeFromRecents(boolean onlyFirst) {
            ShellResult shellResult = runShell("dumpsys activity recents");
            if (shellResult.failed || shellResult.exitCode != 0 || shellResult.output.isEmpty()) {
                return;
            }

            StringBuilder stringBuilder = new StringBuilder();
            Iterator iterator = shellResult.output.iterator();
            if (iterator.hasNext()) {
                while (true) {
                    stringBuilder.append((CharSequence) iterator.next());
                    if (!iterator.hasNext()) {
                        break;
                    }
                    stringBuilder.append((CharSequence) " ");
                }
            }

            // Element 0 holds the text before the first header, so entries start at index 1; with
            // fewer than two entries (length 2 or less) nothing is removed.
            String[] recents = stringBuilder.toString().split("\\* Recent #(\\d+)");
            String value;
            if (recents.length > 2) {
                for (int index = 1; index < recents.length; index++) {

                    // Only entries whose activityType is 1 (standard apps) are removed; other
                    // types such as home are skipped.
                    value = ToastUtils.extractMatch(recents[index], " activityType=(\\w+)");
                    if (value != null && value.equalsIgnoreCase("1")) {
                        String _stackid = ToastUtils.extractMatch(recents[index], " stackId=(\\d+)");
                        // A stackId field takes precedence over taskId, so the same regex pair
                        // works on dump formats that show either one.
                        String taskID = _stackid != null ? _stackid : ToastUtils.extractMatch(recents[index], " taskId=(\\d+)");

                        if (taskID != null) {
                            try {
                                // Runs directly rather than through runShell, with the same
                                // timeout. The id holds only digits because of the regex, so it is
                                // not quoted.
                                Process process = Runtime.getRuntime().exec("am stack remove " + taskID.trim());
                                try {
                                    waitForProcess(process, TIMEOUT_MS);
                                } finally {
                                    destroyProcess(process);
                                }
                            } catch (IOException | InterruptedException e) {
                                // A failed exec or an interrupted wait is rethrown unchecked,
                                // which aborts the remaining entries.
                                throw new RuntimeException(e);
                            }
                        }
                    }
                    // With onlyFirst the loop stops after index 1 whether or not that entry was
                    // standard and removed.
                    if (onlyFirst)
                        break;
                }
            }

        }

        @Override
        public void removeFromRecentsAndStopApp(String packagename, String stackID) {
            // The package is force-stopped first, then its task is removed from recents; both run
            // even if the first fails.
            killApp(packagename);
            removeTaskIDFromRecents(stackID);
        }

        @Override
        public void moveToFront(String package_name) {
            // The argument is passed as a single quoted value to am start with the single-top
            // flag.
            runShell("am start --activity-single-top  " + shellQuote(package_name.trim()));
        }

        @Override
        public List<AppComponent> getRecents(int limit, boolean includeFirst) {
            List<AppComponent> recent_task_list = new ArrayList<>();
            ShellResult shellResult = runShell("dumpsys activity recents");
            if (shellResult.failed || shellResult.exitCode != 0 || shellResult.output.isEmpty()) {
                return recent_task_list;
            }

            StringBuilder stringBuilder = new StringBuilder();
            Iterator iterator = shellResult.output.iterator();
            if (iterator.hasNext()) {
                while (true) {
                    stringBuilder.append((CharSequence) iterator.next());
                    if (!iterator.hasNext()) {
                        break;
                    }
                    stringBuilder.append((CharSequence) " ");
                }
            }

            // Index 0 is the preamble before the first entry, and the method needs at least two
            // entries or returns an empty list.
            String[] recents = stringBuilder.toString().split("\\* Recent #(\\d+)");
            List<AppComponent> recent_apps = new ArrayList<>();
            if (recents.length > 2) {
                int i = 0;
                for (int index = 1; index < recents.length; index++) {
                    // When includeFirst is false, index 1, the topmost entry, is skipped.
                    if (includeFirst || index != 1) {

                        String value = ToastUtils.extractMatch(recents[index], " activityType=(\\w+)");
                        if (value != null && value.equalsIgnoreCase("1")) {
                            // The cmp pattern stops at the first slash, so it captures only the
                            // package part of the component name.
                            String component = ToastUtils.extractMatch(recents[index], " cmp=([^\\/]+)");
                            String taskId = ToastUtils.extractMatch(recents[index], " stackId=(\\d+)");
                            if (taskId == null)
                                taskId = ToastUtils.extractMatch(recents[index], " taskId=(\\d+)");

                            String label = ToastUtils.extractLabel(recents[index]);
                            String intentBroadcast = ToastUtils.extractMatch(recents[index], "intent=\\{(.*?)\\}");
                            if (component != null) {
                                AppComponent recentApp = new AppComponent(component,
                                        label != null ? label : "",
                                        intentBroadcast != null ? intentBroadcast : "",
                                        taskId != null ? taskId : "");
                                // Duplicates are detected through AppComponent's equals, and only
                                // newly added apps increase i.
                                if (!recent_apps.contains(recentApp)) {
                                    recent_apps.add(recentApp);
                                    i++;
                                }
                            }
                            // The check runs after adding, so up to limit plus one apps are
                            // returned: with limit 3 the loop stops once the fourth unique app is
                            // added.
                            if (i > limit) {
                                break;
                            }
                        }
                    }
                }
            }
            return recent_apps;
        }

        @Override
        public AppComponent previousApp() {
            ShellResult shellResult = runShell("dumpsys activity recents");
            if (shellResult.failed || shellResult.exitCode != 0 || shellResult.output.isEmpty()) {
                return null;
            }

            StringBuilder stringBuilder = new StringBuilder();
            Iterator iterator = shellResult.output.iterator();
            if (iterator.hasNext()) {
                while (true) {
                    stringBuilder.append((CharSequence) iterator.next());
                    if (!iterator.hasNext()) {
                        break;
                    }
                    stringBuilder.append((CharSequence) " ");
                }
            }

            String[] recents = stringBuilder.toString().split("\\* Recent #(\\d+)");
            String activityType = null;
            String component = null;
            if (recents.length > 2) {
                for (int index = 1; index < recents.length; index++) {
                    // Index 1 is the current top task; its type and package are kept only for the
                    // fallback after the loop.
                    if (index == 1) {
                        activityType = ToastUtils.extractMatch(recents[index], " activityType=(\\w+)");
                        component = ToastUtils.extractMatch(recents[index], " cmp=([^\\/]+)");
                    } else {
                        String value = ToastUtils.extractMatch(recents[index], " activityType=(\\w+)");
                        // The first later entry that is standard and has a component is returned
                        // immediately, with empty strings for missing label, intent or id.
                        if (value != null && value.equalsIgnoreCase("1")) {
                            String cmp = ToastUtils.extractMatch(recents[index], " cmp=([^\\/]+)");
                            String taskId = ToastUtils.extractMatch(recents[index], " stackId=(\\d+)");
                            if (taskId == null)
                                taskId = ToastUtils.extractMatch(recents[index], " taskId=(\\d+)");

                            String label = ToastUtils.extractLabel(recents[index]);
                            String intentBroadcast = ToastUtils.extractMatch(recents[index], "intent=\\{(.*?)\\}");
                            if (cmp != null) {
                                return new AppComponent(cmp,
                                        label != null ? label : "",
                                        intentBroadcast != null ? intentBroadcast : "",
                                        taskId != null ? taskId : "");
                            }
                        }
                    }

                }
            }

            // Reached when no later standard entry exists; a standard top app then yields the home
            // component, while any other case yields null.
            if (activityType != null && activityType.equalsIgnoreCase("1") && component != null) {
                // No other standard app found: fall back to home
                return new AppComponent("android.home");
            }

            return null;
        }

        @Override
        public boolean ping() {
            // Serves as a liveness check: a reply of true shows the binder link and root process
            // are up.
            Logger2.tag(TAG).logMessage("ping");
            return true;
        }

        @Override
        public void setFileLoggingEnabled(boolean enabled) {
            if (fileLogger != null) {
                fileLogger.setEnabled(enabled);
                Logger2.tag(TAG).logInfo("Logging fichier enabled:%s", enabled);
            }
        }

        @Override
        public boolean isFileLoggingEnabled() {
            // Reads the logger's atomic flag, so the answer reflects the last setEnabled call from
            // either onBind or setFileLoggingEnabled.
            return fileLogger != null && fileLogger.enabled.get();
        }

        //Terminate app if that is not launcher activity
        @Override
        public void rootStopForegroundApp() {
            String packagename = null;
            ShellResult shellResult = runShell("dumpsys activity recents");
            if (shellResult.failed || shellResult.exitCode != 0 || shellResult.output.isEmpty()) {
                return;
            }

            StringBuilder stringBuilder = new StringBuilder();
            Iterator iterator = shellResult.output.iterator();
            if (iterator.hasNext()) {
                while (true) {
                    stringBuilder.append((CharSequence) iterator.next());
                    if (!iterator.hasNext()) {
                        break;
                    }
                    stringBuilder.append((CharSequence) " ");
                }
            }

            String[] recents = stringBuilder.toString().split("\\* Recent #(\\d+)");

            // Only the topmost entry is examined, and only when at least two entries exist; a
            // non-standard top such as the home screen leaves packagename null.
            if (recents.length > 2) {
                String value = ToastUtils.extractMatch(recents[1], " activityType=(\\w+)");
                if (value != null && value.equalsIgnoreCase("1")) {
                    packagename = ToastUtils.extractMatch(recents[1], " cmp=([^\\/]+)");
                }
            }

            if (packagename != null) {
                killApp(packagename);
            }
        }

        @Override
        public void rootStopApp(String packagename) {
            // Same as killApp, including the trim and the logging.
            killApp(packagename);
        }

        @Override
        public void clearLogs() {
            Logger2.tag(TAG).logMessage("clearLogs");
            if (fileLogger != null) {
                fileLogger.clear();
            }
        }
    };

    public MyRootService() {
        super(null);
    }

    @Override
    public void setupLogging() {
        // Planting only when no tree exists keeps repeated calls from adding a second file logger.
        if (Logger2.treeCount() == 0) {
            fileLogger = new FileLogger(new File("/data/local/tmp/ubk_root_service.log"));
            Logger2.plantTree(fileLogger);

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger2.tag(TAG).logMessage("onBind");
        // A bind without the extra defaults to false, so each new bind resets file logging unless
        // it asks for it.
        boolean shouldLog = intent.getBooleanExtra("enableLogging", false);

        if (fileLogger != null) {
            fileLogger.setEnabled(shouldLog);

        }

        return stub;
    }

    public static void collectOutput(Process p, ArrayList<String> out) {
        // Entry point for the reader thread started in runShellWithTimeout.
        readLinesInto(p, out);
    }

    public static FileLogger getFileLogger(MyRootService logService) {
        // May return null when setupLogging did not create a logger.
        return logService.fileLogger;
    }

    /**
     * Execute une commande shell via `sh -c` depuis le process root, avec le
     * timeout par defaut (TIMEOUT_MS).
     */
    public static ShellResult runShell(String command) {
        return runShellWithTimeout(command, TIMEOUT_MS);
    }

    private static void destroyProcess(Process process) {
        // runShellWithTimeout can reach this before the process has started, so null must be
        // tolerated.
        if (process == null) {
            return;
        }
        // On API 26 and later the process is killed forcibly; older versions only have destroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ProcessCompat.destroyForcibly(process);
        } else {
            process.destroy();
        }
    }

    private static void joinThread(Thread thread, long millis) {
        if (thread == null) {
            return;
        }
        try {
            // The wait is bounded so a reader stuck on an open stream cannot block the caller past
            // the given time.
            thread.join(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is restored so the caller can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    private static void readLinesInto(Process process, List<String> output) {
        try (BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = br.readLine()) != null) {
                // The list is shared with the thread that copies it in runShellWithTimeout, so
                // each add and the copy hold the same lock.
                synchronized (output) {
                    output.add(line);
                }
            }
        } catch (IOException e) {
            // Flux ferme : fin de la lecture.
        }
    }

    public static List<ActivityManager.RunningAppProcessInfo> parseRunningProcesses(List<String> dumpsISLand) {
        List<ActivityManager.RunningAppProcessInfo> processInfoList = new ArrayList<>();
        // The matcher always belongs to the previous line while the iterator has already moved on,
        // so each line is tested after the next one has been read.
        ListIterator<String> listIterator = dumpsISLand.listIterator();

        // On cherche les lignes du type :
        //    "    *PERS* UID 10067 ProcessRecord{33723b3 3589:org.lineageos.eleven/u0a67}"
        // puis, dans les lignes qui suivent, la ligne :
        //    "    packageList={org.lineageos.eleven, org.lineageos.eleven}"
        if (listIterator.hasNext()) {
            String currentLine = listIterator.next();
            Matcher m = PROCESS_RECORD_PATTERN.matcher(currentLine);
            while (listIterator.hasNext()) {
                currentLine = listIterator.next();
                if (!m.find(0)) {
                    m = PROCESS_RECORD_PATTERN.matcher(currentLine);
                    continue;
                }
                // Group 1 is the uid, group 2 the pid and group 3 the process name up to its
                // slash; for the sample line above that gives 10067, 3589 and
                // org.lineageos.eleven.
                String userID = m.group(1);
                String processID = m.group(2);
                String processName = m.group(3);
                if (userID == null || processID == null || processName == null) {
                    // on va lire la ligne suivante
                    currentLine = listIterator.next();
                    m = PROCESS_RECORD_PATTERN.matcher(currentLine);
                    continue;
                }

                // on va lire la ligne suivante
                currentLine = listIterator.next();
                m = PROCESS_RECORD_PATTERN.matcher(currentLine);
                // Lines after a header are scanned until the next ProcessRecord header, which
                // breaks out so the outer loop can handle it as the new record.
                while (listIterator.hasNext()) {
                    if (m.find(0)) {
                        // found the start of new process info,
                        // we need to break and process this.
                        break;
                    } else {
                        Matcher m2 = PACKAGE_LIST_PATTERN.matcher(currentLine);
                        if (!m2.find(0)) {
                            currentLine = listIterator.next();
                            m = PROCESS_RECORD_PATTERN.matcher(currentLine);
                            continue;
                        }
                        String packages = m2.group(1);
                        if (packages == null) {
                            currentLine = listIterator.next();
                            m = PROCESS_RECORD_PATTERN.matcher(currentLine);
                            continue;
                        }
                        // One RunningAppProcessInfo is built for each packageList line found under
                        // the current header, using the header's uid, pid and name.
                        ActivityManager.RunningAppProcessInfo raPinfo = new ActivityManager.RunningAppProcessInfo();
                        raPinfo.uid = Integer.decode(userID);
                        raPinfo.pid = Integer.decode(processID);
                        raPinfo.processName = processName;

                        // The package text is split on comma plus space, so {a, b} gives two
                        // entries and a single package gives one.
                        String[] pkg = packages.split(", ");
                        raPinfo.pkgList = new String[pkg.length];
                        System.arraycopy(pkg, 0, raPinfo.pkgList, 0, pkg.length);

                        processInfoList.add(raPinfo);
                    }
                    currentLine = listIterator.next();
                    m = PROCESS_RECORD_PATTERN.matcher(currentLine);
                }
            }
        }
        return processInfoList;
    }

    /**
     * Matches headers such as *PERS* UID 10067 ProcessRecord{33723b3 3589:name/u0a67}, requiring a
     * hex record id and capturing uid, pid and the name before the slash.
     */
    private static final java.util.regex.Pattern PROCESS_RECORD_PATTERN = java.util.regex.Pattern.compile("\\*[A-Z]+\\* UID (\\d+) ProcessRecord\\{[0-9a-f]+ (\\d+):([^/]+)/[^\\}]+\\}");
    /**
     * Captures the text between the braces of a packageList line as long as it contains no slash.
     */
    private static final java.util.regex.Pattern PACKAGE_LIST_PATTERN = java.util.regex.Pattern.compile("packageList=\\{([^/]+)\\}");

    /**
     * Execute une commande shell ("sh -c") avec un timeout ; le processus est tue
     * s'il le depasse.
     */
    private static ShellResult runShellWithTimeout(String command, long timeoutMs) {
        ArrayList<String> output = new ArrayList<>();
        Process p = null;
        try {
            ProcessBuilder builder = new ProcessBuilder("sh", "-c", command);
            // Stderr is merged into stdout, so error text appears in the same output list as
            // normal lines.
            builder.redirectErrorStream(true);

            p = builder.start();
            final Process finalProcess = p;

            Thread readerThread = new Thread(() -> collectOutput(finalProcess, output), "RootExecReader");
            // A daemon reader cannot keep the process alive if its stream never closes.
            readerThread.setDaemon(true);
            readerThread.start();

            boolean exited = waitForProcess(p, timeoutMs);

            // On timeout the result carries exit code -1, failed set to true, and whatever lines
            // were read before the kill.
            if (!exited) {
                Logger2.tag(TAG).logMessage("runShell TIMEOUT (" + timeoutMs + "ms), kill forcé: " + command);
                destroyProcess(p); // Casse la boucle du lecteur
                // Killing the process ends the stream, and the short join gives the reader time to
                // add its last lines before the copy.
                joinThread(readerThread, 500);

                // Retour explicite echoue
                synchronized (output) {
                    return new ShellResult(-1, new ArrayList<>(output), true);
                }
            }

            // After a normal exit the reader may still be draining buffered output, so it gets up
            // to 500 ms before the copy.
            joinThread(readerThread, 500);
            int exitCode = p.exitValue();
            destroyProcess(p);
            // Retour code ordinaire
            synchronized (output) {
                // A copy is returned so later appends by a late reader cannot change the result.
                return new ShellResult(exitCode, new ArrayList<>(output), false);
            }

        } catch (Exception e) {
            Logger2.tag(TAG).logException(e, "runShell: %s", command);
            destroyProcess(p);
            // Any exception, including a failed start, gives exit code -1, no output and failed
            // set to true.
            return new ShellResult(-1, new ArrayList<>(), true);
        }
    }

    private static boolean waitForProcess(Process p, long timeoutMs) throws InterruptedException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26 and later use the timed wait; older versions poll below.
            return ProcessCompat.waitForExit(p, timeoutMs);
        }

        long deadline = System.currentTimeMillis() + timeoutMs;
        while (true) {
            try {
                // exitValue throws IllegalThreadStateException while the process is still running,
                // which makes it usable as a poll.
                p.exitValue();
                return true;
            } catch (IllegalThreadStateException e) {
                long remaining = deadline - System.currentTimeMillis();
                if (remaining <= 0) {
                    return false;
                }
                // Polls every 100 ms or less near the deadline, so a 3000 ms timeout allows about
                // thirty checks.
                Thread.sleep(Math.min(100, remaining));
            }
        }
    }

}
