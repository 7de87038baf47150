/*
 * Implements the shared behaviour of an edge-triggered radial menu drawn in an overlay View.
 * Touches reach onTouchEvent, which checks three cases in order. A second finger lifting while the
 * remote cursor is shown is handled first. Next come moves and releases over a showing recent-apps
 * popup or slider. Otherwise down, move and up go to the subclass hooks onDown, onMove and
 * onRelease. Subclasses turn a touch into an angle with toPolar and into an item with findItemAt.
 * Those angles come from layoutItems, which open() runs after resetting the selection, so open()
 * must run before hit tests mean anything. Actions go through performAction, which calls into the
 * static BaseAccessibleService.instance. The class keeps the down event, the selection, tap
 * counters and four handler-posted runnables, and all of these are shared with subclasses.
 */
package eu.galsano.ubktouch.ui.menu;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BlurMaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.action.model.MenuActionNative;
import eu.galsano.ubktouch.model.RecentAppsApp;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.model.preferences.MenuPref;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.util.LimitedSizeQueue;
import eu.galsano.ubktouch.util.SettingsWriter;

import np.NPFog;

import unnamed.BaseAccessibleService;
import unnamed.PermissionSnapshot;
import unnamed.AppUtil;
import unnamed.AutoCursor;
import unnamed.BrightnessManager;
import unnamed.CursorOverlay;
import unnamed.ItemState;
import unnamed.Logger3;
import unnamed.MenuActionOrdinalMap;
import unnamed.MenuItem2;
import unnamed.MenuRunnable;
import unnamed.MiscUtils;
import unnamed.NodeUtils;
import unnamed.PieActionItem;
import unnamed.PreferencesUtil;
import unnamed.RecentAppsController;
import unnamed.RecentAppsTask;
import unnamed.ServiceState;
import unnamed.SpringAnimator;
import unnamed.SpringConfig;
import unnamed.StaticMenuView;
import unnamed.TaggedItemViewHolder;
import unnamed.ThreadPoolManager;
import eu.galsano.ubktouch.ui.menu.TriggerItem;
import unnamed.TriggerTouchTask;
import unnamed.UbkUtil;
import unnamed.VolumeSlider;

/**
 * Subclasses supply prepareMenu, onDown, onMove and onRelease. Everything else here is driven by
 * the fields below, which subclasses read and write directly.
 */
public abstract class BaseMenuView extends View {

    public int rotateAngle;
    public boolean longPressCanceled;
    /**
     * These boxed feedback settings are filled by loadVibrationPrefs and loadTriggerVibrationPrefs
     * during construction. A sound value of 0 means selectItem and handleTriggerAction play no
     * sound.
     */
    public Boolean menuShortPressVibrateFollowSystem;
    public Integer menuShortPressVibratePeriod;
    public Boolean menuLongPressVibrateFollowSystem;
    public Integer menuLongPressVibratePeriod;
    public Integer menuShortPressSound;
    public Integer menuLongPressSound;
    public Boolean triggerShortPressVibrateFollowSystem;
    public Integer triggerShortPressVibratePeriod;
    public Integer triggerShortPressSound;
    public Boolean triggerLongPressVibrateFollowSystem;
    public Integer triggerLongPressVibratePeriod;
    public Integer triggerLongPressSound;
    public Boolean triggerDoubleClickVibrateFollowSystem;
    public Integer triggerDoubleClickVibratePeriod;
    public Integer triggerDoubleClickSound;
    /**
     * Delay in milliseconds used by scheduleLongClick. It stays 0 until loadLongClickWaitingTime
     * or loadSettings runs.
     */
    public int longClickWaitingTime;
    /**
     * Stays null until loadSettings runs. It gates scheduleEdgeReveal, cancelEdgeReveal and
     * sendRestoreEdgeColor.
     */
    public Boolean edgeReveal;
    public Path path;
    /**
     * Holds the short-press, long-press and double-click actions that handleTriggerAction chooses
     * between.
     */
    public TriggerItem triggerItem;
    /**
     * A copy of the latest ACTION_DOWN, made with obtainNoHistory and recycled when the next down
     * arrives. performAction, startCursor and isCancelGesture read their coordinates from it, not
     * from the current event.
     */
    public MotionEvent downEvent;
    public MotionEvent previousEvent;
    /**
     * Upper bound applied by clampToMaxRadius and clampToMaxLength. It is not assigned in this
     * class.
     */
    public int maxRadius;
    /**
     * Counts how often handleTriggerAction forwarded a touch through TriggerTouchTask. It stops
     * forwarding at 5. Only non-injected downs reset it, so injected taps keep counting toward the
     * limit.
     */
    public int shortTapCount;
    public Paint normalPaint;
    public Paint selectedPaint;
    /**
     * Cleared on every ACTION_DOWN.
     */
    public boolean longPressPending;
    public Paint subPaint;
    public Paint menuGlowPaint;
    public Paint subMenuGlowPaint;
    public Paint selectedMenuGlowPaint;
    /**
     * View-local position of the last down. The slop test in ACTION_MOVE measures from here.
     */
    public float downX;
    public boolean animating;
    public float downY;
    /**
     * Turns true once the finger has moved farther than touchSlopSquared allows, and stays true
     * until the next down. isSwipeEnabled reports it.
     */
    public boolean moved;
    // Set while the view is added to its window.
    public boolean viewAdded;
    // When set, the trigger builds a new menu view instead of reusing this one.
    public boolean createLimit;
    public AutoCursor gesture;
    /**
     * While this popup is showing, onTouchEvent sends moves and releases to it instead of the menu
     * hooks.
     */
    public RecentAppsController recentAppsPopup;
    /**
     * While its overlay is shown, and no recent-apps popup is showing, moves and releases drive
     * this slider instead of the menu hooks.
     */
    public VolumeSlider brightnessSlider;
    /**
     * ACTION_DOWN clears this and ACTION_UP sets it. The second-finger branch may also set it.
     * While it is true, ACTION_MOVE skips onMove.
     */
    public boolean consumed;
    public int clickDelay;
    public boolean itemPressed = false;
    public boolean triggerActionDone = false;
    /**
     * index points into items, with -1 meaning no selection, and drawable caches that item's
     * display drawable. selectItem copies both into previousSelection before overwriting them.
     */
    public final ItemState currentSelection = new ItemState();
    public final ItemState previousSelection = new ItemState();
    /**
     * After a hit in findItemAt, this counts the non-null items tested before the hit, so null
     * slots are not counted.
     */
    public int hitIndex = 0;
    /**
     * Set by scheduleDelayedAction and cleared by cancelDelayedAction or a completed long-press
     * action. handleTriggerAction uses it to choose between the long-press branch and the tap
     * branch.
     */
    public boolean triggerPending = false;
    /**
     * Keeps the last 10 direction codes from recordDirection. isCancelGesture asks it whether the
     * recent movement counts as canceling.
     */
    public final LimitedSizeQueue directionHistory = new LimitedSizeQueue<>(10);
    public final Matrix matrix = new Matrix();
    public boolean longPressTriggered = false;
    /**
     * Reference point for recordDirection. A coordinate of -1 is treated as unset. It is not
     * updated in this class.
     */
    public final PointF startPoint = new PointF();
    /**
     * Uptime of the previous selectItem call. Starting at -1 makes the first delta large, so the
     * first selection always gives feedback.
     */
    public long lastSelectTime = -1L;
    /**
     * Fixed at 1, which makes isBeyondThreshold use the radius-from-center check.
     */
    public final int touchMode = 1;
    /**
     * Carries longPressRunnable. ACTION_UP clears every callback and message on this handler,
     * which cancels a pending double-tap wait.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * clickCount and lastTapTime count quick taps in ACTION_UP. A press longer than the tap
     * timeout resets both.
     */
    public int clickCount = 0;
    public long lastTapTime = 0L;
    public long downTime = 0L;
    public final long doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
    /**
     * Each MenuRunnable is built once with its own int code (0 to 3). Cancelling needs the same
     * instance passed to removeCallbacks, so a new one cannot be created at cancel time.
     */
    public final MenuRunnable longPressRunnable = new MenuRunnable(this, 0);
    /**
     * Only delayedRunnable is posted here, so removing it cannot disturb the long-click or
     * edge-reveal timers.
     */
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    public final MenuRunnable delayedRunnable = new MenuRunnable(this, 1);
    /**
     * Carries both longClickRunnable and edgeRevealRunnable. Each cancel method removes only its
     * own runnable, so the other stays scheduled.
     */
    public final Handler longClickHandler = new Handler(Looper.getMainLooper());
    public final MenuRunnable longClickRunnable = new MenuRunnable(this, 2);
    public final MenuRunnable edgeRevealRunnable = new MenuRunnable(this, 3);
    public final Context context;
    public final WindowManager windowManager;
    /**
     * Used to choose this menu's preferences and appended to the edge-color intent action.
     */
    public final int menuId;
    /**
     * One of the Gravity edge constants. Every coordinate conversion below branches on it, and
     * unsupported values mostly fall back to -1, false or a zero point.
     */
    public final int gravityValue;
    public final Point screenSize;
    public final int displayRotation;
    /**
     * Chooses the equal-arc layout in layoutItems and the preference source for the UI index in
     * initPaints.
     */
    public final boolean curved;
    /**
     * Window rectangle used by relativeX and relativeY to turn view-local coordinates into
     * edge-relative ones.
     */
    public final Rect windowBounds;
    public final AllPref prefs;
    public final MenuPref menuPrefs;
    /**
     * Example: at density 2.625 the result is 12 * 2.625 / 2.625 = 12, and at density 3.5 it is 12
     * * 3.5 / 2.625 = 16.
     */
    public final float densityScale;
    /**
     * performAction and updateItemIcon read a PermissionSnapshot from this through
     * BrightnessManager.getAccess.
     */
    public final BrightnessManager settingsHelper;
    /**
     * Slots may hold null. The array order sets the angular order in layoutItems and the indices
     * stored in currentSelection.
     */
    public MenuItem2[] items;
    public MenuState state;
    /**
     * Starts at (0, 0) and is not moved in this class. toPolar and isBeyondThreshold measure from
     * it.
     */
    public final Point center;
    public final boolean secondaryActionAutoTrigger;
    public final int iconSize;
    public SpringAnimator spring;
    /**
     * Kept squared so the move test can compare dx*dx + dy*dy without a square root.
     */
    public final int touchSlopSquared;

    /**
     * The fields are assigned in a dependency order. initPaints reads curved, prefs and menuPrefs,
     * so they must be assigned before it is called. The feedback preferences are loaded last and
     * read only from prefs.getMainPref().
     */
    public BaseMenuView(Context context, WindowManager windowManager, int id, int gravity, AllPref prefs, Rect bounds, boolean curved, Point screenSize, int displayRotation, BrightnessManager helper) {
        super(context);
        this.context = context;
        this.windowManager = windowManager;
        this.menuId = id;
        this.gravityValue = gravity;
        this.screenSize = screenSize;
        this.displayRotation = displayRotation;
        this.curved = curved;
        this.windowBounds = bounds;
        this.prefs = prefs;
        // Per-menu preferences chosen by the id. Most settings below come from here instead of the
        // global main preferences.
        this.menuPrefs = prefs.getMenuPref(id);
        this.densityScale = 12.0F * Resources.getSystem().getDisplayMetrics().density / 2.625F;
        this.settingsHelper = helper;

        Logger3.tag("UBK_Menu").debug("init");

        // Creates five empty slots. open() later supplies a fallback item if every slot is still
        // null.
        items = new MenuItem2[5];
        initPaints();

        // The menu starts CLOSED, so refreshIfOpen and setItemAt do not lay it out until open()
        // has run.
        state = MenuState.CLOSED;
        // Makes sure drawing callbacks run for this View.
        setWillNotDraw(false);
        center = new Point(0, 0);

        secondaryActionAutoTrigger = menuPrefs.getBoolean(AppSettings.SECONDARY_ACTION_AUTO_TRIGGER);
        iconSize = AppUtil.dpToPixels(menuPrefs.getIconSize());
        // The spring comes to rest once it is within 0.01 of its target.
        spring = SpringAnimator.create(
                SpringAnimator.DEFAULT_BACKEND
        ).setConfig(
                SpringConfig.DEFAULT_SPRING
        );
        spring.setRestThreshold(0.01F);

        // Load vibration preferences
        loadVibrationPrefs();
        loadTriggerVibrationPrefs();

        // Example: a scaled slop of 24 px becomes 36 px, so a move counts only beyond a squared
        // distance of 1296.
        int touchSlop = (int) (ViewConfiguration.get(context).getScaledTouchSlop() * 1.5F);
        touchSlopSquared = touchSlop * touchSlop;
    }

    /**
     * Returns -1 for a null event, so callers that use downEvent before any down receive -1
     * coordinates.
     */
    public static float rawX(MotionEvent event) {
        return event != null ? event.getRawX() : -1.0F;
    }

    public static float rawY(MotionEvent event) {
        return event != null ? event.getRawY() : -1.0F;
    }

    /**
     * Removes only the double-tap wait that handleTriggerAction posted. Long-click and
     * delayed-action timers are untouched.
     */
    public void cancelLongPress() {
        mainHandler.removeCallbacks(longPressRunnable);
    }

    /**
     * Re-runs open(), which also clears the current selection, but only while the menu is OPEN.
     */
    public final void refreshIfOpen() {
        if (state == MenuState.OPEN) open();
    }

    /**
     * Does nothing unless edge reveal is enabled. The menu id is appended to the action, so with
     * menuId 2 the service receives an action ending in RESTORE_EDGE_COLOR2.
     */
    public final void sendRestoreEdgeColor() {
        if (!edgeReveal) return;
        Intent s = new Intent(context, AccessibleService.class).setAction("eu.galsano.accessibilityservice.action.RESTORE_EDGE_COLOR" + menuId);
        AppUtil.startServiceWrapper(context, s);
    }

    /**
     * idx must be a valid slot of items. If the menu is OPEN, the change is laid out right away
     * and the selection is reset.
     */
    public final void setItemAt(int idx, MenuItem2 mv) {
        Logger3.tag("UBK_Menu").debug("setItem recycle %s", items[idx]);
        items[idx] = mv;
        if (state == MenuState.OPEN) {
            open();
        }
    }

    /**
     * Returns whether the current touch may cancel the menu. Without a canceling pattern the
     * result is true. With one, a LEFT or RIGHT menu needs the down point more than 100 px from
     * its edge, and a BOTTOM menu needs the same measured vertically. Any other gravity stays
     * false.
     */
    public final boolean isCancelGesture() {
        boolean canceling = directionHistory.isCanceling();
        boolean result = !canceling;
        if (canceling) {
            switch (gravityValue) {
                case Gravity.LEFT:
                case Gravity.RIGHT:
                    result = relativeX(downEvent) > 100.0F;
                    break;
                case Gravity.BOTTOM:
                    result = relativeY(downEvent) > 100.0F;
                    break;
            }
        }
        // Don't allow cancel-gesture while gesture is active
        CursorOverlay overlay = gesture;
        // An active remote cursor overrides every case above. This is the same test
        // isGestureActive performs.
        if (overlay != null && overlay.cursorShown && !overlay.restored) {
            return false;
        }
        return result;
    }

    /**
     * Runs the selected item. A long-selected parent that has a sub item runs the sub item
     * instead. Disabled items do nothing.
     */
    public void performCurrentAction(final MotionEvent event) {
        MenuItem2 item = getCurrentItem();
        if (item != null) {
            // If we are on a parent item that has a submenu, try to enter it
            if (item.longSelected && item.subItem != null) {
                // Only a long-selected parent switches to its sub item. A plain selection keeps
                // the parent.
                item = item.subItem;
            }
            // Execute the action for the final item (Parent or Sub)
            if (!item.disabled) {
                // The remote cursor starts from the original down point and skips onRelease
                // entirely, so itemPressed stays as it was.
                if (item.menuAction == MenuActionNative.REMOTE_CURSOR) {
                    startCursor(downEvent);
                    cancelLongPress();
                    return;
                }
                // Set before onRelease so the subclass's release handler already sees the item as
                // pressed.
                itemPressed = true;
                onRelease(event);
            }
        }
    }

    /**
     * Resets the menu to its just-opened look. The order matters: the fallback item has to exist
     * before the icon pass and layoutItems, otherwise the curved layout would have zero items to
     * share the arc.
     */
    public final void open() {
        setVisibility(View.VISIBLE);
        state = MenuState.OPEN;

        // Reset selection fully
        currentSelection.index = -1;
        // Clearing the cached drawable together with the index keeps the selection state
        // consistent.
        currentSelection.drawable = null;

        // Looks for any non-null slot. Only when none exists is a placeholder NONE item put into
        // slot 0.
        MenuItem2 item = null;
        for (MenuItem2 mv : items) {
            if (mv != null) {
                item = mv;
                break;
            }
        }
        // Fallback item when the menu has no item at all
        if (item == null)
            items[0] = new MenuItem2(context, 0, MenuActionNative.NONE, 0, prefs,
                    2131231083);

        // Every item and its sub item lose their selection flags and get a fresh toggle icon, so
        // state changed while the menu was closed shows up.
        for (MenuItem2 mv : items) {
            if (mv != null) {
                mv.selected = false;
                mv.longSelected = false;
                updateItemIcon(mv);
                if (mv.hasSubItem()) updateItemIcon(mv.subItem);
            }
        }

        // Item angles must be recomputed after the items change, or findItemAt would test stale
        // ranges.
        layoutItems();
        postInvalidateOnAnimation();
    }

    /**
     * Only one delayed action can be pending. A second call, or a call for a long-selected item,
     * is ignored until cancelDelayedAction or handleTriggerAction clears triggerPending.
     */
    public final void scheduleDelayedAction(int delay, MenuItem2 mv) {
        if (mv.longSelected || triggerPending)
            return;
        triggerPending = true;
        delayHandler.postDelayed(delayedRunnable, delay);
    }

    /**
     * Each call posts another copy of the runnable, so callers pair it with cancelLongClick.
     */
    public final void scheduleLongClick() {
        final long delay = longClickWaitingTime;
        longClickHandler.postDelayed(longClickRunnable, delay);
    }

    /**
     * Runs the edge-reveal runnable 20 ms later, and only when edge reveal is enabled.
     */
    public final void scheduleEdgeReveal() {
        if (!edgeReveal)
            return;
        longClickHandler.postDelayed(edgeRevealRunnable, 20L);
    }

    /**
     * Does nothing when no delayed action is pending. Otherwise it clears the flag, removes the
     * timer and requests a redraw.
     */
    public final void cancelDelayedAction() {
        if (triggerPending) {
            triggerPending = false;
            delayHandler.removeCallbacks(delayedRunnable);
            postInvalidateOnAnimation();
        }
    }

    /**
     * Removes only the long-click timer. An edge-reveal post on the same handler stays scheduled.
     */
    public final void cancelLongClick() {
        longClickHandler.removeCallbacks(longClickRunnable);
    }

    /**
     * Same gate as scheduleEdgeReveal, so the runnable is removed only when edge reveal is
     * enabled.
     */
    public final void cancelEdgeReveal() {
        if (!edgeReveal)
            return;
        longClickHandler.removeCallbacks(edgeRevealRunnable);
    }

    /**
     * Update the icon of toggle items to reflect the current system state
     */
    public final void updateItemIcon(MenuItem2 item) {
        // Only the toggle actions checked below change their icon. Every other action keeps its
        // current image.
        PieActionItem action = item.menuAction;
        // Without write-settings access, or when auto-rotation reads as anything but 1, the second
        // image id is used.
        if (action == MenuActionNative.TOGGLE_SCREEN_ROTATION) {
            item.setImageId(context,
                    BrightnessManager.getAccess(settingsHelper).writeSettingsAllowed
                    && SettingsWriter.getSystemInt(BrightnessManager.getAccess(settingsHelper), context, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
                    ? 2131231200 : 2131231201);
            return;
        }
        // Picks between two resources depending on whether the GPS provider is enabled.
        if (action == MenuActionNative.GPS_TOGGLE) {
            item.setImageId(context,
                    Settings.Secure.isLocationProviderEnabled(context.getContentResolver(), "gps") ? 2131231100 : 2131231099);
            return;
        }
        // A missing WifiManager is treated the same as Wi-Fi being off.
        if (action == MenuActionNative.WIFI_TOGGLE) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            item.setImageId(context, (wifiManager != null && wifiManager.isWifiEnabled()) ? 2131231221 : 2131231260);
            return;
        }
        // A device without a Bluetooth adapter gets the same icon as disabled Bluetooth.
        if (action == MenuActionNative.BLUETOOTH_TOGGLE) {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            item.setImageId(context, (defaultAdapter != null && defaultAdapter.isEnabled()) ? 2131231022 : 2131231023);
            return;
        }
        // Ringer modes 0 and 1 are AudioManager's silent and vibrate. Only the normal mode gets
        // the first image.
        if (action == MenuActionNative.SOUND_TOGGLE) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                int ringerMode = audioManager.getRingerMode();
                // If the AudioManager is null, the icon is left as it was.
                item.setImageId(context, ringerMode != 0 && ringerMode != 1 ? 2131231252 : 2131231254);
            }
        } else if (action == MenuActionNative.SOUND_TOGGLE_VIBRATE) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                int ringerMode = audioManager.getRingerMode();
                item.setImageId(context, ringerMode != 0 && ringerMode != 1 ? 2131231141 : 2131231254);
            }
        } else if (action == MenuActionNative.TOGGLE_AUTO_BRIGHTNESS && BrightnessManager.getAccess(settingsHelper).writeSettingsAllowed) {
            // This branch runs only with write-settings access. A mode of 0 (manual) picks the
            // first image, and a failed read returns -1 and picks the second.
            item.setImageId(context,
                    SettingsWriter.getSystemInt(BrightnessManager.getAccess(settingsHelper), context, Settings.System.SCREEN_BRIGHTNESS_MODE, -1) == 0
                    ? 2131231026 : 2131231024);
        }
    }

    /**
     * Reloads only the delay. loadSettings reloads it together with edgeReveal.
     */
    public void loadLongClickWaitingTime() {
        longClickWaitingTime = menuPrefs.getInt(AppSettings.LONG_CLICK_WAITING_TIME);
    }

    /**
     * A subclass hook for building the menu. It is not called from this class.
     */
    public abstract void prepareMenu();

    /**
     * A StaticMenuView never reports a swipe. Other menus report one once the finger has moved
     * past the slop.
     */
    public final boolean isSwipeEnabled() {
        if (this instanceof StaticMenuView) {
            return false;
        }
        return moved;
    }

    // Touch history in order to detect canceling
    public final void recordDirection(MotionEvent motionEvent) {
        // Records at most one code per event, and only when the finger moved more than 5 px from
        // startPoint along the axis that points away from the edge. A TOP menu records nothing.
        final LimitedSizeQueue queue = directionHistory;
        final PointF startPoint = this.startPoint;
        // Codes are edge-relative because relativeX and relativeY measure distance from the edge:
        // 1 means closer to the edge than startPoint, 2 means farther away or startPoint unset.
        switch (gravityValue) {
            case Gravity.LEFT:
            case Gravity.RIGHT:
                // Example for a LEFT menu: with startPoint.x 80 and relativeX 70, the difference
                // is 10, which is more than 5. Since 70 < 80, code 1 is added.
                if (Math.abs(relativeX(motionEvent) - startPoint.x) > 5) {
                    // With startPoint.x at -1 the comparison is skipped and code 2 is stored.
                    if (startPoint.x != -1 && relativeX(motionEvent) < startPoint.x) {
                        queue.add(1); //left
                    } else {
                        queue.add(2); //right
                    }
                }
                break;
            case Gravity.BOTTOM:
                if (Math.abs(relativeY(motionEvent) - startPoint.y) > 5) {
                    if (startPoint.y != -1 && relativeY(motionEvent) < startPoint.y) {
                        queue.add(1); //up
                    } else {
                        queue.add(2); //down
                    }
                }
                break;
        }
    }

    /**
     * Removes the cursor overlay if there is one and drops any pending double-tap wait.
     */
    public void stopGesture() {
        if (gesture != null) gesture.removeCursor();
        // Also cancel long press if we stop gesture
        mainHandler.removeCallbacks(longPressRunnable);
    }

    /**
     * Called for ACTION_MOVE until consumed is set. Its result becomes onTouchEvent's return
     * value.
     */
    public abstract boolean onMove(MotionEvent event);

    /**
     * Empty hook for subclasses.
     */
    public void onReset() {
    }

    // Drops the pending long press and long click when the menu is let go.
    public void releaseMenu() {
        cancelLongPress();
        cancelLongClick();
    }

    /**
     * Called from performCurrentAction and from ACTION_UP. In the ACTION_UP case, consumed is
     * already true when it is called.
     */
    public abstract void onRelease(MotionEvent event);

    /**
     * point.x must be an angle from toPolar. Each item matches the open interval (startAngle,
     * startAngle + sweepAngle), so a point exactly on a boundary matches no item and the result is
     * null.
     */
    public final MenuItem2 findItemAt(PointF point) {
        if (items != null) {
            // Reset on every call. If nothing matches, it ends equal to the number of non-null
            // items.
            hitIndex = 0;
            for (MenuItem2 mv : items) {
                if (mv == null) continue;

                // Check bounds
                if (mv.startAngle < point.x && mv.startAngle + mv.sweepAngle > point.x) {
                    // Example: with four curved items each spanning pi/4 (about 0.785), an angle
                    // of 1.0 falls in the second interval (0.785 to 1.571) and hitIndex is 1.
                    return mv;
                }
                hitIndex++;
            }
        }
        return null;
    }

    /**
     * Returns an index into the array, with null slots counted. For items [null, A, B], B gives 2.
     */
    public final int indexOfItem(MenuItem2 mv) {
        int position = 0;
        // Compares by identity. If mv is not in the array, the loop ends at items.length, which
        // getCurrentItem treats as out of range and returns null for.
        for (MenuItem2 item : items) {
            if ((item != null) && (item == mv)) {
                break;
            }
            position++;
        }
        return position;
    }

    /**
     * Only limits from above. Negative values pass through unchanged.
     */
    public final float clampToMaxRadius(float value) {
        return value > maxRadius ? maxRadius : value;
    }

    public final float clampToMaxLength(float value) {
        return value > maxRadius ? maxRadius : value;
    }

    /**
     * Returns null for the -1 "no selection" index, for any out-of-range index and for a null
     * slot.
     */
    public MenuItem2 getCurrentItem() {
        int index = currentSelection.index;
        if (index >= 0 && index < items.length) {
            return items[index] != null ? items[index] : null;
        }
        return null;
    }

    /**
     * Counts non-null slots. The curved branch of layoutItems divides pi by this count.
     */
    public int getItemsSize() {
        int j = 0;
        for (MenuItem2 item : items) {
            if (item != null) j++;
        }
        return j;
    }

    /**
     * The result holds the angle in x and the distance from center in y. The angle is 0 straight
     * along the edge on one side, pi/2 straight away from the edge, and pi along the edge on the
     * other side. Unsupported gravities return (0, 0).
     */
    public final PointF toPolar(float x, float y) {
        final PointF point = new PointF();

        int cX = center.x;
        int cY = center.y;

        // Both deltas point from the touch toward center. The checks below flip the one that
        // crosses the edge so that moving into the screen becomes positive.
        float deltaX = cX - x;
        float deltaY = cY - y;

        // Example for LEFT with center (0, 500) and touch (100, 400): deltaX becomes 100 and
        // deltaY is 100, so the radius is about 141.4 and the angle is asin(0.707) = pi/4. The
        // touch (100, 600) gives pi - pi/4, about 2.356.
        switch (gravityValue) {
            case Gravity.LEFT:
            case Gravity.RIGHT:
                // A center within 40 px of the left side means the menu sits on the left edge, so
                // x is mirrored. On the right edge, cX - x is already positive inward.
                if (cX < 40) deltaX = -deltaX;

                point.y = (float) Math.sqrt(deltaY * deltaY + deltaX * deltaX);
                // Points beyond center along the edge take the pi - asin branch, and a point level
                // with center gets exactly pi/2.
                if (deltaY > 0) point.x = (float) Math.asin(deltaX / point.y);
                else if (deltaY < 0) point.x = (float) (Math.PI - Math.asin(deltaX / point.y));
                else point.x = (float) (Math.PI / 2);
                break;
            case Gravity.TOP:
            case Gravity.BOTTOM:
                // Mirrors the vertical case the same way. A center within 40 px of the top flips
                // deltaY so that downward is positive.
                if (cY < 40) deltaY = -deltaY;

                point.y = (float) Math.sqrt(deltaY * deltaY + deltaX * deltaX);
                // Example for BOTTOM with center (540, 2000) and touch (440, 1900): deltaY is 100
                // and deltaX is 100, so the angle is pi/4. A touch right of center gives pi -
                // pi/4.
                if (deltaX > 0) point.x = (float) Math.asin(deltaY / point.y);
                else if (deltaX < 0) point.x = (float) (Math.PI - Math.asin(deltaY / point.y));
                else point.x = (float) (Math.PI / 2);
                break;
        }

        return point;
    }

    /**
     * Returns the distance from the menu's own edge for side menus and a window-offset x for top
     * and bottom menus. A null event or unsupported gravity gives -1.
     */
    public final float relativeX(MotionEvent event) {
        if (event == null) return -1;
        switch (gravityValue) {
            case Gravity.LEFT:
                return event.getX();
            case Gravity.RIGHT:
                // Example: with a window 300 px wide and x = 250, a RIGHT menu gets 50, the
                // distance from its edge.
                return windowBounds.width() - event.getX();
            case Gravity.TOP:
            case Gravity.BOTTOM:
                // Top and bottom menus add the window's left offset, so x is measured from the
                // window origin, not the view.
                return event.getX() + windowBounds.left;
        }
        return -1;
    }

    /**
     * Mirrors relativeX on the other axis: a TOP menu gets y unchanged and a BOTTOM menu gets
     * height minus y.
     */
    public final float relativeY(MotionEvent event) {
        if (event == null) return -1;
        switch (gravityValue) {
            case Gravity.LEFT:
            case Gravity.RIGHT:
                return event.getY() + windowBounds.top;
            case Gravity.TOP:
                return event.getY();
            case Gravity.BOTTOM:
                // Example: with a window 400 px tall and y = 380, a BOTTOM menu gets 20.
                return windowBounds.height() - event.getY();
        }
        return -1;
    }

    /**
     * Any exception from setVisibility is caught and discarded, so callers can hide at any time.
     */
    public final void hideMenu() {
        try {
            setVisibility(View.GONE);
        } catch (Exception ex) {
        }
    }

    /**
     * Replaces any existing cursor with a new AutoCursor placed at the event's raw position. Every
     * exception is caught, including a null event or a missing service instance. Because gesture
     * is assigned before it is positioned, a failure afterwards leaves the new, unpositioned
     * object in gesture.
     */
    public final void startCursor(final MotionEvent event) {
        try {
            final Integer idTrigger = menuPrefs.getIdTrigger();
            // Runs first, so the trigger reset is scheduled even if building the cursor fails
            // later.
            BaseAccessibleService.instance.scheduleReset(idTrigger);
            // Removes the old cursor first so two cursor overlays never exist at the same time.
            if (gesture != null) gesture.removeCursor();
            gesture = new AutoCursor(
                    context, windowManager, menuId, gravityValue, prefs, screenSize,
                    displayRotation);
            // Both calls use integer-truncated raw coordinates, so 123.9 becomes 123.
            gesture.updateDirection((int) event.getRawX());
            gesture.reattachToMenu((int) event.getRawX(), (int) event.getRawY(), gravityValue);
            gesture.cancelTimers();
        } catch (Exception ex) {
        }
    }

    /**
     * threshold100 is a percentage of the screen width, and the radius uses size.x for every
     * gravity. Example: a 1080 px wide screen with threshold100 20 gives a radius of 1080 * 20 /
     * 100 = 216 in integer math.
     */
    public final boolean isBeyondThreshold(MotionEvent event, int threshold100) {
        final int g = gravityValue;
        final Point size = screenSize;

        // Because touchMode is fixed at 1, the branch below is the one that runs.
        if (touchMode == 0) {
            // Axis Mode: Standard Swipe
            if (g == Gravity.LEFT || g == Gravity.RIGHT) {
                return relativeX(event) > size.x * threshold100 / 100;
            } else if (g == Gravity.TOP || g == Gravity.BOTTOM) {
                return relativeY(event) > size.y * threshold100 / 100;
            }
        } else if (touchMode == 1) {
            // Center Mode: Radius Check from Center
            final Point c = center;
            // RIGHT mirrors raw x and BOTTOM mirrors raw y before the circle test. LEFT and TOP
            // use the raw point as it is.
            boolean insideInnerRing;
            switch (g) {
                case Gravity.LEFT:
                    insideInnerRing = AppUtil.isWithinCircle(
                            c.x, c.y, size.x * threshold100 / 100, event.getRawX(),
                            event.getRawY());
                    break;
                case Gravity.RIGHT:
                    insideInnerRing = AppUtil.isWithinCircle(
                            c.x, c.y, size.x * threshold100 / 100, size.x - event.getRawX(),
                            event.getRawY());
                    break;
                case Gravity.TOP:
                    insideInnerRing = AppUtil.isWithinCircle(
                            c.x, c.y, size.x * threshold100 / 100, event.getRawX(),
                            event.getRawY());
                    break;
                case Gravity.BOTTOM:
                    insideInnerRing = AppUtil.isWithinCircle(
                            c.x, c.y, size.x * threshold100 / 100, event.getRawX(),
                            size.y - event.getRawY());
                    break;
                default:
                    return false;
            }
            // True means the touch is outside the circle around center. An unsupported gravity
            // returns false before this line.
            return !insideInnerRing;
        }
        return false;
    }

    /**
     * The cursor counts as active only when it is shown and finishDrag has not yet marked it
     * restored.
     */
    public final boolean isGestureActive() {
        CursorOverlay overlay = gesture;
        return (overlay != null && overlay.cursorShown && !overlay.restored);
    }

    /**
     * Logging only. No timers are cleared on detach.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger3.tag("UBK_Menu").debug("onDetachedFromWindow");
    }

    /**
     * Handles a second finger lifting while the cursor is active first. Then a showing recent-apps
     * popup, then a shown slider, and only after those the menu's own down, move and up. Every
     * branch that uses the event returns false except CANCEL and unlisted actions, which return
     * true.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();
        // A second finger lifting matters only while the cursor is active. Otherwise it falls
        // through to the final false.
        if (action == MotionEvent.ACTION_POINTER_UP) {
            if (isGestureActive()) {
                boolean consumed;
                // Type 1 dismisses the cursor and type 2 opens its action menu. Any other value
                // leaves the cursor alone and clears consumed.
                switch (gesture.clickOutsideSecondFingerType) {
                    default:
                        consumed = false;
                        break;

                    // Resets the tracker to -1 and stamps the move time before removing the
                    // cursor. Setting consumed also stops later moves from reaching onMove.
                    case 1:
                        consumed = true;
                        gesture.trackerPosition.x = -1;
                        gesture.trackerPosition.y = -1;
                        gesture.lastMoveTime = System.currentTimeMillis();
                        gesture.removeCursor();
                        break;

                    // Stops the cursor's long press and drag before showing its action menu, so
                    // those cannot fire over the menu.
                    case 2:
                        consumed = false;
                        gesture.cancelLongPress();
                        gesture.timerRunning = false;
                        gesture.dragging = false;
                        gesture.showActionMenu(2, true);
                        break;
                }
                // Stored on the field for ACTION_MOVE to check. The local variable shadows the
                // field in this block.
                this.consumed = consumed;
                return false;
            }
        } else {
            // Reads both fields once into locals so the checks below use the same instances.
            final RecentAppsController recentController = recentAppsPopup;
            final VolumeSlider volumeSlider = brightnessSlider;

            // Two container tags track the hover highlight: elevatedPkg holds the package tag of
            // the currently raised item, and ubka_highlighted_item_tag holds the one to put back. Both
            // are cleared when the finger leaves the popup.
            if ((recentController != null) && recentController.isShowing) {
                // On a move, the item view under the finger is raised. The one raised before is
                // first noted in ubka_highlighted_item_tag and cleared.
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    // Null means the finger is outside every item view.
                    View underlying = recentController.findItemViewAt(event);
                    if (underlying != null) {
                        String underlyingTag = (String) underlying.getTag();
                        String elevatedTag = (String) recentController.rootView.getTag(
                                R.id.elevatedPkg);
                        if (underlyingTag != null) {
                            // Does nothing while the finger stays on the item that is already
                            // raised.
                            if (elevatedTag == null || !elevatedTag.equals(underlyingTag)) {
                                // Records the outgoing item before clearHighlight so it can still
                                // be found later if the finger leaves the popup.
                                recentController.rootView.setTag(R.id.ubka_highlighted_item_tag, elevatedTag);
                                // Restore previous elevated view before elevating this one
                                recentController.clearHighlight();
                                // findViewHolderForAdapterPosition only returns holders that are
                                // currently laid out, so an item scrolled out of view cannot be
                                // raised. The loop stops at the first matching tag.
                                if (recentController.recyclerView.getAdapter() != null) for (int i = 0; i < recentController.recyclerView.getAdapter().getItemCount(); i++) {
                                    RecyclerView.ViewHolder holder = (TaggedItemViewHolder) recentController.recyclerView.findViewHolderForAdapterPosition(
                                            i);
                                    // Matching uses the holder's tag, so every laid-out holder is
                                    // expected to carry a tag.
                                    if (holder != null && holder.itemView.getTag().equals(
                                            underlyingTag)) {
                                        recentController.animateView(holder.itemView, true);
                                        recentController.rootView.setTag(
                                                R.id.elevatedPkg, underlyingTag);
                                        break;
                                    }
                                }
                            }
                        } else {
                            // Touching unclickable view should restore previous elevated view
                            recentController.rootView.setTag(R.id.ubka_highlighted_item_tag, elevatedTag);
                            // An untagged view cannot be raised, so the elevated tag is dropped.
                            // The previous one is kept for the outside-popup case.
                            recentController.rootView.setTag(R.id.elevatedPkg, null);
                            recentController.clearHighlight();
                        }
                    } else {
                        // Restore previous when touch outside the popup
                        String elevatedTagToRestore = (String) recentController.rootView.getTag(
                                R.id.ubka_highlighted_item_tag);
                        // Items under either tag, the one to put back or the one raised now, get
                        // the press animation. Then both tags are cleared.
                        String elevatedTagCurrent = (String) recentController.rootView.getTag(
                                R.id.elevatedPkg);
                        // Without either tag, or without an adapter, nothing is animated and the
                        // tags stay as they are.
                        if ((elevatedTagToRestore != null || elevatedTagCurrent != null) && recentController.recyclerView.getAdapter() != null) {
                            for (int i = 0; i < recentController.recyclerView.getAdapter().getItemCount(); i++) {
                                RecyclerView.ViewHolder holder = (TaggedItemViewHolder) recentController.recyclerView.findViewHolderForAdapterPosition(
                                        i);
                                if (holder != null && (holder.itemView.getTag().equals(
                                        elevatedTagToRestore) || holder.itemView.getTag().equals(
                                        elevatedTagCurrent))) {
                                    // Plays on each matching holder. The final clear after the
                                    // loop handles the case where none matched.
                                    recentController.playPressAnimation(holder.itemView);
                                    recentController.rootView.setTag(
                                            R.id.ubka_highlighted_item_tag, null);
                                }
                            }
                            // Both tags are cleared after the loop so the next move starts with no
                            // raised item.
                            recentController.rootView.setTag(R.id.ubka_highlighted_item_tag, null);
                            recentController.rootView.setTag(R.id.elevatedPkg, null);
                        }
                    }
                }
                // A release over an app item opens it through handleGesture and returns false. A
                // release anywhere else falls through to the final false.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    View underlying = recentController.findItemViewAt(event);
                    if (underlying != null) {
                        String underlyingTag = (String) underlying.getTag();
                        RecentAppsApp recentAppsApp = null;
                        // Looks for the app whose package equals the view's tag. An untagged view
                        // skips the search.
                        if (underlyingTag != null) for (Object entry : recentController.apps) {
                            RecentAppsApp app = (RecentAppsApp) entry;
                            if (underlyingTag.equals(app.app.pkg)) {
                                recentAppsApp = app;
                                break;
                            }
                        }
                        // Finds the app's position by equals. The bounds check guards
                        // handleGesture against a position past the end.
                        if (recentAppsApp != null) {
                            int position = 0;
                            for (Object x : recentController.apps) {
                                if (((RecentAppsApp) x).equals(recentAppsApp)) break;
                                position++;
                            }
                            if (position < recentController.apps.size()) {
                                // The 0 passed here is forwarded to handleGesture unchanged.
                                recentController.handleGesture(underlying, 0, position);
                                return false;
                            }
                        }
                    }
                }
            } else if (volumeSlider != null && volumeSlider.overlayShown) {
                // Slider moves apply only after interactionDelay ms have passed since the slider
                // was shown. Example: with a delay of 300 ms and the slider shown 200 ms ago, the
                // position is only stored in lastX and lastY.
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    // lastX/lastY keep the latest position only while the slider doesn't take
                    // changes yet. They are reset to -1 as soon as the position is applied, so -1
                    // means nothing is pending.
                    volumeSlider.lastX = event.getRawX();
                    // Both coordinates are stored on every move, and both are cleared once a value
                    // is applied.
                    volumeSlider.lastY = event.getRawY();
                    // Slider changes apply only after interactionDelay ms since the slider showed
                    if (System.currentTimeMillis() - volumeSlider.showTime > volumeSlider.interactionDelay) {
                        // Applying the value clears the stored position, so nothing remains
                        // pending afterwards.
                        volumeSlider.lastX = -1;
                        volumeSlider.lastY = -1;
                        // Orientation "0" reads raw x. Any other string reads raw y.
                        if (volumeSlider.orientation.equals("0")) {
                            volumeSlider.slider.setValue((volumeSlider.positionToValue(event.getRawX())));
                        } else {
                            volumeSlider.slider.setValue((volumeSlider.positionToValue(event.getRawY())));
                        }
                    }
                }
                // On release the pending position is dropped and the scheduled hide is removed.
                // The slider closes only when the close setting is on.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    volumeSlider.lastX = -1;
                    volumeSlider.lastY = -1;
                    // Removed before the close check, so even a slider that stays open no longer
                    // has a hide scheduled.
                    volumeSlider.hideHandler.removeCallbacks(volumeSlider.hideTask);
                    // Without the slider-close setting, the release leaves the slider shown and
                    // the hide callback is still removed.
                    if (volumeSlider.sliderCloseEnabled) {
                        // Only a slider with streamType 999 has the extra button check. Every
                        // other stream just hides.
                        if (volumeSlider.streamType == 999) {
                            // Released over the auto button: switch to automatic brightness
                            boolean inside;
                            // Position "0" tests the second button layout and "1" tests the first.
                            // Any other value counts as outside.
                            switch (volumeSlider.brightnessButtonPosition) {
                                case "0":
                                    inside = VolumeSlider.isInside(volumeSlider.secondButtonLayout, event);
                                    break;
                                case "1":
                                    inside = VolumeSlider.isInside(volumeSlider.firstButtonLayout, event);
                                    break;
                                default:
                                    inside = false;
                                    break;
                            }
                            if (inside) {
                                // Writes 1, which is the system's automatic brightness mode.
                                SettingsWriter.putSystemInt(BrightnessManager.getAccess(volumeSlider.brightnessHelper),
                                        volumeSlider.context, Settings.System.SCREEN_BRIGHTNESS_MODE, 1);
                            }
                        }
                        // Hides and returns right away, so the release does not reach the menu's
                        // release handling.
                        volumeSlider.hide();
                        return false; // Consume ACTION_UP
                    }
                }
            } else {
                // This is the normal menu path, used when neither overlay is showing.
                switch (event.getActionMasked()) {
                    // Copies the down event and resets all per-gesture flags before calling
                    // onDown, so the subclass sees a clean state.
                    case MotionEvent.ACTION_DOWN:
                        // Recycle previous event
                        if (downEvent != null) downEvent.recycle();
                        // obtainNoHistory makes a copy the view owns, so it is still usable after
                        // the system recycles the original event.
                        downEvent = MotionEvent.obtainNoHistory(event);
                        downTime = System.currentTimeMillis();
                        // Only real touches reset the forward count. Injected taps keep counting
                        // toward the limit of 5 in handleTriggerAction.
                        if (!AppUtil.isInjectedTouchEvent(event)) {
                            shortTapCount = 0;
                        }
                        // Clearing consumed lets this gesture's moves reach onMove again.
                        consumed = false;
                        longPressPending = false;
                        downX = event.getX();
                        downY = event.getY();
                        // Starts false, so isSwipeEnabled reports no swipe until the finger passes
                        // the slop.
                        moved = false;
                        // Called last, after downEvent and every flag are reset, so the subclass
                        // reads the new values.
                        onDown(event);
                        return false;

                    // The slop is tested only until the first time it is crossed. After that,
                    // moved stays true for the rest of the gesture.
                    case MotionEvent.ACTION_MOVE:
                        if (!moved) {
                            float dx = event.getX() - downX;
                            float dy = event.getY() - downY;
                            // Squared distance check against 1.5x the touch slop
                            if ((dy * dy + dx * dx) > touchSlopSquared) {
                                // Example: with a slop of 1296 squared, dx 30 and dy 25 give 1525,
                                // so the finger now counts as moved.
                                moved = true;
                            }
                        }

                        // After a release or a cursor dismissal, moves are dropped and false is
                        // returned.
                        if (!consumed) {
                            return onMove(event);
                        }
                        return false;

                    // A release drops anything posted on mainHandler, which includes a pending
                    // double-tap wait from an earlier tap.
                    case MotionEvent.ACTION_UP:
                        // Using null as the token removes every callback and message on this
                        // handler, not just longPressRunnable.
                        mainHandler.removeCallbacksAndMessages(null);
                        // Logic for multi-click detection
                        if (System.currentTimeMillis() - downTime > ViewConfiguration.getTapTimeout()) {
                            // A press held longer than the tap timeout is not a tap, so the tap
                            // count restarts from zero.
                            clickCount = 0;
                            lastTapTime = 0;
                        } else {
                            // Example: with a tap timeout of 100 ms and a double-tap timeout of
                            // 300 ms, two 80 ms taps whose releases are 200 ms apart leave
                            // clickCount at 2. A third tap 400 ms later resets it to 1.
                            if (clickCount > 0 && System.currentTimeMillis() - lastTapTime < doubleTapTimeout) {
                                clickCount++;
                            } else {
                                clickCount = 1;
                            }
                            lastTapTime = System.currentTimeMillis();
                        }
                        // Set before onRelease so that moves arriving after the release skip
                        // onMove.
                        consumed = true;
                        onRelease(event);
                        return false;

                    // A cancelled gesture only drops the double-tap wait. Selection and timers
                    // stay as they are.
                    case MotionEvent.ACTION_CANCEL:
                        cancelLongPress();
                        return true;

                    // Unlisted actions, such as a pointer going down, return true.
                    default:
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * True for the side edges (LEFT and RIGHT), false for every other gravity.
     */
    public final boolean isHorizontalEdge() {
        switch (gravityValue) {
            case Gravity.LEFT:
            case Gravity.RIGHT:
                return true;
        }
        return false;
    }

    /**
     * Gives each non-null item a start angle and a sweep in radians. findItemAt later tests
     * against them. Null slots are skipped and leave no gap.
     */
    public void layoutItems() {
        // Linear mode stacks each item's configured angle in degrees from 0. Example: angles 30
        // and 45 give ranges 0 to 0.524 and 0.524 to 1.309.
        if (!curved) {
            float currentAngle = 0;
            // Linear layout logic
            for (MenuItem2 item : items) {
                if (item != null) {
                    // Converts the per-item degree setting to radians. Items are placed one after
                    // another with no gaps.
                    float angleRadians = (float) (menuPrefs.getAngle(item.itemId).intValue() * Math.PI / 180);
                    item.startAngle = currentAngle;
                    item.sweepAngle = angleRadians;
                    currentAngle += angleRadians;
                }
            }
        } else {
            // Curved layout logic
            float itemArc = (float) Math.PI / getItemsSize();
            // Curved mode splits pi equally. Example: four items get pi/4 each, starting at 0,
            // pi/4, pi/2 and 3*pi/4.
            float currentAngle = itemArc / 2;
            for (MenuItem2 item : items) {
                if (item != null) {
                    item.startAngle = currentAngle - itemArc / 2;
                    item.sweepAngle = itemArc;
                    currentAngle += itemArc;
                }
            }
        }
    }

    /**
     * Existing Paint objects are reused and recolored, so this can be run again after a preference
     * change. Each glow paint is set to null when its strength is 0 or less, and a null glow paint
     * stands for no glow.
     */
    public final void initPaints() {
        int uiIndex;
        if (curved) uiIndex = PreferencesUtil.getIndexedInt(AppSettings.CHOOSE_UI, -1);
        else uiIndex = menuPrefs.getChooseUi(prefs.getMainPref().unlocked());
        // UI indices 1 and 2 use the curve colors. Every other value, including the -1 default,
        // uses the pie colors.
        if (uiIndex != 1 && uiIndex != 2) {
            if (normalPaint == null) {
                normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            }
            normalPaint.setColor(
                    menuPrefs.getInt(AppSettings.PIE_NORMAL_COLOR));
            if (selectedPaint == null) {
                selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            }
            selectedPaint.setColor(
                    menuPrefs.getInt(AppSettings.PIE_SELECTED_COLOR));
            if (subPaint == null) {
                subPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            }
            subPaint.setColor(
                    menuPrefs.getInt(AppSettings.PIE_SUB_COLOR));
            // The strength doubles as the blur radius. OUTER blur draws the glow only outside the
            // filled shape.
            if (menuPrefs.getInt(AppSettings.MENU_GLOW_STRENGTH) > 0) {
                if (menuGlowPaint == null) {
                    menuGlowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                }
                menuGlowPaint.setDither(true);
                menuGlowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                menuGlowPaint.setColor(
                        menuPrefs.getInt(AppSettings.MENU_GLOW_COLOR));
                menuGlowPaint.setStrokeWidth(5);
                // Builds a new filter each time so a changed strength takes effect.
                menuGlowPaint.setMaskFilter(new BlurMaskFilter(
                        menuPrefs.getInt(AppSettings.MENU_GLOW_STRENGTH),
                        BlurMaskFilter.Blur.OUTER));
            } else menuGlowPaint = null;
            if (menuPrefs.getInt(AppSettings.SUB_MENU_GLOW_STRENGTH) > 0) {
                if (subMenuGlowPaint == null) {
                    subMenuGlowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                }
                subMenuGlowPaint.setDither(true);
                subMenuGlowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                subMenuGlowPaint.setColor(
                        menuPrefs.getInt(AppSettings.SUB_MENU_GLOW_COLOR));
                subMenuGlowPaint.setStrokeWidth(5);
                subMenuGlowPaint.setMaskFilter(new BlurMaskFilter(
                        menuPrefs.getInt(AppSettings.SUB_MENU_GLOW_STRENGTH),
                        BlurMaskFilter.Blur.OUTER));
            } else subMenuGlowPaint = null;
            if (menuPrefs.getInt(AppSettings.SELECTED_MENU_GLOW_STRENGTH) > 0) {
                if (selectedMenuGlowPaint == null) {
                    selectedMenuGlowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                }
                selectedMenuGlowPaint.setDither(true);
                selectedMenuGlowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                selectedMenuGlowPaint.setColor(
                        menuPrefs.getInt(AppSettings.SELECTED_MENU_GLOW_COLOR));
                selectedMenuGlowPaint.setStrokeWidth(5);
                selectedMenuGlowPaint.setMaskFilter(new BlurMaskFilter(
                        menuPrefs.getInt(AppSettings.SELECTED_MENU_GLOW_STRENGTH),
                        BlurMaskFilter.Blur.OUTER));
            } else selectedMenuGlowPaint = null;
        } else {
            // The curve branch sets only the normal and selected colors and two glow paints.
            // subPaint and selectedMenuGlowPaint keep whatever they held before, which can be
            // null.
            if (normalPaint == null) {
                normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            }
            normalPaint.setColor(
                    menuPrefs.getInt(AppSettings.CURVE_NORMAL_COLOR));
            if (selectedPaint == null) {
                selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            }
            selectedPaint.setColor(
                    menuPrefs.getInt(AppSettings.CURVE_SUB_COLOR));
            // Uses the same strength test and null rule as the pie branch.
            if (menuPrefs.getInt(AppSettings.MENU_GLOW_STRENGTH) > 0) {
                if (menuGlowPaint == null) {
                    menuGlowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                }
                menuGlowPaint.setDither(true);
                menuGlowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                menuGlowPaint.setColor(
                        menuPrefs.getInt(AppSettings.MENU_GLOW_COLOR));
                menuGlowPaint.setStrokeWidth(5);
                menuGlowPaint.setMaskFilter(new BlurMaskFilter(
                        menuPrefs.getInt(AppSettings.MENU_GLOW_STRENGTH),
                        BlurMaskFilter.Blur.OUTER));
            } else menuGlowPaint = null;
            if (menuPrefs.getInt(AppSettings.SUB_MENU_GLOW_STRENGTH) > 0) {
                if (subMenuGlowPaint == null) {
                    subMenuGlowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                }
                subMenuGlowPaint.setDither(true);
                subMenuGlowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                subMenuGlowPaint.setColor(
                        menuPrefs.getInt(AppSettings.SUB_MENU_GLOW_COLOR));
                subMenuGlowPaint.setStrokeWidth(5);
                subMenuGlowPaint.setMaskFilter(new BlurMaskFilter(
                        menuPrefs.getInt(AppSettings.SUB_MENU_GLOW_STRENGTH),
                        BlurMaskFilter.Blur.OUTER));
            } else subMenuGlowPaint = null;
        }
    }

    /**
     * edgeReveal stays null until this runs, and the edge-reveal methods unbox it.
     */
    public void loadSettings() {
        longClickWaitingTime = menuPrefs.getInt(AppSettings.LONG_CLICK_WAITING_TIME);
        edgeReveal = menuPrefs.getBoolean(AppSettings.EDGE_REVEAL);
    }

    /**
     * Replaces the whole array reference without laying anything out, unlike setItemAt. Nothing
     * here requires the new array to have five slots.
     */
    public void setItems(MenuItem2[] menuItems) {
        items = menuItems;
    }

    /**
     * Only stored here. handleTriggerAction reads its three actions later.
     */
    public void setTriggerItem(TriggerItem triggerItem) {
        this.triggerItem = triggerItem;
    }

    /**
     * Load vibration preferences from MainPref
     */
    public final void loadVibrationPrefs() {
        // All six values come from the global main preferences, not from this menu's menuPrefs.
        menuShortPressVibrateFollowSystem = prefs.getMainPref().getBoolean(AppSettings.MENU_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM);
        menuShortPressVibratePeriod = prefs.getMainPref().getInt(AppSettings.MENU_SHORT_PRESS_VIBRATE_PERIOD);
        menuLongPressVibrateFollowSystem = prefs.getMainPref().getBoolean(AppSettings.MENU_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM);
        menuLongPressVibratePeriod = prefs.getMainPref().getInt(AppSettings.MENU_LONG_PRESS_VIBRATE_PERIOD);
        menuShortPressSound = prefs.getMainPref().getInt(AppSettings.MENU_SHORT_PRESS_SOUND);
        menuLongPressSound = prefs.getMainPref().getInt(AppSettings.MENU_LONG_PRESS_SOUND);
    }

    /**
     * Called at the end of ACTION_DOWN, after downEvent, downX, downY and the gesture flags are
     * reset.
     */
    public abstract void onDown(MotionEvent event);

    /**
     * Load trigger vibration preferences from MainPref
     */
    public final void loadTriggerVibrationPrefs() {
        // Reads the trigger feedback settings from the global main preferences: short press, long
        // press and double click, each with follow-system, period and sound.
        triggerShortPressVibrateFollowSystem = prefs.getMainPref().getBoolean(AppSettings.TRIGGER_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM);
        triggerShortPressVibratePeriod = prefs.getMainPref().getInt(AppSettings.TRIGGER_SHORT_PRESS_VIBRATE_PERIOD);
        triggerShortPressSound = prefs.getMainPref().getInt(AppSettings.TRIGGER_SHORT_PRESS_SOUND);
        triggerLongPressVibrateFollowSystem = prefs.getMainPref().getBoolean(AppSettings.TRIGGER_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM);
        triggerLongPressVibratePeriod = prefs.getMainPref().getInt(AppSettings.TRIGGER_LONG_PRESS_VIBRATE_PERIOD);
        triggerLongPressSound = prefs.getMainPref().getInt(AppSettings.TRIGGER_LONG_PRESS_SOUND);
        triggerDoubleClickVibrateFollowSystem = prefs.getMainPref().getBoolean(AppSettings.TRIGGER_DOUBLE_CLICK_VIBRATE_FOLLOW_SYSTEM);
        triggerDoubleClickVibratePeriod = prefs.getMainPref().getInt(AppSettings.TRIGGER_DOUBLE_CLICK_VIBRATE_PERIOD);
        triggerDoubleClickSound = prefs.getMainPref().getInt(AppSettings.TRIGGER_DOUBLE_CLICK_SOUND);
    }

    /**
     * Select a menu item and perform feedback
     */
    public final void selectItem(MenuItem2 mv) {
        // The old item loses both flags before the new one is marked, so only one item is selected
        // at a time.
        final MenuItem2 i = getCurrentItem();
        if (i != null) {
            i.selected = false;
            i.longSelected = false;
        }
        // Uses uptime, so the throttle is not affected by wall-clock changes.
        long time = SystemClock.uptimeMillis();
        long deltaT = time - lastSelectTime;
        lastSelectTime = time;

        // Avoid repeated feedback when the selection changes quickly
        if (deltaT > 100) {
            // Example: selections at uptimes 1000 and 1050 give a delta of 50, so the second one
            // gets no feedback. lastSelectTime still moves to 1050.
            AppUtil.vibrateClick(
                    menuShortPressVibratePeriod, context, menuShortPressVibrateFollowSystem);
            // The sound is played through the service instance, which must be a ServiceState for
            // the cast to work.
            if (menuShortPressSound != 0) {
                ServiceState serviceState = (ServiceState) BaseAccessibleService.instance;
                serviceState.playSound(serviceState.menuShortPressLoadedId, serviceState.menuShortPressSoundId);
            }
        }

        // Set even when feedback was skipped, so rapid moves still update the selection.
        mv.selected = true;

        // Copies the old selection before overwriting it.
        previousSelection.index = currentSelection.index;
        previousSelection.drawable = currentSelection.drawable;

        // Stores the array index with null slots counted, matching what getCurrentItem expects.
        currentSelection.index = indexOfItem(mv);
        currentSelection.drawable = mv.getDisplayDrawable();
    }

    /**
     * Perform the action assigned to a menu item
     */
    public final void performItemAction(MenuItem2 mv) {
        // A null item, such as the result of a missed findItemAt, is ignored.
        if (mv == null)
            return;
        performAction(mv.menuAction);
    }

    /**
     * Actions that are not MenuActionNative run directly with MiscUtils' unlock status. Native
     * actions go through a case number from switchMap. Some cases return early, and the rest fall
     * through to the generic action call at the end.
     */
    public final void performAction(PieActionItem action) {
        if (action == null)
            return;
        // Without the null check above, a null action would skip both branches here and fall to a
        // null dereference.
        if (action instanceof MenuActionNative) {
            MenuActionNative a = (MenuActionNative) action;
            // Maps each native action's ordinal to a small case number, which both switches below
            // use.
            int[] switchMap = MenuActionOrdinalMap.$SwitchMap$eu$galsano$ubktouch$action$model$MenuActionNative;
            // Cases 1 and 2 refresh the helper before the snapshot is taken, so the write-settings
            // check reflects the current grant.
            switch (switchMap[a.ordinal()]) {
                case 1:
                case 2:
                    settingsHelper.refresh();
                    break;
                default:
                    break;
            }

            // Taken after the refresh, and shared by every case below and by the generic action
            // call.
            final PermissionSnapshot cb = BrightnessManager.getAccess(settingsHelper);
            final int menuId = this.menuId;
            final int gravity = this.gravityValue;
            // Each case reads its coordinates from downEvent, not from the current event. Without
            // a down event they become -1.
            switch (switchMap[a.ordinal()]) {
                case 1:
                    // Without write-settings access, case 1 opens the permission screen and shows
                    // a toast instead of toggling.
                    if (cb.writeSettingsAllowed) {
                        // When auto-rotation is on, the current display rotation is first written
                        // to USER_ROTATION and then auto-rotation is turned off, which keeps the
                        // screen where it is.
                        if (SettingsWriter.getSystemInt(
                                cb, context, Settings.System.ACCELEROMETER_ROTATION,
                                0) == 1) {
                            // USER_ROTATION is written before auto-rotation is switched off.
                            // Reversing the order would let the screen rotate to a stale value.
                            SettingsWriter.putSystemInt(cb,
                                    context, Settings.System.USER_ROTATION, windowManager.getDefaultDisplay().getRotation());
                            SettingsWriter.putSystemInt(
                                    cb, context,
                                    Settings.System.ACCELEROMETER_ROTATION, 0);
                            return;
                        }
                        SettingsWriter.putSystemInt(
                                cb, context,
                                Settings.System.ACCELEROMETER_ROTATION, 1);
                        return;
                    }
                    // Opens the write-settings screen with true, then shows the toast with a short
                    // duration.
                    NodeUtils.openWriteSettings(context, true);
                    UbkUtil.showToastResource(
                            context, 2131953006, Toast.LENGTH_SHORT);
                    return;

                // Case 2 ends with break, not return, so after this toggle the generic action call
                // below the switch also runs.
                case 2:
                    // Does nothing unless the unlock check passes, but the break still leads to
                    // the generic call.
                    if (UbkUtil.checkUnlocked(context, action, prefs.getMainPref().unlocked())) {
                        if (cb.writeSettingsAllowed) {
                            // Example: mode 0 (manual) switches to automatic. A read failure
                            // returns -1, which switches to manual.
                            if (SettingsWriter.getSystemInt(
                                    cb, context,
                                    Settings.System.SCREEN_BRIGHTNESS_MODE, -1) == 0) {
                                SettingsWriter.putSystemInt(
                                        cb,
                                        context, Settings.System.SCREEN_BRIGHTNESS_MODE,
                                        Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                            } else {
                                SettingsWriter.putSystemInt(
                                        cb,
                                        context, Settings.System.SCREEN_BRIGHTNESS_MODE,
                                        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                            }
                        } else {
                            NodeUtils.openWriteSettings(context, true);
                            UbkUtil.showToastResource(
                                    context,
                                    2131953006, Toast.LENGTH_SHORT);
                        }
                    }
                    // Falls through to action.action after the switch.
                    break;

                // Starts the cursor at the down point and then marks the drag as ended without
                // committing a click.
                case 3:
                    startCursor(downEvent);
                    finishDrag(false);
                    return;

                // A BOTTOM menu picks a side from the down point. Example: on a 1080 px wide
                // screen a down at x 300 is less than 540, so LEFT is used.
                case 4:
                    hideMenu();
                    // Use "closest" side logic if gravity is BOTTOM
                    int effectiveGravity = gravity;
                    // Without a down event, or for a non-BOTTOM menu, the menu's own gravity is
                    // passed on.
                    if (gravity == Gravity.BOTTOM && downEvent != null) {
                        effectiveGravity = (downEvent.getRawX() < screenSize.x / 2) ? Gravity.LEFT : Gravity.RIGHT;
                    }
                    // The menu is hidden even when this unlock check fails and nothing else
                    // happens.
                    if (MiscUtils.isUnlocked(
                            prefs)) BaseAccessibleService.instance.onCursorMoved(effectiveGravity);
                    return;

                // Builds the recent-apps popup off the main thread at the down position. The task
                // is not started while the service has no recent-apps list.
                case 5:
                    if (MiscUtils.isUnlocked(prefs)) {
                        int rawX = (int) rawX(downEvent);
                        int rawY = (int) rawY(downEvent);
                        ServiceState serviceState = (ServiceState) BaseAccessibleService.instance;
                        // Without the service's recent-apps list, nothing is scheduled.
                        if (serviceState.recentApps == null)
                            return;
                        // The task gets the service, gravity, menu id and down coordinates.
                        ThreadPoolManager.runTask(
                                new RecentAppsTask(serviceState, gravity, menuId, rawX, rawY), 0);
                    }
                    return;

                // Cases 6 and 7 use UbkUtil's unlock check, which is given the action, while cases
                // 8 to 13 use MiscUtils.isUnlocked.
                case 6:
                    if (UbkUtil.checkUnlocked(context, action, prefs.getMainPref().unlocked())) {
                        int rawX = (int) rawX(downEvent);
                        int rawY = (int) rawY(downEvent);
                        BaseAccessibleService.instance.drawSwipe(
                                gravity, menuId, rawX, rawY);
                    }
                    return;

                case 7:
                    if (UbkUtil.checkUnlocked(context, action, prefs.getMainPref().unlocked())) {
                        int rawX = (int) rawX(downEvent);
                        int rawY = (int) rawY(downEvent);
                        BaseAccessibleService.instance.drawPointer(
                                gravity, menuId, rawX, rawY);
                    }
                    return;

                // Cases 8 to 13 differ only in the final int passed to drawCursor. Each does
                // nothing when the unlock check fails.
                case 8:
                    if (MiscUtils.isUnlocked(prefs)) {
                        int rawX = (int) rawX(downEvent);
                        int rawY = (int) rawY(downEvent);
                        BaseAccessibleService.instance.drawCursor(
                                gravity, menuId, rawX, rawY, 3);
                    }
                    return;

                case 9:
                    if (MiscUtils.isUnlocked(prefs)) {
                        int rawX = (int) rawX(downEvent);
                        int rawY = (int) rawY(downEvent);
                        BaseAccessibleService.instance.drawCursor(
                                gravity, menuId, rawX, rawY, 2);
                    }
                    return;

                case 10:
                    if (MiscUtils.isUnlocked(prefs)) {
                        int rawX = (int) rawX(downEvent);
                        int rawY = (int) rawY(downEvent);
                        BaseAccessibleService.instance.drawCursor(
                                gravity, menuId, rawX, rawY, 4);
                    }
                    return;

                case 11:
                    if (MiscUtils.isUnlocked(prefs)) {
                        int rawX = (int) rawX(downEvent);
                        int rawY = (int) rawY(downEvent);
                        BaseAccessibleService.instance.drawCursor(
                                gravity, menuId, rawX, rawY, 1);
                    }
                    return;

                case 12:
                    if (MiscUtils.isUnlocked(prefs)) {
                        int rawX = (int) rawX(downEvent);
                        int rawY = (int) rawY(downEvent);
                        BaseAccessibleService.instance.drawCursor(
                                gravity, menuId, rawX, rawY, 5);
                    }
                    return;

                // Passes the same values as the other cases, read directly from the fields.
                case 13:
                    if (MiscUtils.isUnlocked(prefs)) {
                        int rawX = (int) rawX(downEvent);
                        int rawY = (int) rawY(downEvent);
                        BaseAccessibleService.instance.drawCursor(
                                gravityValue, this.menuId, rawX, rawY, 999);
                    }
                    return;

                // Hides the menu before running the action, unlike the generic path below.
                case 14:
                    hideMenu();
                    action.action(context, prefs.getMainPref().unlocked(), cb);
                    return;

                default:
                    break;
            }
            // Reached by case 2 and by every native action without its own case.
            action.action(context, prefs.getMainPref().unlocked(), cb);

        } else {
            // Non-native actions skip the refresh and get MiscUtils' unlock status in place of the
            // main preference's.
            action.action(context, MiscUtils.isUnlocked(prefs), BrightnessManager.getAccess(settingsHelper));
        }
    }

    /**
     * Decides what a trigger touch does. A pending long click runs the long-press action.
     * Otherwise a double-click action arms a wait, and failing that the short-press action runs.
     * If none of these returns, the touch is forwarded to TriggerTouchTask at most 5 times per
     * real down.
     */
    public final void handleTriggerAction(MotionEvent event) {
        // The long-click timer sets triggerPending before it calls onRelease.
        if (triggerPending) {
            // When the long-press action is missing or NONE, the method falls through to
            // forwarding with triggerPending still set.
            if (triggerItem != null) {
                PieActionItem longPressAction = triggerItem.longPressAction;
                // Runs the action only when unlocked, with feedback first. Otherwise it shows a
                // toast and then continues to the forwarding step.
                if (longPressAction != null && longPressAction != MenuActionNative.NONE) {
                    if (MiscUtils.isUnlocked(prefs)) {
                        AppUtil.vibrateFeedback(triggerLongPressVibratePeriod, context, triggerLongPressVibrateFollowSystem);
                        if (triggerLongPressSound != 0) {
                            ServiceState serviceState = (ServiceState) BaseAccessibleService.instance;
                            serviceState.playSound(serviceState.triggerLongPressLoadedId, serviceState.triggerLongPressSoundId);
                        }
                        triggerActionDone = true;
                        performAction(triggerItem.longPressAction);
                        cancelLongClick();
                        triggerPending = false;
                        return;
                    }
                    // After the toast, control continues to the forwarding step below.
                    UbkUtil.showToast(Toast.LENGTH_LONG, context, context.getString(NPFog.d(2131186701)));
                }
            }
        } else {
            // A double-click action takes priority over the short-press action. The short action
            // does not run on this tap.
            if (triggerItem != null) {
                PieActionItem doubleClickAction = triggerItem.doubleClickAction;
                if (doubleClickAction != null && doubleClickAction != MenuActionNative.NONE) {
                    // Wait for a possible second tap
                    mainHandler.postDelayed(longPressRunnable, doubleTapTimeout);
                    // Arms longPressRunnable after doubleTapTimeout and returns. The next
                    // ACTION_UP clears mainHandler, and cancelLongPress or stopGesture also remove
                    // the runnable.
                    cancelLongClick();
                    longPressTriggered = false;
                    return;
                }
            }
            // Runs only when there is no double-click action. Vibration and sound come before the
            // action.
            if (triggerItem != null) {
                PieActionItem shortPressAction = triggerItem.shortPressAction;
                if (shortPressAction != null && shortPressAction != MenuActionNative.NONE) {
                    AppUtil.vibrateClick(triggerShortPressVibratePeriod, context, triggerShortPressVibrateFollowSystem);
                    if (triggerShortPressSound != 0) {
                        ServiceState serviceState = (ServiceState) BaseAccessibleService.instance;
                        serviceState.playSound(serviceState.triggerShortPressLoadedId, serviceState.triggerShortPressSoundId);
                    }
                    triggerActionDone = true;
                    performAction(triggerItem.shortPressAction);
                    cancelLongClick();
                    longPressTriggered = false;
                    return;
                }
            }
        }
        // Forwards the tap only while fewer than 5 have been forwarded since the last real down,
        // and only for a non-null event.
        if (shortTapCount < 5 && event != null) {
            int x = Math.round(event.getRawX());
            int y = Math.round(event.getRawY());
            int idTrigger = menuPrefs.getIdTrigger();
            // Coordinates are rounded, so 10.6 becomes 11. A rounded -1 on either axis skips the
            // task but still counts toward the limit.
            if (x != -1 && y != -1) {
                Point point = new Point(x, y);
                AccessibleService service = (AccessibleService) BaseAccessibleService.instance;
                ThreadPoolManager.runTask(new TriggerTouchTask(service, idTrigger, point), 0);
            }
            // Counted even when the task was skipped, so the limit of 5 applies to calls, not to
            // tasks started.
            shortTapCount++;
        }
        // Every path that reaches here ends with the long click cancelled and longPressTriggered
        // cleared.
        cancelLongClick();
        longPressTriggered = false;
    }

    /**
     * Ends a cursor drag only while the cursor is shown. Marking it restored makes isGestureActive
     * false, which also lets isCancelGesture decide again.
     */
    public final void finishDrag(boolean cursorCommit) {
        if (gesture != null && gesture.cursorShown) {
            gesture.startTimeoutTimers();
            gesture.restored = true;
            // A click is performed only when restoreCount is non-zero, a commit was asked for, and
            // no action is done yet. performAction's case 3 passes false, so it never clicks.
            if (gesture.restoreCount != 0) {
                if (cursorCommit && !gesture.actionDone) {
                    gesture.performClickAction();
                }
            }
            // Reset whenever the cursor is shown, whether or not a click ran, so the next drag
            // starts with no action done.
            gesture.actionDone = false;
        }
    }
}
