/*
 * Adds the command layer of an accessibility service: onStartCommand turns each action string into
 * a dispatched gesture, a global action, a node action, a sound, an overlay dialog or a settings
 * write. Taps, long presses and drags go out as GestureDescription strokes. When a dispatch is
 * refused, the code falls back to acting on the nearest accessibility node, and the shared
 * gestureFailCount decides whether auto-detect mode settles on gestures or node actions.
 * handleActivityDetected records foreground entries in recentApps and appInfo, which
 * cancelGestures reads to switch back to the previous app. onCreate must run before any command,
 * since it creates recentApps and loads the sounds and the cursor mode.
 */
package unnamed;

import androidx.core.app.NotificationCompat;
import androidx.appcompat.view.ContextThemeWrapper;
import android.accessibilityservice.GestureDescription;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.AudioAttributes;
import android.media.ImageReader;
import android.media.SoundPool;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import com.syvetor.model.Action;
import com.tencent.mmkv.MMKV;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.IUserService;
import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.model.UsageStatsCustom;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.service.TrampolineActivity;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.util.BuildVersionName;
import eu.galsano.ubktouch.util.ConcurrentLinkedDequeueC;
import eu.galsano.ubktouch.util.SettingsWriter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import np.NPFog;

/**
 * Abstract. The runtime object must also be an AccessibleService, because onAccessibilityEvent and
 * the pin-shortcut check both cast this to that type.
 */
public abstract class ServiceState extends UbkAccessibilityService {

    /**
     * Shared auto-detect score. Each accepted gesture adds one in checkCursorModeFallback and each
     * node fallback subtracts one in performActionOnNode. Above 10 the mode becomes 0 and below -5
     * it becomes 1. For example, starting from 0, eleven accepted taps reach 11 and pick mode 0,
     * while six refused ones reach -6 and pick mode 1. The score is only touched while cursorMode
     * is -1.
     */
    public int gestureFailCount = 0;
    /**
     * -1 is auto-detect, 0 is gesture mode and 1 is node mode. onCreate replaces this default with
     * the stored CURSOR_MODE value, and both automatic switches update this field and the stored
     * setting together.
     */
    public int cursorMode = -1;

    /**
     * Set by the TEMPORARY_DISABLE_TRIGGERS command right before disableUi. A TriggerRestoreTask
     * is posted at the same time for the requested number of seconds.
     */
    public boolean temporarilyDisabled = false;

    public CursorView floatingCursor;

    public boolean isRunning = false;
    public List<String> homePackages;
    /**
     * Raised by the DRAW_STOP command and whenever an event arrives while the screen is off.
     * Cleared just before a DRAW task is queued.
     */
    public boolean drawStopped;
    /**
     * The single overlay dialog slot. Methods that show a new dialog first remove the previous
     * overlay, and the BACK command and screen-off also remove it. The degraded-mode switch dialog
     * is only rebuilt when this is null or its second member is null.
     */
    public Analytics dialog;
    public final HashSet<String> excludedPackages = new HashSet<>();

    /**
     * Created lazily by reloadSounds with room for one stream. It is released and nulled when
     * every sound volume is 0, and released again in onDestroy.
     */
    public SoundPool soundPool;

    /**
     * SoundPool ids of loaded clips; -1 means not loaded, and playSound does nothing for -1. Short
     * presses use bubble_button, long presses bubble_button2 and double presses bubble_button3.
     */
    public int menuShortPressLoadedId = -1;
    public int menuLongPressLoadedId = -1;
    public int cursorShortPressLoadedId = -1;
    public int cursorLongPressLoadedId = -1;
    public int recentAppsShortPressLoadedId = -1;
    public int recentAppsLongPressLoadedId = -1;
    public int recentAppsDoublePressLoadedId = -1;

    public int triggerShortPressLoadedId = -1;
    public int triggerLongPressLoadedId = -1;
    public int triggerDoublePressLoadedId = -1;

    /**
     * Despite the names, these hold volumes read from settings. playSound divides them by 100, and
     * a value of 0 means the sound is off and its clip is unloaded. They stay null until
     * reloadSounds first runs in onCreate.
     */
    public Integer cursorLongPressSoundId;
    public Integer cursorShortPressSoundId;
    public Integer recentAppsLongPressSoundId;
    public Integer recentAppsShortPressSoundId;
    public Integer recentAppsDoublePressSoundId;
    public Integer menuLongPressSoundId;
    public Integer menuShortPressSoundId;
    public Integer triggerLongPressSoundId;
    public Integer triggerShortPressSoundId;
    public Integer triggerDoublePressSoundId;

    public VolumeSlider volumeSlider;

    /**
     * Both values are read just before the lock in onServiceStop and written back right after it.
     * savedScreenOffTimeout keeps its previous value when the read returns 0.
     */
    public int savedScreenOffTimeout;
    public String savedStayOnWhilePlugged;
    /**
     * The popup shown by cancelTasks. It is dismissed before a new one replaces it, and also on
     * the BACK command.
     */
    public ComponentHolder cursorOverlay;

    /**
     * Screen capture chain built by onCursorMoved: the projection feeds a virtual display, which
     * mirrors into this reader's surface.
     */
    public ImageReader imageReader;
    public MediaProjection mediaProjection;
    public VirtualDisplay virtualDisplay;
    /**
     * Capture consent intent stored by the ACTION_REACHABILITY_WINDOW_INTENT command. While it is
     * null, onCursorMoved shows a prompt instead of capturing.
     */
    public Intent projectionIntent = null;
    /** The app's log file (logs/logs.txt), planted by the first start of the service in this process. */
    public static FileLogger fileLogger;
    /**
     * Request code handed to onCursorMoved and kept for the capture it starts.
     */
    public int projectionRequestCode;

    /**
     * Recent foreground entries. The deque is created in onCreate and is null before that, so
     * cancelGestures, handleActivityDetected and the recent-apps commands depend on onCreate
     * having run.
     */
    public ConcurrentLinkedDequeueC<UsageStatsCustom> recentApps;

    /**
     * recentAppsStore is an inherited field, filled here before onCreate runs.
     */
    public ServiceState() {
        recentAppsStore = new RecentAppsStore();
    }

    // Selects all text: moves back page by page to the start, then extends the selection forward
    public static boolean performTextSelection(final AccessibilityNodeInfo mNodeInfo, final int geGlobalAction) {

        // The value -131072 selects the whole text; any other value runs as a plain node action.
        // Only this branch recycles mNodeInfo (in finally), so callers that still need the node
        // pass an AccessibilityNodeInfo.obtain copy for -131072 and the node itself otherwise.
        if (geGlobalAction == -131072) {

            // A node without a class name is refused before any action is tried.
            if (mNodeInfo.getClassName() == null) return false;
            boolean result = false;
            try {
                final Bundle arguments = new Bundle();
                arguments.putInt(AccessibilityNodeInfo.ACTION_ARGUMENT_MOVEMENT_GRANULARITY_INT,
                        AccessibilityNodeInfo.MOVEMENT_GRANULARITY_PAGE);
                boolean canTraverseBackward = mNodeInfo.performAction(
                        AccessibilityNodeInfo.ACTION_PREVIOUS_AT_MOVEMENT_GRANULARITY, arguments);
                // result becomes true once a single page step backward or a single extending step
                // forward works, even if later steps fail.
                result = canTraverseBackward;
                int count = 0;
                // Each loop stops at the first failed step or after 100 more steps. A field that
                // keeps accepting moves is therefore walked back at most 101 pages: the first call
                // plus 100 in the loop.
                while (canTraverseBackward && count < 100) {
                    count++;
                    canTraverseBackward = mNodeInfo.performAction(
                            AccessibilityNodeInfo.ACTION_PREVIOUS_AT_MOVEMENT_GRANULARITY, arguments);
                }
                // The forward pass also uses page granularity, with EXTEND_SELECTION set. Each
                // step therefore grows the selection from the start reached above instead of only
                // moving the cursor.
                final Bundle selectArguments = new Bundle();
                selectArguments.putInt(AccessibilityNodeInfo.ACTION_ARGUMENT_MOVEMENT_GRANULARITY_INT,
                        AccessibilityNodeInfo.MOVEMENT_GRANULARITY_PAGE);
                selectArguments.putBoolean(AccessibilityNodeInfo.ACTION_ARGUMENT_EXTEND_SELECTION_BOOLEAN, true);
                boolean appended = mNodeInfo.performAction(
                        AccessibilityNodeInfo.ACTION_NEXT_AT_MOVEMENT_GRANULARITY, selectArguments);
                if (appended) result = true;
                count = 0;
                while (appended && count < 100) {
                    count++;
                    appended = mNodeInfo.performAction(
                            AccessibilityNodeInfo.ACTION_NEXT_AT_MOVEMENT_GRANULARITY, selectArguments);
                }

                return result;
            } catch (final IllegalStateException ise) {
                Logger3.tag("UBK_AccessibleService2").error(ise);
                return result;
            } finally {
                mNodeInfo.recycle();
            }

        } else {
            // Used for clipboard actions and scrolling. The node is not recycled in this branch,
            // so the caller keeps ownership.
            if (mNodeInfo.getClassName() == null) return false;
            try {
                return mNodeInfo.performAction(geGlobalAction);
            } catch (final IllegalStateException e) {
                Logger3.tag("UBK_AccessibleService2").error(e);
                return false;
            }
        }
    }

    /**
     * Despite the name, this switches to the previous app for the ALT_TAB command. It walks
     * recentApps in iterator order and launches the first entry that isLaunchable accepts and that
     * yields a launch intent; entries without an intent are skipped. appInfo and homePackages must
     * be set, because isLaunchable reads both.
     */
    @Override
    public final void cancelGestures() {

        final Iterator<UsageStatsCustom> iterator = recentApps.iterator();
        while (iterator.hasNext()) {
            final UsageStatsCustom item = iterator.next();
            if (isLaunchable(item, false)) {

                // The boolean picks between two launch intents. The second one is only built and
                // tried when starting the first throws SecurityException.
                final Intent intent = AppUtil.getLaunchIntent(this, item.appOpps, false);
                if (intent != null) {
                    Logger3.tag("UBK_AccessibleService2").debug("launchPreviousApp lastPackagename:%s pkg:%s", appInfo, item.appOpps.pkg);
                    // appInfo is updated before startActivity, so it names the app being launched
                    // even if the start then throws.
                    appInfo = item.appOpps;
                    try {
                        startActivity(intent);
                    } catch (final SecurityException e) {
                        final Intent intent2 = AppUtil.getLaunchIntent(this, item.appOpps, true);
                        if (intent2 != null) {
                            Logger3.tag("UBK_AccessibleService2").debug("launchPreviousApp lastPackagename:%s pkg:%s", appInfo, item.appOpps.pkg);
                            appInfo = item.appOpps;
                            try {
                                startActivity(intent2);
                            } catch (final SecurityException ex) {
                                UbkUtil.showToastResource(this, R.string.toast_app_not_supported, Toast.LENGTH_LONG);
                                // break leaves the loop, so the closing "previous app" toast below
                                // also shows after this one.
                                break;
                            }
                        } else {
                            // No alternative intent: stop searching and fall through to the
                            // closing toast.
                            break;
                        }
                    }
                    // After either launch succeeds, the entry is pushed again as a fresh
                    // UsageStatsCustom and the menus are refreshed. Returning here keeps the
                    // closing toast from showing.
                    Logger3.tag("UBK_AccessibleService2").debug("launchPreviousApp add %s", appInfo);
                    final UsageStatsCustom u2 = new UsageStatsCustom(appInfo);
                    recentApps.pushC(u2);
                    refreshMenus();
                    return;
                }
            }
        }

        // Reached when no entry was launchable or the loop was left early.
        UbkUtil.showToastResource(this, R.string.toast_app_previous, Toast.LENGTH_LONG);
    }

    /**
     * Dispatches a tap as a single-point stroke that starts after 50 ms and lasts 50 ms. A refused
     * dispatch goes straight to a node ACTION_CLICK. An accepted dispatch counts toward gesture
     * mode in checkCursorModeFallback. The callback type is 0 here and 1 for the long press in
     * showFeedbackAt.
     */
    @Override
    public final void tapAt(final Point clickCoordFinal) {
        final GestureDescription.Builder builder = new GestureDescription.Builder();
        final Path p = new Path();
        p.moveTo(clickCoordFinal.x, clickCoordFinal.y);
        try {
            builder.addStroke(new GestureDescription.StrokeDescription(p, 50, 50));
            final boolean dispatchGesture = dispatchGesture(builder.build(), new GestureCancelCallback(this, clickCoordFinal, 0), null);
            if (!dispatchGesture) performActionOnNode(AccessibilityNodeInfo.ACTION_CLICK, clickCoordFinal);
            else {
                checkCursorModeFallback();
            }
        } catch (final IllegalArgumentException e) {
            Logger3.tag("UBK_AccessibleService2").error(e);
        } catch (final IllegalStateException e) {
            Logger3.tag("UBK_AccessibleService2").error(e);
        } catch (final Exception e) {
            Logger3.tag("UBK_AccessibleService2").error(e);
        }
    }

    /**
     * Shares the text under a point. It picks the window whose frame and root node both contain
     * the point, searches it for a text node there, and opens a share chooser with that node's
     * text. Serves the COPY_TEXT command.
     */
    @Override
    public final void pressAt(final Point clickCoordFinal) {


        AccessibilityNodeInfo nodeInfo = null;
        try {
            final List<AccessibilityWindowInfo> windows = getWindows();
            final Rect rect = new Rect();
            // A window whose frame holds the point but whose root is missing, or whose root bounds
            // do not hold it, is skipped, and the loop moves on to later windows. The first window
            // passing both checks wins.
            for (final AccessibilityWindowInfo window : windows) {
                window.getBoundsInScreen(rect);
                if (rect.contains(clickCoordFinal.x, clickCoordFinal.y)) {
                    nodeInfo = window.getRoot();
                    if (nodeInfo == null) continue;
                    nodeInfo.getBoundsInScreen(rect);
                    if (rect.contains(clickCoordFinal.x, clickCoordFinal.y)) {
                        break;
                    } else {
                        nodeInfo.recycle();
                        nodeInfo = null;
                    }
                }
            }
        } catch (final SecurityException e) {
            Logger3.tag("UBK_AccessibleService2").error(e);
            nodeInfo = null;
        } catch (final NullPointerException e) {
            Logger3.tag("UBK_AccessibleService2").error(e);
            nodeInfo = null;
        }

        // When no window matched, the search runs from getRootNode instead.
        final AccessibilityNodeInfo searchRoot = nodeInfo != null ? nodeInfo : getRootNode();

        AccessibilityNodeInfo touchedNode = null;
        if (searchRoot != null) {
            touchedNode = AccessibilityUtils.findTextNodeAt(searchRoot, new EndIconAttributes(-1, clickCoordFinal));
        }
        if (nodeInfo != null) nodeInfo.recycle();

        // No text node at the point: the user is told sharing is not possible.
        if (touchedNode == null) {
            Logger3.tag("UBK_AccessibleService2").debug("findTextOnNearestNode Unable to execute the action  : No Node");
            Toast.makeText(this, R.string.toast_sharing_not_supported, Toast.LENGTH_SHORT).show();
        } else {
            final Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The text is copied into the intent before the node is recycled two lines down.
            sendIntent.putExtra(Intent.EXTRA_TEXT, touchedNode.getText().toString());
            sendIntent.setType("text/plain");
            touchedNode.recycle();
            final Intent shareIntent = Intent.createChooser(sendIntent, null);
            // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK, because
            // there is no calling task to join.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(shareIntent);
        }
    }



    /**
     * Dispatches a tap like tapAt, but hands retryCount to a GestureRetryCallback and has no node
     * fallback. Once retryCount exceeds 10 nothing is dispatched. The DOUBLE_CLICK command starts
     * it at 0.
     */
    @Override
    public final void showCursorAt(int retryCount, final Point clickCoordFinal) {
        if (retryCount <= 10) {
            final GestureDescription.Builder builder = new GestureDescription.Builder();
            final Path p = new Path();
            p.moveTo(clickCoordFinal.x, clickCoordFinal.y);
            try {
                builder.addStroke(new GestureDescription.StrokeDescription(p, 50, 50));
                dispatchGesture(builder.build(), new GestureRetryCallback(this, clickCoordFinal, retryCount), null);
            } catch (final IllegalArgumentException e) {
                Logger3.tag("UBK_AccessibleService2").error(e);
            } catch (final IllegalStateException e) {
                Logger3.tag("UBK_AccessibleService2").error(e);
            } catch (final Exception e) {
                Logger3.tag("UBK_AccessibleService2").error(e);
            }
        }
    }

    /**
     * Long press: a single-point stroke that starts at once and is held for 800 ms. A refused
     * dispatch falls back to a node ACTION_LONG_CLICK, and an accepted one counts toward gesture
     * mode. The DRAG command also sends short drags here, pressing at the destination.
     */
    @Override
    public final void showFeedbackAt(final Point clickCoordFinal) {
        final GestureDescription.Builder builder = new GestureDescription.Builder();
        final Path p = new Path();
        p.moveTo(clickCoordFinal.x, clickCoordFinal.y);
        try {
            builder.addStroke(new GestureDescription.StrokeDescription(p, 0, 800));
            final boolean dispatchGesture = dispatchGesture(builder.build(), new GestureCancelCallback(this, clickCoordFinal, 1), null);
            if (!dispatchGesture)
                performActionOnNode(AccessibilityNodeInfo.ACTION_LONG_CLICK, clickCoordFinal);
            else {
                checkCursorModeFallback();
            }
        } catch (final IllegalArgumentException e) {
            Logger3.tag("UBK_AccessibleService2").error(e);
        } catch (final IllegalStateException e) {
            Logger3.tag("UBK_AccessibleService2").error(e);
        } catch (final Exception e) {
            Logger3.tag("UBK_AccessibleService2").error(e);
        }
    }

    /**
     * Despite the name, shows an overlay list of the enabled input methods sorted by label, with
     * the current default id given to the adapter. Item taps go to an ItemClickListener that holds
     * the same permission snapshot and the same sorted list.
     */
    @Override
    public final void resetCursor() {
        final InputMethodManager mImmManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        if (mImmManager != null) {
            final List<InputMethodInfo> enabledInputMethod = mImmManager.getEnabledInputMethodList();

            // Use a TreeMap to sort the values
            final Map<String, InputMethodInfo> list = new TreeMap<>();
            final PackageManager pm = getPackageManager();
            for (final InputMethodInfo inputMethodInfo : enabledInputMethod) {
                // Labels are the map keys, so methods sharing a label keep only the last one seen.
                // For example, enabled methods labelled B, A, B leave two items: A, then the
                // second B.
                list.put(inputMethodInfo.loadLabel(pm).toString(), inputMethodInfo);
            }

            // The enabled list is emptied and refilled in label order. The adapter and the click
            // listener created above with this same list therefore see the sorted positions.
            enabledInputMethod.clear();

            for (final Map.Entry<String, InputMethodInfo> entry : list.entrySet()) {
                enabledInputMethod.add(entry.getValue());
            }

            // The previous overlay is removed and a new Analytics replaces it even when the
            // snapshot below is not ready. In that case nothing is shown.
            if (dialog != null) dialog.removeOverlay();
            dialog = new Analytics(this, windowManager);

            final PermissionSnapshot cv = BrightnessManager.getAccess(displayHelper);
            final ItemClickListener cl = new ItemClickListener(this, cv, enabledInputMethod, 0);

            if (cv.isReady()) {

                // The default method id is read from secure settings when WRITE_SECURE_SETTINGS is
                // granted, otherwise through a root shell command, and otherwise left null. A
                // SecurityException while reading also yields null.
                String mDefaultId;
                if (cv.writeSecureSettingsGranted) {
                    final ContentResolver cResolver = getContentResolver();
                    try {
                        mDefaultId = Settings.Secure.getString(cResolver, Settings.Secure.DEFAULT_INPUT_METHOD);
                    } catch (final SecurityException e) {
                        mDefaultId = null;
                    }
                } else if (cv.rootPermission) {
                    mDefaultId = RootServiceManager.getProperty(null, "settings get secure default_input_method");
                } else {
                    mDefaultId = null;
                }

                final PackageManager packageManager = getPackageManager();
                final Context dialogContext = AppUtil.getThemedContext(this);

                final InputMethodListAdapter adapter = new InputMethodListAdapter(dialogContext, enabledInputMethod, dialogContext, enabledInputMethod, mDefaultId, packageManager);

                final View body = ((LayoutInflater) dialogContext.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.partial_listview, null);
                final ListView listView = (ListView) body.findViewById(NPFog.d(2132694070));
                listView.setAdapter(adapter);
                listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
                listView.setOnItemClickListener(cl);
                // Transparent 5-pixel dividers space the rows without drawing lines.
                listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
                listView.setDividerHeight(5);
                dialog.showTitle(getString(NPFog.d(2131185902)));
                final LogDialogViews layout = (LogDialogViews) dialog.third;
                layout.contentContainer.addView(body);
                layout.contentContainer.setVisibility(View.VISIBLE);
                layout.footer.setVisibility(View.VISIBLE);

                // The secondary button gets a ScreenshotClickListener of type 0. onCursorMoved
                // uses types 1 and 2 for its OK and Cancel buttons.
                final ScreenshotClickListener l1 = new ScreenshotClickListener(this, 0);
                dialog.showSecondaryAction(getBaseContext().getString(NPFog.d(2131186973)), l1);
                dialog.showOverlay(getScreenSize());
            }
        }
    }


    /**
     * Queues the slider work on the pool with the five values, or does nothing when there is no
     * window manager. The volume command passes its TYPE extra (3 by default) and the brightness
     * command passes 999. Both commands pass VALUE_B as x and VALUE as y.
     */
    @Override
    public final void drawCursor(final int x, final int y, final int eventX, final int eventY, final int typeEnabled) {
        if (windowManager == null) return;

        ThreadPoolManager.runTask(new AccessibleServiceTask(this, x, y, eventX, eventY, typeEnabled), 0);
    }

    /**
     * Despite the name, locks the screen for the TURN_OFF_SCREEN command. It needs Android P or
     * later for GLOBAL_ACTION_LOCK_SCREEN. Without write-settings access it opens the
     * write-settings screen and shows a toast instead of locking.
     */
    @Override
    public final void onServiceStop() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            // The helper is refreshed before the permission snapshot is taken from it.
            displayHelper.refresh();
            final PermissionSnapshot cv = BrightnessManager.getAccess(displayHelper);

            if (cv.writeSettingsAllowed) {

                if (cv.writeSettingsAllowed) {
                    // 0 is the fallback when the value cannot be read. A 0 result therefore keeps
                    // the earlier saved timeout instead of storing 0.
                    final int savedScreenOffTimeout2 = SettingsWriter.getSystemInt(cv, this, "screen_off_timeout", 0);
                    if (savedScreenOffTimeout2 != 0) savedScreenOffTimeout = savedScreenOffTimeout2;
                    // stay_on_while_plugged_in is a global setting. It is read directly with
                    // WRITE_SECURE_SETTINGS, through a root shell command with root, and otherwise
                    // saved as null.
                    if (cv.writeSecureSettingsGranted) {
                        savedStayOnWhilePlugged = Settings.Global.getString(getContentResolver(), "stay_on_while_plugged_in");
                    } else if (cv.rootPermission) {
                        savedStayOnWhilePlugged = RootServiceManager.getProperty(null, "settings get global stay_on_while_plugged_in");
                    } else savedStayOnWhilePlugged = null;
                }


                // Around the lock, the timeout is set to 1 and stay-awake to "0", and afterwards
                // both saved values are written back. A SecurityException from these writes is
                // swallowed, so the lock still runs.
                try {
                    if (cv.writeSettingsAllowed) {
                        SettingsWriter.putSystemInt(cv, this, "screen_off_timeout", 1);
                        SettingsWriter.putStayAwakeSetting(cv, this, "0");
                    }
                } catch (final SecurityException e5) {
                    //WRITE_SECURE_SETTINGS not granted
                }
                performGlobalAction(GLOBAL_ACTION_LOCK_SCREEN);
                try {
                    if (cv.writeSettingsAllowed) {
                        // If the timeout was never read successfully, savedScreenOffTimeout still
                        // holds the field default 0, and 0 is what gets written back.
                        SettingsWriter.putSystemInt(cv, this, "screen_off_timeout", savedScreenOffTimeout);
                        SettingsWriter.putStayAwakeSetting(cv, this, savedStayOnWhilePlugged);
                    }
                } catch (final SecurityException e5) {
                    //WRITE_SECURE_SETTINGS not granted
                }
            } else {
                NodeUtils.openWriteSettings(this, true);
                UbkUtil.showToastResource(this, R.string.toast_missing_permissions, Toast.LENGTH_SHORT);
            }
        } else {
            UbkUtil.showToastResource(this, R.string.toast_not_supported_function, Toast.LENGTH_LONG);
        }

    }

    /**
     * Shows a text popup for the ACTION_ALERT_PLAYSTORE command, replacing any popup still
     * showing. A NullPointerException on the way is only logged.
     */
    @Override
    public final void cancelTasks() {
        try {
            if (cursorOverlay != null) cursorOverlay.dismiss();
            cursorOverlay = UbkUtil.showPopup(this, windowManager, getString(NPFog.d(2131186454)), getScreenSize());
        } catch (final NullPointerException error) {
            Logger3.tag("UBK_AccessibleService2").error(error);
        }
    }

    /**
     * Runs a clipboard action on the focused input field: copy, cut, paste, or -131072 for select
     * all. The field must be focusable, focused and editable; otherwise a toast says there is no
     * focused field. If the field refuses the action, its children that offer ACTION_CONTEXT_CLICK
     * are tried in order until one succeeds.
     */
    @Override
    public final void onCursorClicked(final int actionType) {
        final AccessibilityNodeInfo nodeInfo = getRootNode();
        if (nodeInfo == null) {
            // No active window root: failure is reported through AccessibilityActions.
            AccessibilityActions.notifyFailure(this);
            return;
        }
        final AccessibilityNodeInfo focusedNode = nodeInfo.findFocus(AccessibilityNodeInfo.FOCUS_INPUT);
        if (focusedNode == null || !focusedNode.isFocusable() || !focusedNode.isFocused() || !focusedNode.isEditable()) {
            UbkUtil.showToastResource(this, R.string.toast_no_field_focus, Toast.LENGTH_SHORT);
            return;
        }

        // For select all, the field is passed as an obtained copy. That branch recycles its
        // argument, while focusedNode is still needed for the child loop and the final recycle.
        boolean result = performTextSelection(actionType == -131072 ? AccessibilityNodeInfo.obtain(focusedNode) : focusedNode, actionType);
        if (!result) {
            for (int childIndex = 0; childIndex < focusedNode.getChildCount(); childIndex++) {
                final AccessibilityNodeInfo contextNode = focusedNode.getChild(childIndex);
                if (contextNode != null) {
                    boolean hasContextClick = false;
                    // Only children that list ACTION_CONTEXT_CLICK among their actions are tried;
                    // the others are recycled and skipped.
                    final Iterator<AccessibilityNodeInfo.AccessibilityAction> nodeActionsIterator = contextNode.getActionList().iterator();
                    while (nodeActionsIterator.hasNext()) {
                        if (nodeActionsIterator.next().getId() == AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK.getId()) {
                            hasContextClick = true;
                            break;
                        }
                    }
                    if (!hasContextClick) {
                        contextNode.recycle();
                        continue;
                    }
                    // The same copy rule applies here: contextNode is recycled right after the
                    // call, so the select-all branch must get its own copy.
                    result = performTextSelection(actionType == -131072 ? AccessibilityNodeInfo.obtain(contextNode) : contextNode, actionType);
                    contextNode.recycle();
                    if (result) break;
                }
            }
            // The toast shows only when neither the field nor any eligible child accepted the
            // action.
            if (!result) UbkUtil.showToastResource(this, R.string.toast_no_field_focus, Toast.LENGTH_SHORT);
        }
        nodeInfo.recycle();
        focusedNode.recycle();
    }

    public final void handleActivityDetected(final AppOpsEntry aes) {
        Logger3.tag("UBK_onAccessibilityE").debug("handleActivityDetected %s %s", appInfo, aes);
        // Only a change of foreground entry gets through. A blacklisted package is not recorded
        // but still becomes appInfo. Every change except the tutorial activity is reported to
        // onActionChanged.
        if (appInfo == null || !appInfo.equals(aes)) {

            final HashSet<String> hs = prefs.getMainPref().getRecentAppsBlacklisted();
            // The blacklist comes from the main preferences and is matched by package only,
            // whatever the class.
            if (!hs.contains(aes.pkg)) {

                // This package is kept at most once in recentApps: it is pushed only when no entry
                // of the same package is present yet. Every other package is pushed on each
                // change.
                if (aes.pkg.equals("com.chimbori.hermitcrab")) {

                    boolean alreadyPresent = false;
                    final Iterator<UsageStatsCustom> iterator = recentApps.iterator();
                    while (iterator.hasNext()) {
                        final UsageStatsCustom item = iterator.next();
                        if (item != null && aes.pkg.equals(item.appOpps.pkg)) {
                            alreadyPresent = true;
                            break;
                        }
                    }
                    if (!alreadyPresent) {
                        Logger3.tag("UBK_onAccessibilityE").debug("handleActivityDetected pushC");
                        final UsageStatsCustom u = new UsageStatsCustom(aes);
                        recentApps.pushC(u);
                    }
                } else {

                    Logger3.tag("UBK_onAccessibilityE").debug("handleActivityDetected pushC");
                    final UsageStatsCustom u = new UsageStatsCustom(aes);
                    recentApps.pushC(u);
                }
            }

            // Update last packagename
            appInfo = aes;

            // A null class does not match the tutorial activity, so such an entry is still
            // reported.
            if (aes.cls == null || !aes.cls.equals("eu.galsano.ubktouch.ui.intro.ActivityTuto"))
                BaseAccessibleService.instance.onActionChanged(aes.pkg);
        }
    }

    /**
     * Despite the name, starts screen capture. Without a stored consent intent, it shows an
     * OK/Cancel prompt and returns. With one, it enters the foreground unless
     * PERSISTENT_NOTIFICATION is on, builds a MediaProjection from a copy of the consent intent,
     * and mirrors the display into an ImageReader whose listener receives each frame.
     */
    @Override
    public final void onCursorMoved(final int requestCode) {

        final MediaProjectionManager projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (projectionIntent == null) {

            if (dialog != null) dialog.removeOverlay();
            dialog = new Analytics(getBaseContext(), windowManager);
            dialog.showTitle(getString(NPFog.d(2131187124)));
            dialog.showSubtitle(getString(NPFog.d(2131187000)));

            final ScreenshotClickListener button1 = new ScreenshotClickListener(this, 1);
            final ScreenshotClickListener button2 = new ScreenshotClickListener(this, 2);

            dialog.showPrimaryAction(getBaseContext().getString(android.R.string.ok), button1);
            dialog.showSecondaryAction(getBaseContext().getString(android.R.string.cancel), button2);
            dialog.showOverlay(getScreenSize());
            return;
        }

        // Stored for the capture started below. The REACHABILITY_WINDOW command passes its VALUE
        // extra here, with 3 as the default.
        projectionRequestCode = requestCode;

        if (!prefs.getMainPref().getBoolean(AppSettings.PERSISTENT_NOTIFICATION)) {
            final String contentText = getString(NPFog.d(2131186024));

            // From Android O on, a notification needs a channel, so one is created at minimum
            // importance. Older versions set minimum priority on the notification itself. Both
            // paths pass id 102 to startForeground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                final NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                final NotificationChannel notificationChannel = NotificationChannelUtils.createChannel("ubktouch_channel_id_projection", getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN);
                NotificationChannelUtils.setChannelDescription(notificationChannel, contentText);

                if (notificationManager != null) {
                    NotificationChannelUtils.registerChannel(notificationManager, notificationChannel);
                }
                final NotificationCompat.Builder notifBuilder = new NotificationCompat.Builder(this, "ubktouch_channel_id_projection");
                notifBuilder.setSmallIcon(R.drawable.ic_notification);
                notifBuilder.setChannelId("ubktouch_channel_id_projection");
                notifBuilder.setContentTitle(getString(R.string.app_name));
                notifBuilder.setContentText(contentText);
                // Ongoing keeps the notification from being swiped away while the service stays in
                // the foreground.
                notifBuilder.setOngoing(true);
                startForeground(102, notifBuilder.build());
            } else {
                final NotificationCompat.Builder notifBuilder = new NotificationCompat.Builder(this, "ubktouch_channel_id_projection");
                notifBuilder.setSmallIcon(R.drawable.ic_notification);
                notifBuilder.setContentTitle(getString(R.string.app_name));
                notifBuilder.setContentText(contentText);
                notifBuilder.setOngoing(true);
                notifBuilder.setPriority(NotificationCompat.PRIORITY_MIN);

                startForeground(102, notifBuilder.build());
            }
        }
        // This initializes a new ImageReader...
        final DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics gives the full display size including system bars, so frames cover the
        // whole screen at the display's density.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        final int width = metrics.widthPixels;
        final int height = metrics.heightPixels;
        final int density = metrics.densityDpi;
        final ContextThemeWrapper pContext = new ContextThemeWrapper(AppUtil.getThemedContext(this), R.style.Theme_Ubk_AlertDialog);
        // This initializes a MediaProjection
        mediaProjection = projectionManager.getMediaProjection(Activity.RESULT_OK, (Intent) projectionIntent.clone());
        // At most two images are buffered, in RGBA_8888, sized like the display. For example, a
        // 1080x2400 display yields 1080x2400 frames.
        imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        // This creates a VirtualDisplay.
        virtualDisplay = mediaProjection.createVirtualDisplay("ScreenCapture", width, height, density, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, null);
        // A null handler makes the listener run on the calling thread's looper. The listener
        // receives the themed context and the frame size.
        imageReader.setOnImageAvailableListener(new ScreenshotImageListener(this, pContext, width, height), null);
    }

    /**
     * Despite the name, opens Recents for the ALT_TAB_NATIVE command. After the DELAY_ALT_TAB
     * setting, in milliseconds, it posts GlobalActionRunner type 0 on the main thread. That
     * delayed step is posted even when opening Recents failed.
     */
    @Override
    public final void onCursorHidden() {
        final boolean result = performGlobalAction(GLOBAL_ACTION_RECENTS);
        if (!result) AccessibilityActions.notifyFailure(this);

        new Handler(Looper.getMainLooper()).postDelayed(new GlobalActionRunner(this, 0),
                prefs.getMainPref().getInt(AppSettings.DELAY_ALT_TAB).intValue());
    }

    /**
     * True for the stock keyboard, system UI, the android package and the permission controller.
     * Because && binds tighter than ||, this app's own package counts only when the event's
     * content description carries the process marker. A null pkg gives false, and event is only
     * read for this app's own package.
     */
    public final boolean isIgnoredPackage(final String pkg, final AccessibilityEvent event) {
        return (pkg != null
                && (pkg.equals("com.android.inputmethod.latin")
                || pkg.equals("com.android.systemui")
                || pkg.equals("android")
                || pkg.equals("com.google.android.permissioncontroller")
                || pkg.equals(this.getPackageName()) && event.getContentDescription() != null && event.getContentDescription().toString().contains("eu.galsano.ubktouch:ubkTouchProcess")
        ));
    }

    @Override
    public final void onAccessibilityEvent(final AccessibilityEvent event) {
        // Nothing is processed while the inherited running flag is off.
        boolean accessEventRequested = running;
        if (accessEventRequested) {
            boolean screenOn;

            // If the power service is missing or refuses the call, the screen is taken as on, so
            // events keep being handled.
            try {
                final PowerManager pwManager = (PowerManager) getSystemService(POWER_SERVICE);
                if (pwManager != null) {
                    screenOn = pwManager.isInteractive();
                } else {
                    screenOn = true;
                }
            } catch (final SecurityException e) {
                screenOn = true;
            }

            // With the screen off, any draw is flagged to stop, the overlay is removed and task 12
            // runs on the pool. The event goes no further, not even to super.
            if (!screenOn) {
                Analytics d = dialog;
                drawStopped = true;
                if (d != null) d.removeOverlay();
                final AccessibleService service = (AccessibleService) this;
                ThreadPoolManager.runTask(new AccessibleServiceTask2(service, 12), 0);
                return;
            }
            // Do not process events from this app's own process
            if (event.getContentDescription() != null && event.getContentDescription().toString().contains("eu.galsano.ubktouch:ubkTouchProcess")) {
                return;
            }

            // On P and later, only TYPE_WINDOWS_CHANGED events with a nonzero change mask count.
            // Older versions have no change mask, so any TYPE_WINDOWS_CHANGED counts there. In
            // both cases, keyboard handling runs only when a keyboard option is enabled or
            // SHOW_KEYBOARD_OPTIONS differs from its default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                Logger3.tag("UBK_AccessibleService2").debug("TYPE_WINDOWS_CHANGED %s", PlatformApiCompat.getWindowChanges(event));
                if (event.getEventType() == AccessibilityEvent.TYPE_WINDOWS_CHANGED && PlatformApiCompat.getWindowChanges(event) != 0x00000000) {
                    if ((prefs.getMainPref().is(AppSettings.EDGES_KEYBOARD) || prefs.getMainPref().is(AppSettings.BOTTOM_EDGE_KEYBOARD) || prefs.getMainPref().is(AppSettings.DISABLE_APP_KEYBOARD) || prefs.getMainPref().is(AppSettings.SHOW_NAVBAR_KEYBOARD)) || !prefs.getMainPref().isDefault(AppSettings.SHOW_KEYBOARD_OPTIONS)) {
                        monitorKeyboard();

                        final CharSequence pkg = event.getPackageName();
                        final CharSequence cls = event.getClassName();

                        // A missing package or class returns from the whole method. The
                        // notification-pane step, the window-state step and super are all skipped
                        // for this event.
                        if (pkg == null || cls == null) {
                            return;
                        }
                        final AppOpsEntry aes = new AppOpsEntry(pkg.toString(), cls.toString());
                        // The foreground entry is handled by UiTaskRunnable type 0 on a separate
                        // thread, together with the event.
                        new Thread(new UiTaskRunnable(this, 0, aes, event)).start();
                    }
                }

            } else {
                if (event.getEventType() == AccessibilityEvent.TYPE_WINDOWS_CHANGED && (prefs.getMainPref().is(AppSettings.EDGES_KEYBOARD) || prefs.getMainPref().is(AppSettings.BOTTOM_EDGE_KEYBOARD) || prefs.getMainPref().is(AppSettings.DISABLE_APP_KEYBOARD) || prefs.getMainPref().is(AppSettings.SHOW_NAVBAR_KEYBOARD)
                        || !prefs.getMainPref().isDefault(AppSettings.SHOW_KEYBOARD_OPTIONS))) {
                    monitorKeyboard();

                    final CharSequence pkg = event.getPackageName();
                    final CharSequence cls = event.getClassName();
                    if (pkg == null || cls == null) {
                        return;
                    }
                    final AppOpsEntry aes = new AppOpsEntry(pkg.toString(), cls.toString());
                    new Thread(new UiTaskRunnable(this, 0, aes, event)).start();
                }
            }

            // With the notification pane setting on, each window or window-state event takes the
            // next id from the detector's shared counter. On S and later, a DelayedEventSupplier
            // built with that id runs on the pool executor. Before S, a DelayCompleter completes a
            // plain future 120 ms later on the detector's scheduler. PaneStateFunction then runs
            // on the main executor, with variant 1 or 2 respectively.
            if (PreferencesUtil.getBooleanSetting(AppSettings.NOTIFICATIONS_PANE_BEHAVIOUR)) {
                final SystemUiPanelDetector watcher = notificationShade;
                final int eventType = event.getEventType();
                if (eventType == AccessibilityEvent.TYPE_WINDOWS_CHANGED || eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
                    final long eventId = watcher.counter.incrementAndGet();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        CompletableFuture.supplyAsync(new DelayedEventSupplier(eventId), ExecutorAdapter.adapt(ThreadPoolManager.executor))
                                .thenComposeAsync(new PaneStateFunction(watcher, 1), ThreadPoolManager.mainExecutor);
                    } else {
                        final CompletableFuture future = new CompletableFuture<>();
                        SystemUiPanelDetector.scheduler.schedule(new DelayCompleter(future, eventId), 120L, TimeUnit.MILLISECONDS);
                        future.thenComposeAsync(new PaneStateFunction(watcher, 2), ThreadPoolManager.mainExecutor);
                    }
                }
            }

            // Window-state changes are passed to UiTaskRunnable, then checked against a pending
            // shortcut picker, and finally filtered by class name.
            if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
                final CharSequence pkg = event.getPackageName();
                final CharSequence cls = event.getClassName();

                if (pkg == null || cls == null) {
                    return;
                }

                final AppOpsEntry aes = new AppOpsEntry(pkg.toString(), cls.toString());
                new Thread(new UiTaskRunnable(this, 0, aes, event)).start();
                final String clsn = aes.cls;

                // While a shortcut picker is pending, a pin confirmation in front marks it as the
                // candidate, and a window of its own package is checked for content once drawn.
                final MMKV pickers = PinShortcutBlocklist.openStore(this);
                final String pendingPicker = pickers.decodeString("pending", null);
                if (pendingPicker != null) {
                    if (PinShortcutBlocklist.getPinOnlyShortcutActivities((AccessibleService) this).contains(new ComponentName(aes.pkg, clsn).flattenToString())) {
                        pickers.encode("candidate", pendingPicker);
                    } else if (aes.pkg.equals(ComponentName.unflattenFromString(pendingPicker).getPackageName())) {
                        PinShortcutBlocklist.mainHandler.removeCallbacks(PinShortcutBlocklist.pendingPickerCheck);
                        PinShortcutBlocklist.pendingPickerCheck = new PendingTask2(this, pendingPicker, aes.pkg, 12);
                        PinShortcutBlocklist.mainHandler.postDelayed(PinShortcutBlocklist.pendingPickerCheck, 500);
                    }
                }

                // Framework, AndroidX layout and internal classes stop here and never reach super,
                // as does any class containing .widget.; for example android.widget.FrameLayout or
                // app.ui.widget.Panel.
                if (clsn.startsWith("android.widget.") || clsn.startsWith("androidx.drawerlayout.") || clsn.startsWith("androidx.coordinatorlayout.")
                        || clsn.startsWith("com.android.internal.policy.") || clsn.contains(".widget.") || clsn.startsWith("android.view.")
                        || clsn.startsWith("com.android.internal.")) {

                    Logger3.tag("UBK_AccessibleService2").debug("AccessibilityEvent.TYPE_WINDOWS_CHANGED Widget class %s", aes);
                    return;
                }
            }

            // Events that passed every filter go on to the parent class's handling.
            super.onAccessibilityEvent(event);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Home packages are looked up once per instance here; the LIST_APPS command refreshes
        // them.
        if (homePackages == null) homePackages = AppUtil.getHomeAppPackages(this);

        cursorMode = prefs.getMainPref().getInt(AppSettings.CURSOR_MODE);

        reloadSounds();

        // recentApps starts empty on each creation, with 36 passed to its constructor. Entries
        // collected by an earlier instance are not carried over.
        recentApps = new ConcurrentLinkedDequeueC<>(36);

        // createFileLogger plants only while no tree is planted: a later start keeps the first one.
        final FileLogger planted = AppUtil.createFileLogger(this);
        if (planted != null) fileLogger = planted;
    }

    @Override
    public void onDestroy() {

        // The sound pool is released before the parent shuts the service down.
        if (soundPool != null) soundPool.release();

        super.onDestroy();
    }

    /**
     * Command entry point. When the action names a setting, the value is first saved from the
     * intent for the listed keys, and dependent parts are then refreshed. After that, the action
     * string itself is dispatched. A null intent or action skips all of this and goes straight to
     * super.
     */
    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {

        if (intent != null && intent.getAction() != null) {

            // The action string is mapped to a setting. A non-setting action gives null and skips
            // both switches.
            final AppSettings as = prefs.getMainPref().get(intent.getAction());
            if (as != null) {
                switch (as) {
                    case BRIGHTNESS_SLIDER_AUTOMATIC_BUTTON:
                    case BRIGHTNESS_SLIDER_AUTOMATIC_BUTTON_POSITION:
                    case VOLUME_SLIDER_SELECTION_BUTTON:
                    case VOLUME_SLIDER_SELECTION_BUTTON_POSITION:
                    case SLIDER_ORIENTATION:
                    case SLIDER_INTERACTION_DELAY:
                    case SLIDER_POSITION:
                    case SLIDER_LABEL:
                    case SLIDER_CLOSE:
                    case SLIDER_LABEL_COLOR:
                    case SLIDER_COLOR:
                    case SLIDER_ICON_COLOR:
                    case SLIDER_BACKGROUND_COLOR:
                    case LABEL_BACKGROUND_COLOR:
                    case FEEDBACK:
                    case THUMB_COLOR:
                    case PROGRESS_BAR_COLOR:
                    case MENU_SHORT_PRESS_SOUND:
                    case MENU_LONG_PRESS_SOUND:
                    case RECENT_APPS_SHORT_PRESS_SOUND:
                    case RECENT_APPS_LONG_PRESS_SOUND:
                    case RECENT_APPS_DOUBLE_PRESS_SOUND:
                    case RECENT_APPS_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM:
                    case RECENT_APPS_SHORT_PRESS_VIBRATE_PERIOD:
                    case RECENT_APPS_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM:
                    case RECENT_APPS_LONG_PRESS_VIBRATE_PERIOD:
                    case RECENT_APPS_DOUBLE_PRESS_VIBRATE_FOLLOW_SYSTEM:
                    case RECENT_APPS_DOUBLE_PRESS_VIBRATE_PERIOD:
                    case RECENT_APPS_ROWS_COUNT:
                    case RECENT_APPS_COLS_COUNT:
                    case RECENT_APPS_ICON_SIZE:
                    case RECENT_APPS_SHOW_CLEAR_ALL:
                    case RECENT_APPS_SHOW_CURRENT_APP:
                    case RECENT_APPS_POSITION:
                    case RECENT_APPS_CLICK:
                    case RECENT_APPS_LONG_CLICK:
                    case RECENT_APPS_DOUBLE_CLICK:
                    case RECENT_APPS_CLICK_ROOT:
                    case RECENT_APPS_LONG_CLICK_ROOT:
                    case RECENT_APPS_DOUBLE_CLICK_ROOT:
                    case RECENT_APPS_CLICK_SHIZUKU:
                    case RECENT_APPS_LONG_CLICK_SHIZUKU:
                    case RECENT_APPS_DOUBLE_CLICK_SHIZUKU:
                    case CURSOR_SHORT_PRESS_SOUND:
                    case CURSOR_LONG_PRESS_SOUND:
                    case TRIGGER_SHORT_PRESS_SOUND:
                    case TRIGGER_LONG_PRESS_SOUND:
                    case TRIGGER_DOUBLE_CLICK_SOUND:
                        // Saves the value carried by the intent under the action's key. Keys not
                        // listed in this switch are not saved by it.
                        prefs.getMainPref().setPref(intent.getAction(), intent);
                        break;
                    default:
                        break;
                }
                // The second pass refreshes whatever depends on the saved value. Slider appearance
                // goes to update task 7, vibration and recent-apps sounds to 8, rows to 0, columns
                // to 1, icon size to 2, position to 4, show options to 5 and click actions to 6.
                // BRIGHTNESS_SLIDER_CALIBRATION starts task 3, although the first switch does not
                // save it.
                switch (as) {
                    case SLIDER_ORIENTATION:
                    case SLIDER_POSITION:
                    case SLIDER_COLOR:
                    case SLIDER_BACKGROUND_COLOR:
                    case PROGRESS_BAR_COLOR:
                    case LABEL_BACKGROUND_COLOR:
                    case SLIDER_LABEL_COLOR:
                    case THUMB_COLOR:
                    case SLIDER_ICON_COLOR:
                    case FEEDBACK:
                    case SLIDER_CLOSE:
                    case SLIDER_LABEL:
                    case BRIGHTNESS_SLIDER_AUTOMATIC_BUTTON:
                    case VOLUME_SLIDER_SELECTION_BUTTON:
                    case VOLUME_SLIDER_SELECTION_BUTTON_POSITION:
                    case BRIGHTNESS_SLIDER_AUTOMATIC_BUTTON_POSITION:
                    case SLIDER_INTERACTION_DELAY:
                        ThreadPoolManager.runTask(new ServiceUpdateTask(this, 7), 0);
                        break;
                    case BRIGHTNESS_SLIDER_CALIBRATION:
                        ThreadPoolManager.runTask(new ServiceUpdateTask(this, 3), 0);
                        break;
                    case RECENT_APPS_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM:
                    case RECENT_APPS_SHORT_PRESS_VIBRATE_PERIOD:
                    case RECENT_APPS_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM:
                    case RECENT_APPS_LONG_PRESS_VIBRATE_PERIOD:
                    case RECENT_APPS_DOUBLE_PRESS_VIBRATE_FOLLOW_SYSTEM:
                    case RECENT_APPS_DOUBLE_PRESS_VIBRATE_PERIOD:
                        ThreadPoolManager.runTask(new ServiceUpdateTask(this, 8), 0);
                        break;
                    case RECENT_APPS_ROWS_COUNT:
                        ThreadPoolManager.runTask(new ServiceUpdateTask(this, 0), 0);
                        break;
                    case RECENT_APPS_COLS_COUNT:
                        ThreadPoolManager.runTask(new ServiceUpdateTask(this, 1), 0);
                        break;
                    case RECENT_APPS_ICON_SIZE:
                        ThreadPoolManager.runTask(new ServiceUpdateTask(this, 2), 0);
                        break;
                    case RECENT_APPS_SHOW_CLEAR_ALL:
                    case RECENT_APPS_SHOW_CURRENT_APP:
                        ThreadPoolManager.runTask(new ServiceUpdateTask(this, 5), 0);
                        break;
                    case RECENT_APPS_POSITION:
                        ThreadPoolManager.runTask(new ServiceUpdateTask(this, 4), 0);
                        break;
                    case RECENT_APPS_LONG_CLICK_SHIZUKU:
                    case RECENT_APPS_LONG_CLICK_ROOT:
                    case RECENT_APPS_LONG_CLICK:
                    case RECENT_APPS_DOUBLE_CLICK_SHIZUKU:
                    case RECENT_APPS_DOUBLE_CLICK_ROOT:
                    case RECENT_APPS_DOUBLE_CLICK:
                    case RECENT_APPS_CLICK:
                    case RECENT_APPS_CLICK_ROOT:
                    case RECENT_APPS_CLICK_SHIZUKU:
                        ThreadPoolManager.runTask(new ServiceUpdateTask(this, 6), 0);
                        break;
                    case RECENT_APPS_SHORT_PRESS_SOUND:
                    case RECENT_APPS_LONG_PRESS_SOUND:
                    case RECENT_APPS_DOUBLE_PRESS_SOUND:
                        ThreadPoolManager.runTask(new ServiceUpdateTask(this, 8), 0);
                        // Recent-apps sound changes also refresh the panel before reloading the
                        // clips; the other sound keys only reload.
                        reloadSounds();
                        break;
                    case TRIGGER_SHORT_PRESS_SOUND:
                    case TRIGGER_LONG_PRESS_SOUND:
                    case TRIGGER_DOUBLE_CLICK_SOUND:
                        reloadSounds();
                        break;
                    case MENU_SHORT_PRESS_SOUND:
                    case MENU_LONG_PRESS_SOUND:
                        reloadSounds();
                        break;
                    case CURSOR_SHORT_PRESS_SOUND:
                    case CURSOR_LONG_PRESS_SOUND:
                        reloadSounds();
                        break;
                    default:
                        break;
                }
            }
            boolean result;
            switch (intent.getAction()) {
                case "eu.galsano.accessibilityservice.action.EXEC_OPEN_NOTIFICATIONS":
                    result = performGlobalAction(GLOBAL_ACTION_NOTIFICATIONS);
                    if (!result) AccessibilityActions.notifyFailure(this);
                    break;
                case "eu.galsano.accessibilityservice.action.TEMPORARY_DISABLE_TRIGGERS": {
                    // A missing extra gives -1, and then nothing changes. For example, 30 disables
                    // triggers for 30 * 1000 = 30000 ms before TriggerRestoreTask runs.
                    final int seconds = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", -1);
                    if (seconds != -1) {
                        temporarilyDisabled = true;
                        disableUi();
                        // new Handler() binds to the current thread's looper; onStartCommand runs
                        // on the main thread.
                        new Handler().postDelayed(new TriggerRestoreTask(0, this), seconds * 1000);
                    }
                    break;
                }
                case "eu.galsano.accessibilityservice.action.ACTION_CURSOR_LONG_CLICK_SOUND":
                    playSound(cursorLongPressLoadedId, cursorLongPressSoundId);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_MENU_CLICK_SOUND":
                    playSound(menuShortPressLoadedId, menuShortPressSoundId);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_MENU_LONG_CLICK_SOUND":
                    playSound(menuLongPressLoadedId, menuLongPressSoundId);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_TRIGGER_LONG_CLICK_SOUND":
                    playSound(triggerLongPressLoadedId, triggerLongPressSoundId);
                    break;
                case "eu.galsano.accessibilityservice.action.CLIPBOARD_SELECT_ALL":
                    // -131072 asks onCursorClicked for select all.
                    onCursorClicked(-131072);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_REACHABILITY_WINDOW":
                    onCursorMoved(intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", 3));
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_RECENT_APPS_LONG_CLICK_SOUND":
                    playSound(recentAppsLongPressLoadedId, recentAppsLongPressSoundId);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_TURN_OFF_SCREEN":
                    onServiceStop();
                    break;
                case "eu.galsano.accessibilityservice.action.COPY_TEXT": {
                    final int _startX2 = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", -1);
                    final int _startY2 = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", -1);
                    pressAt(new Point(_startX2, _startY2));
                    break;
                }
                case "eu.galsano.accessibilityservice.action.ALT_TAB":
                    cancelGestures();
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_TAKE_SCREENSHOT":
                    hideCursorView();
                    break;
                case "eu.galsano.accessibilityservice.action.CLIPBOARD_PASTE":
                    onCursorClicked(AccessibilityNodeInfo.ACTION_PASTE);
                    break;
                case "eu.galsano.accessibilityservice.action.SCROLL_BACKWARD":
                    scrollNode(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
                    break;
                case "eu.galsano.accessibilityservice.action.EXEC_RECENTS":
                    result = performGlobalAction(GLOBAL_ACTION_RECENTS);
                    if (!result) AccessibilityActions.notifyFailure(this);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_REMOVE_ALL_FROM_RECENT_APPS":
                    intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", -1);
                    recentApps.clear();
                    Logger3.tag("UBK_AccessibleService2").debug("removeAllFromRecentApps");
                    break;
                case "eu.galsano.accessibilityservice.action.BACK":
                    Logger3.tag("UBK_AccessibleService2").debug("ACTION BACK FOR 2 ACTION");
                    result = performGlobalAction(GLOBAL_ACTION_BACK);
                    if (!result) AccessibilityActions.notifyFailure(this);
                    // After Back, any popup and overlay dialog are closed as well.
                    if (cursorOverlay != null) cursorOverlay.dismiss();
                    if (dialog != null) dialog.removeOverlay();
                    break;
                case "eu.galsano.accessibilityservice.action.DRAG": {
                    final int _startX = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", -1);
                    final int _startY = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", -1);
                    final int _endX = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_END_X", -1);
                    final int _endY = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_END_Y", -1);
                    final Point startPos = new Point(_startX, _startY);
                    final Point destPos = new Point(_endX, _endY);

                    final int deltaX = destPos.x - startPos.x;
                    final int deltaY = destPos.y - startPos.y;
                    // The duration in ms is the drag length divided by 3 twice, using integer
                    // division. For example, a 600x800 move is 1000 px: 1000/3 = 333, then 333/3 =
                    // 111 ms. Below 100 ms, which means a length under about 900 px, the drag
                    // becomes a long press at the destination.
                    int duration = (int) Math.sqrt(deltaX * deltaX + deltaY * deltaY) / 3;
                    duration = duration / 3;
                    if (duration < 100) {
                        showFeedbackAt(destPos);
                    } else {
                        final GestureDescription.Builder builder = new GestureDescription.Builder();
                        final Path p = new Path();
                        p.moveTo(startPos.x, startPos.y);
                        p.lineTo(destPos.x, destPos.y);
                        try {
                            builder.addStroke(new GestureDescription.StrokeDescription(p, 0, duration));
                            // Dispatched without a callback, so a refused drag is neither retried
                            // nor counted toward the cursor mode.
                            dispatchGesture(builder.build(), null, null);
                        } catch (final Exception e) {
                            Logger3.tag("UBK_AccessibleService2").error(e);
                        }
                    }
                    break;
                }
                case "eu.galsano.accessibilityservice.action.DRAW": {
                    final ArrayList points = intent.getParcelableArrayListExtra("eu.galsano.ubktouch.INTENT_EXTRA_POINTS");
                    final int value = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", -1);
                    final boolean intersectWithTracker = intent.getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_INTERSECT_WITH_TRACKER", false);
                    // Cleared before the draw task is queued; DRAW_STOP and screen-off set it
                    // again.
                    drawStopped = false;
                    ThreadPoolManager.runTask(new GestureDrawTask(this, points, intersectWithTracker, value), 2);
                    break;
                }
                case "eu.galsano.accessibilityservice.action.HOME":
                    result = performGlobalAction(GLOBAL_ACTION_HOME);
                    if (!result) AccessibilityActions.notifyFailure(this);
                    break;
                case "eu.galsano.accessibilityservice.action.ALT_TAB_NATIVE":
                    onCursorHidden();
                    break;
                case "eu.galsano.accessibilityservice.action.LONG_CLICK": {
                    final int x1 = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", -1);
                    final int y2 = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", -1);
                    showFeedbackAt(new Point(x1, y2));
                    break;
                }
                case "eu.galsano.accessibilityservice.action.DOUBLE_CLICK": {
                    final int x = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", -1);
                    final int y = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", -1);
                    showCursorAt(0, new Point(x, y));
                    break;
                }
                case "eu.galsano.accessibilityservice.action.ACTION_ALERT_PLAYSTORE":

                    cancelTasks();
                    break;
                case "eu.galsano.accessibilityservice.action.SHOW_CALL_PERMISSION_NOTIFICATION": {
                    final Intent settingsIntent = new Intent(this, ActivitySettingsMain.class);
                    settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    settingsIntent.setAction("CALL_PERMISSION_NEEDED");
                    // PendingIntent needs an explicit mutability flag from S on, so FLAG_IMMUTABLE
                    // is added there. FLAG_UPDATE_CURRENT refreshes an existing one with the same
                    // request code 0.
                    final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, settingsIntent,
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                    ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                                    : PendingIntent.FLAG_UPDATE_CURRENT);
                    // Notification id 1001 on the permission channel. The same PendingIntent
                    // serves both a tap on the notification and its action button, and auto-cancel
                    // removes the notification after a tap.
                    final NotificationParams config = new NotificationParams(1001, this, "permission_channel");
                    config.channelName = "Requests for permission";
                    config.channelDescription = "Notifications required to grant the necessary access";
                    config.importance = 4;
                    config.icon = 2131231169;
                    config.titleRes = 2131952815;
                    config.textRes = R.string.notification_call_permission_text;
                    config.priority = 1;
                    config.ongoing = false;
                    config.autoCancel = true;
                    config.contentIntent = pendingIntent;
                    config.actionIcon = 2131231040;
                    config.actionTitleRes = 2131952117;
                    config.actionIntent = pendingIntent;
                    config.showToastOnFailure = true;
                    // The builder receives a copy made with NotificationParams' copy constructor.
                    UbkUtil.buildNotification(new NotificationParams(config));
                    break;
                }
                case "eu.galsano.accessibilityservice.action.ACTION_MANAGE_LOGS": {
                    final boolean enable = intent.getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", false);
                    // fileLogger is the static logger set in onCreate; this command and CLEAR_LOGS
                    // rely on it being set.
                    fileLogger.setEnabled(enable);
                    // A bound root or Shizuku service switches its own log file the same way.
                    RootServiceManager.callRemoteAsync(service -> {
                        service.setFileLoggingEnabled(enable);
                        return null;
                    });
                    // The Shizuku user service is told only while its userService is non-null.
                    final IUserService userService = ShizukuUserServiceManager.getInstance().userService;
                    if (userService != null)
                        ShizukuUserServiceManager.getInstance().invokeAction(userService, new FileLoggingAction(enable));
                    break;
                }
                case "eu.galsano.accessibilityservice.action.ACTION_CLEAR_LOGS":
                    fileLogger.clear();
                    // The root call's default branch clears the root service's log file.
                    RootServiceManager.callRemoteAsync(ServiceCall.INSTANCE_15);
                    break;
                case "eu.galsano.accessibilityservice.action.SHOW_INFORMATION_SCREEN": {
                    final String pkg2 = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE");
                    // Opens the system app-details page for the package in VALUE through
                    // TrampolineActivity, which receives the page intent as its target_intent
                    // extra.
                    final Intent requestCallPermission = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    requestCallPermission.setData(Uri.fromParts("package", pkg2, null));
                    requestCallPermission.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    final Intent trampolineIntent = new Intent(this, TrampolineActivity.class);
                    trampolineIntent.putExtra("target_intent", requestCallPermission);
                    trampolineIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(trampolineIntent);
                    break;
                }
                case "eu.galsano.accessibilityservice.action.ACTION_CURSOR_CLICK_SOUND":
                    playSound(cursorShortPressLoadedId, cursorShortPressSoundId);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_ADJUST_VOLUME_WITH_SLIDER": {
                    final int value = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", -1);
                    drawCursor(intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE_B", -1),
                            value,
                            intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", -1),
                            intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", -1),
                            intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_TYPE", 3));
                    break;
                }
                case "eu.galsano.accessibilityservice.action.CLICK": {
                    final int x2 = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", -1);
                    final int y4 = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", -1);
                    tapAt(new Point(x2, y4));
                    break;
                }
                case "eu.galsano.accessibilityservice.action.ACTION_QUICK_SETTINGS":
                    result = performGlobalAction(GLOBAL_ACTION_QUICK_SETTINGS);
                    if (!result) AccessibilityActions.notifyFailure(this);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_SHUTDOWN_DIALOG":
                    result = performGlobalAction(GLOBAL_ACTION_POWER_DIALOG);
                    if (!result) AccessibilityActions.notifyFailure(this);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_ALERT_COMPATIBLITY_MODE_CURSOR":
                    // The degraded-mode switch dialog is built only when dialog or its second
                    // member is null, so repeated alerts do not pile up.
                    if (dialog == null || dialog.second == null) {
                        dialog = new Analytics(this, windowManager);
                        AppUtil.addDegradedModeSwitch(this, dialog, prefs, getScreenSize());
                    }
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_LIST_APPS":
                    homePackages = AppUtil.getHomeAppPackages(this);
                    new Thread((new ContextTaskRunnable(this, 1))).start();
                    break;
                case "eu.galsano.accessibilityservice.action.CLIPBOARD_CUT":
                    onCursorClicked(AccessibilityNodeInfo.ACTION_CUT);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_RECENT_APPS_DOUBLE_CLICK_SOUND":
                    playSound(recentAppsDoublePressLoadedId, recentAppsDoublePressSoundId);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_ADJUST_BRIGHTNESS_WITH_SLIDER": {
                    final int value = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", -1);
                    drawCursor(intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE_B", -1),
                            value,
                            intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", -1),
                            intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", -1), 999);
                    break;
                }
                case "eu.galsano.accessibilityservice.action.ACTION_TRIGGER_CLICK_SOUND":
                    playSound(triggerShortPressLoadedId, triggerShortPressSoundId);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_SHOW_INPUT_METHOD_PICKER":
                    resetCursor();
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_EDIT_COORD_FULL_SCREEN": {
                    final String _idAction = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_ID_ACTION");
                    final int _numActions = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_NUM_ACTION", -1);
                    final String packageName = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_PACKAGE_NAME");
                    // Falls back to the system window service when the inherited windowManager is
                    // unset. With neither available, no dialog is shown, but cursorPanel is still
                    // replaced.
                    WindowManager xWindowManager = windowManager;
                    final Point screenSize = getScreenSize();
                    final TouchActionDialog a = new TouchActionDialog();
                    if (xWindowManager == null)
                        xWindowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
                    if (xWindowManager != null) {
                        a.windowManager = xWindowManager;
                        a.message = _idAction;
                        a.touchIndex = _numActions;
                        a.title = packageName;
                        a.host = this;
                        a.coordType = 1;
                        // Actions come from the stored PAPER_BOOK_ACTIONS list. A copy of it
                        // becomes the dialog's points, and the first entry whose action number and
                        // package match the extras is the one edited.
                        final ArrayList as2 = PreferencesUtil.readActionList("PAPER_BOOK_ACTIONS");
                        final ArrayList<Action> tm = new ArrayList<>(as2);
                        a.points = tm;

                        final int size = tm.size();
                        Action s = null;
                        for (int index = 0; index < size; index++) {
                            final Action at = tm.get(index);
                            if (at.getNumAction() == _numActions
                                    && at.getPackageName().equals(packageName)) {
                                s = at;
                                break;
                            }
                        }

                        // Ids are assigned across the matched entry before collectActionsById
                        // looks for the one named in ID_ACTION. If none is found, a toast appears,
                        // but the dialog still opens without an action set.
                        AppUtil.assignActionIds(s);
                        final ArrayList<Action> actions = new ArrayList<>();
                        AppUtil.collectActionsById(s, _idAction, actions, 0);
                        if (actions.size() > 0) {
                            a.action = actions.get(0);
                        } else {
                            Toast.makeText(this, R.string.toast_gesture_id_action_not_found, Toast.LENGTH_SHORT).show();
                        }

                        a.showEditDialog(screenSize);
                    }
                    cursorPanel = a;
                    break;
                }
                case "eu.galsano.accessibilityservice.action.SCROLL_FORWARD":
                    scrollNode(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_TOGGLE_SPLIT_SCREEN":
                    showCursorView();
                    break;
                case "eu.galsano.accessibilityservice.action.CLIPBOARD_COPY":
                    onCursorClicked(AccessibilityNodeInfo.ACTION_COPY);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_LOCK_SCREEN":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        result = performGlobalAction(GLOBAL_ACTION_LOCK_SCREEN);
                        if (!result) AccessibilityActions.notifyFailure(this);
                    } else {
                        UbkUtil.showToastResource(this, R.string.toast_not_supported_function, Toast.LENGTH_LONG);
                    }
                    break;
                case "eu.galsano.accessibilityservice.action.DRAW_STOP":
                    drawStopped = true;
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_RECENT_APPS": {
                    final int value = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", -1);
                    final int valueB = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE_B", -1);
                    final int x0 = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", -1);
                    final int y3 = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", -1);
                    // Without a window manager the recent-apps panel is not built. Note that
                    // VALUE_B precedes VALUE in the task arguments.
                    if (windowManager == null) break;
                    ThreadPoolManager.runTask(new RecentAppsTask(this, valueB, value, x0, y3), 0);
                    break;
                }
                case "eu.galsano.accessibilityservice.action.ACTION_TRIGGER_DOUBLE_CLICK_SOUND":
                    playSound(triggerDoublePressLoadedId, triggerDoublePressSoundId);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_RECENT_APPS_CLICK_SOUND":
                    playSound(recentAppsShortPressLoadedId, recentAppsShortPressSoundId);
                    break;
                case "eu.galsano.accessibilityservice.action.ACTION_REMOVE_FROM_RECENT_APPS": {
                    intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", -1);
                    final AppOpsEntry appOpps = (AppOpsEntry) intent.getParcelableExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE_B");
                    // Removal passes a new UsageStatsCustom around the parcelled entry, so it
                    // matches whichever stored item that class considers equal.
                    recentApps.remove(new UsageStatsCustom(appOpps));
                    Logger3.tag("UBK_AccessibleService2").debug("removeFromRecentApps %s", appOpps);
                    break;
                }
                case "eu.galsano.accessibilityservice.action.ACTION_REACHABILITY_WINDOW_INTENT":
                    // Stored only when the intent has extras; otherwise the previous consent
                    // intent stays.
                    if (intent.getExtras() != null)
                        projectionIntent = (Intent) intent.getParcelableExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE");
                    break;
                default:
                    break;
            }
        }

        // The parent's return value sets the restart behaviour for every command.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Despite the name, takes a screenshot through the global action on P and later. An
     * IllegalStateException shows a not-supported toast for the app, and older versions get a
     * not-supported toast for the function.
     */
    @Override
    public final void hideCursorView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                final boolean result = performGlobalAction(GLOBAL_ACTION_TAKE_SCREENSHOT);
                if (!result) AccessibilityActions.notifyFailure(this);
            } catch (final IllegalStateException e) {
                UbkUtil.showToastResource(this, R.string.toast_app_not_supported, Toast.LENGTH_LONG);
                return;
            }
        } else {
            UbkUtil.showToastResource(this, R.string.toast_not_supported_function, Toast.LENGTH_LONG);
        }

    }

    // In auto-detect mode, many successful gestures switch the cursor to gesture mode
    public final void checkCursorModeFallback() {
        // Each call in auto-detect mode counts one accepted gesture. When the count passes 10,
        // mode 0 is fixed both in memory and in the stored settings.
        if (cursorMode == -1) {
            gestureFailCount++;
            if (gestureFailCount > 10) {
                prefs.getMainPref().setCursorMode(0);
                PreferencesUtil.saveNumberInBackground(AppSettings.CURSOR_MODE.getKey(), 0);
                cursorMode = 0;
            }
        }
    }

    /**
     * Toggles split screen for the TOGGLE_SPLIT_SCREEN command. From the SDK level that
     * BuildVersionName.T reports, it only shows a not-supported toast. A refused toggle posts
     * GlobalActionRunner type 1 to the main thread 750 ms later.
     */
    @Override
    public final void showCursorView() {

        if (Build.VERSION.SDK_INT >= BuildVersionName.T.getSdkInt()) {
            UbkUtil.showToastResource(this, R.string.toast_not_supported_function, Toast.LENGTH_LONG);
            return;
        }
        final boolean result = performGlobalAction(GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN);
        if (!result) {
            final Handler handler = new Handler(Looper.getMainLooper());
            final Runnable r = new GlobalActionRunner(this, 1);
            handler.postDelayed(r, 750);
        }

    }

    public final boolean isLaunchable(final UsageStatsCustom u, final boolean add) {
        // This needs appInfo and homePackages to be non-null. It skips the current app
        // (compared by digest unless add is true), the package installer, and home screens. The
        // package checked in handleActivityDetected is also skipped while it is the current app.
        return !(u.appOpps.pkg.equals("com.chimbori.hermitcrab") && u.appOpps.pkg.equals(appInfo.pkg))
                && (add || !u.appOpps.getDigest().equals(appInfo.getDigest()))
                && !u.appOpps.pkg.equals("com.google.android.packageinstaller")
                && !homePackages.contains(u.appOpps.pkg);
    }

    /**
     * Re-reads every sound volume from settings and brings the pool in line. If all are zero, the
     * pool is released and every loaded id is forgotten. Otherwise, clips with a nonzero volume
     * are loaded once and clips set to 0 are unloaded. Changing a volume between two nonzero
     * values loads nothing, because playSound reads the volume at play time.
     */
    public final void reloadSounds() {

        menuShortPressSoundId = prefs.getMainPref().getInt(AppSettings.MENU_SHORT_PRESS_SOUND);
        menuLongPressSoundId = prefs.getMainPref().getInt(AppSettings.MENU_LONG_PRESS_SOUND);

        triggerShortPressSoundId = prefs.getMainPref().getInt(AppSettings.TRIGGER_SHORT_PRESS_SOUND);
        triggerLongPressSoundId = prefs.getMainPref().getInt(AppSettings.TRIGGER_LONG_PRESS_SOUND);
        triggerDoublePressSoundId = prefs.getMainPref().getInt(AppSettings.TRIGGER_DOUBLE_CLICK_SOUND);

        cursorShortPressSoundId = prefs.getMainPref().getInt(AppSettings.CURSOR_SHORT_PRESS_SOUND);
        cursorLongPressSoundId = prefs.getMainPref().getInt(AppSettings.CURSOR_LONG_PRESS_SOUND);

        recentAppsShortPressSoundId = prefs.getMainPref().getInt(AppSettings.RECENT_APPS_SHORT_PRESS_SOUND);
        recentAppsLongPressSoundId = prefs.getMainPref().getInt(AppSettings.RECENT_APPS_LONG_PRESS_SOUND);
        recentAppsDoublePressSoundId = prefs.getMainPref().getInt(AppSettings.RECENT_APPS_DOUBLE_PRESS_SOUND);

        if (menuShortPressSoundId == 0 && menuLongPressSoundId == 0 && recentAppsShortPressSoundId == 0 && recentAppsLongPressSoundId == 0
                && cursorShortPressSoundId == 0 && cursorLongPressSoundId == 0 && triggerShortPressSoundId == 0
                && triggerLongPressSoundId == 0 && triggerDoublePressSoundId == 0 && recentAppsDoublePressSoundId == 0) {
            if (soundPool != null) {
                soundPool.release();
                soundPool = null;
                menuShortPressLoadedId = -1;
                menuLongPressLoadedId = -1;
                triggerShortPressLoadedId = -1;
                triggerLongPressLoadedId = -1;
                triggerDoublePressLoadedId = -1;
                cursorShortPressLoadedId = -1;
                cursorLongPressLoadedId = -1;
                recentAppsShortPressLoadedId = -1;
                recentAppsLongPressLoadedId = -1;
                recentAppsDoublePressLoadedId = -1;
            }
        } else {

            if (soundPool == null) {
                final AudioAttributes attrib = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
                // One stream at a time, with notification-event usage and sonification content
                // type.
                soundPool = new SoundPool.Builder().setAudioAttributes(attrib).setMaxStreams(1).build();
            }

            // A slot is loaded only while its id is -1, so repeated reloads never load the same
            // clip twice. The id returned by the pool is what playSound later receives.
            if (menuShortPressSoundId != 0) {
                if (menuShortPressLoadedId == -1)
                    menuShortPressLoadedId = soundPool.load(this, R.raw.bubble_button, 1);
            } else {
                if (menuShortPressLoadedId != -1) {
                    soundPool.unload(menuShortPressLoadedId);
                    menuShortPressLoadedId = -1;
                }
            }

            if (menuLongPressSoundId != 0) {
                if (menuLongPressLoadedId == -1)
                    menuLongPressLoadedId = soundPool.load(this, R.raw.bubble_button2, 1);
            } else {
                if (menuLongPressLoadedId != -1) {
                    soundPool.unload(menuLongPressLoadedId);
                    menuLongPressLoadedId = -1;
                }
            }

            if (triggerShortPressSoundId != 0) {
                if (triggerShortPressLoadedId == -1)
                    triggerShortPressLoadedId = soundPool.load(this, R.raw.bubble_button, 1);
            } else {
                if (triggerShortPressLoadedId != -1) {
                    soundPool.unload(triggerShortPressLoadedId);
                    triggerShortPressLoadedId = -1;
                }
            }

            if (triggerLongPressSoundId != 0) {
                if (triggerLongPressLoadedId == -1)
                    triggerLongPressLoadedId = soundPool.load(this, R.raw.bubble_button2, 1);
            } else {
                if (triggerLongPressLoadedId != -1) {
                    soundPool.unload(triggerLongPressLoadedId);
                    triggerLongPressLoadedId = -1;
                }
            }

            if (triggerDoublePressSoundId != 0) {
                if (triggerDoublePressLoadedId == -1)
                    triggerDoublePressLoadedId = soundPool.load(this, R.raw.bubble_button3, 1);
            } else {
                if (triggerDoublePressLoadedId != -1) {
                    soundPool.unload(triggerDoublePressLoadedId);
                    triggerDoublePressLoadedId = -1;
                }
            }

            if (cursorShortPressSoundId != 0) {
                if (cursorShortPressLoadedId == -1)
                    cursorShortPressLoadedId = soundPool.load(this, R.raw.bubble_button, 1);
            } else {
                if (cursorShortPressLoadedId != -1) {
                    soundPool.unload(cursorShortPressLoadedId);
                    cursorShortPressLoadedId = -1;
                }
            }

            if (cursorLongPressSoundId != 0) {
                if (cursorLongPressLoadedId == -1)
                    cursorLongPressLoadedId = soundPool.load(this, R.raw.bubble_button2, 1);
            } else {
                if (cursorLongPressLoadedId != -1) {
                    soundPool.unload(cursorLongPressLoadedId);
                    cursorLongPressLoadedId = -1;
                }
            }

            if (recentAppsShortPressSoundId != 0) {
                if (recentAppsShortPressLoadedId == -1)
                    recentAppsShortPressLoadedId = soundPool.load(this, R.raw.bubble_button, 1);
            } else {
                if (recentAppsShortPressLoadedId != -1) {
                    soundPool.unload(recentAppsShortPressLoadedId);
                    recentAppsShortPressLoadedId = -1;
                }
            }

            if (recentAppsLongPressSoundId != 0) {
                if (recentAppsLongPressLoadedId == -1)
                    recentAppsLongPressLoadedId = soundPool.load(this, R.raw.bubble_button2, 1);
            } else {
                if (recentAppsLongPressLoadedId != -1) {
                    soundPool.unload(recentAppsLongPressLoadedId);
                    recentAppsLongPressLoadedId = -1;
                }
            }
            if (recentAppsDoublePressSoundId != 0) {
                if (recentAppsDoublePressLoadedId == -1)
                    recentAppsDoublePressLoadedId = soundPool.load(this, R.raw.bubble_button3, 1);
            } else {
                if (recentAppsDoublePressLoadedId != -1) {
                    soundPool.unload(recentAppsDoublePressLoadedId);
                    recentAppsDoublePressLoadedId = -1;
                }
            }
        }
    }

    /**
     * Scrolls the first node the search finds that supports the given scroll action, starting from
     * the active root. performTextSelection runs it as a plain node action, which leaves recycling
     * to this method.
     */
    public final void scrollNode(final int scrollDirection) {
        final AccessibilityNodeInfo nodeInfo = getRootNode();
        if (nodeInfo == null) {
            AccessibilityActions.notifyFailure(this);
            return;
        }

        AccessibilityNodeInfo touchedNode = AccessibilityUtils.findNodeWithActions(nodeInfo,
                new EndIconAttributes(scrollDirection, (Point) null));
        if (touchedNode != null) {
            performTextSelection(touchedNode, scrollDirection);

            // The found node may be the root itself; in that case it is recycled only once, below.
            if (touchedNode != nodeInfo) touchedNode.recycle();
        }

        nodeInfo.recycle();
    }

    // Falls back to accessibility node actions; repeated failures switch the cursor to node mode
    public final void performActionOnNode(final int action, final Point clickCoordFinal) {

        // Each fallback in auto-detect mode lowers the shared score. Below -5, mode 1 is stored;
        // for example, starting from 0, the sixth net fallback reaches -6.
        if (cursorMode == -1) {
            if (--gestureFailCount < -5) {
                prefs.getMainPref().setCursorMode(1);
                PreferencesUtil.saveNumberInBackground(AppSettings.CURSOR_MODE.getKey(), 1);
                cursorMode = 1;
            }
        }

        Logger3.tag("UBK_AccessibleService2").debug("performActionOnNearestNode %s", action);
        // In node mode, a degraded-mode switch dialog is added unless one is already present.
        if (cursorMode == 1) {
            if (dialog == null || dialog.second == null) {
                dialog = new Analytics(this, windowManager);
                AppUtil.addDegradedModeSwitch(this, dialog, prefs, getScreenSize());
            }

        }
        AccessibilityNodeInfo nodeInfo = null;
        AccessibilityNodeInfo touchedNode = null;
        try {
            final List<AccessibilityWindowInfo> windows = getWindows();
            final Rect rect = new Rect();
            // Same window search as in pressAt: the first window whose frame and root both contain
            // the point, otherwise the active root.
            for (final AccessibilityWindowInfo window : windows) {
                window.getBoundsInScreen(rect);
                if (rect.contains(clickCoordFinal.x, clickCoordFinal.y)) {
                    nodeInfo = window.getRoot();
                    if (nodeInfo == null) continue;
                    nodeInfo.getBoundsInScreen(rect);
                    if (rect.contains(clickCoordFinal.x, clickCoordFinal.y)) {
                        break;
                    } else {
                        nodeInfo.recycle();
                        nodeInfo = null;
                    }
                }
            }
        } catch (final SecurityException e) {
            Logger3.tag("UBK_AccessibleService2").error(e);
            nodeInfo = null;
        } catch (final NullPointerException e) {
            Logger3.tag("UBK_AccessibleService2").error(e);
            nodeInfo = null;
        }

        if (nodeInfo == null) nodeInfo = getRootNode();
        if (nodeInfo != null) {
            touchedNode = AccessibilityUtils.findNodeWithActions(nodeInfo,
                    new EndIconAttributes(action, clickCoordFinal));
        }
        if (touchedNode == null) {
            Logger3.tag("UBK_AccessibleService2").debug("performActionOnNearestNode Unable to execute the action  : No Node");
            return;
        }

        // Only the actions the node supports survive the mask. With a single flag such as
        // ACTION_CLICK (0x10) on a clickable node, one bit remains and that action runs. With
        // several requested flags and more than one supported, a long click runs instead. With
        // none supported, nothing happens.
        final int actionsSupported = action & touchedNode.getActions();
        if (Integer.bitCount(actionsSupported) > 1) {
            Logger3.tag("UBK_AccessibleService2").debug("performActionOnNearestNode execute Long Click");
            touchedNode.performAction(AccessibilityNodeInfo.ACTION_LONG_CLICK);
        } else if (Integer.bitCount(actionsSupported) == 1) {
            Logger3.tag("UBK_AccessibleService2").debug("performActionOnNearestNode execute Click ");
            if (actionsSupported != 0) {
                touchedNode.performAction(actionsSupported);
            }

        } else {
            Logger3.tag("UBK_AccessibleService2").debug("performActionOnNearestNode Unable to execute the action  : No action associated with the node");
        }
        touchedNode.recycle();
    }

    /**
     * volume is a 0-100 setting scaled to SoundPool's 0-1 range on both channels, so 80 plays at
     * 0.8, with priority 1, no loop and normal rate. Nothing plays when the pool has been released
     * or the clip is not loaded.
     */
    public final void playSound(final int soundId, final int volume) {

        if (soundPool == null || soundId == -1) return;
        soundPool.play(soundId, volume / 100f, volume / 100f, 1, 0, 1);
    }
}
