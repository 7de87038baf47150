/*
 * Provides the shared base of a menu overlay view anchored to one screen edge (its gravity). Its
 * action slots are laid out as angular sectors, and touches are converted to an angle and distance
 * from the menu center so they can be matched to a slot and its action run. onTouchEvent sends
 * each event to whichever layer is active: an open recent-apps panel, an open brightness slider,
 * or the menu's own down/move/up/cancel handling, which updates tap counts and slop state and then
 * calls the subclass hooks onTouchDown, onTouchMove and onGestureEvent. Selection lives in
 * selectedState and previousState, and icons are tracked per item in drawableCache. Delayed
 * behaviour comes from four TouchGestureTask runnables posted on three main-looper handlers.
 * Preferences are read once into paints and boxed feedback fields, so a change only takes effect
 * after the matching load or apply method is called again.
 */
package unnamed;

import eu.galsano.ubktouch.action.model.MenuActionNative;
import eu.galsano.ubktouch.util.SettingsWriter;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.RecentAppsApp;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.model.preferences.MenuPref;
import eu.galsano.ubktouch.service.AccessibleService;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Subclasses supply the geometry and gesture policy through layoutItems, onTouchDown, onTouchMove
 * and onGestureEvent. They must also set center, because toPolar and isOutsideTrigger measure from
 * it and it stays at (0, 0) until then.
 */
public abstract class BaseMenuView extends View {

    public int actionResult;
    public boolean touchEnabled;
    public Boolean vibrateFollowSystemOnShort;
    public Integer vibratePeriodOnShort;
    public Boolean vibrateFollowSystemOnLong;
    public Integer vibratePeriodOnLong;
    public Integer soundOnShort;
    public Integer soundOnLong;
    public Boolean triggerVibrateFollowSystemOnShort;
    public Integer triggerVibratePeriodOnShort;
    public Integer triggerSoundOnShort;
    public Boolean triggerVibrateFollowSystemOnLong;
    public Integer triggerVibratePeriodOnLong;
    public Integer triggerSoundOnLong;
    public Boolean triggerVibrateFollowSystemOnDoubleClick;
    public Integer triggerVibratePeriodOnDoubleClick;
    public Integer triggerSoundOnDoubleClick;
    /**
     * Delay in milliseconds before closeRunnable runs after scheduleLongPress. It stays zero until
     * loadTriggerSettings or loadLongClickWaitingTime assigns it.
     */
    public int longClickWaitingTime;
    /**
     * Boxed and null until loadTriggerSettings runs. scheduleEdgeReveal, cancelEdgeReveal and
     * sendRestoreEdgeColor unbox it directly, so loadTriggerSettings must run before any of them.
     * Only the cancel branch of onTouchEvent checks it for null first.
     */
    public Boolean edgeRevealEnabled;
    /**
     * Package name used by handleItemAction to look up a per-app default for special actions, so
     * it should be set through setPkg before an item is acted on.
     */
    public String pkg;
    public Path piePath;
    public TriggerItem triggerItem;
    public int touchFlag;
    /**
     * Counts taps forwarded by handleTriggerClick, which forwards at most five. The count is reset
     * only on an ACTION_DOWN that AppUtil.isSingleTouch does not accept.
     */
    public int clickThroughCount;
    public Paint normalPaint;
    public boolean longPressHandled;
    public Paint subPaint;
    public Paint selectedSubPaint;
    public Paint menuGlowPaint;
    public Paint subMenuGlowPaint;
    /**
     * View-local coordinates of the last ACTION_DOWN. ACTION_MOVE measures the slop distance from
     * this point.
     */
    public float downX;
    public Paint selectedMenuGlowPaint;
    public float downY;
    public boolean autoTrigger;
    /**
     * Set once the finger has moved beyond touchSlopSquared since the last down. It is cleared
     * only on the next down, so it stays true for the rest of the gesture.
     */
    public boolean movedBeyondSlop;
    /**
     * Only one cursor is held at a time; activateCursor removes the old one before creating a new
     * one. The cursor counts as active while it is attached and not stopped (see isCursorActive).
     */
    public AutoCursor cursor;
    public RecentAppsPanel recentAppsPanel;
    public VolumeSliderOverlay brightnessSlider;
    /**
     * When true, ACTION_MOVE no longer reaches onTouchMove. An ACTION_UP sets it, and the next
     * ACTION_DOWN clears it.
     */
    public boolean consumed;
    public int touchCount;
    public boolean cursorPending = false;
    public boolean pendingTriggerFired = false;
    /**
     * Holds the selected slot index and its icon. An index of -1 means nothing is selected, and
     * items.length means the item was not found by indexOfItem. getCurrentItem treats both as no
     * selection.
     */
    public final DialogBuilder selectedState = new DialogBuilder();
    /**
     * Snapshot of selectedState taken just before each selectItem. Its payload is cast to Drawable
     * there, so selectedState.payload must only ever hold a Drawable or null.
     */
    public final DialogBuilder previousState = new DialogBuilder();
    /**
     * True while longPressRunnable is queued, so scheduleOpen can never queue a second copy.
     * cancelOpen clears it.
     */
    public boolean scheduled = false;
    /**
     * Direction samples from recordGesture, each 1 or 2. shouldSwitchSide weighs them with the
     * earliest entries counting most.
     */
    public final GestureHistory gestureHistory = new GestureHistory();
    public boolean longPressArmed;
    public final PointF downPoint;
    /**
     * Copy of the last ACTION_DOWN. Its raw coordinates are the anchor for the cursor, the
     * positioned actions in runAction and the click-through point, and callers check isNull before
     * reading x or y.
     */
    public final TouchEventWrapper downTouch;
    public final TouchEventWrapper upTouch;
    public final TouchEventWrapper clickTouch;
    public long lastTapUptime;
    /**
     * Maps each item to the drawable resource id last applied to it, so setItemDrawable can skip
     * reloading. Weak keys let replaced items drop out without manual cleanup.
     */
    public final WeakHashMap<ActionIconItem, Integer> drawableCache;
    /**
     * The three handlers all run on the main looper but are kept separate. ACTION_UP calls
     * removeCallbacksAndMessages(null) on mainHandler only, which clears openRunnable without
     * touching the long-press or delayed tasks.
     */
    public final Handler mainHandler;
    public int tapCount;
    public long lastTapTime;
    public long pressTime;
    /**
     * System double-tap window in milliseconds. It is used both for tap counting in onTouchEvent
     * and as the delay before openRunnable in handleTriggerClick.
     */
    public final long doubleTapTimeout;
    /**
     * The four tasks differ only by index 0 to 3. openRunnable runs on mainHandler,
     * longPressRunnable on longPressHandler, and closeRunnable and edgeRunnable on delayHandler.
     * Each cancel method removes a task from the same handler it was posted on.
     */
    public final TouchGestureTask openRunnable;
    public final Handler longPressHandler;
    public final TouchGestureTask longPressRunnable;
    public final Handler delayHandler;
    public final TouchGestureTask closeRunnable;
    public final TouchGestureTask edgeRunnable;
    public final Context context;
    public final WindowManager windowManager;
    public final int menuId;
    public final int gravity;
    /**
     * Used as the full-extent reference for mirroring raw coordinates in isOutsideTrigger and as
     * the basis of the left/right split in runAction.
     */
    public final Point screenCenter;
    public final int screenSize;
    /**
     * When true, layoutItemAngles divides the half circle evenly and applyPaintSettings reads the
     * UI style from the global indexed setting instead of this menu's preferences.
     */
    public final boolean useSystemLayoutFlag;
    public final Rect screenRect;
    public final AllPref allPref;
    public final MenuPref menuPref;
    public final float sizeScale;
    public final MenuConfig settingsProvider;
    public ActionIconItem[] items;
    /**
     * OPEN is set by openMenu. setItemAt checks it to decide whether a replaced slot must be
     * re-laid out immediately.
     */
    public MenuState menuState;
    public final Point center;
    public final boolean secondaryAutoTrigger;
    public final int iconSize;
    public Spring springAnimation;
    /**
     * Compared against a squared distance so the move check needs no square root.
     */
    public final int touchSlopSquared;

    /**
     * Field setup order matters here. drawableCache and menuPref must exist before
     * applyPaintSettings runs, because it clears the cache and reads colours from menuPref. The
     * feedback fields are loaded last, since selectItem and handleTriggerClick unbox them.
     */
    public BaseMenuView(Context context, WindowManager windowManager, int menuId, int gravity, AllPref allPref, Rect rect, boolean systemLayout, Point point, int screenSize, MenuConfig settingsProvider) {
        super(context);
        new Matrix();
        longPressArmed = false;
        downPoint = new PointF();
        downTouch = new TouchEventWrapper();
        upTouch = new TouchEventWrapper();
        clickTouch = new TouchEventWrapper();
        lastTapUptime = -1L;
        drawableCache = new WeakHashMap<>();
        mainHandler = new Handler(Looper.getMainLooper());
        tapCount = 0;
        lastTapTime = 0L;
        pressTime = 0L;
        doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
        openRunnable = new TouchGestureTask(this, 0);
        longPressHandler = new Handler(Looper.getMainLooper());
        longPressRunnable = new TouchGestureTask(this, 1);
        delayHandler = new Handler(Looper.getMainLooper());
        closeRunnable = new TouchGestureTask(this, 2);
        edgeRunnable = new TouchGestureTask(this, 3);
        this.context = context;
        this.windowManager = windowManager;
        this.menuId = menuId;
        this.gravity = gravity;
        this.screenCenter = point;
        this.screenSize = screenSize;
        this.useSystemLayoutFlag = systemLayout;
        this.screenRect = rect;
        this.allPref = allPref;
        menuPref = allPref.getMenuPref(menuId);
        Map cache = AppUtil.transparencyCache;
        // Scales 12 by the screen density relative to 2.625. For example, a density of 2.625 gives
        // 12.0, and a density of 2.0 gives 12 × 2 / 2.625 ≈ 9.14.
        this.sizeScale = 12.0f * Resources.getSystem().getDisplayMetrics().density / 2.625f;
        this.settingsProvider = settingsProvider;
        items = new ActionIconItem[5];
        applyPaintSettings();
        this.menuState = MenuState.CLOSED;
        setWillNotDraw(false);
        center = new Point(0, 0);
        this.secondaryAutoTrigger = menuPref.getBoolean(AppSettings.SECONDARY_ACTION_AUTO_TRIGGER);
        // The icon size preference is in dp and is converted to pixels once here, so a later
        // change to it is not picked up by an existing view.
        this.iconSize = AppUtil.dpToPixels(menuPref.getIconSize());
        Spring spring = new Spring(0.0f);
        spring.setConfig(SpringConfig.FAST_SPRING);
        this.springAnimation = spring;
        spring.setTarget(0.01f);
        loadMainSettings();
        loadTriggerVibrationSettings();
        // Uses 1.5 times the system touch slop. For example, a scaled slop of 24 px becomes 36 px,
        // stored squared as 1296.
        int scaledTouchSlop = (int) (ViewConfiguration.get(context).getScaledTouchSlop() * 1.5f);
        this.touchSlopSquared = scaledTouchSlop * scaledTouchSlop;
    }

    /**
     * Evicts the old item's cache entry so a later setItemDrawable call on a reused item reloads
     * its drawable. If the menu is already open, openMenu runs again so icons and angles include
     * the new slot at once.
     */
    public final void setItemAt(int i, ActionIconItem actionIconItem) {
        ActionIconItem actionIconItem2 = this.items[i];
        if (actionIconItem2 != null) {
            this.drawableCache.remove(actionIconItem2);
        }
        this.items[i] = actionIconItem;
        if (this.menuState == MenuState.OPEN) {
            openMenu();
        }
    }

    /**
     * Skips all work when the cache already records this resource id for the item. Otherwise the
     * drawable is reloaded only if the id differs from item.iconRes, and the id is recorded
     * afterwards. If the id equals iconRes but the cache was cleared, the existing drawable is
     * kept and only the cache entry is restored.
     */
    public final void setItemDrawable(int i, ActionIconItem actionIconItem) {
        Integer num = this.drawableCache.get(actionIconItem);
        if (num != null && num.intValue() == i) {
            return;
        }
        if (i != actionIconItem.iconRes) {
            actionIconItem.iconRes = i;
            ResourceLookup resourceLookup = new ResourceLookup(this.context, i, 1);
            Drawable load = ResourceDrawables.load(i, resourceLookup);
            // The drawable is resized to a square of item.size on both sides.
            int i2 = actionIconItem.size;
            Drawable resizeDrawable = AppInfoLoader.resizeDrawable(load, this.context, i2, i2);
            actionIconItem.drawable = resizeDrawable;
            boolean z = actionIconItem.tinted;
            int i3 = actionIconItem.color;
            Map cache = AppUtil.transparencyCache;
            int alpha = Color.alpha(i3);
            // An untinted item only takes the alpha of its colour. A tinted item is recoloured
            // only when AppUtil.isDrawableTransparent accepts the drawable; otherwise it falls
            // back to alpha alone. For example, colour 0x80FFFFFF gives alpha 128.
            if (!z) {
                resizeDrawable.setAlpha(alpha);
            } else if (AppUtil.isDrawableTransparent(resizeDrawable)) {
                resizeDrawable.setTint(i3);
            } else {
                resizeDrawable.setAlpha(alpha);
            }
        }
        this.drawableCache.put(actionIconItem, i);
    }

    /**
     * Decides from recent drag direction whether the menu should switch sides. Any active cursor
     * forces false, whatever the history says.
     */
    public final boolean shouldSwitchSide() {
        int i = 0;
        int i2 = 0;
        // Each entry is weighted by its distance from the end of the list, so earlier entries
        // count more. For example, history [1,1,2,1,1] gives weights 5,4,3,2,1: direction 1 scores
        // 5+4+2+1 = 12 and direction 2 scores 3.
        for (int i3 = 0; i3 < this.gestureHistory.size(); i3++) {
            if (this.gestureHistory.get(i3).equals(1)) {
                i += this.gestureHistory.size() - i3;
            } else {
                i2 += this.gestureHistory.size() - i3;
            }
        }
        // At least 15 weight points in total are needed, and direction 1 must lead. In the example
        // above, 12 + 3 = 15 and 12 > 3, so the side switches.
        boolean switchSide = i + i2 >= 15 && i > i2;
        boolean z2 = !switchSide;
        if (switchSide) {
            float f = -1.0f;
            int i4 = this.gravity;
            // With gravity 3 or 5 the down point's X axis value decides; with gravity 80 the Y
            // axis value decides. The result is true only when that value exceeds 100. A missing
            // down touch leaves f at -1, which gives false. For gravity 48 the result stays false.
            if (i4 == 3 || i4 == 5) {
                TouchEventWrapper touchEventWrapper = this.downTouch;
                if (!touchEventWrapper.isNull) {
                    f = toAxisX(touchEventWrapper.x);
                }
                z2 = f > 100.0f;
            } else if (i4 == 80) {
                TouchEventWrapper touchEventWrapper2 = this.downTouch;
                if (!touchEventWrapper2.isNull) {
                    f = toAxisY(touchEventWrapper2.y);
                }
                z2 = f > 100.0f;
            }
        }
        AutoCursor autoCursor = this.cursor;
        return (autoCursor == null || !autoCursor.attached || autoCursor.stopped) ? z2 : false;
    }

    /**
     * Does nothing when no item is selected or the item is disabled. An open submenu's item takes
     * the place of its parent.
     */
    public final void handleItemAction(TouchEventWrapper touchEventWrapper) {
        ActionIconItem currentItem = getCurrentItem();
        if (currentItem != null) {
            if (currentItem.subMenuOpen && currentItem.subMenu != null) {
                currentItem = currentItem.subMenu;
            }
            ItemInfo itemInfo = currentItem.action;
            if (!currentItem.disabled) {
                itemInfo.bindMenu(this.menuId);
                String appActionDefaultAction;
                // For special actions, the per-package default for this.pkg is used first. If it
                // is null or the text "NONE", the global custom default for the same action index
                // is used instead.
                if (AppUtil.isSpecialAction(itemInfo)) {
                    appActionDefaultAction = this.allPref.getActionPref().getAppActionDefaultAction(this.pkg, AppUtil.getActionIndex(itemInfo));
                    if (appActionDefaultAction == null || appActionDefaultAction.equals("NONE")) {
                        appActionDefaultAction = this.allPref.getActionPref().getCustomActionDefault(AppUtil.getActionIndex(itemInfo));
                    }
                } else {
                    appActionDefaultAction = null;
                }
                MenuActionNative cursorAction = MenuActionNative.REMOTE_CURSOR;
                // Unless the item or its resolved default is the remote cursor, the item is marked
                // as cursorPending and the subclass handles it through onGestureEvent. Otherwise
                // the cursor starts at the down point and any pending open is cancelled.
                if (!cursorAction.name().equals(appActionDefaultAction) && itemInfo != cursorAction) {
                    this.cursorPending = true;
                    onGestureEvent(touchEventWrapper);
                    return;
                }
                activateCursor(this.downTouch);
                cancelPendingOpen();
            }
        }
    }

    /**
     * Clears the selection, resets each item's pressed and submenu flags, refreshes toggle icons
     * (including submenus), and recomputes the sector angles before requesting a redraw.
     */
    public final void openMenu() {
        setVisibility(View.VISIBLE);
        this.menuState = MenuState.OPEN;
        this.selectedState.index = -1;
        this.selectedState.payload = null;
        ActionIconItem[] actionIconItemArr2 = this.items;
        int length = actionIconItemArr2.length;
        int i = 0;
        // Searches for any configured slot. If all slots are empty, slot 0 is given a NONE
        // placeholder, so an open menu always has at least one item. This permanently changes the
        // items array.
        while (true) {
            if (i >= length) {
                // No item configured: show a placeholder item
                ActionIconItem[] actionIconItemArr3 = this.items;
                actionIconItemArr3[0] = new ActionIconItem(this.context, 0, MenuActionNative.NONE, 0, this.allPref, DrawableIds.ic_do_not_disturb_white_24dp);
                break;
            } else if (actionIconItemArr2[i] != null) {
                break;
            } else {
                i++;
            }
        }
        for (ActionIconItem actionIconItem : this.items) {
            if (actionIconItem != null) {
                actionIconItem.pressed = false;
                actionIconItem.subMenuOpen = false;
                updateItemIcon(actionIconItem);
                if (actionIconItem.hasSubMenu()) {
                    updateItemIcon(actionIconItem.subMenu);
                }
            }
        }
        // Must run after the placeholder is inserted, so the placeholder also gets a sector.
        layoutItemAngles();
        postInvalidateOnAnimation();
    }

    /**
     * Does nothing while the item's submenu is open or a request is already queued. The scheduled
     * flag is the only guard against double posting.
     */
    public final void scheduleOpen(int duration, ActionIconItem actionIconItem) {
        if (actionIconItem.subMenuOpen || this.scheduled) {
            return;
        }
        this.scheduled = true;
        longPressHandler.postDelayed(this.longPressRunnable, duration);
    }

    /**
     * Unlike scheduleOpen, this has no guard, so calling it twice queues closeRunnable twice until
     * cancelLongPress removes both.
     */
    public final void scheduleLongPress() {
        delayHandler.postDelayed(this.closeRunnable, this.longClickWaitingTime);
    }

    /**
     * The 20 ms delay lets a quick cancel through cancelEdgeReveal remove edgeRunnable before it
     * runs.
     */
    public final void scheduleEdgeReveal() {
        if (!this.edgeRevealEnabled) {
            return;
        }
        this.delayHandler.postDelayed(this.edgeRunnable, 20L);
    }

    /**
     * Requests a redraw only when something was actually cancelled.
     */
    public final void cancelOpen() {
        if (this.scheduled) {
            this.scheduled = false;
            longPressHandler.removeCallbacks(this.longPressRunnable);
            postInvalidateOnAnimation();
        }
    }

    public final void cancelLongPress() {
        this.delayHandler.removeCallbacks(this.closeRunnable);
    }

    public final void cancelEdgeReveal() {
        if (!this.edgeRevealEnabled) {
            return;
        }
        this.delayHandler.removeCallbacks(this.edgeRunnable);
    }

    /**
     * Chooses the icon for state-toggle actions from the current system state. Actions that are
     * not toggles keep their icon unchanged.
     */
    public final void updateItemIcon(ActionIconItem act) {
        ItemInfo action = act.action;
        MenuConfig settingsProvider = this.settingsProvider;
        Context context = this.context;
        if (action == MenuActionNative.TOGGLE_SCREEN_ROTATION) {
            PermissionSnapshot state = MenuConfig.getState(settingsProvider);
            int i = 0;
            // Reads auto-rotation only when writing settings is allowed. Without that permission
            // the state is treated as off, so the plain rotation icon is shown.
            if (state.writeSettingsAllowed && SettingsWriter.getSystemInt((PermissionSnapshot) settingsProvider.stateRef.get(), context, "accelerometer_rotation", 0) == 1) {
                i = 1;
            }
            setItemDrawable(i != 0 ? DrawableIds.ic_screen_lock_rotation_white_24dp : DrawableIds.ic_screen_rotation_white_24dp, act);
            return;
        }
        if (action == MenuActionNative.GPS_TOGGLE) {
            // When GPS is on, the off icon is chosen, and the fixed icon when it is off. Wi-Fi and
            // Bluetooth below follow the same inverted mapping, and a missing WifiManager or
            // Bluetooth adapter counts as off.
            setItemDrawable(Settings.Secure.isLocationProviderEnabled(context.getContentResolver(), "gps") ? DrawableIds.ic_gps_off_white_24dp
                    : DrawableIds.ic_gps_fixed_white_24dp, act);
            return;
        }
        if (action == MenuActionNative.WIFI_TOGGLE) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            setItemDrawable((wifiManager != null ? wifiManager.isWifiEnabled() : false) ? DrawableIds.ic_signal_wifi_off_white_24dp : DrawableIds.ic_wifi_white_24dp, act);
            return;
        }
        if (action == MenuActionNative.BLUETOOTH_TOGGLE) {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            setItemDrawable((defaultAdapter != null ? defaultAdapter.isEnabled() : false) ? DrawableIds.ic_bluetooth_disabled_white_24dp : DrawableIds.ic_bluetooth_white_24dp, act);
        } else {
            AudioManager audioManager;
            if (action == MenuActionNative.SOUND_TOGGLE) {
                AudioManager audioManager2 = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager2 == null) {
                    return;
                }
                int ringerMode = audioManager2.getRingerMode();
                // AudioManager ringer modes 0 (silent) and 1 (vibrate) show the volume-up icon.
                // The normal mode shows the mute icon.
                setItemDrawable((ringerMode == 0 || ringerMode == 1) ? DrawableIds.ic_volume_up_white_24dp : DrawableIds.ic_volume_mute_white_24dp, act);
            } else if (action != MenuActionNative.SOUND_TOGGLE_VIBRATE || (audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE)) == null) {
                if (action == MenuActionNative.TOGGLE_AUTO_BRIGHTNESS) {
                    if (MenuConfig.getState(settingsProvider).writeSettingsAllowed) {
                        // The icon is updated only with write permission. Brightness mode 0 shows
                        // the auto icon; any other value, including the -1 default when the
                        // setting cannot be read, shows the manual icon.
                        setItemDrawable(SettingsWriter.getSystemInt((PermissionSnapshot) settingsProvider.stateRef.get(), context, "screen_brightness_mode", -1) == 0 ? DrawableIds.ic_brightness_auto_white_24dp : DrawableIds.ic_brightness_6_white_24dp, act);
                    }
                }
            } else {
                int ringerMode2 = audioManager.getRingerMode();
                setItemDrawable((ringerMode2 == 0 || ringerMode2 == 1) ? DrawableIds.ic_volume_up_white_24dp : DrawableIds.ic_mobile_vibrate_24dp_white, act);
            }
        }
    }

    /**
     * The preference value is unboxed, so it must be present.
     */
    public void loadLongClickWaitingTime() {
        this.longClickWaitingTime = menuPref.getInt(AppSettings.LONG_CLICK_WAITING_TIME);
    }

    public abstract void layoutItems();

    /**
     * Instances of MenuOverlayView never report a shown submenu. Other subclasses report one as
     * soon as the current gesture has left the slop circle.
     */
    public final boolean isSubMenuShown() {
        if (this instanceof MenuOverlayView) {
            return false;
        }
        return this.movedBeyondSlop;
    }

    /**
     * Adds one direction sample per call, only when the axis value differs from the down point by
     * more than 5 px. A move toward a smaller axis value adds 1; anything else adds 2. Gravity 48
     * never records.
     */
    public final void recordGesture(MotionEvent motionEvent) {
        int i = this.gravity;
        if (i == 3 || i == 5) {
            if (Math.abs(toAxisXOfEvent(motionEvent) - this.downPoint.x) > 5.0f) {
                // A down point of -1 counts as direction 2 regardless of the move.
                if (this.downPoint.x == -1.0f || toAxisXOfEvent(motionEvent) >= this.downPoint.x) {
                    this.gestureHistory.add(2);
                    return;
                } else {
                    this.gestureHistory.add(1);
                    return;
                }
            }
            return;
        } else if (i == 80 && Math.abs(toAxisYOfEvent(motionEvent) - this.downPoint.y) > 5.0f) {
            if (this.downPoint.y == -1.0f || toAxisYOfEvent(motionEvent) >= this.downPoint.y) {
                this.gestureHistory.add(2);
                return;
            } else {
                this.gestureHistory.add(1);
                return;
            }
        } else {
            return;
        }
    }

    /**
     * Removes the cursor and cancels the open, long-press and close tasks so none of them runs on
     * a view that is going away.
     */
    public void onDestroyMenu() {
        AutoCursor autoCursor = this.cursor;
        if (autoCursor != null) {
            autoCursor.removeCursor();
        }
        this.mainHandler.removeCallbacks(this.openRunnable);
        this.longPressHandler.removeCallbacks(this.longPressRunnable);
        this.delayHandler.removeCallbacks(this.closeRunnable);
    }

    public abstract boolean onTouchMove(MotionEvent motionEvent);

    public void onOpenMenu() {
    }

    public abstract void onGestureEvent(TouchEventWrapper touchEventWrapper);

    /**
     * Expects an angle in pointF.x, as produced by toPolar. Both sector boundaries are excluded,
     * so an angle exactly on an edge matches no item. The first matching non-null item in slot
     * order wins.
     */
    public final ActionIconItem itemAt(PointF pointF) {
        ActionIconItem[] actionIconItemArr = this.items;
        if (actionIconItemArr != null) {
            for (ActionIconItem actionIconItem : actionIconItemArr) {
                if (actionIconItem != null) {
                    float f = actionIconItem.startAngle;
                    if (f < pointF.x && f + actionIconItem.sweepAngle > pointF.x) {
                        return actionIconItem;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Compares by identity. An item that is not found, or a null argument, returns items.length,
     * which getCurrentItem later rejects as out of range.
     */
    public final int indexOfItem(ActionIconItem actionIconItem) {
        int i = 0;
        for (ActionIconItem actionIconItem2 : this.items) {
            if (actionIconItem2 != null && actionIconItem2 == actionIconItem) {
                break;
            }
            i++;
        }
        return i;
    }

    // Converts a point into (angle, distance) relative to the menu center
    public final void toPolar(float f, float f2, PointF pointF) {
        // Resets the output first, so gravities other than 3, 5, 48 and 80 leave angle and
        // distance at zero. Offsets are measured from center toward the point, and the axis
        // opposite the edge is flipped when the center lies within 40 px of zero.
        pointF.set(0.0f, 0.0f);
        Point point = this.center;
        int cx = point.x;
        float f3 = cx - f;
        int cy = point.y;
        float f4 = cy - f2;
        int i = this.gravity;
        // For gravity 48 and 80, the angle is measured from the horizontal offset. asin is used
        // when the offset is positive and π minus asin when it is negative. Division only happens
        // when the offset is non-zero, so the distance is never zero there.
        if (i != 3 && i != 5) {
            if (i != 48 && i != 80) {
                return;
            }
            if (cy < 40) {
                f4 = -f4;
            }
            float f5 = (float) Math.sqrt(f4 * f4 + f3 * f3);
            pointF.y = f5;
            // Example: a center at (540, 2000) and a point at (440, 1900) give offsets 100 and
            // 100, a distance of about 141.4, and asin(0.707) = π/4.
            if (f3 > 0.0f) {
                pointF.x = (float) Math.asin(f4 / f5);
                return;
            }
            if (f3 < 0.0f) {
                pointF.x = (float) (3.141592653589793 - Math.asin(f4 / f5));
                return;
            }
            // A point straight above or below the center gets exactly π/2, which also avoids asin
            // on a zero-length vector.
            pointF.x = 1.5707964f;
            return;
        }
        // For the side gravities the roles of the axes swap: the sign of the vertical offset
        // selects the branch, and the horizontal offset feeds asin.
        if (cx < 40) {
            f3 = -f3;
        }
        float f5 = (float) Math.sqrt(f4 * f4 + f3 * f3);
        pointF.y = f5;
        if (f4 > 0.0f) {
            pointF.x = (float) Math.asin(f3 / f5);
            return;
        }
        if (f4 < 0.0f) {
            pointF.x = (float) (3.141592653589793 - Math.asin(f3 / f5));
            return;
        }
        pointF.x = 1.5707964f;
    }

    /**
     * Returns the distance from the anchored edge along X. Gravity 3 keeps the value, 5 mirrors it
     * against the screen rect width, 48 and 80 shift it by the rect's left, and any other gravity
     * gives -1.
     */
    public final float toAxisX(float f) {
        int i = this.gravity;
        if (i != 3) {
            if (i == 5) {
                return this.screenRect.width() - f;
            }
            if (i == 48 || i == 80) {
                return f + this.screenRect.left;
            }
            return -1.0f;
        }
        return f;
    }

    /**
     * Returns null unless the selected index is a valid slot that holds an item.
     */
    public ActionIconItem getCurrentItem() {
        ActionIconItem actionIconItem;
        DialogBuilder dialogBuilder = this.selectedState;
        int i = dialogBuilder.index;
        if (i >= 0) {
            ActionIconItem[] actionIconItemArr = this.items;
            if (i < actionIconItemArr.length && (actionIconItem = actionIconItemArr[i]) != null) {
                return actionIconItem;
            }
        }
        return null;
    }

    public int getItemsSize() {
        int i = 0;
        for (ActionIconItem actionIconItem : this.items) {
            if (actionIconItem != null) {
                i++;
            }
        }
        return i;
    }

    public String getPkg() {
        return this.pkg;
    }

    public final float toAxisXOfEvent(MotionEvent motionEvent) {
        return toAxisX(motionEvent.getX());
    }

    /**
     * Gravity 3 and 5 shift the value by the rect's top, 48 keeps it, 80 mirrors it against the
     * rect height, and any other gravity gives -1.
     */
    public final float toAxisY(float f) {
        int i = this.gravity;
        if (i != 3) {
            if (i == 5) {
                return f + this.screenRect.top;
            }
            if (i != 48) {
                if (i != 80) {
                    return -1.0f;
                }
                return this.screenRect.height() - f;
            }
            return f;
        }
        return f + this.screenRect.top;
    }

    public final float toAxisYOfEvent(MotionEvent motionEvent) {
        return toAxisY(motionEvent.getY());
    }

    /**
     * Any exception from setVisibility is ignored, so runAction always goes on to launch its
     * action afterwards.
     */
    public final void hideView() {
        try {
            setVisibility(View.GONE);
        } catch (Exception unused) {
        }
    }

    /**
     * Returns true when the raw touch lies outside a circle around center whose radius is a
     * percentage of screenCenter.x. For example, 1080 at 20 percent gives a radius of 216. Gravity
     * 5 mirrors the X axis and 80 mirrors the Y axis before the test; 3 and 48 use raw
     * coordinates, and any other gravity always reports inside.
     */
    public final boolean isOutsideTrigger(MotionEvent event, int percent) {
        Point center = this.center;
        Point screen = this.screenCenter;
        int gravity = this.gravity;

        if (gravity != 3) {
            if (gravity == 5) {
                double cx = center.x;
                double cy = center.y;
                int sx = screen.x;
                double radius = (sx * percent) / 100.0;
                double fingerX = sx - event.getRawX();
                double fingerY = event.getRawY();
                return !AppUtil.isWithinCircle(cx, cy, radius, fingerX, fingerY);
            }
            if (gravity != 48) {
                if (gravity == 80) {
                    double cx = center.x;
                    double cy = center.y;
                    int sx = screen.x;
                    double radius = (sx * percent) / 100.0;
                    double fingerX = event.getRawX();
                    double fingerY = screen.y - event.getRawY();
                    return !AppUtil.isWithinCircle(cx, cy, radius, fingerX, fingerY);
                }
                return false;
            }
        }
        double cx = center.x;
        double cy = center.y;
        int sx = screen.x;
        double radius = (sx * percent) / 100.0;
        double fingerX = event.getRawX();
        double fingerY = event.getRawY();
        return !AppUtil.isWithinCircle(cx, cy, radius, fingerX, fingerY);
    }

    public final boolean isCursorActive() {
        AutoCursor autoCursor = this.cursor;
        return autoCursor != null && autoCursor.attached && !autoCursor.stopped;
    }

    /**
     * Asks the service to clear other cursors of this trigger before creating a new one. The new
     * cursor is placed at the event's raw point and its timers are cancelled. Any failure is only
     * logged, so callers continue as if the call succeeded.
     */
    public final void activateCursor(TouchEventWrapper event) {
        int gravity = this.gravity;
        try {
            AccessibleService.sendEvent(ActionType.CLEAR_OTHER_CURSORS,
                    new IndexHolder(menuPref.getIdTrigger()));

            if (cursor != null) {
                cursor.removeCursor();
            }
            Logger2.tag("Menu").debug("activateCursor num:%s gravity:%s rawx:%s", menuId, gravity, event.rawX);
            cursor = new AutoCursor(context, windowManager, menuId, this.gravity, allPref, screenCenter, screenSize);
            cursor.setStartX((int) event.rawX);
            cursor.reattachToMenu((int) event.rawX, (int) event.rawY, gravity);
            cursor.cancelTimers();
            return;
        } catch (Exception e) {
            Logger2.tag("Menu").error(e, "activateCursor");
            return;
        }
    }

    public final boolean isVerticalGravity() {
        int i = this.gravity;
        return i == 3 || i == 5;
    }

    /**
     * Assigns each item a sector [startAngle, startAngle + sweepAngle] in radians. With a custom
     * layout, each non-null item takes its configured degrees for its position, laid end to end
     * from 0. For example, 60° for each of three items gives the sectors 0–π/3, π/3–2π/3 and
     * 2π/3–π.
     */
    public void layoutItemAngles() {
        if (!this.useSystemLayoutFlag) {
            float f5 = 0.0f;
            for (ActionIconItem actionIconItem2 : this.items) {
                if (actionIconItem2 != null) {
                    float sweep = (float) (menuPref.getAngle(actionIconItem2.position).intValue() * 3.141592653589793d / 180.0d);
                    actionIconItem2.startAngle = f5;
                    actionIconItem2.sweepAngle = sweep;
                    f5 += sweep;
                }
            }
            return;
        }
        // Split the half circle evenly between all slots
        float f = 3.1415927f / this.items.length;
        // Each sector's width comes from the number of slots, not filled slots, and empty slots
        // take no sector. With 5 slots and 3 items, each item gets π/5 (36°), filling 0 to 3π/5
        // and leaving the rest of the half circle empty.
        float f2 = f / 2.0f;
        float f4 = f2;
        for (ActionIconItem actionIconItem : this.items) {
            if (actionIconItem != null) {
                actionIconItem.startAngle = f4 - f2;
                actionIconItem.sweepAngle = f;
                f4 += f;
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger2.tag("Menu").debug("onDetachedFromWindow");
    }

    /**
     * Handles layers in priority order: an active cursor on pointer-up, then an open recent-apps
     * panel, then an open brightness slider, and only then the menu's own gesture handling. The
     * action codes compared numerically are MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel,
     * 6 pointer-up.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        boolean handled = true;
        // Pointer-up is acted on only while the cursor is active; otherwise nothing happens and
        // false is returned.
        if (action == 6) {
            if (isCursorActive()) {
                AutoCursor cursor = this.cursor;
                int touchState = cursor.touchState;
                // Touch state 2 cancels the cursor's long press and shows its action menu, leaving
                // the event unconsumed. Any other state except 1 only clears consumed.
                if (touchState != 1) {
                    if (touchState == 2) {
                        cursor.cancelLongPress();
                        cursor.timerRunning = false;
                        cursor.fromMenu = false;
                        cursor.showActionMenu(2, true);
                    }
                    handled = false;
                } else {
                    // Touch state 1 resets the tracker to -1, stamps the last-move time and
                    // removes the cursor, marking the event consumed.
                    Point point = cursor.trackerPosition;
                    point.x = -1;
                    point.y = -1;
                    cursor.lastMoveTime = System.currentTimeMillis();
                    cursor.removeCursor();
                }
                this.consumed = handled;
                return false;
            }
        } else {
            // While the panel is shown, every event goes to it and never reaches the menu's
            // gesture handling.
            if (this.recentAppsPanel != null && recentAppsPanel.shown) {
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    // A move highlights the app under the finger. The two view tags on the overlay
                    // record the current and previous selections, so each app bounces only when it
                    // first becomes selected.
                    View targetView = recentAppsPanel.findChildAt(event);
                    if (targetView != null) {
                        String appTag = (String) targetView.getTag();
                        String appSelected = (String) recentAppsPanel.overlayView.getTag(ViewIds.app_selected);
                        if (appTag != null) {
                            // Skips everything when the same app is still under the finger. The
                            // search stops at the first holder whose tag matches.
                            if (appSelected == null || !appSelected.equals(appTag)) {
                                recentAppsPanel.overlayView.setTag(ViewIds.previous_app_selected, appSelected);
                                recentAppsPanel.clearPreviousSelection();
                                if (recentAppsPanel.recyclerView.getAdapter() != null) {
                                    for (int i = 0; i < recentAppsPanel.recyclerView.getAdapter().getItemCount(); i++) {
                                        RecentAppViewHolder holder = (RecentAppViewHolder) recentAppsPanel.recyclerView.C(i);
                                        if (holder != null && holder.itemView.getTag().equals(appTag)) {
                                            recentAppsPanel.playBounceAnimation(holder.itemView, true);
                                            recentAppsPanel.overlayView.setTag(ViewIds.app_selected, appTag);
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            // A child without a package tag clears both the selection and the
                            // highlight.
                            recentAppsPanel.overlayView.setTag(ViewIds.previous_app_selected, appSelected);
                            recentAppsPanel.overlayView.setTag(ViewIds.app_selected, null);
                            recentAppsPanel.clearPreviousSelection();
                        }
                    } else {
                        // With the finger off every child, each holder still carrying the previous
                        // or current tag gets the debounce animation, and both tags are cleared.
                        String previous = (String) recentAppsPanel.overlayView.getTag(ViewIds.previous_app_selected);
                        String selected = (String) recentAppsPanel.overlayView.getTag(ViewIds.app_selected);
                        if ((previous != null || selected != null) && recentAppsPanel.recyclerView.getAdapter() != null) {
                            for (int i = 0; i < recentAppsPanel.recyclerView.getAdapter().getItemCount(); i++) {
                                RecentAppViewHolder holder = (RecentAppViewHolder) recentAppsPanel.recyclerView.C(i);
                                if (holder != null && (holder.itemView.getTag().equals(previous) || holder.itemView.getTag().equals(selected))) {
                                    recentAppsPanel.playDebounceAnimation(holder.itemView);
                                    recentAppsPanel.overlayView.setTag(ViewIds.previous_app_selected, null);
                                }
                            }
                            recentAppsPanel.overlayView.setTag(ViewIds.previous_app_selected, null);
                            recentAppsPanel.overlayView.setTag(ViewIds.app_selected, null);
                        }
                    }
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    View targetView = recentAppsPanel.findChildAt(event);
                    if (targetView != null) {
                        String tag = (String) targetView.getTag();
                        List apps = recentAppsPanel.apps;
                        RecentAppsApp clickedApp = null;
                        if (tag != null) {
                            for (Object appx : apps) {
                                RecentAppsApp candidate = (RecentAppsApp) appx;
                                if (tag.equals(candidate.app.getPackageName())) {
                                    clickedApp = candidate;
                                    break;
                                }
                            }
                        }
                        // Looks up the tapped app's position in the list by equals. The bounds
                        // check guards the case where no element matched and the counter ran to
                        // the end.
                        if (clickedApp != null) {
                            Iterator iterator = recentAppsPanel.apps.iterator();
                            int position = 0;
                            while (iterator.hasNext() && !((RecentAppsApp) iterator.next()).equals(clickedApp)) {
                                position++;
                            }
                            if (position < recentAppsPanel.apps.size()) {
                                recentAppsPanel.handleClick(targetView, 0, position);
                                return false;
                            }
                        }
                    }
                }
            } else if (this.brightnessSlider != null && brightnessSlider.overlayShowing) {
                // While the slider shows, a move sets its value from the raw X when the
                // orientation is the text "0", and from the raw Y otherwise. This happens only
                // after interactionDelay milliseconds have passed since the slider was shown.
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    this.brightnessSlider.downX = event.getRawX();
                    this.brightnessSlider.downY = event.getRawY();
                    if (System.currentTimeMillis() - this.brightnessSlider.lastShownTime > this.brightnessSlider.interactionDelay.intValue()) {
                        VolumeSliderOverlay volumeSliderOverlay = this.brightnessSlider;
                        volumeSliderOverlay.downX = -1.0f;
                        volumeSliderOverlay.downY = -1.0f;
                        if (volumeSliderOverlay.orientation.equals("0")) {
                            this.brightnessSlider.slider.setValue(this.brightnessSlider.progressForTouch(event.getRawX()));
                        } else {
                            this.brightnessSlider.slider.setValue(this.brightnessSlider.progressForTouch(event.getRawY()));
                        }
                    }
                }
                // On release the pending auto-hide is cancelled. The slider is dismissed only when
                // closeSlider is set; otherwise it stays open.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    VolumeSliderOverlay volumeSliderOverlay2 = this.brightnessSlider;
                    volumeSliderOverlay2.downX = -1.0f;
                    volumeSliderOverlay2.downY = -1.0f;
                    volumeSliderOverlay2.handler.removeCallbacks(volumeSliderOverlay2.hideRunnable);
                    if (this.brightnessSlider.closeSlider) {
                        // For streamType 999, a release inside the hit box chosen by
                        // brightnessAutoPosition switches screen_brightness_mode to 1 before
                        // dismissing: the bottom-left box for "0", the top-right box for "1".
                        if (this.brightnessSlider.streamType == 999) {
                            String str = this.brightnessSlider.brightnessAutoPosition;
                            if (str.equals("0")) {
                                if (VolumeSliderOverlay.isTouchInside(this.brightnessSlider.hitBoxBottomLeft, event)) {
                                    SettingsWriter.putSystemInt(MenuConfig.getState(this.brightnessSlider.brightnessController), this.brightnessSlider.service, "screen_brightness_mode", 1);
                                }
                            } else if (str.equals("1") && VolumeSliderOverlay.isTouchInside(this.brightnessSlider.hitBoxTopRight, event)) {
                                SettingsWriter.putSystemInt(MenuConfig.getState(this.brightnessSlider.brightnessController), this.brightnessSlider.service, "screen_brightness_mode", 1);
                            }
                        }
                        this.brightnessSlider.dismiss();
                        return false;
                    }
                }
            } else {
                int a2 = event.getActionMasked();
                // A down resets the per-gesture flags and the slop origin before the subclass's
                // onTouchDown runs.
                if (a2 == 0) {
                    this.downTouch.update(event);
                    pressTime = System.currentTimeMillis();
                    // A down that AppUtil.isSingleTouch rejects resets the click-through count, so
                    // forwarding can start again.
                    if (!AppUtil.isSingleTouch(event)) {
                        this.clickThroughCount = 0;
                    }
                    this.consumed = false;
                    this.longPressHandled = false;
                    this.downX = event.getX();
                    this.downY = event.getY();
                    this.movedBeyondSlop = false;
                    onTouchDown(event);
                    return false;
                } else if (a2 == 1) {
                    // Clears everything queued on mainHandler, including an openRunnable waiting
                    // out the double-tap window. This is what lets a second tap stop a pending
                    // single-tap action.
                    this.mainHandler.removeCallbacksAndMessages(null);
                    // A press longer than the tap timeout resets tap counting. Otherwise the count
                    // grows while taps follow within doubleTapTimeout of each other. For example,
                    // two quick taps 150 ms apart with a 300 ms window give tapCount 2, and a
                    // third tap 400 ms later starts again at 1.
                    if (System.currentTimeMillis() - pressTime > ViewConfiguration.getTapTimeout()) {
                        tapCount = 0;
                        lastTapTime = 0;
                    } else {
                        if (tapCount > 0 && System.currentTimeMillis() - lastTapTime < this.doubleTapTimeout) {
                            tapCount++;
                        } else {
                            tapCount = 1;
                        }
                        lastTapTime = System.currentTimeMillis();
                    }
                    // consumed is set before onGestureEvent, so any further move in this gesture
                    // is ignored.
                    this.consumed = true;
                    this.clickTouch.update(event);
                    onGestureEvent(this.clickTouch);
                    return false;
                } else if (a2 != 2) {
                    // Codes other than down, up, move and cancel are reported as handled and
                    // otherwise ignored.
                    if (a2 != 3) {
                        return true;
                    }
                    // Cancel undoes every pending delayed task and, when edge reveal is on,
                    // restores the edge colour.
                    this.mainHandler.removeCallbacks(this.openRunnable);
                    cancelLongPress();
                    this.longPressArmed = false;
                    Boolean edgeReveal = this.edgeRevealEnabled;
                    if (edgeReveal != null && edgeReveal) {
                        cancelEdgeReveal();
                        sendRestoreEdgeColor();
                    }
                    cancelPendingOpen();
                    return true;
                } else {
                    // The slop check runs only until the first crossing. For example, with
                    // touchSlopSquared 1296, a move of (30, 25) gives 1525 and crosses it.
                    if (!this.movedBeyondSlop) {
                        float x = event.getX() - this.downX;
                        float y = event.getY() - this.downY;
                        if (y * y + x * x > this.touchSlopSquared) {
                            this.movedBeyondSlop = true;
                        }
                    }
                    // Moves after an up (consumed true) fall through and return false without
                    // reaching onTouchMove.
                    if (!this.consumed) {
                        return onTouchMove(event);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Clearing the cache forces every icon to reload, with the new tint and alpha, on its next
     * setItemDrawable call. Existing Paint objects are reused and only recoloured.
     */
    public void applyPaintSettings() {
        drawableCache.clear();
        // The system layout reads the style from the global indexed setting, with -1 as its
        // default. Otherwise the style comes from this menu's preferences.
        int chooseUi = useSystemLayoutFlag ? PreferencesUtil.getIndexedInt(AppSettings.CHOOSE_UI, -1) : menuPref.getChooseUi();
        // Styles 1 and 2 use the curve colours below. Every other value, including -1, uses the
        // pie colours and also sets selectedSubPaint and the selected-item glow. Those two paints
        // are left as they were in the curve styles.
        if (chooseUi != 1 && chooseUi != 2) {
            if (this.normalPaint == null) {
                this.normalPaint = new Paint(1);
            }
            this.normalPaint.setColor(menuPref.getInt(AppSettings.PIE_NORMAL_COLOR).intValue());
            if (this.subPaint == null) {
                this.subPaint = new Paint(1);
            }
            this.subPaint.setColor(menuPref.getInt(AppSettings.PIE_SELECTED_COLOR).intValue());
            if (this.selectedSubPaint == null) {
                this.selectedSubPaint = new Paint(1);
            }
            this.selectedSubPaint.setColor(menuPref.getInt(AppSettings.PIE_SUB_COLOR).intValue());
            // A glow paint exists only when its strength is above zero and is set to null
            // otherwise, so drawing code must check each glow paint for null. The strength doubles
            // as the outer blur radius in pixels.
            if (menuPref.getInt(AppSettings.MENU_GLOW_STRENGTH).intValue() > 0) {
                if (this.menuGlowPaint == null) {
                    this.menuGlowPaint = new Paint(1);
                }
                this.menuGlowPaint.setDither(true);
                this.menuGlowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                this.menuGlowPaint.setColor(menuPref.getInt(AppSettings.MENU_GLOW_COLOR).intValue());
                this.menuGlowPaint.setStrokeWidth(5.0f);
                this.menuGlowPaint.setMaskFilter(new BlurMaskFilter(menuPref.getInt(AppSettings.MENU_GLOW_STRENGTH).intValue(), BlurMaskFilter.Blur.OUTER));
            } else {
                this.menuGlowPaint = null;
            }
            if (menuPref.getInt(AppSettings.SUB_MENU_GLOW_STRENGTH).intValue() > 0) {
                if (this.subMenuGlowPaint == null) {
                    this.subMenuGlowPaint = new Paint(1);
                }
                this.subMenuGlowPaint.setDither(true);
                this.subMenuGlowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                this.subMenuGlowPaint.setColor(menuPref.getInt(AppSettings.SUB_MENU_GLOW_COLOR).intValue());
                this.subMenuGlowPaint.setStrokeWidth(5.0f);
                this.subMenuGlowPaint.setMaskFilter(new BlurMaskFilter(menuPref.getInt(AppSettings.SUB_MENU_GLOW_STRENGTH).intValue(), BlurMaskFilter.Blur.OUTER));
            } else {
                this.subMenuGlowPaint = null;
            }
            if (menuPref.getInt(AppSettings.SELECTED_MENU_GLOW_STRENGTH).intValue() > 0) {
                if (this.selectedMenuGlowPaint == null) {
                    this.selectedMenuGlowPaint = new Paint(1);
                }
                this.selectedMenuGlowPaint.setDither(true);
                this.selectedMenuGlowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                this.selectedMenuGlowPaint.setColor(menuPref.getInt(AppSettings.SELECTED_MENU_GLOW_COLOR).intValue());
                this.selectedMenuGlowPaint.setStrokeWidth(5.0f);
                this.selectedMenuGlowPaint.setMaskFilter(new BlurMaskFilter(menuPref.getInt(AppSettings.SELECTED_MENU_GLOW_STRENGTH).intValue(), BlurMaskFilter.Blur.OUTER));
                return;
            }
            this.selectedMenuGlowPaint = null;
            return;
        }
        if (this.normalPaint == null) {
            this.normalPaint = new Paint(1);
        }
        this.normalPaint.setColor(menuPref.getInt(AppSettings.CURVE_NORMAL_COLOR).intValue());
        if (this.subPaint == null) {
            this.subPaint = new Paint(1);
        }
        this.subPaint.setColor(menuPref.getInt(AppSettings.CURVE_SUB_COLOR).intValue());
        if (menuPref.getInt(AppSettings.MENU_GLOW_STRENGTH).intValue() > 0) {
            if (this.menuGlowPaint == null) {
                this.menuGlowPaint = new Paint(1);
            }
            this.menuGlowPaint.setDither(true);
            this.menuGlowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.menuGlowPaint.setColor(menuPref.getInt(AppSettings.MENU_GLOW_COLOR).intValue());
            this.menuGlowPaint.setStrokeWidth(5.0f);
            this.menuGlowPaint.setMaskFilter(new BlurMaskFilter(menuPref.getInt(AppSettings.MENU_GLOW_STRENGTH).intValue(), BlurMaskFilter.Blur.OUTER));
        } else {
            this.menuGlowPaint = null;
        }
        if (menuPref.getInt(AppSettings.SUB_MENU_GLOW_STRENGTH).intValue() > 0) {
            if (this.subMenuGlowPaint == null) {
                this.subMenuGlowPaint = new Paint(1);
            }
            this.subMenuGlowPaint.setDither(true);
            this.subMenuGlowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.subMenuGlowPaint.setColor(menuPref.getInt(AppSettings.SUB_MENU_GLOW_COLOR).intValue());
            this.subMenuGlowPaint.setStrokeWidth(5.0f);
            this.subMenuGlowPaint.setMaskFilter(new BlurMaskFilter(menuPref.getInt(AppSettings.SUB_MENU_GLOW_STRENGTH).intValue(), BlurMaskFilter.Blur.OUTER));
            return;
        }
        this.subMenuGlowPaint = null;
    }

    /**
     * Overridable. It must run before any edge-reveal method, because those unbox
     * edgeRevealEnabled.
     */
    public void loadTriggerSettings() {
        this.longClickWaitingTime = menuPref.getInt(AppSettings.LONG_CLICK_WAITING_TIME);
        this.edgeRevealEnabled = menuPref.getBoolean(AppSettings.EDGE_REVEAL);
    }

    /**
     * Caches the menu-press feedback values from the main preferences. selectItem unboxes the
     * short-press values, so they must be present.
     */
    public final void loadMainSettings() {
        vibrateFollowSystemOnShort = allPref.getMainPref().getBoolean(AppSettings.MENU_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM);
        vibratePeriodOnShort = allPref.getMainPref().getInt(AppSettings.MENU_SHORT_PRESS_VIBRATE_PERIOD);
        vibrateFollowSystemOnLong = allPref.getMainPref().getBoolean(AppSettings.MENU_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM);
        vibratePeriodOnLong = allPref.getMainPref().getInt(AppSettings.MENU_LONG_PRESS_VIBRATE_PERIOD);
        soundOnShort = allPref.getMainPref().getInt(AppSettings.MENU_SHORT_PRESS_SOUND);
        soundOnLong = allPref.getMainPref().getInt(AppSettings.MENU_LONG_PRESS_SOUND);
    }

    /**
     * Each spring step only requests a redraw. Drawing code is expected to read the spring's
     * current value itself.
     */
    public void onSpringUpdate(float f, Spring spring) {
        postInvalidateOnAnimation();
    }

    /**
     * Caches the trigger-press feedback values. handleTriggerClick unboxes the short-press values.
     */
    public final void loadTriggerVibrationSettings() {
        triggerVibrateFollowSystemOnShort = allPref.getMainPref().getBoolean(AppSettings.TRIGGER_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM);
        triggerVibratePeriodOnShort = allPref.getMainPref().getInt(AppSettings.TRIGGER_SHORT_PRESS_VIBRATE_PERIOD);
        triggerSoundOnShort = allPref.getMainPref().getInt(AppSettings.TRIGGER_SHORT_PRESS_SOUND);
        triggerVibrateFollowSystemOnLong = allPref.getMainPref().getBoolean(AppSettings.TRIGGER_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM);
        triggerVibratePeriodOnLong = allPref.getMainPref().getInt(AppSettings.TRIGGER_LONG_PRESS_VIBRATE_PERIOD);
        triggerSoundOnLong = allPref.getMainPref().getInt(AppSettings.TRIGGER_LONG_PRESS_SOUND);
        triggerVibrateFollowSystemOnDoubleClick = allPref.getMainPref().getBoolean(AppSettings.TRIGGER_DOUBLE_CLICK_VIBRATE_FOLLOW_SYSTEM);
        triggerVibratePeriodOnDoubleClick = allPref.getMainPref().getInt(AppSettings.TRIGGER_DOUBLE_CLICK_VIBRATE_PERIOD);
        triggerSoundOnDoubleClick = allPref.getMainPref().getInt(AppSettings.TRIGGER_DOUBLE_CLICK_SOUND);
    }

    /**
     * The array's length is what the even layout divides by, so a longer array gives narrower
     * sectors. The cache is cleared because it was keyed by the old items.
     */
    public void setItems(ActionIconItem[] array) {
        this.items = array;
        drawableCache.clear();
    }

    public void setPkg(String str) {
        this.pkg = str;
    }

    public void setTriggerItem(TriggerItem triggerItem) {
        this.triggerItem = triggerItem;
    }

    /**
     * Feedback plays at most once per 100 ms of uptime. lastTapUptime starts at -1, so the first
     * selection always plays.
     */
    public final void selectItem(ActionIconItem actionIconItem) {
        ActionIconItem currentItem = getCurrentItem();
        if (currentItem != null) {
            currentItem.pressed = false;
            currentItem.subMenuOpen = false;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        long j = uptimeMillis - this.lastTapUptime;
        this.lastTapUptime = uptimeMillis;
        if (j > 100) {
            AppUtil.vibrateClick(this.vibratePeriodOnShort, this.context, this.vibrateFollowSystemOnShort.booleanValue());
            if (this.soundOnShort.intValue() != 0) {
                AccessibleService.sendSimpleEvent(ActionType.SOUND_MENU_CLICK);
            }
        }
        actionIconItem.pressed = true;
        DialogBuilder dialogBuilder = this.previousState;
        dialogBuilder.index = this.selectedState.index;
        // Copies the old selection before overwriting it. The cast assumes the payload is a
        // Drawable, which selectItem guarantees by storing getIcon.
        dialogBuilder.payload = (Drawable) this.selectedState.payload;
        this.selectedState.index = indexOfItem(actionIconItem);
        this.selectedState.payload = actionIconItem.getIcon();
    }

    public abstract void onTouchDown(MotionEvent motionEvent);

    /**
     * A null action is ignored. Actions that are not MenuActionNative are launched directly with the
     * menu id bound.
     */
    public final void runAction(ItemInfo itemInfo) {
        if (itemInfo == null) {
            return;
        }
        int menuId = this.menuId;
        itemInfo.bindMenu(menuId);
        Context context = this.context;
        if (!(itemInfo instanceof MenuActionNative)) {
            itemInfo.launch(context);
            return;
        }
        MenuActionNative r = (MenuActionNative) itemInfo;
        // The checks below compare enum ordinals, so reordering the constants of MenuActionNative
        // changes which branch runs.
        int ordinal = r.ordinal();
        MenuConfig settingsProvider = this.settingsProvider;
        // These two settings toggles first submit a RefreshTask to settingsProvider, and then
        // continue into the switch below.
        if (ordinal == 75 || ordinal == 79) {
            settingsProvider.execute(new RefreshTask(0, context));
        }
        PermissionSnapshot state = MenuConfig.getState(settingsProvider);
        int gravity = this.gravity;
        TouchEventWrapper downTouch = this.downTouch;
        switch (r.ordinal()) {
            // The positioned actions forward gravity, menu id and the down point's raw coordinates
            // to the service, which uses them to place its own overlay.
            case 20:
                AccessibleService.sendEvent(MenuActionNative.POSITIONED_ACTION_20, new ScreenRectEvent(gravity, menuId, (int) downTouch.rawX, (int) downTouch.rawY));
                return;
            case 23:
                AccessibleService.sendEvent(MenuActionNative.ADJUST_BRIGHTNESS_WITH_SLIDER, new ScreenRectEvent(gravity, menuId, (int) downTouch.rawX, (int) downTouch.rawY));
                return;
            case 30:
                hideView();
                itemInfo.launch(context);
                return;
            // Starts the cursor at the down point and immediately stops it without firing a
            // pending click. Its timeout timers then begin.
            case 49:
                Analytics.getDefaultInstance(context).logEvent(LoggedActionType.CURSOR);
                activateCursor(downTouch);
                stopCursor(false);
                return;
            case 50:
                hideView();
                // A bottom trigger opens on the side the finger is closest to
                if (gravity == 80 && !downTouch.isNull) {
                    // Example: with screenCenter.x at 1080 the threshold is 540, so a down at rawX
                    // 300 gives gravity 3 and one at 800 gives 5.
                    if (downTouch.rawX < this.screenCenter.x / 2) {
                        gravity = 3;
                    } else {
                        gravity = 5;
                    }
                }
                AccessibleService.sendEvent(MenuActionNative.SIDE_PANEL_ACTION, new IndexHolder(gravity));
                return;
            case 54:
                AccessibleService.sendEvent(MenuActionNative.POSITIONED_ACTION_54, new ScreenRectEvent(gravity, menuId, (int) downTouch.rawX, (int) downTouch.rawY));
                return;
            case 66:
                AccessibleService.sendEvent(MenuActionNative.POSITIONED_ACTION_66, new ScreenRectEvent(gravity, menuId, (int) downTouch.rawX, (int) downTouch.rawY));
                return;
            case 67:
                AccessibleService.sendEvent(MenuActionNative.POSITIONED_ACTION_67, new ScreenRectEvent(gravity, menuId, (int) downTouch.rawX, (int) downTouch.rawY));
                return;
            case 68:
                AccessibleService.sendEvent(MenuActionNative.POSITIONED_ACTION_68, new ScreenRectEvent(gravity, menuId, (int) downTouch.rawX, (int) downTouch.rawY));
                return;
            case 69:
                AccessibleService.sendEvent(MenuActionNative.POSITIONED_ACTION_69, new ScreenRectEvent(gravity, menuId, (int) downTouch.rawX, (int) downTouch.rawY));
                return;
            case 70:
                AccessibleService.sendEvent(MenuActionNative.POSITIONED_ACTION_70, new ScreenRectEvent(gravity, menuId, (int) downTouch.rawX, (int) downTouch.rawY));
                return;
            case 75:
                Analytics.getDefaultInstance(context).logEvent(LoggedActionType.SETTINGS_TOGGLE);
                if (state.writeSettingsAllowed) {
                    // When auto-rotation is on, the current display rotation is saved into
                    // user_rotation before rotation is disabled, so the screen stays in its
                    // present orientation. When it is off, rotation is simply enabled.
                    if (SettingsWriter.getSystemInt(state, context, "accelerometer_rotation", 0) == 1) {
                        SettingsWriter.putSystemInt(state, context, "user_rotation", this.windowManager.getDefaultDisplay().getRotation());
                        SettingsWriter.putSystemInt(state, context, "accelerometer_rotation", 0);
                        return;
                    }
                    SettingsWriter.putSystemInt(state, context, "accelerometer_rotation", 1);
                    return;
                }
                // Without write permission, the permission screen opens and a toast explains why.
                // No setting is changed.
                NodeUtils.openPermissionScreen(context, true);
                UbkUtil.showToastResource(context, StringResources.system_write_permission_not_allowed, 0);
                return;
            case 79:
                Analytics.getDefaultInstance(context).logEvent(LoggedActionType.SETTINGS_TOGGLE);
                // The toggle runs only when ToastUtils.checkAction accepts the action. Any
                // brightness mode other than 0, including the unreadable default -1, is switched
                // to 0.
                if (ToastUtils.checkAction(context, itemInfo)) {
                    if (state.writeSettingsAllowed) {
                        if (SettingsWriter.getSystemInt(state, context, "screen_brightness_mode", -1) == 0) {
                            SettingsWriter.putSystemInt(state, context, "screen_brightness_mode", 1);
                            return;
                        }
                        SettingsWriter.putSystemInt(state, context, "screen_brightness_mode", 0);
                        return;
                    }
                    NodeUtils.openPermissionScreen(context, true);
                    UbkUtil.showToastResource(context, StringResources.system_write_permission_not_allowed, 0);
                }
                return;
            case 84:
                AccessibleService.sendEvent(MenuActionNative.RECENT_APPS_SHIZUKU, new ScreenRectEvent(gravity, menuId, (int) downTouch.rawX, (int) downTouch.rawY));
                return;
            // Any other native action is launched with the menu id already bound.
            default:
                itemInfo.launch(context);
                return;
        }
    }

    /**
     * A null item is ignored. Otherwise the item's action goes through runAction with all its
     * special cases.
     */
    public final void runItemAction(ActionIconItem actionIconItem) {
        if (actionIconItem == null) {
            return;
        }
        runAction(actionIconItem.action);
    }

    /**
     * Runs on release of the trigger. A long press, a possible double click or a single click is
     * chosen in that order, and an unused tap is forwarded to what lies below.
     */
    public final void handleTriggerClick(TouchEventWrapper touchEventWrapper) {
        AtomicBoolean handled = new AtomicBoolean(false);
        boolean armed = this.longPressArmed;
        TriggerItem triggerItem = this.triggerItem;
        // An armed long press with a real action is handed to ActionGate together with the handled
        // flag. An armed press without such an action leaves handled false, so the tap can still
        // be forwarded.
        if (armed) {
            if (triggerItem != null) {
                ItemInfo longPressAction = triggerItem.longPressAction;
                if (longPressAction != null && longPressAction != MenuActionNative.NONE) {
                    ActionGate.run("btn_export", new IndexedTask(this, 29, handled), new IndexedFallback(3, this));
                }
            }
        } else {
            ItemInfo doubleClickAction;
            // A configured double-click action delays any single-click response, even when the
            // trigger also has a click action.
            if (triggerItem != null && (doubleClickAction = triggerItem.doubleClickAction) != null && doubleClickAction != MenuActionNative.NONE) {
                // Wait to see whether a second tap follows
                this.mainHandler.postDelayed(this.openRunnable, this.doubleTapTimeout);
                // The next ACTION_UP clears mainHandler, so a second tap inside the window removes
                // openRunnable before it runs.
                handled.set(true);
            } else if (triggerItem != null) {
                ItemInfo clickAction = triggerItem.clickAction;
                if (clickAction != null && clickAction != MenuActionNative.NONE) {
                    AppUtil.vibrateClick(this.triggerVibratePeriodOnShort, this.context, this.triggerVibrateFollowSystemOnShort.booleanValue());
                    if (this.triggerSoundOnShort.intValue() != 0) {
                        AccessibleService.sendSimpleEvent(ActionType.SOUND_TRIGGER_CLICK);
                    }
                    // Plays the short-press feedback, then runs the click action at once, since no
                    // double click needs to be waited for.
                    this.pendingTriggerFired = true;
                    handled.set(true);
                    runAction(this.triggerItem.clickAction);
                }
            }
        }
        // Forward the tap to the app underneath, a limited number of times
        if (!handled.get() && this.clickThroughCount < 5 && !touchEventWrapper.isNull) {
            // Raw coordinates are rounded to whole pixels for the forwarded tap.
            int round = Math.round(touchEventWrapper.rawX);
            int round1 = Math.round(touchEventWrapper.rawY);
            Point point = new Point(round, round1);
            int idTrigger = menuPref.getIdTrigger();
            ClickThroughEvent clickThroughEvent = new ClickThroughEvent(idTrigger, point);
            AccessibleService.sendEvent(ActionType.CLICK_THROUGH, clickThroughEvent);
            // Forwarding stops after five taps until a down that AppUtil.isSingleTouch rejects
            // resets the count.
            this.clickThroughCount++;
        }
        // Always disarms the long press and removes closeRunnable, whichever branch ran.
        cancelLongPress();
        this.longPressArmed = false;
    }

    /**
     * Does nothing unless a cursor is attached. Otherwise it starts the cursor's timeout timers
     * and marks it stopped. A pending click fires only when z is true, clicks are pending and none
     * was handled yet. clickHandled is then reset for the next use.
     */
    public final void stopCursor(boolean z) {
        AutoCursor autoCursor = this.cursor;
        if (autoCursor != null && autoCursor.attached) {
            autoCursor.startTimeoutTimers();
            AutoCursor autoCursor2 = this.cursor;
            autoCursor2.stopped = true;
            if (autoCursor2.pendingClickCount != 0 && z && !autoCursor2.clickHandled) {
                autoCursor2.performClickAction();
            }
            this.cursor.clickHandled = false;
        }
    }

    /**
     * Overridable hook. Only openRunnable is removed, so tasks on the other two handlers keep
     * running.
     */
    public void cancelPendingOpen() {
        this.mainHandler.removeCallbacks(this.openRunnable);
    }

    /**
     * Sends this menu's id so the service can restore the edge colour. Nothing is sent when edge
     * reveal is off.
     */
    public final void sendRestoreEdgeColor() {
        if (!edgeRevealEnabled) {
            return;
        }
        IndexHolder holder = new IndexHolder(menuId);
        AccessibleService.sendEvent(ActionType.RESTORE_EDGE_COLOR, holder);
    }
}
