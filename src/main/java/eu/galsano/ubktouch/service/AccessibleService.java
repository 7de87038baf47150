/*
 * Runs the accessibility service that owns the edge triggers, menus, cursor and navigation-bar
 * mode, and turns settings changes sent as intent actions into updates of the cached preferences
 * plus jobs queued on ThreadPoolManager. Every start intent goes through onStartCommand, which
 * handles menu, cursor and navbar keys, and then always through handleStartIntent, which handles
 * edge, feedback and trigger keys and ends in the parent's onStartCommand. actionStart and
 * actionStop flip the shared running flag. applyTriggerRotation, resetMenuPending and
 * menuRefreshPending decide when triggers are rebuilt. The static performAction methods send
 * actions back to the live instance as intents.
 */
package eu.galsano.ubktouch.service;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.accessibilityservice.GestureDescription;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.service.quicksettings.TileService;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityWindowInfo;
import android.widget.Toast;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.PreferenceConstants;
import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.model.preferences.MenuPref;
import eu.galsano.ubktouch.util.SettingsWriter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AccessibilityUtils;
import unnamed.AccessibleServiceTask2;
import unnamed.ActionStartTask;
import unnamed.AppOpsEntry;
import unnamed.ActionType;
import unnamed.ActionPayload;
import unnamed.AppUtil;
import unnamed.ClickPayload;
import unnamed.DoubleClickPayload;
import unnamed.DrawPayload;
import unnamed.BaseAccessibleService;
import unnamed.CompatHelper;
import unnamed.NavbarUtils;
import unnamed.IconDrawableCache;
import unnamed.EdgeThicknessTask;
import unnamed.EdgeTrigger;
import unnamed.Logger3;
import unnamed.MenuRefreshTask;
import unnamed.PositionTask;
import unnamed.PreferencesUtil;
import unnamed.SdkHelper;
import unnamed.ServiceState;
import unnamed.ServiceTask;
import unnamed.StorageUtil;
import unnamed.TaskDispatcher;
import unnamed.ThreadPoolManager;
import unnamed.TriggerAction;
import unnamed.TriggerTouchTask;
import unnamed.UbkUtil;

/**
 * Fields such as prefs, triggers, running, windowManager, notificationShade and
 * temporarilyDisabled come from the superclass chain. Most work is queued as numbered jobs whose
 * meaning lives in the task classes, so changing a number changes which job runs.
 */
public class AccessibleService extends ServiceState
{
    /**
     * Second argument of ThreadPoolManager.runTask for most jobs here; the keyboard and cursor
     * jobs pass 2 instead.
     */
    public static final int START_FLAGS_NONE = 0;
    /**
     * Holds triggers whose destroyViews returned false during releaseTriggers; they leave triggers
     * but stay referenced here.
     */
    public final ArrayList<eu.galsano.ubktouch.ui.trigger.TriggerBase> pendingTriggers = new ArrayList<>();
    /**
     * True from the moment applyTriggerRotation queues a full rebuild until resetMenuPending
     * clears it; onActionChanged and enableUi skip their own rebuild while it is set.
     */
    public final AtomicBoolean menuRefreshPending = new AtomicBoolean(false);
    /**
     * Checked with compareAndSet so disableUi and enableUi act only on a real transition; a second
     * disableUi with no enableUi in between does nothing.
     */
    public final AtomicBoolean uiDisabled = new AtomicBoolean(false);

    /**
     * Last package passed to onActionChanged once the tutorial is done, possibly null; enableUi
     * tests it against the blacklist.
     */
    public String currentAppPackage;
    /**
     * Height seen by the previous monitorKeyboard call. No keyboard measures as 0, so starting at
     * -1 makes the first call always take the change branch.
     */
    public int lastKeyboardHeight = -1;

    /**
     * Resources for the chosen app language, rebuilt by updateLocale and returned by getResources;
     * volatile so a replacement made by a later language change is visible to other threads.
     */
    public volatile Resources localizedResources;

    /**
     * Puts the service into its running state; actionStart calls it once the accessibility service
     * is enabled. Without a window manager it returns at once and running keeps its old value.
     */
    public final void startRunning(boolean force)
    {
        Logger3.tag("UBK_AccessibleService1").debug("actionStart B force:%s running:%s", force, running);

        if (windowManager == null) return;

        boolean notification = this.prefs.getMainPref().getBoolean(AppSettings.PERSISTENT_NOTIFICATION);
        boolean iconInNotification = this.prefs.getMainPref().getBoolean(AppSettings.ICON_WITH_PERSISTENT_NOTIFICATION);
        // The foreground notification is set up from the two stored switches before running is
        // raised; with notifications off this calls stopForeground instead.
        updatePersistentNotification(notification, iconInNotification);
        running = true;
        PreferencesUtil.writePreference(null, "APP_IS_RUNNING", Boolean.TRUE, false);

        // Every cached preference is reloaded before job 13 is queued, so that job starts from
        // freshly read values.
        this.prefs.resetAll();

        ThreadPoolManager.runTask(new AccessibleServiceTask2(this, 13), START_FLAGS_NONE);

        informFabInActivity();
        // Asks the system to bind UbkTileService so its quick-settings tile can show the new
        // running state.
        TileService.requestListeningState(this, new ComponentName(this, UbkTileService.class));
        updateNavbarMode(this);
    }

    /**
     * Second stage of start-intent handling, always reached from onStartCommand with the same
     * intent. Actions ending in an index address one trigger, the rest are global settings or
     * commands. A matched settings key returns at once through the parent's onStartCommand, so the
     * command switch after it only sees actions that are not settings keys. A null intent or
     * action goes straight to the parent.
     */
    public final int handleStartIntent(Intent intent, int flags, int startId)
    {
        String actions;
        if (intent != null && intent.getAction() != null)
        {
            // -1 means the action carries no trailing trigger index.
            int i = UbikiTouchUtil.getIndexAtEnd(intent.getAction());

            if (i != -1)
            {
                // Up to nine trailing digits are stripped before the key lookup: an action ending
                // in 12 is looked up without the 12, and i holds the index.
                String intentAction = intent.getAction().replaceAll("\\d{1,9}$", "");
                AppSettings key = prefs.getMainPref().get(intentAction);
                if (key != null)
                {
                    switch (key)
                    {
                        case LONG_CLICK_WAITING_TIME:
                        {
                            // Each case stores the intent's value for trigger i first and then
                            // queues a TriggerAction whose code picks the refresh for that
                            // trigger.
                            prefs.setPref(i, AppSettings.LONG_CLICK_WAITING_TIME.getKey(), intent);
                            ThreadPoolManager.runTask(new TriggerAction(this, i, 8), START_FLAGS_NONE);
                            break;
                        }
                        case EDGE_THICKNESS:
                        {
                            prefs.setPref(i, AppSettings.EDGE_THICKNESS.getKey(), intent);
                            // -1 is the default for a missing extra: the value has still been
                            // stored above, but no thickness job runs.
                            int pixel = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", -1);
                            if (pixel == -1) break;
                            ThreadPoolManager.runTask(new EdgeThicknessTask(this, i, pixel), START_FLAGS_NONE);
                            break;
                        }
                        case EDGE_REVEAL_COLOR:
                        {
                            prefs.setPref(i, AppSettings.EDGE_REVEAL_COLOR.getKey(), intent);
                            ThreadPoolManager.runTask(new TriggerAction(this, i, 7), START_FLAGS_NONE);
                            break;
                        }
                        case EDGE_SWITCH:
                        {
                            prefs.setPref(i, AppSettings.EDGE_SWITCH.getKey(), intent);
                            // Switching an edge needs two jobs: TriggerAction code 10 for the
                            // trigger and a ServiceTask with false and 1.
                            ThreadPoolManager.runTask(new TriggerAction(this, i, 10), START_FLAGS_NONE);
                            ThreadPoolManager.runTask(new ServiceTask(this, i, false, 1), START_FLAGS_NONE);
                            break;
                        }
                        case EDGE_COLOR:
                        {
                            prefs.setPref(i, AppSettings.EDGE_COLOR.getKey(), intent);
                            ThreadPoolManager.runTask(new TriggerAction(this, i, 5), START_FLAGS_NONE);
                            break;
                        }
                        case EDGE_ROUND_CORNER:
                        {
                            prefs.setPref(i, AppSettings.EDGE_ROUND_CORNER.getKey(), intent);
                            ThreadPoolManager.runTask(new TriggerAction(this, i, 5), START_FLAGS_NONE);
                            break;
                        }
                        case EDGE_SHAPE:
                        {
                            prefs.setPref(i, AppSettings.EDGE_SHAPE.getKey(), intent);
                            ThreadPoolManager.runTask(new TriggerAction(this, i, 5), START_FLAGS_NONE);
                            break;
                        }
                        case EDGE_REVEAL:
                        {
                            prefs.setPref(i, AppSettings.EDGE_REVEAL.getKey(), intent);
                            ThreadPoolManager.runTask(new TriggerAction(this, i, 7), START_FLAGS_NONE);
                            break;
                        }
                        default:
                            break;
                    }
                    // Settings keys return here, including those that fall to the default case, so
                    // they are never also tried as command strings below.
                    return super.onStartCommand(intent, flags, startId);
                }

                actions = intentAction;
                switch (actions)
                {
                    case "eu.galsano.accessibilityservice.action.RELOAD_TRIGGER_PREF":
                    {
                        // Reloads every menu pref of trigger i, then queues TriggerAction 12
                        // before any window checks, so that job runs even when the rebuild below
                        // is skipped.
                        prefs.resetAllMenusPref(i);
                        boolean rotateTriggers = prefs.getMainPref().getBoolean(AppSettings.ROTATE_TRIGGERS);
                        ThreadPoolManager.runTask(new TriggerAction(this, i, 12), START_FLAGS_NONE);
                        // Without a window manager no trigger is rebuilt, though job 12 is already
                        // queued.
                        if (windowManager == null) break;

                        int previousRotation = getScreenRotation();
                        int rotationVisibility = prefs.getMainPref().getInt(AppSettings.TRIGGERS_ROTATION_VISIBILITY);
                        // The rebuild is skipped when the rotation-visibility setting is 1 and
                        // getScreenRotation gives 2, or the setting is 2 and the rotation is 1;
                        // applyTriggerRotation uses the same rule, and every other pair rebuilds.
                        boolean portraitOnlyInLandscape = rotationVisibility == 1 && previousRotation == 2;
                        boolean landscapeOnlyInPortrait = rotationVisibility == 2 && previousRotation == 1;
                        if (portraitOnlyInLandscape || landscapeOnlyInPortrait) break;

                        ThreadPoolManager.runTask(new ServiceTask(this, i, rotateTriggers, 0), START_FLAGS_NONE);
                        break;
                    }
                    case "eu.galsano.accessibilityservice.action.EDGE_POSITION_AND_HEIGHT_RATIO_PREF":
                    {
                        // Both extras default to -1 and are stored and passed on unchecked, so a
                        // missing extra is saved as -1.
                        int extra1 = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", -1);
                        int heightRatio = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE_B", -1);
                        prefs.setPref(i, AppSettings.EDGE_POSITION.getKey(), extra1);
                        prefs.setPref(i, AppSettings.EDGE_HEIGHT_RATIO.getKey(), heightRatio);
                        PositionTask taskrunn = new PositionTask(this, i, extra1, heightRatio, 0);
                        ThreadPoolManager.runTask(taskrunn, START_FLAGS_NONE);
                        break;
                    }
                    case "EDGE_SWITCH_PREF_FROM_INTENT":
                    {
                        // The persistent indexed setting is written first, then the cached pref
                        // from the same intent, before the trigger job and the message to the
                        // settings screen.
                        boolean enabled = intent.getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", false);
                        PreferencesUtil.putIndexedSettingValue(this, AppSettings.EDGE_SWITCH, i, enabled);
                        prefs.setPref(i, AppSettings.EDGE_SWITCH.getKey(), intent);
                        ThreadPoolManager.runTask(new TriggerAction(this, i, 10), START_FLAGS_NONE);
                        informActivity("eu.galsano.ubktouch.setting.ACTION_EDIT_EDGE_FROM_INTENT", false);
                        break;
                    }
                    case "eu.galsano.accessibilityservice.action.REVEAL_EDGE":
                    {
                        ThreadPoolManager.runTask(new TriggerAction(this, i, 6), START_FLAGS_NONE);
                        break;
                    }
                    case "eu.galsano.accessibilityservice.action.RESTORE_EDGE_COLOR":
                    {
                        ThreadPoolManager.runTask(new TriggerAction(this, i, 9), START_FLAGS_NONE);
                        break;
                    }
                    case "eu.galsano.accessibilityservice.action.ACTION_SHOW_TRIGGER_UI_SETTINGS":
                    {
                        boolean b = intent.getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", false);
                        ThreadPoolManager.runTask(new ServiceTask(this, i, b, 1), START_FLAGS_NONE);
                        break;
                    }
                    case "eu.galsano.accessibilityservice.action.ACTION_HIDE_TRIGGER_UI_SETTINGS":
                    {
                        ThreadPoolManager.runTask(new TriggerAction(this, i, 14), START_FLAGS_NONE);
                        break;
                    }
                    case "eu.galsano.accessibilityservice.action.RELOAD_ANGLES_PREF":
                    {
                        // Only the cached angles of trigger i's menu are reset; no job is queued.
                        prefs.getMenuPref(i).resetAngle();
                        break;
                    }
                    case "eu.galsano.accessibilityservice.action.ACTION_PASS_CLICK_UNDER":
                    {
                        int x = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", -1);
                        int y = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", -1);
                        // Both coordinates must be present; a real coordinate of -1 cannot be told
                        // from a missing extra and is ignored as well.
                        if (x != -1 && y != -1)
                        {
                            final Point point = new Point(x, y);

                            ThreadPoolManager.runTask(new TriggerTouchTask(this, i, point), START_FLAGS_NONE);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
            else
            {

                // No trailing index: the whole action is the settings key.
                String intentAction = intent.getAction();
                AppSettings key = prefs.getMainPref().get(intentAction);
                if (key != null)
                {
                    switch (key)
                    {

                        // Feedback settings are stored in the main prefs and one job per group is
                        // queued: code 11 for triggers, 8 for menus and 10 for the cursor.
                        case TRIGGER_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM:
                        case TRIGGER_SHORT_PRESS_VIBRATE_PERIOD:
                        case TRIGGER_SHORT_PRESS_SOUND:
                        case TRIGGER_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM:
                        case TRIGGER_LONG_PRESS_VIBRATE_PERIOD:
                        case TRIGGER_LONG_PRESS_SOUND:
                        case TRIGGER_DOUBLE_CLICK_VIBRATE_FOLLOW_SYSTEM:
                        case TRIGGER_DOUBLE_CLICK_VIBRATE_PERIOD:
                        case TRIGGER_DOUBLE_CLICK_SOUND:
                        {

                            prefs.getMainPref().setPref(intent.getAction(), intent);
                            ThreadPoolManager.runTask(new AccessibleServiceTask2(this, 11), START_FLAGS_NONE);
                            break;
                        }
                        case MENU_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM:
                        case MENU_SHORT_PRESS_VIBRATE_PERIOD:
                        case MENU_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM:
                        case MENU_LONG_PRESS_VIBRATE_PERIOD:
                        case MENU_LONG_PRESS_SOUND:
                        case MENU_SHORT_PRESS_SOUND:
                        {

                            prefs.getMainPref().setPref(intent.getAction(), intent);
                            ThreadPoolManager.runTask(new AccessibleServiceTask2(this, 8), START_FLAGS_NONE);
                            break;
                        }
                        case CURSOR_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM:
                        case CURSOR_LONG_PRESS_VIBRATE_PERIOD:
                        case CURSOR_LONG_PRESS_SOUND:
                        case CURSOR_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM:
                        case CURSOR_SHORT_PRESS_VIBRATE_PERIOD:
                        case CURSOR_SHORT_PRESS_SOUND:
                        {

                            prefs.getMainPref().setPref(intent.getAction(), intent);
                            ThreadPoolManager.runTask(new AccessibleServiceTask2(this, 10), START_FLAGS_NONE);
                            break;
                        }
                        // These options are only stored; monitorKeyboard and onActionChanged read
                        // some of them on their next run.
                        case DISABLE_APP_KEYBOARD:
                        case SHOW_KEYBOARD_OPTIONS:
                        case EDGES_KEYBOARD:
                        case BOTTOM_EDGE_KEYBOARD:
                        case DELAY_ALT_TAB:
                        case SHOW_NAVBAR_KEYBOARD:
                        case KEEP_ACCESSIBLITY_PERMISSION_RUNNING:
                        case SHOW_NAVBAR_FOR_BLACKLISTED_APPS:
                        {
                            prefs.getMainPref().setPref(intent.getAction(), intent);
                            break;
                        }
                        case TRIGGERS_ROTATION_VISIBILITY:
                        {
                            // Stored before applyTriggerRotation, which reads this value to decide
                            // whether triggers show in the current rotation.
                            prefs.getMainPref().setPref(intent.getAction(), intent);
                            applyTriggerRotation();
                            break;
                        }
                        default:
                            break;
                    }
                    return super.onStartCommand(intent, flags, startId);
                }

                actions = intent.getAction();
                switch (actions)
                {
                    case "eu.galsano.accessibilityservice.action.ACTION_ADD_TRIGGER":
                    case "eu.galsano.accessibilityservice.action.ACTION_REMOVE_TRIGGER":
                    {
                        // Adding or removing a trigger reloads all menu prefs, then rebuilds
                        // triggers unless a blacklisted app is in front or the notification pane
                        // logic holds the rebuild back.
                        prefs.resetMenusPref();

                        // appInfo may be null, and then the blacklist test is skipped.
                        AppOpsEntry entry1 = this.appInfo;
                        String pkg = null;
                        if (entry1 != null)
                        {
                            pkg = entry1.pkg;
                        }
                        // No triggers while a blacklisted app is in front
                        if (pkg != null && prefs.getMainPref().getAppBlacklisted().contains(pkg))
                        {
                            break;
                        }

                        boolean adaptToNotificationPane = PreferencesUtil.getBooleanSetting(AppSettings.NOTIFICATIONS_PANE_BEHAVIOUR);

                        // With the pane option on, the counter is incremented, the panel type
                        // re-detected and the listener told of any change with the old and new
                        // type; triggers are rebuilt only when no panel shows, and the case breaks
                        // without the plain rebuild below.
                        if (adaptToNotificationPane)
                        {
                            notificationShade.counter.incrementAndGet();
                            SystemUiPanelType panel = notificationShade.detectPanelType();
                            if (panel != notificationShade.panelType)
                            {
                                SystemUiPanelType oldType = notificationShade.panelType;
                                notificationShade.panelType = panel;
                                TaskDispatcher listener = notificationShade.settings;
                                if (listener != null)
                                {
                                    listener.onPanelChanged(oldType, panel);
                                }
                            }
                            if (notificationShade.panelType.equals(SystemUiPanelType.NONE))
                            {
                                applyTriggerRotation();
                            }
                            break;
                        }
                        applyTriggerRotation();

                        break;
                    }
                    case "eu.galsano.accessibilityservice.action.ACTION_REMOVE_SLIDER":
                    {
                        ThreadPoolManager.runTask(new AccessibleServiceTask2(this, 15), START_FLAGS_NONE);
                        break;
                    }
                    case "eu.galsano.accessibilityservice.action.APP_SWITCH":
                    {
                        String packageName = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_PACKAGE_NAME");
                        // The package extra may be absent; onActionChanged then records null and
                        // returns.
                        onActionChanged(packageName);

                        break;
                    }

                    case "eu.galsano.accessibilityservice.action.ACTION_SHOW_CURSOR_LEFT":
                    {
                        int x = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", -1);
                        int y = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", -1);
                        if (windowManager == null) break;

                        // Other cursors are cleared first; PositionTask gets the raw coordinates,
                        // -1 for a missing extra, and runs with flag 2.
                        clearOtherCursors(-1);
                        ThreadPoolManager.runTask(new PositionTask(AccessibleService.this, 3, x, y, 1), 2);
                        break;
                    }
                    case "eu.galsano.accessibilityservice.action.ACTION_SHOW_CURSOR_RIGHT":
                    {
                        int x = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", -1);
                        int y = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", -1);
                        if (windowManager == null) break;

                        clearOtherCursors(-1);
                        // Same as the left cursor, with code 5 instead of 3 for PositionTask.
                        ThreadPoolManager.runTask(new PositionTask(AccessibleService.this, 5, x, y, 1), 2);
                        break;
                    }
                    case "EDGE_PRESET_PIE_LEFT_RIGHT_PREFS":
                    case "EDGE_PRESET_CURVE_LEFT_RIGHT_PREFS":
                    case "EDGE_PRESET_CURVE_LEFT_RIGHT_WAVE_BOTTOM_PREFS":
                    {
                        Logger3.tag("UBK_AccessibleService1").debug("applyPresets %s", running);

                        // A preset is applied by a full stop followed by a forced start with
                        // updateAccessibility true; running is false after actionStop, and force
                        // bypasses that check anyway.
                        actionStop();
                        actionStart(true, true);
                        break;
                    }
                    case "eu.galsano.accessibilityservice.action.ACTION_TEST_THREAD":
                    {
                        // Queues ten copies of job 5 at once.
                        for (int n = 0; n < 10; n++)
                        {
                            ThreadPoolManager.runTask(new AccessibleServiceTask2(this, 5), START_FLAGS_NONE);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        // Reached for a null intent or action and for every action that is not a settings key.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Builds localizedResources from the tag stored under pref_current_language in the package's
     * default shared-preferences file. An empty tag, the default when none is saved, keeps the
     * base context's own resources, which follow the system language. Otherwise the base
     * configuration is copied, given the locale, and a configuration context supplies the
     * resources; a tag such as fr-CA yields French for region CA. Needs a non-null base context,
     * so it must run after attachBaseContext's super call.
     */
    public final void updateLocale()
    {
        SharedPreferences p = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
        String languageTag = p.getString("pref_current_language", "");
        Context base = getBaseContext();

        if (languageTag.isEmpty())
        {
            localizedResources = base.getResources();
            return;
        }

        Locale locale = Locale.forLanguageTag(languageTag);
        Configuration overrideConfiguration = new Configuration(
                base.getResources().getConfiguration());
        overrideConfiguration.setLocale(locale);

        Context languageContext = base.createConfigurationContext(overrideConfiguration);

        localizedResources = languageContext.getResources();
    }

    /**
     * Clears menuRefreshPending before queuing MenuRefreshTask with code 1, so a later
     * applyTriggerRotation or onActionChanged can start a new rebuild; applyTriggerRotation calls
     * this first and may then set the flag again.
     */
    public final void resetMenuPending(boolean trigger)
    {
        menuRefreshPending.set(false);

        ThreadPoolManager.runTask(new MenuRefreshTask(this, trigger, 1), START_FLAGS_NONE);
    }

    /**
     * Synchronized so concurrent releases do not interleave. A trigger whose destroyViews returns
     * false is kept in pendingTriggers, but it is removed from triggers either way.
     */
    public final synchronized void releaseTriggers(boolean destroyTouchOverlay)
    {
        try
        {
            // The touch overlay is destroyed only on request and only once, since its reference is
            // cleared right after.
            if (destroyTouchOverlay && this.screenConfig != null)
            {
                this.screenConfig.removeTriggers();
                this.screenConfig = null;
            }
            for (Map.Entry<Integer, eu.galsano.ubktouch.ui.trigger.TriggerBase> trigger : this.triggers.get().entrySet())
            {
                if (!trigger.getValue().destroyViews())
                {
                    this.pendingTriggers.add(trigger.getValue());
                }
                this.triggers.get().remove(trigger.getKey());
            }
            // Queued only after the map has been emptied; an exception part way skips it and
            // leaves the remaining triggers in place.
            ThreadPoolManager.runTask(new AccessibleServiceTask2(this, 14), START_FLAGS_NONE);
        }
        catch (RuntimeException exception)
        {
            Logger3.tag("UBK_AccessibleService1").error(exception);
        }
    }

    /**
     * Taps by dispatching a one-point path: the stroke stays on point, starts 50 ms after dispatch
     * and is held for duration ms, so a long duration acts as a long press. A duration of 0 or
     * less makes the StrokeDescription constructor throw IllegalArgumentException, which is logged
     * and no gesture is sent. No callback is passed, so completion or cancellation is not
     * reported.
     */
    @Override
    public final void touchAt(Point point, long duration)
    {
        GestureDescription.Builder gesture = new GestureDescription.Builder();
        Path linePath = new Path();
        linePath.moveTo(point.x, point.y);
        try
        {
            GestureDescription.StrokeDescription fake =
                    new GestureDescription.StrokeDescription(linePath,
                            50, duration);
            gesture.addStroke(fake);
            dispatchGesture(gesture.build(), null, null);
        }
        catch (IllegalArgumentException e)
        {
            Logger3.tag("UBK_AccessibleService1").error(e);
        }
        catch (IllegalStateException e)
        {
            Logger3.tag("UBK_AccessibleService1").error(e);
        }
        catch (Exception e)
        {
            Logger3.tag("UBK_AccessibleService1").error(e);
        }
    }

    /**
     * Queues job 0; most callers follow it with a menu refresh when the menus must also be
     * redrawn.
     */
    public final void resetCacheMenu()
    {
        Logger3.tag("UBK_AccessibleService").debug("resetCacheMenu");

        ThreadPoolManager.runTask(new AccessibleServiceTask2(this, 0), START_FLAGS_NONE);
    }

    /**
     * triggerId is compared with each trigger's gravity, not with the map key, so every trigger on
     * that edge is shown again at heightRatio against the current screen size.
     */
    public final void updateTriggerHeight(int triggerId, int heightRatio)
    {
        for (Map.Entry<Integer, eu.galsano.ubktouch.ui.trigger.TriggerBase> entry : this.triggers.get().entrySet())
        {

            // Every trigger in triggers must be an EdgeTrigger. Any other type throws
            // ClassCastException here.
            EdgeTrigger edge = (EdgeTrigger) entry.getValue();
            if (edge.gravity == triggerId)
            {
                entry.getValue().showAt(heightRatio, getScreenSize());
            }
        }
    }

    /**
     * With no keyboard, height 0, the answer is always true. Otherwise triggers whose gravity
     * equals triggerId and that have layout params are checked, and the first with y below
     * keyboardHeight gives true, e.g. y 300 against an 800 px keyboard. No matching trigger, or
     * none with params, gives false.
     */
    public final boolean isTriggerAboveKeyboard(int triggerId, int keyboardHeight)
    {
        if (keyboardHeight == 0)
        {
            return true;
        }

        for (Map.Entry<Integer, eu.galsano.ubktouch.ui.trigger.TriggerBase> entry : this.triggers.get().entrySet())
        {
            EdgeTrigger edge = (EdgeTrigger) entry.getValue();
            if (edge.gravity != triggerId || entry.getValue().coreLayoutParams == null) continue;
            Logger3.tag("UBK_AccessibleService1").debug("layoutparam x:%s y:%s keyboardHeight:%s", entry.getValue().coreLayoutParams.x, entry.getValue().coreLayoutParams.y, keyboardHeight);
            if (entry.getValue().coreLayoutParams.y < keyboardHeight) return true;

        }
        return false;
    }

    /**
     * Measures the first input-method window and reacts only when its height differs from the last
     * call. isRunning marks a handled change: a keyboard appearing, 0 to 800, runs the change
     * block and sets it; hiding it, 800 to 0, runs the change block with 0, sets it, and the final
     * block then clears it and queues job 7. The very first call with no keyboard goes from -1 to
     * 0 and takes that same hide path. getWindows returns an empty list when the service may not
     * retrieve windows, which reads as no keyboard.
     */
    @Override
    public final void monitorKeyboard()
    {
        Logger3.tag("UBK_AccessibleService1").debug("monitorKeyboard");
        int keyboardHeight = 0;
        AccessibilityWindowInfo keyboard;
        List<AccessibilityWindowInfo> windows = getWindows();
        for (int a = 0; a < windows.size(); a++)
        {
            if (windows.get(a).getType() == AccessibilityWindowInfo.TYPE_INPUT_METHOD)
            {
                keyboard = windows.get(a);
                Rect rect = new Rect();
                keyboard.getBoundsInScreen(rect);
                keyboardHeight = rect.height();
                break;
            }
        }

        if (keyboardHeight != lastKeyboardHeight)
        {
            Logger3.tag("UBK_AccessibleService1").debug("monitorKeyboard keyboard just appeared");

            lastKeyboardHeight = keyboardHeight;

            // The navbar adjustment only runs below Android 11 (API 30); from that release on,
            // keyboard changes leave the navbar mode alone here.
            if (this.prefs.getMainPref().getBoolean(AppSettings.SHOW_NAVBAR_KEYBOARD))
            {
                if (keyboardHeight == 0)
                {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
                    {
                        if (this.prefs.getMainPref().getBoolean(AppSettings.NAVBAR_MODE))
                        {
                            NavbarUtils.setNavbarModeFlag(this, false);
                        }
                        updateNavbarMode(this);
                    }
                }
                else
                {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
                    {
                        if (this.prefs.getMainPref().getBoolean(AppSettings.NAVBAR_MODE))
                        {
                            NavbarUtils.getNavbarModeFlag(this, false);
                        }
                        updateNavbarMode(this);
                    }
                }
            }
            // Disabling on keyboard takes precedence: when set, the edge, bottom-edge and
            // keyboard-options jobs are not queued. Job 16, keyboard gone, is skipped while
            // temporarilyDisabled is set; job 17, keyboard shown, always runs.
            if (this.prefs.getMainPref().getBoolean(AppSettings.DISABLE_APP_KEYBOARD))
            {
                if (keyboardHeight == 0)
                {
                    if (!temporarilyDisabled)
                    {
                        ThreadPoolManager.runTask(new AccessibleServiceTask2(this, 16), 2);
                    }
                }
                else
                {
                    ThreadPoolManager.runTask(new AccessibleServiceTask2(this, 17), 2);
                }
            }
            else
            {
                if (this.prefs.getMainPref().getBoolean(AppSettings.EDGES_KEYBOARD))
                {
                    // TriggerAction receives the keyboard height, 0 when hidden, in its index
                    // slot.
                    ThreadPoolManager.runTask(new TriggerAction(this, keyboardHeight, 15), 2);
                }
                if (this.prefs.getMainPref().getBoolean(AppSettings.BOTTOM_EDGE_KEYBOARD))
                {
                    ThreadPoolManager.runTask(new TriggerAction(this, keyboardHeight, 4), 2);
                }
                // Keyboard options only matter when the setting differs from its default.
                if (!this.prefs.getMainPref().isDefault(AppSettings.SHOW_KEYBOARD_OPTIONS))
                {
                    ThreadPoolManager.runTask(new AccessibleServiceTask2(this, 6), 2);
                }
            }
            isRunning = true;
        }
        // Runs in the same call as the change block when the height has just become 0, because
        // that block has just set isRunning.
        if (keyboardHeight == 0 && isRunning)
        {
            Logger3.tag("UBK_AccessibleService1").debug("monitorKeyboard keyboard just disappeared");

            isRunning = false;
            if (!this.prefs.getMainPref().isDefault(AppSettings.SHOW_KEYBOARD_OPTIONS))
            {
                Logger3.tag("UBK_AccessibleService1").debug("setSpecialMenuKeyboard false");
                ThreadPoolManager.runTask(new AccessibleServiceTask2(this, 7), 2);
            }
        }
    }

    /**
     * Removes the cursor overlay and clears cursorMenu so a second call finds nothing to remove. A
     * RuntimeException is logged instead of thrown, which keeps onDestroy going on to
     * super.onDestroy.
     */
    public final void stopCursorSync()
    {
        Logger3.tag("UBK_AccessibleService1").debug("stopCursorSync");
        try
        {
            for (Map.Entry<Integer, eu.galsano.ubktouch.ui.trigger.TriggerBase> entry : this.triggers.get().entrySet())
            {
                if (entry.getValue().menuRef.get() != null)
                {
                    if (entry.getValue().menuRef.get().gesture != null)
                    {
                        entry.getValue().menuRef.get().gesture.getClass();
                    }
                }
            }
            if (this.cursorMenu != null)
            {
                this.cursorMenu.removeCursor();
                this.cursorMenu = null;
            }
        }
        catch (RuntimeException exception)
        {
            Logger3.tag("UBK_AccessibleService1").error(exception);
        }
    }

    /**
     * super must run first so getBaseContext in updateLocale is set; loading the locale here means
     * getResources already returns localized resources before onCreate.
     */
    @Override
    public final void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);

        updateLocale();
    }

    /**
     * Reacts to a foreground app change, but only once the tutorial is done. A blacklisted app
     * ends any pending rebuild through resetMenuPending and returns without refreshMenus.
     * Otherwise triggers are rebuilt unless the service is temporarilyDisabled, a rebuild is
     * already pending, or the pane logic reports an open panel; refreshMenus is queued in every
     * non-blacklisted case.
     */
    @Override
    public final void onActionChanged(String packageName)
    {

        if (this.prefs.getMainPref().getBoolean(AppSettings.TUTO_DONE))
        {
            // Stored before the null check, so a null package replaces the last one.
            this.currentAppPackage = packageName;
            if (packageName == null) return;

            if (this.prefs.getMainPref().getAppBlacklisted().contains(this.currentAppPackage))
            {
                // Only with a rebuild pending is anything done for a blacklisted app; otherwise it
                // changes nothing.
                if (menuRefreshPending.get())
                {
                    if (this.prefs.getMainPref().getBoolean(AppSettings.SHOW_NAVBAR_FOR_BLACKLISTED_APPS))
                    {
                        NavbarUtils.getNavbarModeFlag(this, false);
                    }
                    resetMenuPending(false);
                }
                return;
            }

            if (!temporarilyDisabled && !menuRefreshPending.get())
            {
                boolean adaptToNotificationPane = PreferencesUtil.getBooleanSetting(AppSettings.NOTIFICATIONS_PANE_BEHAVIOUR);
                boolean rebuildTriggers = true;
                if (adaptToNotificationPane)
                {
                    // Same pane handling as ACTION_ADD_TRIGGER: detect, notify on change, rebuild
                    // only while no panel is open.
                    notificationShade.counter.incrementAndGet();
                    SystemUiPanelType panel = notificationShade.detectPanelType();
                    if (panel != notificationShade.panelType)
                    {
                        SystemUiPanelType oldType = notificationShade.panelType;
                        notificationShade.panelType = panel;
                        TaskDispatcher listener = notificationShade.settings;
                        if (listener != null) listener.onPanelChanged(oldType, panel);
                    }
                    rebuildTriggers = notificationShade.panelType.equals(SystemUiPanelType.NONE);
                }
                if (rebuildTriggers)
                {
                    updateNavbarMode(this);
                    applyTriggerRotation();
                }
            }

            refreshMenus();
        }
    }

    /**
     * Starts the service when forced or not yet running. If the accessibility service is not
     * enabled, the start continues in an ActionStartTask that finishes only when the root write of
     * the secure setting reports success; a failed write ends there with running unchanged. When
     * enabled, startRunning runs at once. updateNavbarMode runs in every case, even when nothing
     * is started.
     */
    @Override
    public final void actionStart(boolean force, boolean updateAccessibility)
    {
        Logger3.tag("UBK_AccessibleService1").debug("actionStart A force:%s running:%s instance:%s", force, running, this);

        if (force || !running)
        {
            if (!AccessibilityUtils.isServiceEnabled(this))
            {

                // The task carries force and updateAccessibility so the start can continue from
                // the asynchronous callback.
                ActionStartTask task = new ActionStartTask();
                task.service = this;
                task.force = force;
                task.restart = updateAccessibility;

                AccessibilityManager am = (AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE);
                ArrayList<String> services = CompatHelper.collectAccessibilityServices(
                        am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK),
                        "eu.galsano.ubktouch/eu.galsano.ubktouch.service.AccessibleService",
                        "eu.galsano.ubktouch/.service.AccessibleService");

                // The list from CompatHelper joined by colons, with a trailing colon, becomes the
                // new value of the system's colon-separated enabled_accessibility_services
                // setting.
                final StringBuilder enabledServices = new StringBuilder(String.join(":", services));
                enabledServices.append(":");

                // Enable this service by rewriting the secure setting, then start once it is applied
                SettingsWriter.putSecureSettingWithRoot(
                        this,
                        getContentResolver(),
                        "enabled_accessibility_services",
                        enabledServices.toString(),
                        success -> {
                            // onFinish runs only on success; a failed write leaves the service not
                            // running.
                            if (success)
                            {
                                task.onFinish();
                            }
                        }
                );
            }
            else
            {
                startRunning(force);
            }
        }
        updateNavbarMode(this);
    }

    /**
     * Clears running and the stored APP_IS_RUNNING flag, queues teardown jobs 9, 15 and 3, resets
     * pending rebuilds with true, tells the activity and removes the foreground notification.
     * disableUi queues the same three jobs without touching running or the notification.
     */
    @Override
    public final void actionStop()
    {
        Logger3.tag("UBK_AccessibleService1").debug("Stop");

        running = false;
        PreferencesUtil.writePreference(null, "APP_IS_RUNNING", Boolean.FALSE, false);

        ThreadPoolManager.runTask(new AccessibleServiceTask2(this, 9), START_FLAGS_NONE);

        ThreadPoolManager.runTask(new AccessibleServiceTask2(this, 15), START_FLAGS_NONE);

        ThreadPoolManager.runTask(new AccessibleServiceTask2(this, 3), START_FLAGS_NONE);

        resetMenuPending(true);

        NavbarUtils.getNavbarModeFlag(this, false);

        informFabInActivity();

        stopForeground(true);
    }

    /**
     * Stops the service, unregisters the screen receiver and removes the cursor before
     * super.onDestroy. unregisterReceiver throws IllegalArgumentException for a receiver that was
     * never registered, and the remaining steps would then be skipped.
     */
    @Override
    public final void onDestroy()
    {
        Logger3.tag("UBK_AccessibleService1").debug("Destroy");

        actionStop();

        unregisterReceiver(this.screenReceiver);

        stopCursorSync();
        super.onDestroy();

    }

    /**
     * Falls back to the platform resources while localizedResources is null, which covers calls
     * made before updateLocale has run.
     */
    @Override
    public final Resources getResources()
    {
        return localizedResources != null ? localizedResources : super.getResources();
    }

    /**
     * First stage of start-intent handling; every intent, matched or not, is then passed to
     * handleStartIntent, which returns the start mode. Actions with a leading number name a menu
     * or trigger by that number, actions with a trailing number name one trigger's setting, and
     * the rest are global settings followed by command strings, both switches being checked for
     * the same action.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId)
    {
        String action;
        if (intent != null && intent.getAction() != null)
        {
            String intentAction = intent.getAction();
            // matches must cover the whole string: one to nine digits, the menu or sub-menu
            // identifier, then anything; the leading digits 4 followed by the identifier select
            // menu 4, and the number is parsed from them.
            if (intentAction.matches("^\\d{1,9}" + PreferenceConstants.PreferenceKey.MENU_IDENTIFIER.getKey() + ".*") || intentAction.matches("^\\d{1,9}" + PreferenceConstants.PreferenceKey.SUB_MENU_IDENTIFIER.getKey() + ".*"))
            {
                // A menu change drops the cached actions of that menu and the shared menu cache,
                // then rebuilds only that trigger.
                int index = PreferencesUtil.parseLeadingNumber(intentAction);
                this.prefs.resetActions(index);
                resetCacheMenu();
                scheduleMenuRefresh(index);
            }
            else if (intentAction.matches("^\\d{1,9}" + PreferenceConstants.PreferenceKey.CLICK_IDENTIFIER.getKey() + ".*") || intentAction.matches("^\\d{1,9}" + PreferenceConstants.PreferenceKey.LONG_CLICK_IDENTIFIER.getKey() + ".*") || intentAction.matches("^\\d{1,9}" + PreferenceConstants.PreferenceKey.DOUBLE_CLICK_IDENTIFIER.getKey() + ".*"))
            {
                int index = PreferencesUtil.parseLeadingNumber(intentAction);
                this.prefs.resetTriggerActions(index);
                resetCacheMenu();
                scheduleMenuRefresh(index);
            }
            else if (intentAction.matches("CUSTOM_ACTION_DEFAULT_ACTION_\\d$"))
            {

                this.prefs.getActionPref().resetCustomActions();
                BaseAccessibleService.instance.prefs.getActionPref().resetCustomActions();
                resetCacheMenu();

                refreshMenus();

            }

            else if (intentAction.matches("APP_ACTION_DEFAULT_ACTION_.*_NUM_\\d$"))
            {
                this.prefs.getActionPref().resetAppActionDefaultActions();
                BaseAccessibleService.instance.prefs.getActionPref().resetAppActionDefaultActions();
                resetCacheMenu();

                refreshMenus();

            }
            else
            {
                // Settings that apply to a single trigger carry its index at the end of the action
                int i = UbikiTouchUtil.getIndexAtEnd(intent.getAction());
                if (i != -1)
                {
                    intentAction = intentAction.replaceAll("\\d{1,9}$", "");
                    AppSettings key = this.prefs.getMainPref().get(intentAction);
                    if (key != null)
                    {
                        switch (key)
                        {
                            // The value is written only when trigger i has menu prefs, but the
                            // custom icon file for i is deleted in any case before the icon job
                            // and the menu rebuild.
                            case MENU_ICONS_COLOR:
                            {
                                if (this.prefs.getMenusPref().get(i) != null)
                                {
                                    this.prefs.setPref(i, intentAction, intent);
                                }
                                StorageUtil.deleteFile(this, "icons", "CUSTOM_ICON_" + i);
                                ThreadPoolManager.runTask(new TriggerAction(this, i, 0), START_FLAGS_NONE);
                                scheduleMenuRefresh(i);
                                break;
                            }
                            case MENU_GLOW_STRENGTH:
                            case SUB_MENU_GLOW_STRENGTH:
                            case SELECTED_MENU_GLOW_STRENGTH:
                            case MENU_GLOW_COLOR:
                            case SUB_MENU_GLOW_COLOR:
                            case SELECTED_MENU_GLOW_COLOR:
                            case CURVE_NORMAL_COLOR:
                            case CURVE_SUB_COLOR:
                            case PIE_NORMAL_COLOR:
                            case PIE_SUB_COLOR:
                            case PIE_SELECTED_COLOR:
                            {
                                // Colours and glow only need TriggerAction 2; no menu rebuild is
                                // scheduled.
                                this.prefs.setPref(i, intentAction, intent);
                                ThreadPoolManager.runTask(new TriggerAction(this, i, 2), START_FLAGS_NONE);
                                break;
                            }
                            case CHOOSE_UI:
                            case MENU_CURVE_AMPLITUDE_LENGTH_RATIO:
                            case MENU_CURVE_AMPLITUDE_WIDTH_RATIO:
                            case MENU_CURVE_SIZE_LENGTH_RATIO:
                            case MENU_CURVE_SIZE_WIDTH_RATIO:
                            case MENU_WAVE_SHOW_UNSELECTED_WAVE:
                            case PIE_INNER_RADIUS:
                            case PIE_OUTER_RADIUS:
                            case EDGE_SWIPE_ACTION_DISTANCE:
                            case ORIGIN_POINT:
                            case SECONDARY_ACTION_DISTANCE:
                            case SECONDARY_ACTION_WAITING_TIME:
                            case SECONDARY_ACTION_AUTO_TRIGGER:
                            case USE_SPRING:
                            case RELEASE_TENSION:
                            case DRAG_TENSION:
                            case RELEASE_FRICTION:
                            case DRAG_FRICTION:
                            case ANIMATION_FOLLOW_TOUCH:
                            case PIE_ANIMATION_PERIOD:

                            {
                                // Shape, size, distance and animation values change the menu
                                // layout, so the menu of trigger i is rebuilt.
                                this.prefs.setPref(i, intentAction, intent);
                                scheduleMenuRefresh(i);
                                break;
                            }
                            case SIZE_CONFIGURATION_PRESET:
                            {
                                // Unlike the animation preset below, the size preset is reset only
                                // when trigger i has menu prefs; the rebuild is scheduled either
                                // way.
                                if (this.prefs.getMenusPref().get(i) != null)
                                {
                                    this.prefs.resetPrefSizePreset(i);
                                }
                                scheduleMenuRefresh(i);
                                break;
                            }
                            case ICON_SIZE:
                            {
                                this.prefs.setPref(i, intentAction, intent);
                                ThreadPoolManager.runTask(new TriggerAction(this, i, 0), START_FLAGS_NONE);
                                scheduleMenuRefresh(i);
                                break;
                            }
                            case ANIMATION_CONFIGURATION_PRESET:
                            {
                                this.prefs.resetPrefAnimationPreset(i);
                                scheduleMenuRefresh(i);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
                else
                {
                    AppSettings key = this.prefs.getMainPref().get(intent.getAction());
                    if (key != null)
                    {
                        switch (key)
                        {
                            // Non-indexed settings: after the matched case, the command switch
                            // below is still checked for the same action.
                            case ROTATE_TRIGGERS:
                            {
                                this.prefs.getMainPref().setPref(intent.getAction(), intent);
                                refreshMenus();
                                break;
                            }
                            case PERSISTENT_NOTIFICATION:
                            case ICON_WITH_PERSISTENT_NOTIFICATION:
                            {
                                this.prefs.getMainPref().setPref(intent.getAction(), intent);
                                // Both switches are read back after storing, since the intent
                                // changed only one of them.
                                updatePersistentNotification(this.prefs.getMainPref().getBoolean(AppSettings.PERSISTENT_NOTIFICATION),
                                        this.prefs.getMainPref().getBoolean(AppSettings.ICON_WITH_PERSISTENT_NOTIFICATION));
                                break;
                            }
                            case HORIZONTAL_CURSOR_MOVE_SENSITIVITY:
                            case CURSOR_DELAY:
                            case CURSOR_LONG_CLICK_DELAY:
                            case VERTICAL_CURSOR_MOVE_SENSITIVITY:
                            case CURSOR_POINTER_SIZE:
                            case CURSOR_SIZE:
                            case TRACKER_DOUBLE_CLICK:
                            case TRACKER_CLICK_OUTSIDE:
                            case TRACKER_CLICK_OUTSIDE_SECOND_FINGER:
                            case DYNAMIC_VERTICAL_REFERENCE_POINT:
                            case CURSOR_POINTER_APPEARANCE:
                            case CURSOR_TRAIL_EFFECT:
                            case TRACKER_COUNTDOWN_APPEARANCE:
                            case CURSOR_COLOR:
                            case CURSOR_RING_COLOR:
                            case CURSOR_RING_CLICK_COLOR:
                            case CURSOR_RING_LONG_CLICK_COLOR:
                            case CURSOR_RING_AUTO_CLICK_COLOR:
                            case CURSOR_CLICK_COLOR:
                            case CURSOR_LONG_CLICK_COLOR:
                            case CURSOR_AUTO_CLICK_COLOR:
                            case TRACKER_COLOR:
                            case TRACKER_AUTO_CLICK_COLOR:
                            case TRACKER_CLICK_COLOR:
                            case TRACKER_LONG_CLICK_COLOR:
                            case CURSOR_CLICK_EFFECT:
                            case TRACKER_CLICK_EFFECT:
                            case TRACKER_LONG_CLICK:
                            case TRACKER_LONG_CLICK_AND_DRAG:
                            case TRACKER_FLING:
                            case TRACKER_GLOW_COLOR:
                            case TRACKER_GLOW_STRENGTH:
                            case TRACKER_CLICK_GLOW_COLOR:
                            case TRACKER_CLICK_GLOW_STRENGTH:
                            case TRACKER_LONG_CLICK_GLOW_COLOR:
                            case TRACKER_LONG_CLICK_GLOW_STRENGTH:
                            case TRACKER_AUTO_CLICK_GLOW_COLOR:
                            case TRACKER_AUTO_CLICK_GLOW_STRENGTH:
                            case TRACKER_AUTOMATIC_CLICK:
                            case TRACKER_FLING_EFFECT:
                            {
                                // Every cursor and tracker setting is stored and job 4 is queued
                                // once.
                                this.prefs.getMainPref().setPref(intent.getAction(), intent);
                                ThreadPoolManager.runTask(new AccessibleServiceTask2(this, 4), START_FLAGS_NONE);
                                break;
                            }

                            case TRACKER_COLOR_MENU:
                            {
                                this.prefs.getMainPref().setPref(intent.getAction(), intent);
                                ThreadPoolManager.runTask(new AccessibleServiceTask2(this, 2), START_FLAGS_NONE);
                                break;
                            }
                            case NAVBAR_MODE:
                            {
                                // Turning navbar mode on needs a running service: otherwise a
                                // toast shows and the activity is told with true. Turning it off
                                // is always allowed, and the notification cache is reset before
                                // the notification is rebuilt.
                                boolean toggle = intent.getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", false);
                                if (toggle && !running)
                                {
                                    UbkUtil.showToastResource(getBaseContext(), R.string.ubktouch_is_not_running, Toast.LENGTH_LONG);
                                    informActivity("eu.galsano.ubktouch.setting.ACTION_TOGGLE_NAVBAR", true);
                                }
                                else
                                {
                                    toggleNavbarMode(toggle);
                                    this.prefs.getMainPref().resetPersistentNotification();

                                    updatePersistentNotification(this.prefs.getMainPref().getBoolean(AppSettings.PERSISTENT_NOTIFICATION),
                                            this.prefs.getMainPref().getBoolean(AppSettings.ICON_WITH_PERSISTENT_NOTIFICATION));
                                    updateNavbarMode(this);
                                }
                                break;
                            }
                            case MUSIC_PLAYER_APP:
                            {
                                // Only drops the cached music app; the intent's value is not
                                // stored here.
                                this.prefs.getMainPref().resetMusicPlayerApp();
                                break;
                            }
                            default:
                                break;
                        }
                    }

                    action = intent.getAction();
                    switch (action)
                    {
                        case "eu.galsano.accessibilityservice.action.ACTION_CLEAR_OTHER_CURSORS":
                        {
                            // -1 when the extra is missing.
                            int typeSetting = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", -1);
                            clearOtherCursors(typeSetting);
                            break;
                        }
                        case "eu.galsano.accessibilityservice.action.ACTION_UPDATE_ACTIONS":
                        {
                            this.prefs.getActionPref().resetActions();
                            resetCacheMenu();
                            refreshMenus();
                            break;
                        }
                        case "eu.galsano.accessibilityservice.action.ACTION_UPDATE_MENU":
                        {
                            refreshMenus();
                            break;
                        }
                        case "eu.galsano.accessibilityservice.action.ACTION_UPDATE_LANGUAGE":
                        {
                            String languageTag = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE");
                            // A null tag changes nothing; otherwise the tag is saved and
                            // localizedResources rebuilt at once, with no restart of the service.
                            if (languageTag != null)
                            {
                                AccessibilityUtils.saveLanguage(this, languageTag);

                                updateLocale();
                            }
                            break;
                        }
                        case "eu.galsano.accessibilityservice.action.ACTION_REMOVE_HASH":
                        {
                            String hashToDelete = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE");
                            // Drops one cached icon drawable by its hash, then the menu cache; no
                            // menu refresh is queued.
                            IconDrawableCache.remove(hashToDelete);
                            resetCacheMenu();
                            break;
                        }
                        case "eu.galsano.accessibilityservice.action.ACTION_TUTO_MENU":
                        {
                            // The step defaults to 0 and goes to TriggerAction as its index with
                            // code 1.
                            int stepTutoTrigger = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", 0);
                            ThreadPoolManager.runTask(new TriggerAction(this, stepTutoTrigger, 1), START_FLAGS_NONE);
                            break;
                        }
                        case "eu.galsano.accessibilityservice.action.ACTION_TOGGLE_NAVIGATION_BAR":
                        {
                            // Flips the stored navbar mode: turning it on, stored false, needs a
                            // running service, while turning it off does not.
                            boolean barState = this.prefs.getMainPref().getBoolean(AppSettings.NAVBAR_MODE);
                            if (!barState && !running)
                            {
                                UbkUtil.showToastResource(getBaseContext(), R.string.ubktouch_is_not_running, Toast.LENGTH_LONG);
                                informActivity("eu.galsano.ubktouch.setting.ACTION_TOGGLE_NAVBAR", true);
                            }
                            else
                            {
                                toggleNavbarMode(!barState);

                                updatePersistentNotification(this.prefs.getMainPref().getBoolean(AppSettings.PERSISTENT_NOTIFICATION),
                                        this.prefs.getMainPref().getBoolean(AppSettings.ICON_WITH_PERSISTENT_NOTIFICATION));
                                informActivity("eu.galsano.ubktouch.setting.ACTION_TOGGLE_NAVBAR", false);
                                updateNavbarMode(this);
                            }
                            break;
                        }
                        case "eu.galsano.accessibilityservice.action.ACTION_SHOW_NAVIGATION_BAR":
                        {
                            // Showing the bar is always allowed, running or not.
                            toggleNavbarMode(false);
                            updatePersistentNotification(this.prefs.getMainPref().getBoolean(AppSettings.PERSISTENT_NOTIFICATION),
                                    this.prefs.getMainPref().getBoolean(AppSettings.ICON_WITH_PERSISTENT_NOTIFICATION));
                            informActivity("eu.galsano.ubktouch.setting.ACTION_SHOW_NAVBAR", false);
                            updateNavbarMode(this);
                            break;
                        }
                        case "eu.galsano.accessibilityservice.action.ACTION_HIDE_NAVIGATION_BAR":
                        {

                            // Hiding the bar, like turning navbar mode on, is refused while the
                            // service is not running.
                            if (!running)
                            {
                                UbkUtil.showToastResource(getBaseContext(), R.string.ubktouch_is_not_running, Toast.LENGTH_LONG);
                                informActivity("eu.galsano.ubktouch.setting.ACTION_TOGGLE_NAVBAR", true);
                            }
                            else
                            {
                                toggleNavbarMode(true);
                                updatePersistentNotification(this.prefs.getMainPref().getBoolean(AppSettings.PERSISTENT_NOTIFICATION),
                                        this.prefs.getMainPref().getBoolean(AppSettings.ICON_WITH_PERSISTENT_NOTIFICATION));
                                informActivity("eu.galsano.ubktouch.setting.ACTION_HIDE_NAVBAR", false);
                                updateNavbarMode(this);
                            }

                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        }
        return handleStartIntent(intent, flags, startId);
    }

    /**
     * Shows or removes the foreground notification. On API 34 and up the start goes through
     * SdkHelper; earlier releases call startForeground with id 101, and a repeat call with the
     * same id updates the shown notification. false removes it with stopForeground(true).
     */
    public final void updatePersistentNotification(boolean notification, boolean iconInNotification)
    {
        if (notification)
        {
            Notification n = UbkUtil.buildServiceNotification(this, iconInNotification);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            {
                SdkHelper.startServiceForeground(this, n);
            }
            else
            {
                startForeground(101, n);
            }
        }
        else
        {
            stopForeground(true);
        }
    }


    /**
     * Hides the UI once per disable: the first call queues jobs 9, 15 and 3 and clears a pending
     * rebuild, and later calls do nothing until enableUi. running and the notification stay as
     * they are.
     */
    @Override
    public final void disableUi()
    {
        if (this.uiDisabled.compareAndSet(false, true))
        {
            Logger3.tag("UBK_AccessibleService1").debug("disableUi");
            ThreadPoolManager.runTask(new AccessibleServiceTask2(this, 9), START_FLAGS_NONE);
            ThreadPoolManager.runTask(new AccessibleServiceTask2(this, 15), START_FLAGS_NONE);
            ThreadPoolManager.runTask(new AccessibleServiceTask2(this, 3), START_FLAGS_NONE);
            resetMenuPending(false);
        }
    }

    /**
     * The flag is cleared even when a blacklisted app is in front, and nothing is rebuilt then
     * until the next app change. Otherwise triggers are rebuilt unless a rebuild is already
     * pending.
     */
    @Override
    public final void enableUi()
    {
        if (this.uiDisabled.compareAndSet(true, false))
        {
            Logger3.tag("UBK_AccessibleService1").debug("enableUi");
            if (this.prefs.getMainPref().getAppBlacklisted().contains(this.currentAppPackage))
            {
                return;
            }
            if (!this.menuRefreshPending.get())
            {
                applyTriggerRotation();
            }
        }
    }

    /**
     * Queues job 1; used after action or menu settings change and at the end of onActionChanged.
     */
    @Override
    public final void refreshMenus()
    {
        ThreadPoolManager.runTask(new AccessibleServiceTask2(this, 1), START_FLAGS_NONE);
    }

    /**
     * Rebuilds all triggers for the current rotation. resetMenuPending(false) runs first, so the
     * flag is false and a refresh is queued even when the method returns early for a missing
     * window manager or a hidden rotation. Only a real rebuild sets menuRefreshPending, before
     * MenuRefreshTask code 0 is queued with all menu prefs.
     */
    public final void applyTriggerRotation()
    {
        boolean rotateTriggers = this.prefs.getMainPref().getBoolean(AppSettings.ROTATE_TRIGGERS);
        resetMenuPending(false);

        if (windowManager == null) return;

        int previousRotation = getScreenRotation();
        int rotationVisibility = prefs.getMainPref().getInt(AppSettings.TRIGGERS_ROTATION_VISIBILITY);
        // Same rotation rule as RELOAD_TRIGGER_PREF: setting 1 with rotation 2, or setting 2 with
        // rotation 1, hides triggers.
        boolean portraitOnlyInLandscape = rotationVisibility == 1 && previousRotation == 2;
        boolean landscapeOnlyInPortrait = rotationVisibility == 2 && previousRotation == 1;
        if (portraitOnlyInLandscape || landscapeOnlyInPortrait) return;

        menuRefreshPending.set(true);
        // This local map shadows the prefs field for the rest of the method.
        TreeMap<Integer, MenuPref> prefs = this.prefs.getMenusPref();
        ThreadPoolManager.runTask(new MenuRefreshTask(this, prefs, rotateTriggers, 0), START_FLAGS_NONE);
    }

    /**
     * Rebuilds only the one trigger through TriggerAction code 3.
     */
    public final void scheduleMenuRefresh(int triggerId)
    {
        ThreadPoolManager.runTask(new TriggerAction(this, triggerId, 3), START_FLAGS_NONE);
    }

    /**
     * Creates the EdgeTrigger for id and stores it in triggers, replacing any earlier one under
     * the same id. A custom trigger keeps its configured edge; otherwise the edge turns with the
     * display, e.g. a left trigger at ROTATION_90 becomes a bottom one. Only LEFT, RIGHT and
     * BOTTOM gravities create anything; any other gravity leaves the map unchanged.
     */
    public final void createTriggerUi(int id, final AllPref pref, boolean custom)
    {
        Context context = getApplicationContext();
        final int r;
        if (!custom)
        {
            final int rotationTolerance = AppUtil.iconSizePx;
            Display display = this.windowManager.getDefaultDisplay();
            Logger3.tag("UBK_AppUtil").debug("Watchout for lock : getSurfaceRotation");
            // Display.getRotation gives one of the four Surface.ROTATION values; custom triggers
            // skip this read and use -1, which no case below tests.
            r = display.getRotation();
        }
        else
        {
            r = -1;
        }
        switch (pref.getGravity(id))
        {
            // Left edge: rotation 0 stays left, 90 goes to bottom, 180 to right, 270 to top. The
            // third EdgeTrigger argument is 1 for 90 and 180 and 0 otherwise.
            case Gravity.LEFT:
            {
                if (custom)
                {
                    this.triggers.get().put(id, new EdgeTrigger(context, this.windowManager, 0, id, Gravity.LEFT, pref, screenConfig, displayHelper));
                    return;
                }
                if (r == Surface.ROTATION_0)
                {
                    this.triggers.get().put(id, new EdgeTrigger(context, this.windowManager, 0, id, Gravity.LEFT, pref, screenConfig, displayHelper));
                    return;
                }
                if (r == Surface.ROTATION_90)
                {
                    this.triggers.get().put(id, new EdgeTrigger(context, this.windowManager, 1, id, Gravity.BOTTOM, pref, screenConfig, displayHelper));
                    return;
                }
                if (r == Surface.ROTATION_180)
                {
                    this.triggers.get().put(id, new EdgeTrigger(context, this.windowManager, 1, id, Gravity.RIGHT, pref, screenConfig, displayHelper));
                    return;
                }
                if (r == Surface.ROTATION_270)
                {
                    this.triggers.get().put(id, new EdgeTrigger(context, this.windowManager, 0, id, Gravity.TOP, pref, screenConfig, displayHelper));
                }
                return;
            }
            // Right edge: 0 stays right, 90 goes to top, 180 to left, 270 to bottom, with the same
            // 0 and 1 pattern as the left edge.
            case Gravity.RIGHT:
            {
                if (custom)
                {
                    this.triggers.get().put(id, new EdgeTrigger(context, this.windowManager, 0, id, Gravity.RIGHT, pref, screenConfig, displayHelper));
                    return;
                }
                if (r == Surface.ROTATION_0)
                {
                    this.triggers.get().put(id, new EdgeTrigger(context, this.windowManager, 0, id, Gravity.RIGHT, pref, screenConfig, displayHelper));
                    return;
                }
                if (r == Surface.ROTATION_90)
                {
                    this.triggers.get().put(id, new EdgeTrigger(context, this.windowManager, 1, id, Gravity.TOP, pref, screenConfig, displayHelper));
                    return;
                }
                if (r == Surface.ROTATION_180)
                {
                    this.triggers.get().put(id, new EdgeTrigger(context, this.windowManager, 1, id, Gravity.LEFT, pref, screenConfig, displayHelper));
                    return;
                }
                if (r == Surface.ROTATION_270)
                {
                    this.triggers.get().put(id, new EdgeTrigger(context, this.windowManager, 0, id, Gravity.BOTTOM, pref, screenConfig, displayHelper));
                }
                return;
            }
            // Bottom edge: 0 stays bottom, 90 goes to right, 180 to top, 270 to left; the third
            // argument is always 0 here.
            case Gravity.BOTTOM:
            {
                if (custom)
                {
                    this.triggers.get().put(id, new EdgeTrigger(context, this.windowManager, 0, id, Gravity.BOTTOM, pref, screenConfig, displayHelper));
                    return;
                }
                if (r == Surface.ROTATION_0)
                {
                    this.triggers.get().put(id, new EdgeTrigger(context, this.windowManager, 0, id, Gravity.BOTTOM, pref, screenConfig, displayHelper));
                    return;
                }
                if (r == Surface.ROTATION_90)
                {
                    this.triggers.get().put(id, new EdgeTrigger(context, this.windowManager, 0, id, Gravity.RIGHT, pref, screenConfig, displayHelper));
                    return;
                }
                if (r == Surface.ROTATION_180)
                {
                    this.triggers.get().put(id, new EdgeTrigger(context, this.windowManager, 0, id, Gravity.TOP, pref, screenConfig, displayHelper));
                    return;
                }
                if (r == Surface.ROTATION_270)
                {
                    this.triggers.get().put(id, new EdgeTrigger(context, this.windowManager, 0, id, Gravity.LEFT, pref, screenConfig, displayHelper));
                }
                return;
            }
            // A top or any other gravity creates no trigger.
            default:
                break;
        }
    }

    /** Hands an action to the running service, as its shortcuts do, through the service's intent. */
    public static void performAction(ActionType type) {
        // Same as performActionWithData with no payload, so no coordinates or drawing are
        // attached.
        performActionWithData(type, null);
    }

    /**
     * The cursor's clicks, drawings, sounds and stops go to the service as its own intent actions;
     * a click payload gives the point, a draw payload the path. Types the service has no action
     * for, or no running service, do nothing.
     */
    public static void performActionWithData(ActionType type, ActionPayload payload) {
        // Read once, so the check below and the intent use the same instance.
        BaseAccessibleService service = BaseAccessibleService.instance;
        String action;
        switch (type) {
            case DRAW_STOP: action = "DRAW_STOP"; break;
            case ALERT_PLAY_STORE: action = "ACTION_ALERT_PLAYSTORE"; break;
            case SOUND_CURSOR_CLICK: action = "ACTION_CURSOR_CLICK_SOUND"; break;
            case SOUND_CURSOR_LONG_CLICK: action = "ACTION_CURSOR_LONG_CLICK_SOUND"; break;
            case PERFORM_CLICK: action = "CLICK"; break;
            case PERFORM_LONG_CLICK: action = "LONG_CLICK"; break;
            case PERFORM_DOUBLE_CLICK: action = "DOUBLE_CLICK"; break;
            case ACTION_DRAW: action = "DRAW"; break;
            // Unlisted types return before the instance is checked.
            default: return;
        }
        if (service == null) {
            return;
        }
        // Each action is the shared accessibilityservice action prefix plus the name chosen above;
        // PERFORM_CLICK becomes the prefix followed by CLICK.
        Intent intent = new Intent(service, AccessibleService.class).setAction("eu.galsano.accessibilityservice.action." + action);
        // Only click and double-click payloads carry a point; it goes in the same START_X and
        // START_Y extras that ACTION_PASS_CLICK_UNDER reads.
        Point point = payload instanceof ClickPayload ? ((ClickPayload) payload).point
                : payload instanceof DoubleClickPayload ? ((DoubleClickPayload) payload).point : null;
        if (point != null) {
            intent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", point.x)
                    .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", point.y);
        }
        if (payload instanceof DrawPayload) {
            DrawPayload draw = (DrawPayload) payload;
            // A draw payload adds its paths, its duration as the value extra and its continued
            // flag as the tracker-intersection extra.
            intent.putParcelableArrayListExtra("eu.galsano.ubktouch.INTENT_EXTRA_POINTS", draw.paths)
                    .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", draw.duration)
                    .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_INTERSECT_WITH_TRACKER", draw.continued);
        }
        AppUtil.startServiceWrapper(service, intent);
    }
}
