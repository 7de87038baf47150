/*
 * Base accessibility service that routes lifecycle callbacks and action intents to abstract
 * monitoring hooks that subclasses implement. onCreate reads the initial keyboard flags and
 * registers a ScreenReceiver for screen-on, screen-off and user-present broadcasts on the
 * application context. onServiceConnected then fetches the InputMethodManager and a reflective
 * height method. onStartCommand sends each known action string to start, stop, restart, tile
 * refresh, broadcast or worker-thread tasks. Interrupts, task removal, low memory, the listed trim
 * levels and null start intents all go to restartServiceIfAllowed, which throttles rapid repeats
 * before deciding whether to call startMonitoring.
 */
package eu.galsano.ubktouch.service;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.service.quicksettings.TileService;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatDelegateImpl;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import io.paperdb.Paper;
import io.paperdb.PaperDbException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ShortcutListRunnable;
import unnamed.NavBarUtils;
import unnamed.ScreenReceiver;

@SuppressLint("Registered")
public abstract class AccessibleService3Manager extends AccessibilityService {
    public BroadcastReceiver screenReceiver;
    /**
     * broadcastServiceState reads this to choose the launched or stopped action, and the START and
     * STOP branches log it; nothing in this class assigns it.
     */
    public boolean running = false;

    public Point screenSize;

    public boolean edgesKeyboardEnabled;
    public boolean bottomEdgeKeyboardEnabled;
    public boolean showKeyboardOptions;
    public String keyboardOptions = null;

    /**
     * Reflective handle to InputMethodManager.getInputMethodWindowVisibleHeight. It is null until
     * onServiceConnected and stays null when the lookup throws NoSuchMethodException, so callers
     * must check it before invoking.
     */
    public Method windowHeightMethod = null;
    // input method manager
    public InputMethodManager imm = null;


    @Override
    public void onCreate() {
        super.onCreate();

        screenSize = AppCompatDelegateImpl.j.K1(this);

        edgesKeyboardEnabled = ((boolean) AppCompatDelegateImpl.j.b("EDGES_KEYBOARD_PREF", true));
        bottomEdgeKeyboardEnabled = ((boolean) AppCompatDelegateImpl.j.b("BOTTOM_EDGE_KEYBOARD_PREF", false));
        // Only the exact string "NONE" turns keyboard options off; any other returned value turns
        // them on.
        showKeyboardOptions = !((String) AppCompatDelegateImpl.j.b("SHOW_KEYBOARD_OPTIONS_PREF", "NONE")).equals("NONE");

        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        // The receiver gets the same filter it is registered with, and registration uses the
        // application context rather than the service itself.
        screenReceiver = new ScreenReceiver(this, intentFilter);
        getApplicationContext().registerReceiver(screenReceiver, intentFilter);
    }

    /**
     * Sends an implicit broadcast that carries only the action. When updateKeyboard is true, the
     * subclass's updateKeyboardOptions runs after the send, not before it.
     */
    public void sendBroadcastAction(String action, boolean updateKeyboard) {
        Intent i = new Intent();
        i.setAction(action);
        sendBroadcast(i);
        if (updateKeyboard)
            updateKeyboardOptions();
    }

    /**
     * A running value of true sends ACTION_SERVICE_LAUNCHED and false sends
     * ACTION_SERVICE_STOPPED; REQUEST_STATE intents trigger this.
     */
    public void broadcastServiceState() {
        Intent i = new Intent();
        i.setAction((running) ? "eu.galsano.ubktouch.setting.ACTION_SERVICE_LAUNCHED"
                : "eu.galsano.ubktouch.setting.ACTION_SERVICE_STOPPED");
        sendBroadcast(i);
    }

    public void requestNavBarTileState() {
        // Tiles exist from API 24 (N). The nav bar tile is refreshed only up to API 29, which
        // matches the API 30 cutoff in setNavBarMode and applyNavBarMode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < 30) {
            TileService.requestListeningState(AccessibleService3Manager.this, new ComponentName(AccessibleService3Manager.this, UbkNavBarTileService.class));
        }
    }

    public void requestTileState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Asks the system to bind UbkTileService so it refreshes its state; the STOP branch
            // calls this right after stopMonitoring.
            TileService.requestListeningState(AccessibleService3Manager.this, new ComponentName(AccessibleService3Manager.this, UbkTileService.class));
        }
    }

    /**
     * Below API 30, the boolean handed to j.c under NAVBAR_MODE_PREF is the result of
     * enableNavBarMode when restoring and the negation of disableNavBarMode otherwise. From API 30
     * on, nothing is passed and only a toast is shown.
     */
    public void setNavBarMode(boolean isNavBarBeingRestored) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            AppCompatDelegateImpl.j.c("NAVBAR_MODE_PREF",
                    (isNavBarBeingRestored) ?
                            NavBarUtils.enableNavBarMode(this, true) :
                            !NavBarUtils.disableNavBarMode(this, true));
        } else {
           NavBarUtils.showToast(this, 2131755298, 0);
        }
    }

    public void applyNavBarMode(Context context) {
        // From API 30 on, returns before touching NavBarUtils or the tile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return;
        }
        // The value j.b returns for NAVBAR_MODE_PREF, defaulting to false, picks enable or
        // disable; false is passed as the second argument here, where setNavBarMode passes true.
        if ((boolean) AppCompatDelegateImpl.j.b("NAVBAR_MODE_PREF", false))
            NavBarUtils.enableNavBarMode(context, false);
        else
            NavBarUtils.disableNavBarMode(context, false);
        requestNavBarTileState();
    }

    /**
     * Throttles restart attempts, then decides whether to start monitoring. The addToList argument
     * never touches the attempt list; it is only forwarded to startMonitoring.
     */
    public final void restartServiceIfAllowed(boolean addToList) {
        List<Date> attemps;
        boolean allowedToRun = true;

        attemps = AppCompatDelegateImpl.j.b("LIST_ATTEMPT_RESTART", new ArrayList<>());
        // Calls 1 to 11 each append a timestamp, and call 12 sees 11 entries and compares the
        // first with the last. If they are 2000 ms apart, the span is under 3000, so that call is
        // refused. Either way the list is emptied and call 12 itself is not recorded, so counting
        // starts over.
        if (attemps.size() > 10) {
            Date firstDate = attemps.get(0);
            Date lastDate = attemps.get(attemps.size() - 1);
            allowedToRun = (lastDate.getTime() - firstDate.getTime() >= 3000); //over 3 seconds
            attemps = new ArrayList<>();
        } else attemps.add(new Date());

        // The updated or emptied list is handed back under the same key before the early return,
        // so a refused call still resets the window.
        AppCompatDelegateImpl.j.c("LIST_ATTEMPT_RESTART", attemps);

        if (!allowedToRun) return;

        boolean appRunning = false;
        // A PaperDbException leaves appRunning false, which sends the decision to
        // SharedPreferences instead.
        try {
            appRunning = Paper.book().contains("APP_IS_RUNNING");
        } catch (PaperDbException e) {
            // treated as not stored
        }

        boolean shouldStartOnLoad;
        // Whether APP_IS_RUNNING is present in the Paper book picks the source. If present, the
        // value from j.b decides; otherwise START_SERVICE_PREF in the private
        // eu.galsano.ubktouch.prefs file decides. Both default to false, so nothing starts when
        // neither is set.
        if (appRunning)
            shouldStartOnLoad = AppCompatDelegateImpl.j.b("APP_IS_RUNNING", false);
        else {
            SharedPreferences prefs = getSharedPreferences("eu.galsano.ubktouch.prefs", MODE_PRIVATE);
            shouldStartOnLoad = prefs.getBoolean("START_SERVICE_PREF", false);
        }

        if (shouldStartOnLoad) startMonitoring(addToList);
    }

    @Override
    public void onInterrupt() {
        AppCompatDelegateImpl.j.D2("Accessible onInterrupt", Log.DEBUG);
        restartServiceIfAllowed(true);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        AppCompatDelegateImpl.j.D2("ACCESSIBLE SERVICE onRebind", Log.DEBUG);
    }

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();

        AppCompatDelegateImpl.j.D2("ACCESSIBLE SERVICE onServiceConnected", Log.DEBUG);

        // The lookup uses getMethod, so only a public method can be found.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            windowHeightMethod = InputMethodManager.class.getMethod(
                    "getInputMethodWindowVisibleHeight");
        } catch (NoSuchMethodException e) {
            // The failure is only printed; the connection continues and the broadcast below is
            // still sent.
            e.printStackTrace();
        }

        //broadcast accessibility just enabled
        sendBroadcastAction("ACCESSIBILITY_PERMISSIONS_JUST_ENABLED", false);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without an action, goes through the throttled restart check with
        // true.
        if (intent == null || intent.getAction() == null) {
            AppCompatDelegateImpl.j.D2("ACCESSIBLE SERVICE ON START COMMAND INTENT NULL", Log.DEBUG);
            restartServiceIfAllowed(true);
        } else {
            AppCompatDelegateImpl.j.D2("intent.getAction() " + intent.getAction(), Log.DEBUG);
            switch (intent.getAction()) {
                case "eu.galsano.accessibilityservice.action.STOP":
                    AppCompatDelegateImpl.j.D2("ACCESSIBLE SERVICE ACTION_STOP running:" + running, Log.DEBUG);
                    stopMonitoring();
                    requestTileState();
                    requestNavBarTileState();
                    break;
                case "eu.galsano.accessibilityservice.action.START":
                    AppCompatDelegateImpl.j.D2("ACCESSIBLE SERVICE ACTION_START running:" + running, Log.DEBUG);
                    // The extra defaults to false when absent and decides the flag passed to
                    // startMonitoring.
                    boolean requestedByApp = intent.getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", false);
                    startMonitoring(requestedByApp);
                    break;
                case "eu.galsano.accessibilityservice.action.RESTART":
                    AppCompatDelegateImpl.j.D2("ACCESSIBLE SERVICE ACTION_RESTART ", Log.DEBUG);
                    // Stops first, then starts again with false regardless of any extra.
                    stopMonitoring();
                    startMonitoring(false);
                    break;
                // SHOULD_START and SHOULD_START_ON_LOAD_MAIN differ only in the flag that is
                // forwarded to startMonitoring.
                case "eu.galsano.accessibilityservice.action.SHOULD_START":
                    restartServiceIfAllowed(true);
                    break;
                case "eu.galsano.accessibilityservice.action.SHOULD_START_ON_LOAD_MAIN":
                    restartServiceIfAllowed(false);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_LANGUAGE":
                    // The constant is compared first, so a missing extra yields false instead of
                    // throwing and takes the else branch.
                    if ("LANGUAGE_DEFAULT".equals(intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE")))
                        AppCompatDelegateImpl.j.o3(getBaseContext());
                    else AppCompatDelegateImpl.j.d4(getBaseContext());
                    break;
                case "android.settings.SETTINGS":
                    Intent intentSettings = new Intent(this, ActivitySettingsMain.class);
                    // NEW_TASK is required to start an activity from a service context, and
                    // CLEAR_TASK clears any existing task for it first.
                    intentSettings.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentSettings);
                    break;
                case "eu.galsano.accessibilityservice.action.REQUEST_STATE":
                    broadcastServiceState();
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_LIST_SHORTCUTS":
                    // Runs on a new thread, off the thread that delivers onStartCommand.
                    new Thread(new ShortcutListRunnable(this)).start();
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_REFRESH_APPS":
                    AppCompatDelegateImpl.j.g0(AppCompatDelegateImpl.j.h1(this, "icons"));
                    AppCompatDelegateImpl.j.O0(this);
                    break;
            }
        }
        // Unrecognised actions fall through the switch. Every path, including the null-intent one,
        // ends in the superclass result.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Subclass hooks: onStartCommand and restartServiceIfAllowed drive startMonitoring and
     * stopMonitoring, and sendBroadcastAction drives updateKeyboardOptions. The other three are
     * not called in this class.
     */
    public abstract void updateNavBar();

    public abstract void updateKeyboardOptions();

    public abstract void startMonitoring(boolean affectService);

    public abstract void stopMonitoring();

    public abstract void updateEdges();

    public abstract void reloadSettings();


    @Override
    public void onTaskRemoved(Intent rootIntent) {
        AppCompatDelegateImpl.j.D2("ACCESSIBLE SERVICE onTaskRemoved", Log.DEBUG);
        restartServiceIfAllowed(true);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        AppCompatDelegateImpl.j.D2("ACCESSIBLE SERVICE onUnbind", Log.DEBUG);
        return super.onUnbind(intent);
    }

    @Override
    public void onLowMemory() {
        // The restart check runs before the log line.
        restartServiceIfAllowed(true);
        AppCompatDelegateImpl.j.D2("ACCESSIBLE SERVICE onLowMemory", Log.DEBUG);
    }

    @Override
    public void onTrimMemory(int level) {
        // Each listed level except TRIM_MEMORY_RUNNING_MODERATE runs the restart check; that level
        // only logs, and any unlisted level does nothing.
        switch (level) {
            case TRIM_MEMORY_UI_HIDDEN:
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_COMPLETE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
            case TRIM_MEMORY_BACKGROUND:
                AppCompatDelegateImpl.j.D2("ACCESSIBLE SERVICE onTrimMemory Level=" + level, Log.DEBUG);
                restartServiceIfAllowed(true);
                break;
            case TRIM_MEMORY_RUNNING_MODERATE:
                AppCompatDelegateImpl.j.D2("ACCESSIBLE SERVICE onTrimMemory Level=" + level, Log.DEBUG);
                break;
        }
    }

}
