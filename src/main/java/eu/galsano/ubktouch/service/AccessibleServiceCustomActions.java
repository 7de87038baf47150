/*
 * Records and replays user-defined screen actions, such as taps, long taps, swipes and regex
 * matches on node text, grouped per numbered slot and per app package. onStartCommand dispatches
 * on the intent action. The RECORD and RECORD_TUTO actions set pendingMode and start a five-second
 * countdown on a main-looper handler. While pendingMode is set, onAccessibilityEvent captures the
 * current screen and a candidate touch, and a matching click opens a confirmation dialog;
 * otherwise the countdown ends with a tap prompt or a list of detected actions. CUSTOM and
 * CUSTOM_TUTO call runCustomActions, which picks the slot's entry for the foreground package and
 * hands its steps to an ActionTask on a single-thread executor. processActions then runs touch
 * steps directly or searches the node tree with findAndPerform, waits, and recurses through child
 * steps; lastEventTime lets a newer run stop an older one.
 */
package eu.galsano.ubktouch.service;

import unnamed.AppUtil;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvetor.model.Action;
import com.syvetor.model.AppScreen;

import eu.galsano.ubktouch.model.ActionLog;
import eu.galsano.ubktouch.model.preferences.AllPref;

import io.paperdb.Paper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.TapPromptOkListener;
import unnamed.TriggerCancelListener;
import unnamed.TriggerOkListener;
import unnamed.AppUtils;
import unnamed.DebugLogAdapter;
import unnamed.DebugLogCloseListener;
import unnamed.DebugLogCopyListener;
import unnamed.ScreenUtils;
import unnamed.CountdownOverlay;
import unnamed.ActionChoiceAdapter;
import unnamed.EditScreenListener;
import unnamed.ActionRequest;
import unnamed.PermissionUtils;
import unnamed.MessageToast;
import unnamed.ServiceUtils;
import unnamed.TutorialOverlay;
import unnamed.Logger;
import unnamed.ActionExecutor;
import unnamed.PaperStore;
import unnamed.Toaster;
import unnamed.ActionHelper;
import unnamed.DebugTree;
import unnamed.AppDialog;
import unnamed.NotificationOverlay;
import unnamed.TapPromptCancelListener;

/**
 * All recording and replay state lives in public mutable fields. These fields are shared between
 * the main thread (intents, events, countdown runnables) and the executor thread that runs
 * ActionTask. lastEventTime is the only volatile field, and its updates happen inside
 * synchronized(this).
 */
@SuppressLint("Registered")
@SuppressWarnings("deprecation")
public class AccessibleServiceCustomActions extends AccessibilityService {

    public static final int UNSET_VALUE = 0;

    public AppDialog dialog;
    public MessageToast messageToast;
    public NotificationOverlay notificationOverlay;
    public WindowManager windowManager;

    /**
     * Snapshot of the screen being recorded or replayed. It is set by RECORD, RECORD_TUTO and
     * runCustomActions, and filled lazily by onAccessibilityEvent during recording. The countdown
     * tasks read it.
     */
    public AppScreen currentScreen;

    /**
     * Top-level entries, one per slot number and package, whose children are the steps to replay.
     * The list is loaded from and written to the "PAPER_BOOK_ACTIONS" key and sorted after each
     * load.
     */
    public ArrayList<Action> customActions;
    /**
     * Separate list stored under "PAPER_BOOK_TUTO_ACTIONS" and replayed with the tutorial flag
     * set.
     */
    public ArrayList<Action> tutorialActions;
    /**
     * Touch candidate captured during recording from an event whose source bounds differ from the
     * screen size. The countdown tasks consume it, and matchTriggerEvent clears it.
     */
    public Action pendingAction = null;
    /**
     * currentActionNum selects the slot that recording and replay work on. countdownMillis holds
     * the milliseconds left and loses 1000 per tick. pendingMode is -1 when idle, 0 while
     * recording the tutorial and 1 while recording a normal action.
     */
    public int currentActionNum = 0, countdownMillis, pendingMode = -1;
    /**
     * The two runnables share the same tick logic and differ in which pendingMode they complete
     * and in what they do when no touch candidate exists.
     */
    public Runnable tutorialCountdownTask, recordCountdownTask;
    /**
     * A new main-looper handler is created for each recording after the old one's callbacks are
     * removed, so only one countdown chain decrements countdownMillis at a time.
     */
    public Handler handler;
    public CountdownOverlay countdownOverlay;
    /**
     * Replaced with an empty set at the start of each run in runCustomActions; ActionTask reads it
     * afterwards to build the debug dialog.
     */
    public LinkedHashSet<ActionLog> actionLogs;
    /**
     * Set from the window manager in onServiceConnected and null before that. It is used to skip
     * full-screen sources while recording and as the far edge for edge swipes.
     */
    public Point screenSize;
    /**
     * defaultActionName is the fallback executed when no step runs, and "NONE" disables it.
     * targetPackage is the package a replay is bound to; isPackageChanged compares against it, and
     * APP_SWITCH updates it.
     */
    public String defaultActionName, targetPackage;
    public AllPref prefs;
    public TutorialOverlay tutorialOverlay;
    /**
     * In tutorial mode a click counts as the trigger only when its text exactly equals one of
     * these strings.
     */
    public final List<String> toggleButtonTexts = Arrays.asList("I'm on", "I'm off", "I'M A TEST BUTTON");
    /**
     * Newest request timestamp seen by processActions; any request older than it stops, so a newer
     * replay takes over from one still waiting.
     */
    public volatile long lastEventTime = -1;

    /**
     * Loaded once in onCreate while still null.
     */
    public ArrayList<String> ignoredPackages = null;

    // Runnables

    {
        // The instance initializer runs before onCreate, so these lists and both runnables exist
        // before any callback uses them.
        tutorialActions = new ArrayList<>();
        actionLogs = new LinkedHashSet<>();

        // Ticks once per second. Starting from 5000, the first tick (1 s) shows 4, then 3, 2 and 1
        // follow, and the fifth tick reaches 0 and completes, so the prompt appears about 5 s
        // after recording starts.
        tutorialCountdownTask = new Runnable() {
            @Override
            public void run() {
                countdownMillis -= 1000;
                if (countdownMillis > 0) {
                    if (countdownOverlay != null) {
                        // Integer division, so the label shows whole seconds, e.g. 3000 ms gives
                        // 3.
                        int seconds = countdownMillis / 1000;
                        countdownOverlay.countdownText.setText(getResources().getQuantityString(2131755009, seconds, seconds));
                    }
                    // The runnable reposts itself, so the chain stops only when the count reaches
                    // zero or the handler's callbacks are removed, as BACK and a new recording do.
                    handler.postDelayed(this, 1000);
                } else {
                    // The overlay is dismissed and dropped before any prompt so the countdown does
                    // not stay on top of the dialog.
                    if (countdownOverlay != null) {
                        countdownOverlay.dismiss();
                        countdownOverlay = null;
                    }
                    // If a click already matched, matchTriggerEvent has reset pendingMode to -1,
                    // and BACK does the same. In those cases the countdown ends here without a
                    // prompt.
                    if (pendingMode == 0) {
                        pendingMode = -1;
                        if (pendingAction != null) {
                            // Mode 0 is forwarded so the prompt's OK listener completes a tutorial
                            // recording.
                            showTapPrompt(AccessibleServiceCustomActions.this,
                                    pendingAction.getPackageName(), pendingAction.getScreenTitle(),
                                    pendingAction.getIdResourceName(), pendingAction.getRect(), 0);
                            // Cleared so the next recording starts without a stale candidate.
                            pendingAction = null;
                        } else {
                            Toaster.showToast(AccessibleServiceCustomActions.this, 2131886957, 1);
                        }
                    }
                }
            }
        };
        // Same timing as the tutorial task but completes pendingMode 1. Without a touch candidate
        // it scans the current screen for text actions instead.
        recordCountdownTask = new Runnable() {
            @Override
            public void run() {
                countdownMillis -= 1000;
                if (countdownMillis > 0) {
                    if (countdownOverlay != null) {
                        int seconds = countdownMillis / 1000;
                        countdownOverlay.countdownText.setText(getResources().getQuantityString(2131755009, seconds, seconds));
                    }
                    handler.postDelayed(this, 1000);
                } else {
                    if (countdownOverlay != null) {
                        countdownOverlay.dismiss();
                        countdownOverlay = null;
                    }
                    if (pendingMode == 1) {
                        pendingMode = -1;
                        if (pendingAction != null) {
                            // Mode 1 is forwarded so the OK listener completes a normal recording.
                            showTapPrompt(AccessibleServiceCustomActions.this,
                                    pendingAction.getPackageName(), pendingAction.getScreenTitle(),
                                    pendingAction.getIdResourceName(), pendingAction.getRect(), 1);
                            pendingAction = null;
                        } else if (currentScreen != null) {
                            // Text actions detected in the current screen
                            final ArrayList<Action> foundActions = new ArrayList<>();
                            // The root is read again at the end of the countdown, so the scan sees
                            // the screen as it is now; collectActions starts at depth 0.
                            AccessibilityNodeInfo root = getRootNode();
                            ScreenUtils.collectActions(0, root, currentScreen, currentActionNum, foundActions);

                            // No action was detected, so the dialog offers to open the screen
                            // editor for this screen instead.
                            if (foundActions.size() == 0) {
                                // Values are copied into finals before the dialog exists, so later
                                // changes to currentScreen do not alter what the Yes button opens.
                                final String packageName = currentScreen.getPackageName();
                                final String screenTitle = currentScreen.getScreenTitle();
                                final String resourceName = currentScreen.getResourceName();
                                String message = String.format(getBaseContext().getString(2131886412), packageName);

                                // Only one dialog is kept: the previous one is dismissed before
                                // the field is replaced.
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                dialog = new AppDialog(getBaseContext(), windowManager);
                                dialog.setTitle(getString(2131886956));
                                dialog.setMessage(message);
                                dialog.setNegativeButton(getBaseContext().getString(2131886282), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.setPositiveButton(getBaseContext().getString(android.R.string.yes), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Opens the editor for the screen captured above, then
                                        // closes the prompt.
                                        ActionHelper.openScreenEditor(getBaseContext(), packageName, screenTitle, resourceName);
                                        dialog.dismiss();
                                    }
                                });
                            } else {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                dialog = new AppDialog(getBaseContext(), windowManager);
                                final String packageName = currentScreen.getPackageName();
                                // Duplicates are removed through a HashSet, which relies on
                                // Action's equals and hashCode; the resulting order need not match
                                // foundActions.
                                final ArrayList<Action> uniqueList = new ArrayList<>(new HashSet<>(foundActions));

                                AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // The picked action becomes a child of this package's
                                        // entry for the current slot. The whole list is then
                                        // persisted and the other service is told to reload.
                                        addActionToPackage(customActions, packageName, uniqueList.get(position));
                                        PaperStore.write(null, "PAPER_BOOK_ACTIONS", customActions, false);
                                        broadcastUpdate("eu.galsano.ubktouch.setting.ACTION_CUSTOM_ACTIONS_UPDATED", true);
                                        Toaster.showToast(getBaseContext(), 2131886456, 0);
                                        dialog.dismiss();
                                    }
                                };

                                // Local copies pin the screen and dialog that the views below bind
                                // to, even if the fields change before a click.
                                Context baseContext = getBaseContext();
                                AppScreen screen = currentScreen;
                                AppDialog currentDialog = dialog;
                                Context context = AppUtil.getThemedContext(baseContext);
                                ActionChoiceAdapter adapter = new ActionChoiceAdapter(context,
                                        android.R.layout.simple_list_item_single_choice,
                                        uniqueList, context, foundActions);
                                View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                        .inflate(2131558476, null);
                                ((TextView) view.findViewById(2131362597))
                                        .setText(foundActions.size() > 1
                                                ? MessageFormat.format(context.getString(2131887166).replace("'", "''"),
                                                uniqueList.size())
                                                : context.getString(2131887162));
                                ListView listView = (ListView) view.findViewById(2131362197);
                                listView.setAdapter(adapter);
                                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                                String screenPackageName = screen.getPackageName();
                                String screenTitle = screen.getScreenTitle();
                                String resourceName = screen.getResourceName();
                                ((RelativeLayout) view.findViewById(2131362579))
                                        .setOnClickListener(new EditScreenListener(context, screenPackageName, screenTitle,
                                                resourceName, currentDialog));
                                ((TextView) view.findViewById(2131362421))
                                        .setText(screenTitle.isEmpty()
                                                ? String.format(context.getString(2131887105), resourceName)
                                                : String.format(context.getString(2131887141), screenTitle));
                                listView.setOnItemClickListener(itemClickListener);
                                // A transparent 5-pixel divider spaces the rows without drawing a
                                // line.
                                listView.setDivider(new ColorDrawable(0));
                                listView.setDividerHeight(5);

                                // The inflated list goes into the dialog's content area, which is
                                // hidden until made visible here.
                                dialog.binding.contentLayout.addView(view);
                                dialog.binding.contentLayout.setVisibility(View.VISIBLE);
                                dialog.setNegativeButton(getBaseContext().getString(2131886282), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                            // Shows whichever dialog one of the two branches built.
                            dialog.show();
                        } else {
                            // Neither a touch candidate nor a screen is available, so only a toast
                            // is shown.
                            Toaster.showToast(AccessibleServiceCustomActions.this, 2131886958, 1);
                        }
                    }
                }
            }
        };
    }

    /**
     * Static helper that receives the service explicitly. It drops the countdown overlay and
     * replaces any dialog with a confirmation of a tap at the rect's center. Recording is
     * completed by the button listeners, which receive the service, the mode and the screen
     * identifiers.
     */
    public static void showTapPrompt(AccessibleServiceCustomActions service, CharSequence packageName,
                                     CharSequence screenTitle, String idResourceName, Rect rect, int mode) {
        if (service.countdownOverlay != null) {
            service.countdownOverlay.dismiss();
            service.countdownOverlay = null;
        }

        // The message is formatted with the package, the rect's center x and y, and 50, the same
        // value used for plain taps in tapAt calls.
        String message = String.format(service.getString(2131887248), packageName,
                rect.centerX(), rect.centerY(), 50L);

        if (service.dialog != null) {
            service.dialog.dismiss();
        }
        service.dialog = new AppDialog(service.getBaseContext(), service.windowManager);
        service.dialog.setTitle(service.getString(2131886176));
        service.dialog.setMessage(message);

        View.OnClickListener cancelListener = new TapPromptCancelListener(service);
        service.dialog.setNegativeButton(service.getBaseContext().getString(2131886256), cancelListener);

        View.OnClickListener okListener = new TapPromptOkListener(service, mode, packageName, screenTitle,
                idResourceName, rect);
        service.dialog.setPositiveButton(service.getBaseContext().getString(2131887136), okListener);
        service.dialog.show();
    }

    /**
     * Callbacks
     */

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {

        // Logged on every event, together with the current recording mode.
        Logger.debug("onAccessibilityEvent %s", pendingMode);

        // Capture happens only while recording, that is, while pendingMode is 0 or 1.
        if (pendingMode >= 0) {
            // The screen is resolved lazily. It is first built from the root node (exceptions are
            // logged), and the event itself is used when that yields null.
            if (currentScreen == null) {
                try {
                    currentScreen = ScreenUtils.fromNode(getRootNode(), true, true);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
            if (currentScreen == null) {
                currentScreen = ScreenUtils.fromEvent(event, true, true);
            }

            // Only the first qualifying event sets the candidate, with duration 50 and type 0.
            // Both dimensions must differ from the screen size: on a 1080x2340 screen a 1080x200
            // source is skipped because its width matches.
            if (currentScreen != null && pendingAction == null) {
                if (event.getSource() != null) {
                    Rect rect = new Rect();
                    event.getSource().getBoundsInScreen(rect);
                    if (screenSize != null && screenSize.x != rect.width() && screenSize.y != rect.height()) {
                        pendingAction = new Action(currentActionNum, currentScreen.getPackageName(), currentScreen.getScreenTitle(),
                                currentScreen.getResourceName(), rect, 50, 0, 0);
                    }
                }
            }

            // Only click events are tested as triggers.
            if (currentScreen != null && event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                try {
                    AccessibilityNodeInfo source = event.getSource();
                    if (source != null) {
                        CharSequence className = source.getClassName();
                        CharSequence text = source.getContentDescription();
                        // The content description is preferred and the node text is used when
                        // there is none.
                        if (text == null && source.getText() != null) {
                            text = source.getText();
                        }
                        Logger.debug("2 -- packageName=" + currentScreen.getPackageName() + " className=" + className + " text=" + text + " alt=" + source.getText());
                        // When the clicked node itself is not a trigger, its direct children are
                        // tried in order and the first match ends the search.
                        if (!matchTriggerEvent(currentScreen, className, text, pendingMode)) {
                            for (int i = 0; i < source.getChildCount(); i++) {
                                // Search among children
                                AccessibilityNodeInfo child = source.getChild(i);
                                if (child != null) {
                                    className = child.getClassName();
                                    text = child.getContentDescription();
                                    if (text == null && child.getText() != null) {
                                        text = child.getText();
                                    }
                                    Logger.debug("3 -- packageName=" + currentScreen.getPackageName() + " className=" + className + " text=" + text + " alt=" + child.getText());
                                    if (matchTriggerEvent(currentScreen, className, text, pendingMode)) {
                                        break;
                                    }

                                    child.recycle();
                                }
                            }
                        }
                        source.recycle();
                    } else {
                        // Without a source node, the event's own class name is used. Its text is
                        // used only when the event carries exactly one text entry.
                        CharSequence className = event.getClassName();
                        CharSequence text = event.getContentDescription();
                        if (text == null && event.getText().size() == 1) {
                            text = event.getText().get(0);
                        }
                        Logger.debug("1 -- packageName=" + currentScreen.getPackageName() + " className=" + className + " text=" + text + " alt=" + event.getText());
                        matchTriggerEvent(currentScreen, className, text, pendingMode);
                    }
                } catch (Exception e) {
                    // Exceptions are logged so that none escape the accessibility callback.
                    Logger.error("AccessibleService onAccessibilityEvent " + e);
                }
            }
        }

        // Runs whether or not recording is active. On a window change the dialog and tutorial
        // overlay close unless AppUtils.shouldKeepOverlays says to keep them.
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            if (!AppUtils.shouldKeepOverlays(this)) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (tutorialOverlay != null) {
                    tutorialOverlay.dismiss();
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug("onCreate");

        // A missing store entry becomes an empty list. Sorting fixes the order in which
        // runCustomActions meets entries of a slot, as defined by Action's compareTo.
        customActions = (ArrayList<Action>) PaperStore.read("PAPER_BOOK_ACTIONS");
        if (customActions == null) {
            customActions = new ArrayList<>();
        }

        Collections.sort(customActions);

        if (ignoredPackages == null) {
            ignoredPackages = AppUtils.getIgnoredPackages(this);
        }

        // An integer resource supplies the version handed to AllPref.
        int version = getApplicationContext().getResources().getInteger(2131427338);
        prefs = new AllPref(version);
        AppUtils.initialize();
    }

    @Override
    public void onInterrupt() {
        Logger.debug("Custom onInterrupt ");
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        Logger.debug("onRebind");
    }

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        Logger.debug("onServiceConnected Begin");

        // The window manager and screen size exist only after connection. Until then, overlays
        // cannot be built and touch steps are skipped.
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        screenSize = AppUtils.getScreenSize(windowManager);

        String action;

        // A permission request stored less than 30000 ms (30 s) ago counts as "just enabled". The
        // date is then reset to 0, so a later reconnect reports a normal launch. With the default
        // 0 the difference is the whole current time, far above 30000.
        if (System.currentTimeMillis() - PaperStore.readLong("ACCESSIBILITY_PERMISSIONS_REQUEST_DATE", 0L) < 30000) {
            PaperStore.write(null, "ACCESSIBILITY_PERMISSIONS_REQUEST_DATE", 0L, false);
            action = "ACCESSIBILITY_PERMISSIONS_JUST_ENABLED";
        } else {
            action = "eu.galsano.ubktouch.setting.ACTION_SERVICE_LAUNCHED";
        }

        // inform other activities we are running
        broadcastUpdate(action, false);

        Logger.debug("onServiceConnected End");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Logger.debug("onStartCommand Custom %s", intent == null ? "Intent is null" : intent.getAction());

        // A null intent comes from a system restart. The service stops itself and asks not to be
        // restarted if it is no longer enabled.
        if (intent == null) {
            if (stopIfNoPermission()) {
                return START_NOT_STICKY;
            }
        }

        // Only the RECORD branches assign root; it is recycled once after the switch.
        AccessibilityNodeInfo root = null;

        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case "eu.galsano.accessibilityservice.action.ACTION_UPROOT_TREE":
                    // Removes all logging trees only when any are planted.
                    if (Logger.treeCount() > 0) {
                        Logger.uprootAll();
                    }
                    break;

                case "eu.galsano.accessibilityservice.action.APP_SWITCH":
                    targetPackage = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_PACKAGE_NAME");
                    break;

                case "eu.galsano.accessibilityservice.action.ACTION_RECORD_TOUCH_ACTION":
                    // Recording is gated by canAddAction, which may show a limit message and
                    // refuse.
                    String actionPackageName = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_PACKAGE_NAME");

                    if (canAddAction(actionPackageName)) {
                        // Missing coordinates default to -1, and a missing duration defaults to
                        // 50.
                        int startX = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", -1);
                        int startY = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", -1);
                        int endX = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_END_X", -1);
                        int endY = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_END_Y", -1);
                        long duration = intent.getLongExtra("eu.galsano.ubktouch.INTENT_EXTRA_DURATION", 50l);
                        String resIdName = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_ID_RESOURCE_NAME");
                        String screenTitle = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_SCREEN_TITLE");

                        // The rect keeps start as left/top and end as right/bottom without
                        // normalizing. swipeRect draws from left/top to right/bottom, so the
                        // direction survives: start (500,1500) and end (500,300) give
                        // Rect(500,1500,500,300), an upward swipe.
                        Rect bounds = new Rect(startX, startY, endX, endY);

                        // 0 = tap, 1 = long tap, 6 = swipe between the rect corners
                        int type;
                        // Within 1 pixel on both axes counts as a press: (100,200) to (101,200) is
                        // type 1 with duration 300 and type 0 with duration 80. (100,200) to
                        // (100,800) is type 6.
                        if (Math.abs(startX - endX) <= 1 && Math.abs(startY - endY) <= 1) {
                            type = duration > 100 ? 1 : 0;
                        } else {
                            type = 6;
                        }

                        addTouchAction(customActions, actionPackageName, screenTitle, resIdName, bounds, duration, type);

                        // Each recorded touch is persisted and announced at once.
                        PaperStore.write(null, "PAPER_BOOK_ACTIONS", customActions, false);
                        broadcastUpdate("eu.galsano.ubktouch.setting.ACTION_CUSTOM_ACTIONS_UPDATED", true);

                        Toaster.showToast(AccessibleServiceCustomActions.this, 2131886456, 0);
                    }
                    break;

                // BACK closes every overlay and dialog, cancels any countdown chain, and leaves
                // recording mode. Only countdownOverlay is nulled; the other overlay references
                // are kept after dismissal.
                case "eu.galsano.accessibilityservice.action.BACK":
                    if (countdownOverlay != null) {
                        countdownOverlay.dismiss();
                        countdownOverlay = null;
                    }
                    if (messageToast != null) {
                        messageToast.dismiss();
                    }
                    if (notificationOverlay != null) {
                        notificationOverlay.dismiss();
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (tutorialOverlay != null) {
                        tutorialOverlay.dismiss();
                    }

                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }

                    pendingMode = -1;
                    break;

                case "MAX_TIME_BETWEEN_ACTION_AND_SUBACTION_PREF":
                    // The intent itself is passed to the preference, which reads its value from
                    // it.
                    prefs.getMainPref().setPref("MAX_TIME_BETWEEN_ACTION_AND_SUBACTION_PREF", intent);
                    break;

                case "SHOW_DEBUG_LOG_PREF":
                    prefs.getMainPref().setPref("SHOW_DEBUG_LOG_PREF", intent);
                    break;

                case "eu.galsano.accessibilityservice.action.ACTION_RESET_ALL":
                    prefs.resetAll();
                    break;

                case "eu.galsano.accessibilityservice.action.ACTION_RESET_APP_ACTION_DEFAULT_ACTIONS":
                    prefs.getActionPref().resetAppActionDefaultActions();
                    break;

                case "eu.galsano.accessibilityservice.action.ACTION_RESET_CUSTOM_ACTIONS":
                    prefs.getActionPref().resetCustomActions();
                    break;

                case "eu.galsano.accessibilityservice.action.ACTION_PLANT_TREE":
                    if (Logger.treeCount() == 0) {
                        Logger.plant(new DebugTree());
                    }
                    break;

                case "eu.galsano.accessibilityservice.action.ACTION_FULLSCREEN_TRIGGER":

                    String packageName = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_PACKAGE_NAME");
                    String screenTitle = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_SCREEN_TITLE");
                    String idResourceName = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_ID_RESOURCE_NAME");

                    // Before connection there is no window manager, so no overlay is created and
                    // the method returns early.
                    if (windowManager == null) {
                        return super.onStartCommand(intent, flags, startId);
                    }

                    tutorialOverlay = new TutorialOverlay(getApplicationContext(), windowManager,
                            packageName, screenTitle, idResourceName);

                    break;

                case "eu.galsano.accessibilityservice.action.REFRESH_ACTIONS":
                    // Reloads and sorts the same way as onCreate, then tells the other service to
                    // reload too.
                    customActions = (ArrayList<Action>) PaperStore.read("PAPER_BOOK_ACTIONS");
                    if (customActions == null) {
                        customActions = new ArrayList<>();
                    }

                    Collections.sort(customActions);

                    broadcastUpdate("eu.galsano.ubktouch.setting.ACTION_CUSTOM_ACTIONS_UPDATED", true);

                    break;

                case "eu.galsano.accessibilityservice.action.RELOAD_ACTIONS_TUTO":
                    tutorialActions = (ArrayList<Action>) PaperStore.read("PAPER_BOOK_TUTO_ACTIONS");
                    if (tutorialActions == null) {
                        tutorialActions = new ArrayList<>();
                    }

                    break;

                case "eu.galsano.accessibilityservice.action.RESET_TUTO":
                    // Clears both the in-memory list and the stored key.
                    tutorialActions = new ArrayList<>();
                    Paper.book().delete("PAPER_BOOK_TUTO_ACTIONS");

                    break;

                case "eu.galsano.accessibilityservice.action.CUSTOM_TUTO":

                    // A tutorial replay always uses slot 0, has no default fallback, and is bound
                    // to this app's own package.
                    currentActionNum = 0;
                    defaultActionName = "NONE";

                    targetPackage = getPackageName();

                    // run tutorial recorded actions
                    runCustomActions(tutorialActions, true);
                    break;

                case "eu.galsano.accessibilityservice.action.CUSTOM":
                    // A normal replay uses the slot from the extra (default 0) and that slot's
                    // configured default action, with "NONE" when none is set.
                    currentActionNum = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_NUM_ACTION", 0);
                    defaultActionName = prefs.getActionPref().getCustomActionDefault(currentActionNum);
                    if (defaultActionName == null) {
                        defaultActionName = "NONE";
                    }

                    runCustomActions(customActions, false);
                    break;

                case "eu.galsano.accessibilityservice.action.RECORD_TUTO":
                    // Recording needs an active window; without one the user is notified and
                    // nothing is started.
                    root = getRootNode();
                    if (root == null) {
                        ServiceUtils.notifyNoActiveWindow(this);
                        return super.onStartCommand(intent, flags, startId);
                    }
                    // pendingMode 0 makes onAccessibilityEvent start capturing, and makes
                    // matchTriggerEvent accept only the toggle texts.
                    currentScreen = ScreenUtils.fromNode(root, true, true);

                    currentActionNum = 0;
                    targetPackage = getPackageName();
                    pendingMode = 0;

                    // An existing countdown overlay is reused instead of stacking a second one.
                    if (countdownOverlay == null) {
                        countdownOverlay = new CountdownOverlay(this, windowManager);
                    }
                    // start countdown
                    countdownMillis = 5 * 1000;
                    countdownOverlay.countdownText.setText(getResources().getQuantityString(2131755009,
                            countdownMillis / 1000, countdownMillis / 1000));
                    // Removing pending callbacks first keeps two chains from decrementing
                    // countdownMillis together.
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    handler = new Handler(Looper.getMainLooper());
                    // The first tick fires after 1 s, so 5000 ms shows the labels 5 down to 1.
                    handler.postDelayed(tutorialCountdownTask, 1000);
                    break;

                case "eu.galsano.accessibilityservice.action.RECORD":
                    root = getRootNode();

                    if (root == null) {
                        ServiceUtils.notifyNoActiveWindow(this);
                        return super.onStartCommand(intent, flags, startId);
                    }
                    currentScreen = ScreenUtils.fromNode(root, true, true);
                    currentActionNum = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_NUM_ACTION", 0);
                    // pendingMode 1 accepts any clicked element that has both a class name and
                    // text as the trigger.
                    pendingMode = 1;

                    if (countdownOverlay == null) {
                        countdownOverlay = new CountdownOverlay(this, windowManager);
                    }
                    // start countdown
                    countdownMillis = 5 * 1000;
                    countdownOverlay.countdownText.setText(getResources().getQuantityString(2131755009,
                            countdownMillis / 1000, countdownMillis / 1000));
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(recordCountdownTask, 1000);
                    break;
            }

        }

        // Releases the root fetched by a RECORD branch; the other branches leave it null.
        if (root != null) {
            root.recycle();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.debug("onUnbind");
        // Also stops the service here if it has been disabled, then defers to the default unbind
        // result.
        stopIfNoPermission();
        return super.onUnbind(intent);
    }
    /**
     * Methods
     */

    public final boolean stopIfNoPermission() {
        // Checks by service name whether this accessibility service is still enabled.
        if (!PermissionUtils.isServiceEnabled(getApplicationContext(), "AccessibleServiceCustomActions")) {
            Logger.debug("NO PERMISSION CLOSING");
            // disableSelf exists only from API 24, so older devices rely on stopSelf alone.
            if (Build.VERSION.SDK_INT >= 24) {
                disableSelf();
            }
            stopSelf();
            stopForeground(true);

            // A true result tells onStartCommand to return START_NOT_STICKY.
            return true;
        }
        return false;
    }

    /**
     * Returns false when the class or text is missing, or in tutorial mode when the text is not a
     * toggle text. Otherwise it ends recording and opens a confirmation dialog. The tutorial
     * filter reads the pendingMode field, and currentMode is only forwarded to the OK listener.
     */
    public final boolean matchTriggerEvent(AppScreen appScreen, CharSequence className, CharSequence eventDescription, int currentMode) {
        if (className == null || eventDescription == null) {
            return false;
        }

        if (pendingMode == 0) {
            boolean triggerEvent = false;
            for (String toggleStatus : toggleButtonTexts) {
                if (eventDescription.equals(toggleStatus)) {
                    triggerEvent = true;
                }
            }

            if (!triggerEvent) {
                return false;
            }
        }

        // Resetting these fields makes the countdown's final tick find pendingMode -1 and do
        // nothing.
        pendingAction = null;
        pendingMode = -1;

        String packageName = appScreen.getPackageName();
        String screenTitle = appScreen.getScreenTitle();
        String idResourceName = appScreen.getResourceName();

        if (countdownOverlay != null) {
            countdownOverlay.dismiss();
            countdownOverlay = null;
        }

        // The message is formatted with the package, the class name and the matched text.
        String message = String.format(getString(2131887246),
                packageName, className, eventDescription);

        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new AppDialog(getBaseContext(), windowManager);
        dialog.setTitle(getString(2131886176));
        dialog.setMessage(message);

        View.OnClickListener onClickListener2 = new TriggerCancelListener(this);

        dialog.setNegativeButton(getBaseContext().getString(2131886256), onClickListener2);

        // The OK listener receives everything needed to store the trigger: mode, screen
        // identifiers, class name and text.
        View.OnClickListener onClickListener = new TriggerOkListener(this, currentMode,
                packageName, screenTitle, idResourceName, className, eventDescription);

        dialog.setPositiveButton(getBaseContext().getString(2131887136), onClickListener);
        dialog.show();

        return true;
    }

    /**
     * Callers include findAndPerform on the executor thread, so the overlay is built on the main
     * looper. Null or empty feedback does nothing, and a newer message replaces the previous
     * overlay.
     */
    public final void showFeedbackToast(final String feedback) {
        if (TextUtils.isEmpty(feedback)) {
            return;
        }

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (notificationOverlay != null) {
                    notificationOverlay.dismiss();
                }
                notificationOverlay = new NotificationOverlay(getBaseContext(), windowManager);
                notificationOverlay.setMessage(feedback, null);
                notificationOverlay.show(2);
            }
        });
    }

    /**
     * Dispatches a single-point stroke that starts 50 ms after dispatch and lasts the given
     * duration. Below API 24 nothing happens. Builder errors, such as a non-positive duration, are
     * logged.
     */
    public void tapAt(Point p, long duration) {
        if (Build.VERSION.SDK_INT >= 24) {
            GestureDescription.Builder builder = new GestureDescription.Builder();
            Path path = new Path();
            path.moveTo(p.x, p.y);
            try {
                builder.addStroke(new GestureDescription.StrokeDescription(path, 50l, duration));
                dispatchGesture(builder.build(), null, null);
            } catch (IllegalArgumentException | IllegalStateException e) {
                Logger.logException(e);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    /**
     * The path starts at the rect's left/top. Only type 6 adds a line to right/bottom, so any
     * other type becomes a stationary press at left/top for the action's duration.
     */
    public final void swipeRect(Action action) {

        if (Build.VERSION.SDK_INT >= 24) {
            GestureDescription.Builder builder = new GestureDescription.Builder();
            Path path = new Path();
            Rect rect = action.getRect();
            path.moveTo(rect.left, rect.top);
            if (action.getType() == 6) {
                path.lineTo(rect.right, rect.bottom);
            }
            try {
                builder.addStroke(new GestureDescription.StrokeDescription(path, 50l, action.getDuration()));
                dispatchGesture(builder.build(), null, null);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    /**
     * Types 2 to 5 swipe from the point to one screen edge, and their stroke time comes from
     * computeDistance. Any other type keeps the action's duration with a stationary path. Nothing
     * happens without screenSize or below API 24.
     */
    public final void swipeFromPoint(Point p, Action a) {
        if (screenSize != null && Build.VERSION.SDK_INT >= 24) {
            GestureDescription.Builder builder = new GestureDescription.Builder();
            Path path = new Path();
            path.moveTo(p.x, p.y);
            int distance = (int) a.getDuration();
            switch (a.getType()) {
                case 2:
                    // to the top edge
                    path.lineTo(p.x, 0);
                    distance = computeDistance(p, p.x, 0);
                    break;
                case 3:
                    // to the right edge
                    path.lineTo(screenSize.x, p.y);
                    distance = computeDistance(p, screenSize.x, p.y);
                    break;
                case 4:
                    // to the bottom edge
                    path.lineTo(p.x, screenSize.y);
                    distance = computeDistance(p, p.x, screenSize.y);
                    break;
                case 5:
                    // to the left edge
                    path.lineTo(0, p.y);
                    distance = computeDistance(p, 0, p.y);
                    break;
            }
            try {
                builder.addStroke(new GestureDescription.StrokeDescription(path, 50l, distance));
                dispatchGesture(builder.build(), null, null);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    /**
     * The stroke time is the Euclidean distance divided by 3 twice in integer steps, i.e. roughly
     * a ninth. For example, (540,1200) to the top edge (540,0) gives 1200, then 400, then 133 ms.
     */
    public final int computeDistance(Point start, int finalX, int finalY) {

        long distance = (long) Math.sqrt((finalX - start.x) * (finalX - start.x)
                + (finalY - start.y) * (finalY - start.y)) / 3 / 3;

        return (int) distance;
    }

    /**
     * Compares only the first pending step's package with targetPackage, and a null package counts
     * as changed. Callers must pass a non-empty list.
     */
    public final boolean isPackageChanged(List<Action> actions) {

        if (actions.get(0).getPackageName() == null) {
            return true;
        }

        return !actions.get(0).getPackageName().equals(targetPackage);
    }

    /**
     * Runs one pass of a replay and recurses for each further step. Results: 3 when superseded,
     * when the package changed or when retries run out; otherwise 0 if the last pass performed a
     * step, else 1. The request owns the root node, and every return path recycles it.
     */
    public final Integer processActions(ActionRequest request) {
        // 0 = action detected, 1 = not found, 3 = handled
        final int BACK = 1, DETECTED = 0, HANDLED = 3;

        AccessibilityNodeInfo root = request.root;

        // Synchronizing makes the read-compare-write of lastEventTime atomic across executor
        // threads. For example, if request A (timestamp 100) is waiting and B (200) arrives,
        // lastEventTime becomes 200 and A returns 3.
        synchronized (this) {
            if (lastEventTime == -1) {
                lastEventTime = request.timestamp;
            } else if (request.timestamp > lastEventTime) {
                lastEventTime = request.timestamp;
            }

            if (request.timestamp < lastEventTime) {
                root.recycle();
                return HANDLED;
            }
        }
        List<Action> actions = request.actions;

        // Touch actions first
        List<Action> touchActionsFirst = new ArrayList<>();
        // Touch-only steps are collected first and take priority over text steps.
        for (Action a : actions) {
            if(a.isTouchOnlyAction()) {
                touchActionsFirst.add(a);
            }
        }
        boolean touchExecuted = false;

        for (Action action : touchActionsFirst) {

            // Without a screen size no touch step can run, so each one is skipped.
            if (screenSize == null){
                Logger.debug("sizeScreen is null");
                touchExecuted = false;
                continue;
            }

            // Touch steps aim at the rect's top-left corner, whereas text matches in
            // findAndPerform aim at the node's center.
            Point target = new Point(action.getRect().left, action.getRect().top);

            if (Build.VERSION.SDK_INT >= 24) {

                // The request moves to the step's children before the gesture, so the recursion
                // handles the next step; retries restart at 0.
                request.actions = action.getChildren();
                request.retries = 0;
                request.performed = true;

                switch (action.getType()) {
                    case 0:
                        tapAt(target, 50l);
                        break;
                    case 1:
                        tapAt(target, action.getDuration());
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        swipeFromPoint(target, action);
                        break;
                    case 6:
                        swipeRect(action);
                        break;
                }
                touchExecuted = true;
                // Only the first touch step runs per pass.
                break;
            }
        }

        // The node tree is searched for text steps only when no touch step ran.
        if (!touchExecuted) {
            findAndPerform(root, request);
        }

        // Steps still pending mean either a step just ran and its children follow, or nothing
        // matched and this is a retry.
        if ((request.actions != null) && (request.actions.size() > 0)) {

            // act as retry
            if (isPackageChanged(request.actions)) {
                root.recycle();
                return HANDLED;
            }
            request.retries++;
            // Allowed retries equal the max-time preference divided by 50, but at least 5: 1000
            // gives 20, and 200 gives 4, raised to 5. Because every performed step resets retries,
            // this counts consecutive passes without progress.
            int maxActionRetry = prefs.getMainPref().getMaxTimeBetweenActionAndSubAction() / 50;
            if (maxActionRetry < 5) {
                maxActionRetry = 5;
            }
            if (request.retries > maxActionRetry) {
                root.recycle();
                return HANDLED;
            }

            // waiting
            long waitingCount = 0, loadTimeMax = request.actions.get(0).getDuration() + 50 + request.actions.get(0).getWaitingTime();

            // Sleeps in 200 ms steps until the first pending step's duration plus 50 plus its
            // waiting time is reached. Duration 50 with waiting 300 gives 400, i.e. two sleeps;
            // duration 50 with waiting 0 gives 100, i.e. one 200 ms sleep. Staleness and package
            // are checked after every step.
            while (waitingCount < loadTimeMax) {
                try {
                    Thread.sleep(200);
                    waitingCount += 200;
                } catch (InterruptedException e) {
                    // When interrupted, the counter is not advanced and the loop keeps waiting.
                    e.printStackTrace();
                }

                if (request.timestamp < lastEventTime) {
                    root.recycle();
                    return HANDLED;
                }

                if (isPackageChanged(request.actions)) {
                    root.recycle();
                    return HANDLED;
                }
            }

            // A fresh root replaces the old one only when it has a package name; otherwise the old
            // root is reused and the fresh one released.
            AccessibilityNodeInfo newRoot = getRootNode();
            if ((newRoot != null) && (newRoot.getPackageName() != null)) {
                root.recycle();
                request.root = newRoot;
            } else if (newRoot != null) {
                newRoot.recycle();
            }
            // Resetting the flag makes the next pass's result depend only on whether that pass
            // performs a step.
            request.performed = false;
            return processActions(request);
        } else {
            root.recycle();

            if (request.performed) {
                return DETECTED;
            }
            return BACK;
        }
    }

    /**
     * Finds the slot's entry for the foreground package and starts its steps on a background
     * thread, or falls back to default actions. When locked, only the first two entries of a slot
     * are usable: with sorted entries A, B, C, a foreground C reaches count 3 and is blocked.
     */
    public final void runCustomActions(List<Action> actions, boolean tutorial) {

        try {
            AccessibilityNodeInfo root = getRootNode();

            if (root == null) {
                ServiceUtils.notifyNoActiveWindow(this);
                return;
            }

            // The screen snapshot is refreshed so the child filter below matches the current
            // screen.
            currentScreen = ScreenUtils.fromNode(root, true, true);
            CharSequence packageName = root.getPackageName();
            if (packageName == null) {
                return;
            }

            int countPackage = 0;
            Action action = null;
            boolean maxLimitReached = false;

            for (Action a : actions) {
                if (a.getNumAction() == currentActionNum) {
                    countPackage++;
                }

                if ((a.getNumAction() == currentActionNum) && a.getPackageName().equals(packageName.toString())) {
                    action = a;

                    if (!prefs.getMainPref().unlocked() && countPackage > 2) {
                        action = null;
                        maxLimitReached = true;
                    }

                    break;
                }
            }

            if (currentScreen != null) {
                Logger.debug(currentScreen.getPackageName());
            }
            AppScreen screen = currentScreen;
            List<Action> copy = new ArrayList<>();
            if (screen != null && action != null) {
                // First-level touch steps not on this screen are dropped, while text steps are
                // always kept. Deeper child steps are not filtered here.
                for (Action child : action.getChildren()) {
                    if (child.isTouchOnlyAction() && !child.isInScreen(screen)) {
                        continue;
                    }
                    copy.add(child);
                }
            }

            if (copy.size() > 0) {
                // Each run starts with an empty log set, which ActionTask later shows.
                actionLogs = new LinkedHashSet<>();
                ActionRequest request = new ActionRequest(root, copy, tutorial);

                // A new single-thread executor is used per run and shut down right after submit,
                // so its thread ends when the task finishes. Overlapping runs get separate
                // threads, and lastEventTime decides which continues.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.submit(new ActionTask(request, new CompletionCallback()));
                executorService.shutdown();

            } else {
                // On this path the root is released here; on the executor path the request owns
                // it.
                root.recycle();
                if (maxLimitReached) {
                    if (messageToast != null) {
                        messageToast.dismiss();
                    }

                    messageToast = Toaster.showMessage(getBaseContext(), windowManager, MessageFormat.format(AppUtil.getEscapedString(getBaseContext(), 2131887410),
                            2));
                }

                // Fallback order: the package's default for this slot runs only when unlocked;
                // otherwise a message is shown and the name is cleared so the slot's default
                // applies.
                String packageActionName = prefs.getActionPref().getAppActionDefaultAction(packageName.toString(), currentActionNum);

                if (packageActionName != null && !packageActionName.equals("NONE")) {

                    if (prefs.getMainPref().unlocked()) {
                        ActionExecutor packageAction = ActionExecutor.create(this, packageActionName, -1);
                        packageAction.execute(this, prefs.getMainPref().unlocked());
                    } else {
                        if (messageToast != null) {
                            messageToast.dismiss();
                        }
                        messageToast = Toaster.showMessage(getBaseContext(), windowManager, getString(2131886470));
                        packageActionName = null;
                    }
                }

                // The slot's default runs when the package default is absent, "NONE", or blocked
                // above.
                if (packageActionName == null || packageActionName.equals("NONE")) {
                    if (!defaultActionName.equals("NONE")) {
                        ActionExecutor defaultAction = ActionExecutor.create(this, defaultActionName, -1);
                        defaultAction.execute(this, prefs.getMainPref().unlocked());
                    }
                }
                Logger.debug("No action found in current screen");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public class CompletionCallback {
        // Empty callback
    }

    /**
     * Runs processActions on the executor thread and then applies the same fallback chain as
     * runCustomActions for result 1. When enabled, it then builds a debug log dialog on the main
     * thread. It returns the status code.
     */
    public class ActionTask implements Callable {
        public final ActionRequest request;
        public final CompletionCallback callback;

        public ActionTask(ActionRequest request, CompletionCallback callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        public Object call() {

            int status = processActions(request);

            if (status == 1) {
                // Fall back to the default action of the package
                String packageActionName = prefs.getActionPref().getAppActionDefaultAction(targetPackage, currentActionNum);

                if (packageActionName != null && !packageActionName.equals("NONE")) {
                    if (prefs.getMainPref().unlocked()) {
                        ActionExecutor packageAction = ActionExecutor.create(AccessibleServiceCustomActions.this, packageActionName, -1);
                        packageAction.execute(AccessibleServiceCustomActions.this, prefs.getMainPref().unlocked());
                    } else {
                        if (messageToast != null) {
                            messageToast.dismiss();
                        }
                        messageToast = Toaster.showMessage(getBaseContext(), windowManager, getString(2131886470));
                        packageActionName = null;
                    }
                }

                if (packageActionName == null || packageActionName.equals("NONE")) {
                    if (!defaultActionName.equals("NONE")) {
                        ActionExecutor defaultAction = ActionExecutor.create(AccessibleServiceCustomActions.this, defaultActionName, -1);
                        defaultAction.execute(AccessibleServiceCustomActions.this, prefs.getMainPref().unlocked());
                    }
                }
            }

            if (prefs.getMainPref().getShowDebugLog()) {
                // These three codes cover every result processActions returns, so the dialog
                // appears whenever the debug log is enabled.
                if ((status == 3) || (status == 0) || (status == 1)) {
                    Context baseContext = getBaseContext();
                    WindowManager currentWindowManager = windowManager;
                    LinkedHashSet<ActionLog> logs = actionLogs;

                    // Keep only the last status of consecutive logs of the same action
                    Stack<ActionLog> stack = new Stack<>();
                    ActionLog previousLog = null;
                    boolean textActionFound = false;
                    for (ActionLog log : logs) {
                        // Records whether any text step succeeded with result 0.
                        if (!log.getAction().isTouchOnlyAction() && log.getResult() == 0) {
                            textActionFound = true;
                        }
                        if (log.equalsWithoutStatus(previousLog)) {
                            stack.pop();
                        }
                        stack.push(log);
                        previousLog = log;
                    }

                    ArrayList<ActionLog> displayedLogs;
                    // After a text success, text logs with result -1 are hidden; without one,
                    // every collapsed log is shown.
                    if (textActionFound) {
                        displayedLogs = new ArrayList<>();
                        for (ActionLog log : stack) {
                            if (!log.getAction().isTouchOnlyAction() && log.getResult() == -1) {
                                continue;
                            }
                            displayedLogs.add(log);
                        }
                    } else {
                        displayedLogs = new ArrayList<>(stack);
                    }

                    // The dialog is built on the main thread; this task runs on the executor's.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                    Context context = AppUtil.getThemedContext(baseContext);
                    // The seven labels are passed to the adapter in this order for rendering each
                    // log's result.
                    String[] resultLabels = {context.getString(2131887407), context.getString(2131886780),
                            context.getString(2131887233), context.getString(2131887228), context.getString(2131887231),
                            context.getString(2131887230), context.getString(2131887229)};
                    DebugLogAdapter adapter = new DebugLogAdapter(context, android.R.layout.simple_list_item_single_choice,
                            displayedLogs, context, baseContext, resultLabels);
                    View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(2131558479, null);
                    ListView listView = (ListView) view.findViewById(2131362198);
                    listView.setAdapter(adapter);
                    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

                    AppDialog logDialog = new AppDialog(context, currentWindowManager);
                    logDialog.setTitle(context.getString(2131886135));
                    // With no logs, the dialog shows a message above the empty list.
                    if (logs.size() == 0) {
                        logDialog.setMessage(context.getString(2131886947));
                    }
                    logDialog.binding.contentLayout.addView(view);
                    logDialog.binding.contentLayout.setVisibility(View.VISIBLE);
                    logDialog.setNegativeButton(context.getString(2131886282), new DebugLogCloseListener(logDialog, baseContext));
                    String copyLabel = context.getString(2131886283);
                    DebugLogCopyListener copyListener = new DebugLogCopyListener(baseContext, logDialog);
                    logDialog.binding.neutralButton.setText(copyLabel);
                    logDialog.binding.neutralButton.setOnClickListener(copyListener);
                    logDialog.binding.neutralButtonLayout.setVisibility(View.VISIBLE);
                    listView.setDivider(new ColorDrawable(0));
                    listView.setDividerHeight(5);
                    logDialog.show();
                        }
                    });
                }
            }
            return status;
        }
    }

    /**
     * Unlocked, adding always succeeds. Locked, fewer than 2 entries (across all slots) allows it,
     * exactly 2 allows it only when the slot already has an entry for this package, and more
     * refuses. For example, [slot0 A, slot1 B] accepts slot 0 for A but refuses C with a message
     * formatted with 2.
     */
    public final boolean canAddAction(String packageName) {
        if (!prefs.getMainPref().unlocked()) {
            boolean canAdd = true;

            if (customActions.size() >= 2) {
                canAdd = false;
                if (customActions.size() == 2) {
                    for (Action action : customActions) {
                        if (action.getNumAction() == currentActionNum) {
                            if (action.getPackageName().equals(packageName)) {
                                canAdd = true;
                                break;
                            }
                        }
                    }
                }
            }

            if (!canAdd) {
                if (messageToast != null) {
                    messageToast.dismiss();
                }
                messageToast = Toaster.showMessage(getBaseContext(), windowManager, MessageFormat.format(AppUtil.getEscapedString(getBaseContext(), 2131887411),
                        2));
            }
            return canAdd;
        } else {
            // Ok in Pro Mode
            return true;
        }
    }

    /**
     * Tags the new touch step with the current slot and files it under its package's entry.
     */
    public final void addTouchAction(List<Action> actions, String mAppPackageName, String mAppTitle,
                                String mAppIdResourceName, Rect mBounds, long duration, int actionType) {

        Action action = new Action(currentActionNum, mAppPackageName, mAppTitle, mAppIdResourceName,
                mBounds, duration, actionType, 0);

        addActionToPackage(actions, mAppPackageName, action);
    }

    /**
     * Builds a text step whose text findAndPerform later uses as a regular expression, with the
     * given feedback shown after it runs.
     */
    public final void addTextAction(List<Action> actions, String mAppPackageName, String mAppTitle,
                               String mAppIdResourceName, String mText, String mFeedback) {

        Action action = new Action(currentActionNum, mAppPackageName, mAppTitle, mAppIdResourceName,
                mText, mFeedback);

        addActionToPackage(actions, mAppPackageName, action);
    }

    /**
     * Appends the step as a child of the first entry with the current slot and package. Otherwise
     * it creates that entry, labelled with the app's label or a fallback string when the package
     * is not installed. It does not persist; callers write the list afterwards.
     */
    public final void addActionToPackage(List<Action> actions, String mAppPackageName, Action action) {
        boolean foundAppInListToUpdate = false;

        for (Action currentAction : actions) {
            if (currentAction.getNumAction() == currentActionNum) {
                if (currentAction.getPackageName().equals(mAppPackageName)) {
                    currentAction.addChild(action);
                    foundAppInListToUpdate = true;
                    break;
                }
            }
        }

        if (!foundAppInListToUpdate) {
            // Add a custom action for app package
            PackageManager pacMan = getPackageManager();
            String appName;
            ApplicationInfo applicationInfo = null;

            try {
                applicationInfo = pacMan.getApplicationInfo(mAppPackageName, PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                // Do nothing
            }

            if (applicationInfo != null) {
                appName = (String) pacMan.getApplicationLabel(applicationInfo);
            } else {
                appName = getString(2131886196);
            }

            Action a = new Action(currentActionNum, appName, mAppPackageName);
            a.addChild(action);
            actions.add(a);
        }
    }

    /**
     * Depth-first, pre-order search through the node tree. Each node is tested against the pending
     * text steps in order, and the first match performs that step and advances request.actions. A
     * match returns from this node without visiting its children.
     */
    public final void findAndPerform(AccessibilityNodeInfo parent, ActionRequest request) {
        if (parent == null) {
            return;
        }

        if (parent.getPackageName() == null) {
            return;
        }

        List<Action> actions = request.actions;

        // Text actions only
        List<Action> touchActionsFirst = new ArrayList<>();
        for (Action a : actions) {
            if(!a.isTouchOnlyAction()) {
                touchActionsFirst.add(a);
            }
        }
        boolean touchExecuted = false;

        for (Action action : touchActionsFirst) {
            // Each criterion passes when unset. Visibility is required only if visibleOnly is set,
            // and package and class must match exactly. The text is a regex searched with find in
            // the description or text: "^Send$" matches "Send" but not "Send now", while "Send"
            // matches both.
            boolean match = !request.visibleOnly || parent.isVisibleToUser();

            if (match) {
                match = (action.getPackageName() == null) ||
                        (parent.getPackageName() != null && parent.getPackageName().toString().equals(action.getPackageName()));
            }

            if (match) {
                match = (action.getClassName() == null) ||
                        (parent.getClassName() != null && parent.getClassName().toString().equals(action.getClassName()));
            }

            if (match) {
                match = false;
                if (action.getText() == null) {
                    match = true;
                } else {
                    CharSequence description = parent.getContentDescription();
                    if (description == null && parent.getText() != null) {
                        description = parent.getText();
                    }
                    if (description != null) {
                        // The pattern is compiled again on every node visited.
                        Pattern pattern = Pattern.compile(action.getText());
                        Matcher matcher = pattern.matcher(description.toString());
                        match = matcher.find();
                    }
                }
            }

            if (match) {

                // Clickable nodes for a tap step use ACTION_CLICK, which needs no gesture and so
                // works below API 24; the feedback follows the click.
                if (parent.isClickable() && action.getType() == 0) {

                    String feedback = action.getFeedback();

                    if (parent.getClassName() != null) {

                        try {
                            // Try to click
                            parent.performAction(AccessibilityNodeInfo.ACTION_CLICK);
                            showFeedbackToast(feedback);

                        } catch (IllegalStateException e) {
                            Logger.logException(e);
                        }
                    }

                    // The request advances even when the click was skipped for a missing class
                    // name.
                    request.actions = action.getChildren();
                    request.retries = 0;
                    request.performed = true;
                    touchExecuted = true;
                    break;
                }

                Rect rect = new Rect();
                parent.getBoundsInScreen(rect);
                // Gestures aim at the center of the matched node's bounds.
                Point target = new Point(rect.centerX(), rect.centerY());

                // Below API 24 a match that is not a clickable tap stops the step loop without
                // performing, so the node's children are still searched.
                if (Build.VERSION.SDK_INT >= 24) {
                    request.actions = action.getChildren();
                    request.retries = 0;
                    request.performed = true;

                    switch (action.getType()) {
                        case 0:
                            tapAt(target, 50l);
                            break;
                        case 1:
                            tapAt(target, action.getDuration());
                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            swipeFromPoint(target, action);
                            break;
                        case 6:
                            swipeRect(action);
                            break;
                    }
                    touchExecuted = true;

                    // Feedback is shown after the gesture is dispatched.
                    showFeedbackToast(action.getFeedback());
                }
                break;
            }
        }

        if (touchExecuted) {
            return;
        }

        // Recursively check node children using dfs
        for (int i = 0; i < parent.getChildCount(); i++) {
            // Children are searched only when this node performed nothing.
            findAndPerform(parent.getChild(i), request);
        }
    }

    /**
     * Wraps getRootInActiveWindow and returns null when there is no active window or the call
     * throws. Callers must check for null and recycle the result.
     */
    public AccessibilityNodeInfo getRootNode() {
        AccessibilityNodeInfo root = null;
        try {
            root = getRootInActiveWindow();
        } catch (Exception e) {
            Logger.logException(e);
        }
        return root;
    }

    /**
     * Sends a local broadcast that names this service in an extra. When autoService is true, it
     * also starts AccessibleService with the update action so that service picks up the changed
     * actions.
     */
    public void broadcastUpdate(String action, boolean autoService) {
        Logger.debug("informActivity");

        Intent customIntent = new Intent();
        customIntent.setAction(action);
        customIntent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", "AccessibleServiceCustomActions");
        AppUtils.sendLocalBroadcast(this, customIntent);

        if (autoService) {
            AppUtils.startServiceCompat(this, new Intent(this, AccessibleService.class).setAction("eu.galsano.accessibilityservice.action.ACTION_UPDATE_ACTIONS"));
        }
    }
}
