/*
 * Drives an on-screen trackpad pointer built from a small square touch window (the tracker) and a
 * pointer point (origin) kept at an offset from it. The window's centre goes into trackerPoint,
 * and updateCursorPosition turns that into origin, either by a fixed scaled mapping or by
 * speed-dependent acceleration, after which syncViewPosition pushes both points to the two cursor
 * views in the cursor holder. Almost every setting is parsed from preferences into fields by the
 * load methods, which run again on restore, reload and reattach. Once the tracker is placed, four
 * runnables are posted one second apart, ending at cursorDelay. Swipes can fling the tracker to a
 * screen edge, and an action menu can be opened centred on the tracker. createCursorWindow must
 * build the touch window before restoreCursor or endDraw can add it to the WindowManager.
 */
package unnamed;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;

import com.linroid.filtermenu.library.FilterMenu;
import com.linroid.filtermenu.library.FilterMenuLayout;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.model.preferences.AllPref;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Pointer behaviour for a cursor moved by dragging a tracker, built on CursorOverlay's shared
 * fields (cursor, handler, origin, screenSize, preferences, restored, rotation).
 */
public final class AutoCursor extends CursorOverlay {
    /**
     * Smoothed drag speed on each axis, in density-independent pixels per millisecond.
     * updateCursorPosition resets it to zero when a drag starts and when a pause longer than 100
     * ms occurs.
     */
    public float accelVelocityX;
    public long lastMoveTime;
    public float accelVelocityY;
    /**
     * Movement sensitivity as a percentage; 100 moves the pointer one pixel for each pixel the
     * tracker moves, before any acceleration gain.
     */
    public int horizontalSensitivity;
    public int verticalSensitivity;
    /**
     * Acceleration gain limits, read from percent preferences and divided by 100, so a stored 250
     * becomes a gain of 2.5.
     */
    public float accelMinGainHorizontal;
    public float accelMinGainVertical;
    public float accelMaxGainHorizontal;
    public float accelMaxGainVertical;
    /**
     * Exponent of the acceleration curve, also stored as a percent; bigger values keep the gain
     * near its minimum for longer at low speeds and then raise it more sharply.
     */
    public float accelCurveHorizontal;
    public float accelCurveVertical;
    public int autoClickType;
    public int longClickType;
    public int longClickAndDragType;
    /**
     * Chooses how computeTargetPosition places the pointer vertically: 0 follows the gravity held
     * in rotation, 2 always places it above the tracker, and any other value also allows
     * interpolating toward cursorPoint.
     */
    public int dynamicVerticalReferencePoint;
    public int clickOutsideType;
    public int clickOutsideSecondFingerType;
    public boolean flingEnabled;
    public boolean exponentialMovement;
    public FilterMenuLayout filterMenu;
    public Integer menuColor;
    public Point menuOffsetPoint;
    public Point menuOffsetPointSecond;
    public int flingEffect;
    public Integer longPressVibratePeriod;
    public Boolean longPressVibrateFollowSystem;
    public Integer shortPressVibratePeriod;
    public LongPressRunnable extraRunnable;
    public Boolean shortPressVibrateFollowSystem;
    public Integer shortPressSound;
    public Integer longPressSound;
    public int cursorDelay;
    public int longClickDelay;
    /**
     * Unrounded pointer position; updateCursorPosition rounds and clamps it into origin each time.
     */
    public float smoothedX;
    public float smoothedY;
    /**
     * Previous raw tracker position and time, so the next event can work out a delta and an
     * elapsed time.
     */
    public float lastRawX;
    public float lastRawY;
    public long lastRawTime;
    public boolean touching = false;
    public boolean dragging = false;
    // Where the tracker was put down (the vertical reference point); the pointer itself is origin.
    public final Point cursorPoint = new Point(0, 0);
    public final Point lastPoint = new Point(0, 0);
    /**
     * Centre of the touch window in screen pixels, written by updateLayoutPosition as the layout
     * offset plus half the cursor size.
     */
    public final Point trackerPoint = new Point(0, 0);
    // Where the cursor stood when its menu closed; x -1 means none to restore.
    public final Point trackerPosition = new Point(-1, -1);
    // The menu's release clicks only while this is false; BaseMenuView.finishDrag clears it.
    public boolean actionDone;
    public boolean timerRunning = false;
    public boolean longPressTriggered = false;
    public final ArrayList pendingActions;
    public boolean menuShown;
    public final SpringConfig springConfig;
    public final FloatingTouchListener touchListener;
    public final Handler longPressHandler;
    public final LongPressRunnable longPressRunnable;
    public final Handler auxHandler;
    public final Handler autoClickHandler;
    public final LongPressRunnable autoClickRunnable;
    public final Handler timeoutHandler;
    public final LongPressRunnable timeoutRunnable;
    public final Handler finalTickHandler;
    public final LongPressRunnable finalTickRunnable;
    public final Handler menuHandler;
    public final LongPressRunnable menuRunnable;
    /**
     * dragStarted is false until the first exponential-movement event of a drag seeds the smoothed
     * position. firstDragEvent decides whether that seed comes from the absolute mapping or from
     * the current origin.
     */
    public boolean dragStarted;
    public boolean firstDragEvent;
    /**
     * Width and height of the menu window in pixels: twice the expanded-radius dimension.
     */
    public final int menuExpandedDiameter;
    public final int cursorSizeArg;
    public float cursorSize;
    public int countdownAppearance;
    public final int minFlingVelocity;
    /**
     * 18 dp in pixels, because densityDpi / 160 is the density scale; at 480 dpi this gives 54.
     */
    public final int dpiScaledValue;
    public final Spring springX;
    public SpringListener springXListener;
    public final Spring springY;
    public SpringListener springYListener;
    public final GestureDetector gestureDetector;
    public final float displayDensity;

    /**
     * Fields are filled in a set order: cursorSize is set before createCursorWindow sizes the
     * window from it, and springConfig is built before the springs take it.
     */
    public AutoCursor(Context context, WindowManager windowManager, int clickDelay, int cursorTrail, AllPref allPref, Point point, int cursorOrientation) {
        super(context, windowManager, cursorTrail, allPref, point, cursorOrientation);
        new PointerTracker();
        this.pendingActions = new ArrayList();
        this.menuShown = false;
        // One spring configuration shared by both axis springs and reapplied to them on every
        // fling.
        this.springConfig = SpringConfig.fromOrigamiValues(800.0F, 80.0F);
        this.touchListener = new FloatingTouchListener(this);
        this.longPressHandler = new Handler(Looper.getMainLooper());
        // All five runnables share one class; the integer picks the task each one runs, and four
        // of them go to the countdown handlers scheduled by startTimeoutTimers.
        this.longPressRunnable = new LongPressRunnable(this, 0);
        this.auxHandler = new Handler(Looper.getMainLooper());
        this.autoClickHandler = new Handler(Looper.getMainLooper());
        this.autoClickRunnable = new LongPressRunnable(this, 2);
        this.timeoutHandler = new Handler(Looper.getMainLooper());
        this.timeoutRunnable = new LongPressRunnable(this, 3);
        this.finalTickHandler = new Handler(Looper.getMainLooper());
        this.finalTickRunnable = new LongPressRunnable(this, 4);
        this.menuHandler = new Handler(Looper.getMainLooper());
        this.menuRunnable = new LongPressRunnable(this, 5);
        this.dragStarted = false;
        this.firstDragEvent = true;
        // The menu window is a square large enough to hold the menu at its expanded radius.
        this.menuExpandedDiameter = (int) (context.getResources().getDimension(R.dimen.menu_expandedRadius) * 2.0F);
        this.cursorSizeArg = clickDelay;
        this.cursorSize = AppUtil.dpToPixels(allPref.getMainPref().getInt(AppSettings.CURSOR_SIZE));
        this.countdownAppearance = Integer.parseInt(allPref.getMainPref().getString(AppSettings.TRACKER_COUNTDOWN_APPEARANCE));
        loadClickSettings();
        loadVerticalReferencePoint();
        loadClickOutsideSettings();
        loadFlingSettings();
        loadVibrationSettings();
        this.minFlingVelocity = ViewConfiguration.get(this.context).getScaledMinimumFlingVelocity();
        // densityDpi is an int, so densityDpi * 18 is integer arithmetic before the float
        // division.
        this.dpiScaledValue = (int) (this.context.getResources().getDisplayMetrics().densityDpi * 18 / 160.0F);
        createCursorWindow();
        loadDelaySettings();
        loadAccelSettings();
        // Both axis springs start at 0. Each gets a TrackerSpringListener indexed 0 for x and 1
        // for y, and the field keeps that listener so detachCursor can remove it.
        Spring r6 = new Spring(0.0F);
        r6.setConfig(this.springConfig);
        this.springX = r6;
        this.springX.addListener(this.springXListener = new TrackerSpringListener(this, 0));
        Spring r62 = new Spring(0.0F);
        r62.setConfig(this.springConfig);
        this.springY = r62;
        this.springY.addListener(this.springYListener = new TrackerSpringListener(this, 1));
        this.gestureDetector = new GestureDetector(context, new TouchGestureListener(this));
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Runs one of two runnables for the copy-text action and returns when it has run.
     */
    public static void runCopyTextAction(AutoCursor autoCursor) {
        DefaultActionRunnable defaultAction = new DefaultActionRunnable(4);
        CursorActionTask cursorActionTask = new CursorActionTask(autoCursor, 5);
        // index is 1 only when the hash bucket for "copy_text_action" is 1 and
        // shouldShowRatingPopup(4) returns true. That runs defaultAction; in every other case
        // index is 0 and the cursor task runs.
        int index = ExperimentBuckets.hashBucket("copy_text_action") == 1 ? PreferencesUtil.shouldShowRatingPopup(4) ? 1 : 0 : 0;
        (new Runnable[]{cursorActionTask, defaultAction})[index].run();
    }

    /**
     * Switches the tracker view to animation state 3 when it exists, then runs one of two cursor
     * tasks.
     */
    public static void runDoubleClickAction(AutoCursor autoCursor) {
        Logger2.tag("AutoCursor").log("actionDoubleClick");
        AutoCursorView autoCursorView = (AutoCursorView) autoCursor.cursor.second;
        if (autoCursorView != null) {
            autoCursorView.setAnimationState(3);
        }
        CursorActionTask cursorActionTask = new CursorActionTask(autoCursor, 3);
        CursorActionTask cursorActionTask2 = new CursorActionTask(autoCursor, 4);
        // index 1 needs bucket 1 and shouldShowRatingPopup(2) to be true, and selects task 3.
        // Otherwise task 4 runs.
        int index = ExperimentBuckets.hashBucket("double_click_action") == 1 ? PreferencesUtil.shouldShowRatingPopup(2) ? 1 : 0 : 0;
        (new Runnable[]{cursorActionTask2, cursorActionTask})[index].run();
    }

    /**
     * Extends the line through the two touch events to the screen edge given by {@code edge}
     * and flings the tracker there.
     */
    public static void applyTrackerMotion(AutoCursor autoCursor, MotionEvent event, MotionEvent event1, int edge) {
        // Both events lie on the line deltaY * x + deltaX * y = lineConstant. Solving for the
        // coordinate that is missing at an edge gives the point where the swipe line crosses that
        // edge.
        float deltaY;
        float deltaX;
        float lineConstant;
        // For edges 1 and 3 the y values are raw screen y. For edges 0 and 2 they are measured up
        // from the bottom (screenSize.y minus raw y), so y = 0 in that frame is the bottom of the
        // screen.
        if (edge != 3 && edge != 1) {
            deltaY = autoCursor.screenSize.y - event1.getRawY() - (autoCursor.screenSize.y - event.getRawY());
            deltaX = event.getRawX() - event1.getRawX();
            float product = event.getRawX() * deltaY;
            lineConstant = (autoCursor.screenSize.y - event.getRawY()) * deltaX + product;
        } else {
            deltaY = event1.getRawY() - event.getRawY();
            deltaX = event.getRawX() - event1.getRawX();
            float product = event.getRawX() * deltaY;
            lineConstant = event.getRawY() * deltaX + product;
        }
        // Edge 0 is the top, 1 the right, 2 the bottom and 3 the left, and any other value flings
        // nowhere. Each target sits one cursorSize past the edge, so the tracker leaves the screen
        // entirely.
        if (edge != 0) {
            if (edge != 1) {
                if (edge != 2) {
                    if (edge != 3) {
                        return;
                    }
                    // Left edge: x = 0 is put into the line to get y, and the target x is
                    // -cursorSize.
                    autoCursor.flingTracker((int) -autoCursor.cursorSize, (int) ((lineConstant - deltaY * 0.0F) / deltaX));
                    return;
                }
                int offset = (int) -autoCursor.cursorSize;
                // Bottom edge: flipped y = 0 gives x, and the target y is screenSize.y plus
                // cursorSize.
                autoCursor.flingTracker((int) ((lineConstant - deltaX * 0.0F) / deltaY), autoCursor.screenSize.y - offset);
                return;
            }
            float right = autoCursor.screenSize.x;
            // Right edge: on a 1080-wide screen with events at (500, 1000) then (600, 900), deltaY
            // = -100, deltaX = -100 and lineConstant = -150000, so y = (-150000 + 108000) / -100 =
            // 420. The target is (1080 + cursorSize, 420).
            autoCursor.flingTracker((int) (autoCursor.cursorSize + right), (int) ((lineConstant - deltaY * right) / deltaX));
            return;
        }
        int height = autoCursor.screenSize.y;
        float bottom = height;
        // Top edge: flipped y = height gives x, and the target y works out to height - cursorSize
        // - height, which is -cursorSize.
        autoCursor.flingTracker((int) ((lineConstant - deltaX * bottom) / deltaY), height - (int) (autoCursor.cursorSize + bottom));
    }

    /**
     * Schedules the four countdown runnables so that the last one fires cursorDelay ms after the
     * call. With cursorDelay 5000 they fire at 2000, 3000, 4000 and 5000 ms.
     */
    public final void startTimeoutTimers() {
        int delay = this.cursorDelay;
        // A delay of 0 turns the countdown off. timerRunning blocks a second set from being posted
        // until cancelTimers clears it.
        if (delay == 0 || this.timerRunning) {
            return;
        }
        this.timerRunning = true;
        delay -= 3000;
        this.autoClickHandler.postDelayed(this.autoClickRunnable, delay);
        long timeoutDelay = this.cursorDelay - 2000;
        this.timeoutHandler.postDelayed(this.timeoutRunnable, timeoutDelay);
        long finalTickDelay = this.cursorDelay - 1000;
        this.finalTickHandler.postDelayed(this.finalTickRunnable, finalTickDelay);
        long menuDelay = this.cursorDelay;
        this.menuHandler.postDelayed(this.menuRunnable, menuDelay);
    }

    /**
     * Clears the long-press flag and drops the pending long-press runnable, so a press that is
     * under way cannot fire later.
     */
    public final void cancelLongPress() {
        this.longPressTriggered = false;
        this.longPressHandler.removeCallbacks(this.longPressRunnable);
    }

    /**
     * Undoes startTimeoutTimers: clears the running flag, sets the holder's tick to -1 when a
     * cursor exists, and removes all four runnables, including any that have not fired yet.
     */
    public final void cancelTimers() {
        this.timerRunning = false;
        MultiHolder multiHolder = this.cursor;
        if (multiHolder != null) {
            multiHolder.setTick(-1);
        }
        this.autoClickHandler.removeCallbacks(this.autoClickRunnable);
        this.timeoutHandler.removeCallbacks(this.timeoutRunnable);
        this.finalTickHandler.removeCallbacks(this.finalTickRunnable);
        this.menuHandler.removeCallbacks(this.menuRunnable);
    }

    /**
     * Moves the window so its centre is near (x, y), derives the pointer from the clamped centre
     * using eventTime for the speed, then redraws both views.
     */
    public final void moveCursorTo(int x, int y, long eventTime) {
        updateLayoutPosition(this.handler, x, y, this.trackerPoint);
        updateCursorPosition(this.trackerPoint.x, this.trackerPoint.y, eventTime);
        syncViewPosition();
    }

    /**
     * Re-creates what has changed since the cursor was last shown, reloads every setting, and
     * shows the tracker at (x, y) as a top-left offset.
     */
    @Override // unnamed.CursorOverlay
    public final void restore(int rotation, int x, int y, Point point, int orientation) {
        // When the orientation changes, the new screen size is taken and the cursor views and
        // touch window are rebuilt, because their sizes and bounds depend on the screen.
        if (orientation != this.orientation) {
            this.orientation = orientation;
            this.screenSize = point;
            destroyCursor();
            createCursor();
            removeCursorBackground();
            createCursorWindow();
        }
        AllPref preferences = this.preferences;
        int sizePx = AppUtil.dpToPixels(preferences.getMainPref().getInt(AppSettings.CURSOR_SIZE));
        float size = sizePx;
        // A new cursor size needs a new touch window, because createCursorWindow sizes the window
        // from cursorSize.
        if (this.cursorSize != size) {
            removeCursorBackground();
            this.cursorSize = size;
            createCursorWindow();
        }
        if (this.cursor == null) {
            createCursor();
        }
        if (this.handler == null) {
            createCursorWindow();
        }
        // Trail effect and countdown appearance are pushed to the existing views only when they
        // differ, and the field is updated even when no cursor exists yet.
        int newTrailEffect = Integer.parseInt(preferences.getMainPref().getString(AppSettings.CURSOR_TRAIL_EFFECT));
        if (this.trailEffect != newTrailEffect) {
            if (this.cursor != null) {
                ((CursorView) this.cursor.first).setCursorTrailEffect(newTrailEffect);
            }
            this.trailEffect = newTrailEffect;
        }
        int newCountdownAppearance = Integer.parseInt(preferences.getMainPref().getString(AppSettings.TRACKER_COUNTDOWN_APPEARANCE));
        if (this.countdownAppearance != newCountdownAppearance) {
            if (this.cursor != null) {
                ((AutoCursorView) this.cursor.second).setTrackerCountdownAppearance(newCountdownAppearance);
            }
            this.countdownAppearance = newCountdownAppearance;
        }
        loadVerticalReferencePoint();
        loadFlingSettings();
        loadAccelSettings();
        loadClickSettings();
        loadClickOutsideSettings();
        loadVibrationSettings();
        // -1 asks for the centre of the screen: on a 1080-wide screen with a 96 px cursor, x = 540
        // - 48 = 492. This is a top-left offset, which matches restored being true below.
        if (x == -1) {
            x = (int) ((point.x / 2) - (this.cursorSize / 2.0f));
        }
        if (y == -1) {
            y = (int) ((point.y / 2) - (this.cursorSize / 2.0f));
        }
        // restored = true makes updateLayoutPosition take x and y as the top-left corner and makes
        // restoreCursor start the countdown.
        this.restored = true;
        this.rotation = rotation;
        updateDirection(x);
        restoreCursor(x, y, true);
    }

    // Not in CursorOverlay: only the auto cursor has springs and timers to detach.
    public final void detachCursor() {
        Logger2.tag("AutoCursor").log("removeAutoCursorView autoCursorView:%s springXListener!%s springYListener:%s", this.cursor, this.springXListener, this.springYListener);
        cancelTimers();
        MultiHolder multiHolder = this.cursor;
        if (multiHolder != null) {
            Float zero = 0.0F;
            CursorView cursorView = (CursorView) multiHolder.first;
            Logger2.tag("CursorView").log("disAppearance disappearing%s", cursorView.enabled);
            // enabled marks a disappearance already under way, so a second detach does not queue
            // another animation. While a fling has paused the view, the shrink is skipped and
            // the cursor view is removed at once.
            if (!cursorView.enabled) {
                if (cursorView.paused) {
                    cursorView.state.removeCursorView();
                } else {
                    cursorView.enabled = true;
                    AnimationQueue animationQueue = cursorView.scaleUpdater;
                    animationQueue.enqueue(new AnimationStep(cursorView.ringSpring, zero));
                    animationQueue.start();
                }
            }
            AutoCursorView autoCursorView = (AutoCursorView) multiHolder.second;
            if (autoCursorView != null) {
                Logger2.tag("TrackerView").log("disAppearance %s", autoCursorView.disappearing);
                if (!autoCursorView.disappearing) {
                    if (autoCursorView.flinging) {
                        CursorOverlay cursorOverlay = autoCursorView.cursorState;
                        cursorOverlay.cursorShown = false;
                        MultiHolder overlayHolder = cursorOverlay.cursor;
                        if (overlayHolder != null) {
                            overlayHolder.detachView(cursorOverlay.windowManager);
                            View overlayCursorView = (CursorView) cursorOverlay.cursor.first;
                            if (overlayCursorView == null || !overlayCursorView.isAttachedToWindow()) {
                                cursorOverlay.cursor = null;
                            }
                        }
                    } else {
                        autoCursorView.disappearing = true;
                        AnimationQueue animationQueue2 = autoCursorView.animationQueue;
                        animationQueue2.enqueue(new AnimationStep(autoCursorView.slowConfig, Float.valueOf(1000.0F)));
                        animationQueue2.enqueue(new AnimationStep(autoCursorView.fadeConfig, zero));
                        animationQueue2.start();
                    }
                }
            }
        }
        // Removes this overlay's own listeners first and then clears and cancels both springs, so
        // no tracker or fling listener stays attached after the views are gone.
        SpringListener xListener = this.springXListener;
        if (xListener != null) {
            springX.removeListener(xListener);
            this.springXListener = null;
        }
        SpringListener yListener = this.springYListener;
        if (yListener != null) {
            springY.removeListener(yListener);
            this.springYListener = null;
        }
        springX.clearListeners();
        springX.cancel();
        springY.clearListeners();
        springY.cancel();
    }

    /**
     * Tears down in order: the menu (after rqym(true) when its h is 2), then the touch window,
     * then the cursor views, timers and springs.
     */
    @Override // unnamed.CursorOverlay
    public final void removeCursor() {
        Logger2.tag("AutoCursor").log("removeCursor");
        FilterMenuLayout filterMenuLayout = this.filterMenu;
        if (filterMenuLayout != null && filterMenuLayout.h == 2) {
            filterMenuLayout.rqym(true);
        }
        // cursorShown is cleared before removal, so anything that checks it, such as reload, does
        // nothing from here on.
        this.cursorShown = false;
        removeMenuView();
        removeCursorBackground();
        detachCursor();
    }

    /**
     * Does nothing without a cursor. Otherwise it puts the tracker view into animation state 1 and
     * runs one click task.
     */
    public final void performClickAction() {
        MultiHolder multiHolder = this.cursor;
        if (multiHolder == null) {
            return;
        }
        AutoCursorView autoCursorView = (AutoCursorView) multiHolder.second;
        if (autoCursorView != null) {
            autoCursorView.setAnimationState(1);
        }
        CursorActionTask cursorActionTask = new CursorActionTask(this, 0);
        CursorActionTask cursorActionTask2 = new CursorActionTask(this, 2);
        // Task 0 runs only when the "click_action" bucket is 1 and shouldShowRatingPopup(0) is
        // true; otherwise task 2 runs.
        int index = ExperimentBuckets.hashBucket("click_action") == 1 ? PreferencesUtil.shouldShowRatingPopup(0) ? 1 : 0 : 0;
        (new Runnable[]{cursorActionTask2, cursorActionTask})[index].run();
    }

    /**
     * Maps a tracker centre (x, y) taken at time into the pointer position origin, by way of
     * smoothedX and smoothedY.
     */
    public final void updateCursorPosition(float x, float y, long time) {
        Point point = this.origin;
        // With exponential movement, the pointer moves by scaled deltas with a speed-based gain.
        // Without it, every call recomputes an absolute position from the tracker.
        if (this.exponentialMovement) {
            if (!this.dragStarted) {
                // On the first event of a drag, the absolute mapping seeds the position. Later
                // drags continue from where the pointer already is.
                if (this.firstDragEvent) {
                    computeTargetPosition(x, y);
                } else {
                    this.smoothedX = point.x;
                    this.smoothedY = point.y;
                }
                // The seeding event only records the raw sample and zeroes the speed; the pointer
                // does not move relative to it until the next event.
                this.lastRawX = x;
                this.lastRawY = y;
                this.lastRawTime = time;
                this.accelVelocityX = 0.0f;
                this.accelVelocityY = 0.0f;
                this.dragStarted = true;
            } else {
                // f3 and f4 are raw tracker deltas in pixels, and j2 is the elapsed milliseconds
                // since the last sample.
                float f3 = x - this.lastRawX;
                float f4 = y - this.lastRawY;
                long j2 = time - this.lastRawTime;
                this.lastRawX = x;
                this.lastRawY = y;
                this.lastRawTime = time;
                // An event with no movement changes nothing but the stored raw sample, so the
                // smoothed speed is neither updated nor decayed.
                if (f3 != 0.0f || f4 != 0.0f) {
                    // A gap over 100 ms counts as a pause: the speed restarts at zero and the gap
                    // is capped at 100. A gap under 1 ms becomes 1 to avoid dividing by zero.
                    if (j2 > 100) {
                        this.accelVelocityX = 0.0f;
                        this.accelVelocityY = 0.0f;
                        j2 = 100;
                    } else if (j2 < 1) {
                        j2 = 1;
                    }
                    // Speed is taken in dp per ms, since pixels are divided by displayDensity, so
                    // the curve behaves the same on every screen density.
                    float elapsed = j2;
                    float abs = Math.abs(f3) / this.displayDensity / elapsed;
                    float abs2 = Math.abs(f4) / this.displayDensity / elapsed;
                    float f5 = this.accelVelocityX;
                    // The new speed is blended into the running value with weight 0.35, which
                    // smooths out jitter between touch events.
                    this.accelVelocityX = AnimUtils.lerp(f5, abs, 0.35f);
                    float f6 = this.accelVelocityY;
                    this.accelVelocityY = AnimUtils.lerp(f6, abs2, 0.35f);
                    float f7 = this.accelMinGainHorizontal;
                    // gain = min + (max - min) * (1 - exp(-(v / 0.6)^curve)). With v = 0.6, curve
                    // 1, min 1 and max 3, this is 1 + 2 * 0.632, about 2.26. The gain rises from
                    // min toward max as speed grows.
                    float gainX = (float) ((1.0d - Math.exp(-Math.pow(this.accelVelocityX / 0.6f, this.accelCurveHorizontal))) * (this.accelMaxGainHorizontal - f7) + f7);
                    float f9 = this.accelMinGainVertical;
                    float gainY = (float) ((1.0d - Math.exp(-Math.pow(this.accelVelocityY / 0.6f, this.accelCurveVertical))) * (this.accelMaxGainVertical - f9) + f9);
                    // The scaled delta is added to the running position; sensitivity 100 and gain
                    // 2 turn a 10 px tracker move into 20 px.
                    this.smoothedX = this.horizontalSensitivity / 100.0f * f3 * gainX + this.smoothedX;
                    this.smoothedY = this.verticalSensitivity / 100.0f * f4 * gainY + this.smoothedY;
                    // Clamping here stops the running position from building up beyond the screen,
                    // so moving back reacts at once.
                    this.smoothedX = Math.min(Math.max(1.0f, this.smoothedX), this.screenSize.x - 1.0f);
                    this.smoothedY = Math.min(Math.max(1.0f, this.smoothedY), this.screenSize.y - 1.0f);
                }
            }
        } else {
            // Without acceleration the pointer is a pure function of the tracker position.
            computeTargetPosition(x, y);
        }
        // origin always ends up rounded and inside [1, size - 1] on both axes, whichever branch
        // ran.
        point.x = Math.min(Math.max(1, Math.round(this.smoothedX)), this.screenSize.x - 1);
        point.y = Math.min(Math.max(1, Math.round(this.smoothedY)), this.screenSize.y - 1);
    }

    /**
     * The cursor counts as active while the countdown runs or when the countdown is switched off
     * (delay 0).
     */
    public final boolean isActive() {
        return this.timerRunning || this.cursorDelay == 0;
    }

    /**
     * Places the pointer at a scaled position offset from the tracker centre (x, y). The
     * horizontal side follows direction, and the vertical side follows
     * dynamicVerticalReferencePoint and the gravity bits of rotation.
     */
    public final void computeTargetPosition(float x, float y) {
        // The offset is the larger of 120 dp and the cursor size. Vertically it is 1.5 times that,
        // so the pointer clears the finger.
        float max = Math.max(AppUtil.dpToPixels(120), this.cursorSize);
        float verticalReach = max * 1.5f;
        float horizontalScale = this.horizontalSensitivity / 100.0f;
        float verticalScale = this.verticalSensitivity / 100.0f;
        int verticalGravity = this.rotation & Gravity.VERTICAL_GRAVITY_MASK;
        // Direction 0 puts the pointer to the left: sensitivity 150, x 400 and offset 300 give 600
        // - 300 = 300. Otherwise the mapping is mirrored from the right edge: width 1080, x 800
        // gives 1080 - 420 + 300 = 960.
        if (this.direction == 0) {
            this.smoothedX = (x * horizontalScale) - max;
        } else {
            float width = this.screenSize.x;
            this.smoothedX = (width - ((width - x) * horizontalScale)) + max;
        }
        // topAnchoredY places the pointer above the tracker and scales distance from the top edge.
        // bottomAnchoredY places it below and scales distance from the bottom edge.
        float topAnchoredY = (y * verticalScale) - verticalReach;
        float height = this.screenSize.y;
        float bottomAnchoredY = (height - ((height - y) * verticalScale)) + verticalReach;
        int referenceMode = this.dynamicVerticalReferencePoint;
        // Mode 0 uses the top only for TOP gravity and the bottom for anything else. Mode 2 always
        // uses the top. Other modes follow BOTTOM or TOP gravity and, with neither, interpolate.
        if (referenceMode != 0) {
            if (referenceMode != 2) {
                if (verticalGravity == Gravity.BOTTOM) {
                    this.smoothedY = bottomAnchoredY;
                    return;
                }
                if (verticalGravity == Gravity.TOP) {
                    this.smoothedY = topAnchoredY;
                    return;
                }
                // Interpolates from cursorPoint.y, where the tracker was put down, toward y by the
                // vertical sensitivity fraction.
                float referenceY = this.cursorPoint.y;
                this.smoothedY = AnimUtils.lerp(referenceY, y, verticalScale);
                return;
            }
            this.smoothedY = topAnchoredY;
            return;
        }
        this.smoothedY = verticalGravity != Gravity.TOP ? bottomAnchoredY : topAnchoredY;
    }

    /**
     * Builds the invisible touch window the size of the cursor. It is only created here;
     * restoreCursor or endDraw adds it.
     */
    public final void createCursorWindow() {
        int size = (int) this.cursorSize;
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges, which
        // updateLayoutPosition's clamp relies on when it allows negative x. FLAG_NOT_FOCUSABLE
        // keeps key input with the app underneath.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(size, size, WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, PixelFormat.TRANSLUCENT);
        // Layout x and y are absolute offsets from the top-left corner, as updateLayoutPosition
        // assumes.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.x = 0;
        layoutParams.y = 0;
        // The view draws nothing and only receives touches for touchListener.
        PathRecorder pathRecorder = new PathRecorder(this.context, 1);
        pathRecorder.setWillNotDraw(true);
        this.handler = pathRecorder;
        AppUtil.setLayoutParamsSafely(pathRecorder, layoutParams);
        // A new window also resets both menu offset points to (0, 0).
        this.menuOffsetPoint = new Point(0, 0);
        this.menuOffsetPointSecond = new Point(0, 0);
        this.handler.setOnTouchListener(this.touchListener);
    }

    /**
     * Sends the tracker toward (targetX, targetY) by one of two mechanisms. The cursor holder must
     * already exist, because its views are used without a null check.
     */
    public final void flingTracker(int targetX, int targetY) {
        Logger2.tag("AutoCursor").log("flingTracker");
        // The touch window and its listener are removed first, so no further touches reach
        // touchListener during the fling.
        removeCursorBackground();
        int effect = this.flingEffect;
        MultiHolder multiHolder = this.cursor;
        // Effect 1 uses a ValueAnimator; any other value uses the two axis springs.
        if (effect == 1) {
            CursorActionTask cursorActionTask = new CursorActionTask(this, 6);
            Logger2.tag("AutoCursorView").log("fling");
            CursorView cursorView = (CursorView) multiHolder.first;
            Logger2.tag("CursorView").log("fling");
            cursorView.paused = true;
            cursorView.postInvalidateOnAnimation();
            // Animates x and y from the tracker view's position to the target and the tick value
            // down to 0, all together.
            PropertyValuesHolder[] holders = new PropertyValuesHolder[3];
            int[] tickValues = new int[2];
            int[] yValues = new int[2];
            int[] xValues = new int[2];
            AutoCursorView autoCursorView = (AutoCursorView) multiHolder.second;
            Logger2.tag("TrackerView").log("fling");
            autoCursorView.flinging = true;
            int startY = autoCursorView.trackerY;
            xValues[0] = autoCursorView.trackerX;
            xValues[1] = targetX;
            yValues[0] = startY;
            yValues[1] = targetY;
            PropertyValuesHolder xHolder = PropertyValuesHolder.ofInt("x", xValues);
            PropertyValuesHolder yHolder = PropertyValuesHolder.ofInt("y", yValues);
            tickValues[0] = autoCursorView.tick;
            tickValues[1] = 0;
            holders[0] = xHolder;
            holders[1] = yHolder;
            holders[2] = PropertyValuesHolder.ofInt("t", tickValues);
            // 600 ms with tension 0.8: the motion pulls back a little before it starts and
            // overshoots slightly at the end.
            ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(holders);
            animator.setDuration(600L);
            animator.setInterpolator(new AnticipateOvershootInterpolator(0.8F));
            animator.addUpdateListener(new UpdateListenerRelay(5, autoCursorView));
            // Cursor task 6 is handed to the animator listener relay, tied to the animation's
            // lifecycle.
            animator.addListener(new AnimatorListenerRelay(9, cursorActionTask));
            animator.start();
            return;
        }
        Logger2.tag("AutoCursorView").log("fling");
        CursorView cursorView = (CursorView) multiHolder.first;
        Logger2.tag("CursorView").log("fling");
        cursorView.paused = true;
        cursorView.postInvalidateOnAnimation();
        AutoCursorView autoCursorView = (AutoCursorView) multiHolder.second;
        Logger2.tag("TrackerView").log("fling");
        autoCursorView.flinging = true;
        // The extra tracker-view animation step is queued only when the view's own flingEffect is
        // 0.
        if (autoCursorView.flingEffect == 0) {
            AnimationQueue animationQueue = autoCursorView.animationQueue;
            animationQueue.enqueue(new AnimationStep(autoCursorView.fastConfig, Float.valueOf(200.0F)));
            animationQueue.start();
        }
        // Each axis spring is snapped to the tracker's current coordinate, given the shared config
        // and the target, and gets a FlingSpringListener that carries the same target and its axis
        // index.
        springX.setVelocity(10.0F);
        SpringConfig config = this.springConfig;
        springX.setConfig(config);
        Point point = this.trackerPoint;
        springX.snapTo(point.x);
        springX.setPosition(targetX);
        springX.addListener(new FlingSpringListener(this, targetX, 0));
        springY.setVelocity(10.0F);
        springY.setConfig(config);
        springY.snapTo(point.y);
        springY.setPosition(targetY);
        springY.addListener(new FlingSpringListener(this, targetY, 1));
    }

    /**
     * True when the pointer lies further from the tracker centre than half the cursor plus 30 px.
     */
    public final boolean isOutsideRadius() {
        float radius = (this.cursorSize / 2.0f) + 30.0f;
        float dx = this.origin.x - this.trackerPoint.x;
        float dy = this.origin.y - this.trackerPoint.y;
        // Squared distances avoid a square root. For a 96 px cursor the radius is 78, so dx 60 and
        // dy 50 give 6100 > 6084, which is outside.
        return (dy * dy) + (dx * dx) > radius * radius;
    }

    /**
     * Each list preference is stored as a string and parsed with Integer.parseInt, so a
     * non-numeric value throws NumberFormatException. The same holds for the other string-backed
     * loaders.
     */
    public final void loadClickSettings() {
        AllPref preferences = this.preferences;
        // restoreCount is a CursorOverlay field and takes the automatic-click setting.
        this.restoreCount = Integer.parseInt(preferences.getMainPref().getString(AppSettings.TRACKER_AUTOMATIC_CLICK));
        this.autoClickType = Integer.parseInt(preferences.getMainPref().getString(AppSettings.TRACKER_DOUBLE_CLICK));
        this.longClickType = Integer.parseInt(preferences.getMainPref().getString(AppSettings.TRACKER_LONG_CLICK));
        this.longClickAndDragType = Integer.parseInt(preferences.getMainPref().getString(AppSettings.TRACKER_LONG_CLICK_AND_DRAG));
    }

    public final void loadClickOutsideSettings() {
        AllPref preferences = this.preferences;
        this.clickOutsideType = Integer.parseInt(preferences.getMainPref().getString(AppSettings.TRACKER_CLICK_OUTSIDE));
        this.clickOutsideSecondFingerType = Integer.parseInt(preferences.getMainPref().getString(AppSettings.TRACKER_CLICK_OUTSIDE_SECOND_FINGER));
    }

    public final void loadVibrationSettings() {
        AllPref preferences = this.preferences;
        this.shortPressVibrateFollowSystem = preferences.getMainPref().getBoolean(AppSettings.CURSOR_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM);
        this.shortPressVibratePeriod = preferences.getMainPref().getInt(AppSettings.CURSOR_SHORT_PRESS_VIBRATE_PERIOD);
        this.longPressVibrateFollowSystem = preferences.getMainPref().getBoolean(AppSettings.CURSOR_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM);
        this.longPressVibratePeriod = preferences.getMainPref().getInt(AppSettings.CURSOR_LONG_PRESS_VIBRATE_PERIOD);
        this.shortPressSound = preferences.getMainPref().getInt(AppSettings.CURSOR_SHORT_PRESS_SOUND);
        this.longPressSound = preferences.getMainPref().getInt(AppSettings.CURSOR_LONG_PRESS_SOUND);
    }

    /**
     * Delay settings are reloaded by restoreCursor before timers start, so a countdown always uses
     * the current delay.
     */
    public final void loadDelaySettings() {
        AllPref preferences = this.preferences;
        this.cursorDelay = preferences.getMainPref().getInt(AppSettings.CURSOR_DELAY);
        this.longClickDelay = preferences.getMainPref().getInt(AppSettings.CURSOR_LONG_CLICK_DELAY);
    }

    public final void loadFlingSettings() {
        AllPref preferences = this.preferences;
        this.flingEnabled = preferences.getMainPref().getBoolean(AppSettings.TRACKER_FLING);
        this.flingEffect = Integer.parseInt(preferences.getMainPref().getString(AppSettings.TRACKER_FLING_EFFECT));
    }

    public final void loadVerticalReferencePoint() {
        this.dynamicVerticalReferencePoint = Integer.parseInt(this.preferences.getMainPref().getString(AppSettings.DYNAMIC_VERTICAL_REFERENCE_POINT));
    }

    /**
     * Every accel value is stored as an integer percent and divided by 100 into a float factor.
     */
    public final void loadAccelSettings() {
        AllPref preferences = this.preferences;
        this.exponentialMovement = preferences.getMainPref().getBoolean(AppSettings.EXPONENTIAL_CURSOR_MOVEMENT);
        this.horizontalSensitivity = preferences.getMainPref().getInt(AppSettings.HORIZONTAL_CURSOR_MOVE_SENSITIVITY);
        this.verticalSensitivity = preferences.getMainPref().getInt(AppSettings.VERTICAL_CURSOR_MOVE_SENSITIVITY);
        this.accelMinGainHorizontal = preferences.getMainPref().getInt(AppSettings.ACCEL_MIN_GAIN_HORIZONTAL).intValue() / 100.0f;
        this.accelMinGainVertical = preferences.getMainPref().getInt(AppSettings.ACCEL_MIN_GAIN_VERTICAL).intValue() / 100.0f;
        this.accelMaxGainHorizontal = preferences.getMainPref().getInt(AppSettings.ACCEL_MAX_GAIN_HORIZONTAL).intValue() / 100.0f;
        this.accelMaxGainVertical = preferences.getMainPref().getInt(AppSettings.ACCEL_MAX_GAIN_VERTICAL).intValue() / 100.0f;
        this.accelCurveHorizontal = preferences.getMainPref().getInt(AppSettings.ACCEL_CURVE_HORIZONTAL).intValue() / 100.0f;
        this.accelCurveVertical = preferences.getMainPref().getInt(AppSettings.ACCEL_CURVE_VERTICAL).intValue() / 100.0f;
    }

    /**
     * Ends a drag of the tracker: finish the base draw, redraw the views at the final points, then
     * start the countdown.
     */
    @Override // unnamed.CursorOverlay
    public final void endDraw(boolean shrink) {
        // The base class always receives false, whatever shrink is.
        super.endDraw(false);
        syncViewPosition();
        // The countdown starts even when the touch window is gone.
        startTimeoutTimers();
        // Without a touch window the tracker view is not reset and nothing is added back.
        if (this.handler == null) {
            return;
        }
        ((AutoCursorView) this.cursor.second).setAnimationState(0);
        AppUtil.addViewSafely(this.windowManager, this.handler, null);
    }

    /**
     * Applies changed preferences while the cursor is shown; while it is hidden, nothing happens.
     */
    public final void reload() {
        if (this.cursorShown) {
            Logger2.tag("AutoCursor").log("reLoad");
            AllPref preferences = this.preferences;
            int dpToPixels = AppUtil.dpToPixels(preferences.getMainPref().getInt(AppSettings.CURSOR_SIZE));
            float size = dpToPixels;
            // Unlike restore, a size change here resizes the existing window in place through
            // updateViewSafely rather than rebuilding it.
            if (this.cursorSize != size) {
                this.cursorSize = size;
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) this.handler.getLayoutParams();
                int pixels = (int) this.cursorSize;
                layoutParams.width = pixels;
                layoutParams.height = pixels;
                ((AutoCursorView) this.cursor.second).applySettings(pixels);
                AppUtil.setLayoutParamsSafely(this.handler, layoutParams);
                AppUtil.updateViewSafely(this.windowManager, this.handler, layoutParams);
            }
            int parseInt = Integer.parseInt(preferences.getMainPref().getString(AppSettings.CURSOR_TRAIL_EFFECT));
            if (this.trailEffect != parseInt) {
                if (this.cursor != null) {
                    ((CursorView) this.cursor.first).setCursorTrailEffect(parseInt);
                }
                this.trailEffect = parseInt;
            }
            int parseInt2 = Integer.parseInt(preferences.getMainPref().getString(AppSettings.TRACKER_COUNTDOWN_APPEARANCE));
            if (this.countdownAppearance != parseInt2) {
                if (this.cursor != null) {
                    ((AutoCursorView) this.cursor.second).setTrackerCountdownAppearance(parseInt2);
                }
                this.countdownAppearance = parseInt2;
            }
            // All settings are reloaded after the size check, whether or not anything changed.
            loadDelaySettings();
            loadClickSettings();
            loadClickOutsideSettings();
            loadFlingSettings();
            loadVibrationSettings();
            loadAccelSettings();
            loadVerticalReferencePoint();
            // Views are refreshed with the current size and style even when no setting changed.
            MultiHolder multiHolder = this.cursor;
            if (multiHolder != null) {
                int pixels = (int) this.cursorSize;
                ((AutoCursorView) multiHolder.second).applySettings(pixels);
                ((CursorView) this.cursor.first).updateStyle();
                ((AutoCursorView) this.cursor.second).postInvalidateOnAnimation();
            }
        }
    }

    /**
     * Shows the tracker again centred on (x, y), taking gravity as the new rotation, after
     * refreshing the settings that drive its look.
     */
    public final void reattachToMenu(int x, int y, int gravity) {
        Logger2.tag("AutoCursor").log("reattachToMenu %s %s", Integer.valueOf(x), Integer.valueOf(y));
        AllPref preferences = this.preferences;
        int sizePx = AppUtil.dpToPixels(preferences.getMainPref().getInt(AppSettings.CURSOR_SIZE));
        float size = sizePx;
        if (this.cursorSize != size) {
            removeCursorBackground();
            this.cursorSize = size;
            createCursorWindow();
        }
        int newTrailEffect = Integer.parseInt(preferences.getMainPref().getString(AppSettings.CURSOR_TRAIL_EFFECT));
        if (this.trailEffect != newTrailEffect) {
            if (this.cursor != null) {
                ((CursorView) this.cursor.first).setCursorTrailEffect(newTrailEffect);
            }
            this.trailEffect = newTrailEffect;
        }
        int newCountdownAppearance = Integer.parseInt(preferences.getMainPref().getString(AppSettings.TRACKER_COUNTDOWN_APPEARANCE));
        if (this.countdownAppearance != newCountdownAppearance) {
            if (this.cursor != null) {
                ((AutoCursorView) this.cursor.second).setTrackerCountdownAppearance(newCountdownAppearance);
            }
            this.countdownAppearance = newCountdownAppearance;
        }
        // Delay and accel settings are not loaded here because restoreCursor loads them itself.
        loadClickSettings();
        loadVerticalReferencePoint();
        loadClickOutsideSettings();
        loadFlingSettings();
        this.hidden = false;
        loadVibrationSettings();
        // With restored false, x and y are taken as the cursor centre (half the size is
        // subtracted), and restoreCursor does not start the countdown timers.
        this.restored = false;
        this.rotation = gravity;
        // When no cursor exists, both the views and a new touch window are created before
        // restoreCursor, which returns early if either is missing.
        if (this.cursor == null) {
            createCursor();
            createCursorWindow();
        }
        updateDirection(x);
        restoreCursor(x, y, true);
        // After the restore, the tracker view takes the pixel size and the cursor view its style,
        // so they match settings read above.
        MultiHolder multiHolder = this.cursor;
        int pixels = (int) this.cursorSize;
        ((AutoCursorView) multiHolder.second).applySettings(pixels);
        ((CursorView) this.cursor.first).updateStyle();
    }

    /**
     * Removes the touch window and clears the field; calling it again does nothing. The listener
     * is detached before the window is removed.
     */
    public final void removeCursorBackground() {
        if (this.handler != null) {
            Logger2.tag("AutoCursor").log("removeAutoCursorViewBackground");
            this.handler.setOnTouchListener(null);
            AppUtil.removeViewSafely(this.windowManager, this.handler);
            this.handler = null;
        }
    }

    /**
     * Clears the menu's listener and children, removes its window and drops the reference, so the
     * next showActionMenu builds a new one.
     */
    public final void removeMenuView() {
        FilterMenuLayout filterMenuLayout = this.filterMenu;
        if (filterMenuLayout != null) {
            filterMenuLayout.setOnTouchListener(null);
            this.filterMenu.removeAllViews();
            AppUtil.removeViewSafely(this.windowManager, this.filterMenu);
            this.filterMenu = null;
        }
    }

    /**
     * Shows the tracker at (x, y), meaning a top-left corner when restored is set and a centre
     * otherwise. Without a touch window or cursor it returns and leaves cursorShown as it was.
     */
    public final void restoreCursor(int x, int y, boolean reposition) {
        if (this.handler == null || this.cursor == null) {
            return;
        }
        Logger2.tag("AutoCursor").log("restore %s %s %s", Integer.valueOf(x), Integer.valueOf(y), Boolean.valueOf(reposition));
        this.hidden = false;
        // Any pending long press and countdown are cancelled before settings are reloaded, so old
        // runnables cannot fire against the new position.
        cancelLongPress();
        cancelTimers();
        loadDelaySettings();
        loadAccelSettings();
        // The countdown starts only when restored is set; reattachToMenu clears it, so reattaching
        // shows the tracker without a countdown.
        if (this.restored) {
            startTimeoutTimers();
        }
        // The requested position is saved as the vertical reference point, before any clamping.
        Point point = this.cursorPoint;
        point.x = x;
        point.y = y;
        boolean attachedToWindow = this.handler.isAttachedToWindow();
        Point origin = this.origin;
        Point tracker = this.trackerPoint;
        if (attachedToWindow) {
            // An attached window is moved only when reposition is set. A detached window is always
            // positioned first, because addView uses the params it carries.
            if (reposition) {
                updateLayoutPosition(this.handler, point.x, point.y, tracker);
            }
            updateCursorPosition(tracker.x, tracker.y, SystemClock.uptimeMillis());
            this.cursor.setScale(origin.x, origin.y);
            if (reposition) {
                syncViewPosition();
            }
            this.cursor.resetAppearance();
        } else {
            // The window is positioned before it is added, so it appears at the right place
            // straight away.
            updateLayoutPosition(this.handler, point.x, point.y, tracker);
            updateCursorPosition(tracker.x, tracker.y, SystemClock.uptimeMillis());
            this.cursor.setScale(origin.x, origin.y);
            syncViewPosition();
            WindowManager windowManager = this.windowManager;
            AppUtil.addViewSafely(windowManager, this.handler, null);
            FrameLayout frameLayout = (FrameLayout) this.cursor.third;
            // The holder's frame gets its own window only when it has children and is not attached
            // already.
            if (frameLayout.getChildCount() != 0 && !frameLayout.isAttachedToWindow()) {
                AppUtil.addViewSafely(windowManager, frameLayout, null);
            }
            // Every overlay window gets the same fixed content description.
            this.handler.setContentDescription("eu.galsano.ubktouch:ubkTouchProcess");
            MultiHolder multiHolder = this.cursor;
            ((FrameLayout) multiHolder.third).setContentDescription("eu.galsano.ubktouch:ubkTouchProcess");
            View cursorView = (CursorView) multiHolder.first;
            if (cursorView != null) {
                cursorView.setContentDescription("eu.galsano.ubktouch:ubkTouchProcess");
            }
            View autoCursorView = (AutoCursorView) multiHolder.second;
            if (autoCursorView != null) {
                autoCursorView.setContentDescription("eu.galsano.ubktouch:ubkTouchProcess");
            }
            this.cursor.resetAppearance();
        }
        // cursorShown is set only after a successful restore.
        this.cursorShown = true;
    }

    /**
     * Copies trackerPoint into the tracker view and origin into the cursor view. A -1 coordinate
     * leaves the tracker view's value on that axis unchanged.
     */
    public final void syncViewPosition() {
        MultiHolder multiHolder = this.cursor;
        if (multiHolder == null) {
            return;
        }
        Point point = this.trackerPoint;
        int trackerX = point.x;
        int trackerY = point.y;
        Point point2 = this.origin;
        int originX = point2.x;
        int originY = point2.y;
        AutoCursorView autoCursorView = (AutoCursorView) multiHolder.second;
        if (trackerX != -1) {
            autoCursorView.trackerX = trackerX;
        }
        if (trackerY != -1) {
            autoCursorView.trackerY = trackerY;
        }
        autoCursorView.postInvalidateOnAnimation();
        ((CursorView) multiHolder.first).updatePosition(originX, originY);
    }

    /**
     * Converts a requested position into clamped top-left layout offsets and writes the resulting
     * window centre into point. The WindowManager is updated only when something changed.
     */
    public final void updateLayoutPosition(View view, int x, int y, Point point) {
        if (view == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) view.getLayoutParams();
        int oldX = layoutParams.x;
        int oldY = layoutParams.y;
        int halfSize = ((int) this.cursorSize) / 2;
        // When restored is false, (x, y) is a centre and half the size is subtracted. The -1
        // checks below apply after that subtraction.
        if (!this.restored) {
            x -= halfSize;
            y -= halfSize;
        }
        // x may go down to -half + 1 and up to width - half - 1, so up to half the window can
        // leave either side. On a 1080-wide screen with a 96 px cursor, x 20 becomes -28 and the
        // centre stays 20, while x 1100 caps at 1031 and the centre becomes 1079.
        if (x != -1) {
            layoutParams.x = Math.min(Math.max((-halfSize) + 1, x), (this.screenSize.x - halfSize) - 1);
        }
        if (y != -1) {
            // y is kept between -1 and height - size - 1, so vertically the window stays almost
            // entirely on screen.
            layoutParams.y = Math.min(Math.max(-1, y), (this.screenSize.y - (halfSize * 2)) - 1);
        }
        // The centre is written from the clamped offset, so point never lies outside the reachable
        // range.
        if (x != -1) {
            point.x = layoutParams.x + halfSize;
        }
        if (y != -1) {
            point.y = layoutParams.y + halfSize;
        }
        // An attached window that has not moved is left alone. A detached view still gets its
        // params set so a later addView uses them.
        if (layoutParams.x == oldX && layoutParams.y == oldY && view.isAttachedToWindow()) {
            return;
        }
        AppUtil.setLayoutParamsSafely(view, layoutParams);
        AppUtil.updateViewSafely(this.windowManager, view, layoutParams);
    }

    /**
     * Builds or reuses the menu window, fills it with items for source, opens it centred on the
     * tracker, and calls nvkl(true) or rqym(true) on it depending on toggle and its state h.
     */
    public final void showActionMenu(int source, boolean toggle) {
        Logger2.tag("AutoCursor").log("stopTimeoutTimer");
        // Opening the menu stops the countdown.
        cancelTimers();
        Context context = this.context;
        // The menu window is inflated and styled only once. Its colour is read here, so a later
        // colour change shows only after removeMenuView.
        if (this.filterMenu == null) {
            this.filterMenu = (FilterMenuLayout) ((LayoutInflater) new ContextThemeWrapper(context, ThemeIds.AppTheme).getSystemService("layout_inflater")).inflate(LayoutResources.cycle_menu, null);
            Integer color = this.menuColor = this.preferences.getMainPref().getInt(AppSettings.TRACKER_COLOR_MENU);
            this.filterMenu.setPrimaryColor(color);
            this.filterMenu.setPrimaryDarkColor(AppUtil.darkenColor(this.menuColor));
            // The menu window is a square of menuExpandedDiameter, anchored top-left like the
            // touch window.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(this.menuExpandedDiameter, this.menuExpandedDiameter, WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, PixelFormat.TRANSLUCENT);
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            try {
                this.filterMenu.setLayoutParams(layoutParams);
            } catch (Exception e) {
                Logger2.tag("AutoCursor").logError(e);
            }
            this.filterMenu.setOnTouchListener(new ConstantTouchListener(0));
        }
        FilterMenu menuController;
        // Source 0 and 1 each add one leading item before the three items they share with the
        // default, which uses only those three.
        if (source == 0) {
            Logger2.tag("AutoCursor").log("setActionsInMenu FROM_DOUBLE_CLICK %s", Integer.valueOf(source));
            FilterMenu.Builder menuDismisser = new FilterMenu.Builder(context);
            menuDismisser.addItem(DrawableResources.ic_double_tap_white_28dp);
            menuDismisser.addItem(DrawableResources.ic_auto_click_white_36dp);
            menuDismisser.addItem(DrawableResources.ic_content_copy_white_24dp);
            menuDismisser.addItem(DrawableResources.ic_close_white_24dp);
            menuDismisser.withListener(new DefaultMenuListener(this, source));
            menuController = menuDismisser.build();
        } else if (source == 1) {
            Logger2.tag("AutoCursor").log("setActionsInMenu FROM_LONG_CLICK %s", Integer.valueOf(source));
            FilterMenu.Builder menuDismisser2 = new FilterMenu.Builder(context);
            menuDismisser2.addItem(DrawableResources.ic_long_tap_white_28dp);
            menuDismisser2.addItem(DrawableResources.ic_auto_click_white_36dp);
            menuDismisser2.addItem(DrawableResources.ic_content_copy_white_24dp);
            menuDismisser2.addItem(DrawableResources.ic_close_white_24dp);
            menuDismisser2.withListener(new DefaultMenuListener(this, source));
            menuController = menuDismisser2.build();
        } else {
            Logger2.tag("AutoCursor").log("setActionsInMenu FROM DEFAULT %s", Integer.valueOf(source));
            FilterMenu.Builder menuDismisser3 = new FilterMenu.Builder(context);
            menuDismisser3.addItem(DrawableResources.ic_auto_click_white_36dp);
            menuDismisser3.addItem(DrawableResources.ic_content_copy_white_24dp);
            menuDismisser3.addItem(DrawableResources.ic_close_white_24dp);
            menuDismisser3.withListener(new DefaultMenuListener(this, source));
            menuController = menuDismisser3.build();
        }
        // Every build replaces the layout's children with the new items and links the layout and
        // the controller to each other.
        FilterMenuLayout filterMenuLayout = this.filterMenu;
        menuController.menu = filterMenuLayout;
        if (filterMenuLayout != null) {
            filterMenuLayout.removeAllViews();
            Iterator it = menuController.items.iterator();
            while (it.hasNext()) {
                FilterMenu.Item filterMenuItem = (FilterMenu.Item) it.next();
                menuController.menu.addView(filterMenuItem.view);
            }
            menuController.menu.setMenu(menuController);
        }
        View menuView = this.filterMenu;
        WindowManager windowManager = this.windowManager;
        if (menuView != null) {
            WindowManager.LayoutParams layoutParams2 = (WindowManager.LayoutParams) menuView.getLayoutParams();
            // The menu then takes touches on itself and lets touches outside pass to windows
            // behind it.
            layoutParams2.flags = (layoutParams2.flags & ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            AppUtil.updateViewSafely(windowManager, menuView, layoutParams2);
        }
        // The open angles depend on how much room the menu has around the tracker.
        Point tracker = this.trackerPoint;
        // A side counts as having room when the tracker is more than half the menu from that edge.
        // With a 300 px menu and the tracker at (100, 1000) on a 1080 x 2000 screen there is no
        // room to the left only, and x > 33 picks -140 and 140.
        int x = tracker.x;
        int half = this.menuExpandedDiameter / 2;
        int roomLeft = x > half ? 1 : 0;
        Point screen = this.screenSize;
        int width = screen.x;
        int roomRight = x < width - half ? 1 : 0;
        int y = tracker.y;
        int roomTop = y > half ? 1 : 0;
        int roomBottom = y < screen.y - half ? 1 : 0;
        FilterMenuLayout layout = this.filterMenu;
        if (roomLeft == 0) {
            if (roomTop == 0) {
                if (x > 16) {
                    layout.tfhs = -50.0d;
                    layout.bgdu = 140.0d;
                } else {
                    layout.tfhs = -50.0d;
                    layout.bgdu = 90.0d;
                }
            } else if (roomBottom == 0) {
                if (x > 33) {
                    layout.tfhs = 50.0d;
                    layout.bgdu = -140.0d;
                } else {
                    layout.tfhs = 50.0d;
                    layout.bgdu = -90.0d;
                }
            } else if (x > 33) {
                layout.tfhs = -140.0d;
                layout.bgdu = 140.0d;
            } else {
                layout.tfhs = -90.0d;
                layout.bgdu = 90.0d;
            }
        } else if (roomRight == 0) {
            if (roomTop == 0) {
                if (x < width - 50) {
                    layout.tfhs = 230.0d;
                    layout.bgdu = 40.0d;
                } else {
                    layout.tfhs = 230.0d;
                    layout.bgdu = 90.0d;
                }
            } else if (roomBottom == 0) {
                if (x < width - 50) {
                    layout.tfhs = 130.0d;
                    layout.bgdu = 320.0d;
                } else {
                    layout.tfhs = 130.0d;
                    layout.bgdu = 270.0d;
                }
            } else if (x < width - 25) {
                layout.tfhs = 40.0d;
                layout.bgdu = 320.0d;
            } else {
                layout.tfhs = 90.0d;
                layout.bgdu = 270.0d;
            }
        } else if (roomTop == 0) {
            layout.tfhs = -50.0d;
            layout.bgdu = 230.0d;
        } else if (roomBottom == 0) {
            layout.tfhs = 130.0d;
            layout.bgdu = 410.0d;
        } else {
            layout.tfhs = 0.0d;
            layout.bgdu = 360.0d;
        }
        this.filterMenu.xwzp();
        WindowManager.LayoutParams layoutParams3 = (WindowManager.LayoutParams) this.filterMenu.getLayoutParams();
        // The menu window is centred on the tracker; near an edge the offset can be negative,
        // which FLAG_LAYOUT_NO_LIMITS allows.
        layoutParams3.x = tracker.x - half;
        layoutParams3.y = tracker.y - half;
        AppUtil.setLayoutParamsSafely(this.filterMenu, layoutParams3);
        AppUtil.addViewSafely(windowManager, this.filterMenu, null);
        FilterMenuLayout shownMenu = this.filterMenu;
        // When toggle is set, state h 1 runs nvkl(true) and state 2 runs rqym(true), and any other
        // state does neither. When toggle is clear, nvkl(true) always runs.
        if (toggle) {
            int state = shownMenu.h;
            if (state == 1) {
                shownMenu.nvkl(true);
            } else if (state == 2) {
                shownMenu.rqym(true);
            }
        } else {
            shownMenu.nvkl(true);
        }
    }
}
