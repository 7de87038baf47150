/*
 * A gesture-driven overlay menu view whose direction (0, 1 or 2) picks which axis and which side
 * every geometric test uses. onTouchEvent routes raw events to the abstract onTouchDown,
 * onTouchMove and onTouchUp, which subclasses build from the edge tests, select and postLongPress.
 * The delayed longPressTask weighs moveHistory and the start point to decide whether the selected
 * item is confirmed, and may activate it at once. Items flagged trackerAction hand control to a
 * CursorController configured from stored preferences in reattachToMenu. While that cursor is
 * active and not pending hide, it blocks confirmation and changes how touch events are routed.
 */
package eu.galsano.ubktouch.ui.menu;

import unnamed.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDelegateImpl;

import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.service.AccessibleService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.BoundedList;
import unnamed.CursorController;
import unnamed.MenuCallback;
import unnamed.MenuItem2;
import unnamed.Spring;
import unnamed.SpringConfig;
import unnamed.SpringSystem;
import unnamed.Utils;

public abstract class Menu extends FrameLayout {

    /**
     * When true, initPaints reads the single "CHOOSE_UI_PREF-1" key instead of the per-direction
     * key.
     */
    public final boolean shared;
    /**
     * The switches below handle only 0, 1 and 2; any other value makes the edge tests return false
     * and recordMovement log nothing.
     */
    public final int direction;
    public final MenuCallback config;

    public Point center;
    public Paint normalPaint, selectedPaint, subPaint;
    public Path path;
    /**
     * The non-null entries of itemSlots in slot order, rebuilt by show and resetItems; null until
     * the first show, which findItemAt checks for.
     */
    public List<MenuItem2> items;
    /**
     * Left by findItemAt at the index of the hit item, or at items.size() when nothing is hit.
     */
    public int itemCount = 0;
    public MenuItem2 selectedItem;
    public boolean menuShown, autoTrigger, attached;
    public boolean cursorActive;
    public CursorController cursorView;
    /**
     * threshold and swipeRatio are percentages applied in isBeyondEdge and isPastEdge with integer
     * arithmetic.
     */
    public int iconSize, menuSize, swipeRatio, threshold, padding;
    public MenuItem2 lockedItem;
    public boolean offset;
    public boolean fired = false;
    public MenuItem2 lastSelected;
    /**
     * Set while longPressTask is posted so only one is ever queued; cancelPending clears it.
     */
    public boolean scheduled = false;
    /**
     * -1 marks an unset start point, which recordMovement checks before comparing.
     */
    public float startX = -1, startY = -1;
    /**
     * Holds at most ten codes from recordMovement, newest last; isActionConfirmed weighs them and
     * isMovedBeyondSlop empties them.
     */
    public final BoundedList<Integer> moveHistory = new BoundedList<>(10);
    /**
     * Four fixed positions filled by setItem; a position outside 0 to 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    public MenuItem2[] itemSlots;
    public SpringSystem springSystem;
    public Spring spring;
    public Point screenPoint;
    public Matrix matrix = new Matrix();
    public final Handler handler = new Handler();
    /**
     * Runs once per postLongPress and always ends in cancelPending, so a new press can be
     * scheduled afterwards.
     */
    public final Runnable longPressTask = new Runnable() {
        public void run() {
            if (Menu.this.isActionConfirmed()) {
                if (Menu.this.selectedItem != null)
                    Menu.this.selectedItem.confirmed = true;
                AppCompatDelegateImpl.j.E2(Menu.this.getContext());
                Menu.this.postInvalidateOnAnimation();
                if (Menu.this.autoTrigger)
                    Menu.this.activateSelected();
            }
            Menu.this.cancelPending();
        }
    };
    public Context context;

    public Menu(Context context, int direction, MenuCallback config, boolean shared) {
        super(context);

        this.context = context;
        screenPoint = AppCompatDelegateImpl.j.F1(context);
        this.shared = shared;
        this.direction = direction;
        this.config = config;

        itemSlots = new MenuItem2[4];
        // Must come after shared and direction are assigned, because initPaints builds its
        // preference keys from them.
        initPaints();
        padding = (int) context.getResources().getDimension(R.dimen.explore_pie_padding);
        menuShown = false;
        setWillNotDraw(false);
        center = new Point(0, 0);
        autoTrigger = AppCompatDelegateImpl.j.b(AppUtils.appendInt(direction, "SECONDARY_ACTION_AUTO_TRIGGER_PREF"), false);
        iconSize = AppCompatDelegateImpl.j.s0(AppCompatDelegateImpl.j.b(AppUtils.appendInt(direction, "ICON_SIZE_PREF"), getResources().getInteger(R.integer.icon_size)));

        springSystem = SpringSystem.create();
        spring = springSystem.createSpring();
        spring.setSpringConfig(new SpringConfig(500.0D, 40.0D));
        spring.restDisplacementThreshold = 0.01D;
    }

    /**
     * Returns without posting if the item is already confirmed or a task is pending, so repeated
     * move events neither stack tasks nor restart the delay.
     */
    public void postLongPress(MenuItem2 item, int delay) {
        if (item.confirmed) return;

        if (scheduled) {
            return;
        }
        scheduled = true;
        handler.postDelayed(longPressTask, delay);
    }

    /**
     * Each code is weighted by size - i, so older entries count more: for history [1, 2, 2] the 1
     * scores 3 and the 2s score 2 + 1 = 3, so res is true.
     */
    public boolean isActionConfirmed() {
        boolean res;
        int lftCount = 0;
        int rgtCount = 0;
        // recent moves weigh more than older ones
        for (int i = 0; i < moveHistory.size(); i++) {
            if (moveHistory.get(i).equals(1)) {
                lftCount += moveHistory.size() - i;
            } else {
                rgtCount += moveHistory.size() - i;
            }
        }

        res = lftCount <= rgtCount;

        // When code-1 moves outweigh the rest, fall back to how far the start point lies from the
        // side, needing more than 100 px: startX for 0, center.x - startX for 1, center.y - startY
        // for 2.
        if (!res) {
            switch (direction) {
                case 0:
                    res = startX > 100;
                    break;
                case 1:
                    res = center.x - startX > 100;
                    break;
                case 2:
                    res = center.y - startY > 100;
                    break;
            }
        }

        // An active cursor that is not pending hide turns any result into false.
        return resolveCancel(res);
    }

    /**
     * A confirmed item that has a parent acts as that parent. Disabled items and no selection
     * return false without side effects.
     */
    public boolean activateSelected() {
        MenuItem2 item = selectedItem;
        if (item != null) {
            if (item.confirmed) {
                if (item.parent != null)
                    item = item.parent;
            }

            if (item.disabled) {
                return false;
            }

            // Ordinary items finish the gesture through onTouchUp with fired set; tracker items
            // instead start the cursor at the gesture's start point, drop any pending confirmation
            // and cancel the gesture.
            if (!item.trackerAction) {
                this.fired = true;
                return onTouchUp();
            } else {
                reattachToMenu((int) startX, (int) startY);
                cancelPending();
                menuShown = false;
                cancelGesture();
                return false;
            }
        }
        return false;
    }

    /**
     * Clears selection and confirmation on every filled slot before layout, so each showing starts
     * with no item highlighted.
     */
    public void show() {
        setVisibility(View.VISIBLE);
        menuShown = true;
        selectedItem = null;
        lastSelected = null;
        items = new ArrayList<>(Arrays.asList(itemSlots));
        items.removeAll(Collections.singleton(null));

        for (MenuItem2 item : items) {
            item.selected = false;
            item.confirmed = false;
        }

        layoutItems();
        postInvalidateOnAnimation();
    }

    /**
     * For direction 1 the layout params' x is subtracted, which requires this view to carry
     * WindowManager.LayoutParams; otherwise the cast throws.
     */
    public float axisPosition(MotionEvent ev) {
        float v = ev.getRawX();

        if (direction == 1) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
            v -= params.x;
        }

        return v;
    }

    /**
     * Euclidean distance on the direction's horizontal axis and raw y; dx 3 and dy 4 give exactly
     * 5, which is not beyond.
     */
    public boolean isMovedBeyondSlop(MotionEvent downEvent, MotionEvent ev) {
        double r1 = Math.pow((ev.getRawY() - downEvent.getRawY()), 2);
        double r2 = Math.sqrt(Math.pow(axisPosition(ev) - axisPosition(downEvent), 2) + r1);
        List<String> unused = Utils.strings;

        if (r2 > 5f) {
            moveHistory.clear();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Asks AccessibleService to clear the other directions' cursors; an IllegalStateException from
     * startService is swallowed, so reattaching goes ahead either way.
     */
    public void reattachToMenu(int startX, int startY) {

        Context context2 = getContext();
        Intent intent = new Intent(getContext(), AccessibleService.class)
                .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", this.direction)
                .setAction("eu.galsano.accessibilityservice.action.ACTION_CLEAR_OTHER_CURSORS");
        try {
            context2.startService(intent);
        } catch (IllegalStateException ignored) {
        }

        // The cursor is created once and reused; later calls only refresh its settings and
        // position.
        if (cursorView == null) {
            cursorView = new CursorController(context, direction, config.host);
            cursorView.setStartX(startX);
        }

        CursorController cursor = cursorView;
        int direction = this.direction;

        int cs = AppCompatDelegateImpl.j.s0(AppCompatDelegateImpl.j.b("CURSOR_SIZE_PREF", 72));

        AppCompatDelegateImpl.j.D2("Reattach To Menu", 3);
        // The cursor is rebuilt only when the stored cursor size differs from the one it was built
        // with.
        if (cursor.cursorSize != cs) {
            AppCompatDelegateImpl.j.D2("Reattach To Menu Remove view and recreate", 3);
            AppCompatDelegateImpl.j.c3(AppCompatDelegateImpl.j.U1(cursor.windowManager, cursor.context), cursor.tracker);
            cursor.cursorSize = cs;
            cursor.rebuild();
        }

        // String preferences are parsed with Integer.parseInt, so a non-numeric stored value
        // throws NumberFormatException here.
        int cte = Integer.parseInt(AppCompatDelegateImpl.j.b("CURSOR_TRAIL_EFFECT_PREF", "1"));
        if (cursor.trailEffect != cte) {
            AppCompatDelegateImpl.j.D2("Reattach To Menu Remove change in cursortrail effect", 3);
            if (cursor.pointer != null)
                cursor.pointer.setCursorTrailEffect(cte);

            cursor.trailEffect = cte;
        }

        int aopt = Integer.parseInt(AppCompatDelegateImpl.j.b("TRACKER_COUNTDOWN_APPEARANCE_PREF", "1"));
        if (cursor.countdownAppearance != aopt) {
            if (cursor.tracker != null)
                cursor.tracker.setCountdownAppearance(aopt);

            cursor.countdownAppearance = aopt;
        }

        // These settings are reread on every reattach, so a changed preference takes effect on the
        // next tracker use.
        cursor.doubleClick = Integer.parseInt(AppCompatDelegateImpl.j.b("TRACKER_DOUBLE_CLICK_PREF", "0"));
        cursor.dynamicReference = Integer.parseInt(AppCompatDelegateImpl.j.b("DYNAMIC_VERTICAL_REFERENCE_POINT_PREF", "0"));
        cursor.clickOutside = Integer.parseInt(AppCompatDelegateImpl.j.b("TRACKER_CLICK_OUTSIDE_PREF", "0"));
        cursor.clickOutsideSecond = Integer.parseInt(AppCompatDelegateImpl.j.b("TRACKER_CLICK_OUTSIDE_SECOND_FINGER_PREF", "2"));
        cursor.fling = AppCompatDelegateImpl.j.b("TRACKER_FLING_PREF", false);

        // Clearing pendingHide makes isCursorActive true again and makes resolveCancel reject
        // confirmations.
        cursor.pendingHide = false;

        cursor.direction = direction;
        cursor.setStartX(startX);
        cursor.moveTo(startX, startY, true);
        cursor.tracker.loadPreferences();
        cursor.pointer.loadPreferences();

        cursorView.refresh();
    }

    // 1: moving back toward the edge, 2: any other move
    public void recordMovement(MotionEvent ev) {
        int log;

        // Only moves more than 5 px from the start along the direction's axis are logged. For
        // direction 0 with startX 200, x 190 logs 1, x 210 logs 2 and x 203 logs nothing;
        // direction 1 logs 1 for larger x and direction 2 for larger raw y.
        switch (direction) {
            case 0:
                if (Math.abs(axisPosition(ev) - startX) > 5.0f) {
                    log = startX != -1 && axisPosition(ev) < startX ? 1 : 2;
                    moveHistory.add(log);
                }
                break;
            case 1:
                if (Math.abs(axisPosition(ev) - startX) > 5.0f) {
                    log = startX != -1 && axisPosition(ev) > startX ? 1 : 2;
                    moveHistory.add(log);
                }
                break;
            case 2:
                if (Math.abs(ev.getRawY() - startY) > 5.0f) {
                    log = startY != -1 && ev.getRawY() > startY ? 1 : 2;
                    moveHistory.add(log);
                }
                break;
        }
    }

    /**
     * Rebuilds items only if something has been selected since show; otherwise the list is left as
     * it is.
     */
    public void resetItems() {
        if (lastSelected != null) {
            lastSelected = null;
            items = new ArrayList<>(Arrays.asList(itemSlots));
            items.removeAll(Collections.singleton(null));
        }
    }

    /**
     * The limit is threshold percent of menuSize: with menuSize 400 and threshold 25, direction 0
     * needs x > 100 and direction 1 needs x < 300; direction 2 measures from center.y instead.
     */
    public boolean isBeyondEdge(MotionEvent ev) {
        switch (direction) {
            case 0:
                return axisPosition(ev) > menuSize * threshold / 100;
            case 1:
                return axisPosition(ev) < menuSize - threshold * menuSize / 100;
            case 2:
                return ev.getRawY() < center.y - threshold * center.y / 100;

        }
        return false;
    }

    /**
     * Lets the caller's verdict through only while no cursor is actively tracking.
     */
    public boolean resolveCancel(boolean cancel) {
        return (cursorView == null || !cursorView.active || cursorView.pendingHide) && cancel;
    }

    public boolean isCursorActive() {
        return cursorView != null && cursorView.active && !cursorView.pendingHide;
    }

    /**
     * Same shape as isBeyondEdge but with swipeRatio, and direction 1 measures from center.x
     * rather than menuSize.
     */
    public boolean isPastEdge(MotionEvent ev) {
        switch (direction) {
            case 0:
                return axisPosition(ev) > menuSize * swipeRatio / 100;
            case 1:
                return axisPosition(ev) < center.x - swipeRatio * center.x / 100;
            case 2:
                return ev.getRawY() < center.y - swipeRatio * center.y / 100;

        }
        return false;
    }

    /**
     * Unselects and unconfirms the previous item so at most one item is selected; the new item
     * starts unconfirmed.
     */
    public void select(MenuItem2 item) {
        if (selectedItem != null) {
            selectedItem.selected = false;
            selectedItem.confirmed = false;
        }

        AppCompatDelegateImpl.j.N3(getContext());
        item.selected = true;
        selectedItem = item;
        if (item != lastSelected)
            lastSelected = selectedItem;
    }

    /**
     * A tracker item starts the cursor and pauseCursor hides it at once, leaving pendingHide set
     * until the next reattach clears it.
     */
    public void onItemPressed(MenuItem2 item, int startX, int startY) {
        if (item.trackerAction) {
            reattachToMenu(startX, startY);
            pauseCursor();
        } else {
            if (item.hidesMenu) {
                setVisibility(View.GONE);
            }

            item.action.launch(context);
        }
    }

    public float adjustForPadding(float value) {
        return value - padding;
    }

    /**
     * Only acts on an active cursor; pendingHide then makes isCursorActive false.
     */
    public void pauseCursor() {
        if (cursorView != null && cursorView.active) {
            cursorView.hideCursor();
            cursorView.pendingHide = true;
        }
    }

    public abstract void layoutItems();

    public void setCenterX(int val) {
        center.x = val;
    }

    public void setCenterY(int val) {
        center.y = val;
    }

    public abstract boolean onTouchMove(MotionEvent event);

    public abstract boolean onTouchUp();

    public void setItem(int pos, MenuItem2 item) {
        itemSlots[pos] = item;
    }

    public void setNormalColor(int col) {
        // Creates the paint on demand, since it may not exist yet.
        if (normalPaint == null) {
            normalPaint = new Paint();
            normalPaint.setAntiAlias(true);
        }
        normalPaint.setColor(col);
    }

    public void setSelectedColor(int col) {
        if (selectedPaint == null) {
            selectedPaint = new Paint();
            selectedPaint.setAntiAlias(true);
        }

        selectedPaint.setColor(col);
    }

    /**
     * initPaints creates subPaint only when the UI preference is not 1 or 2, so it may still be
     * null here.
     */
    public void setSubColor(int col) {
        if (subPaint == null) {
            subPaint = new Paint();
            subPaint.setAntiAlias(true);
        }

        subPaint.setColor(col);
    }

    /**
     * Linear scan for the first item whose open interval from getLeft() to getLeft() + sweep
     * contains p.x; bounds are exclusive, so a point exactly on an edge matches neither neighbour.
     */
    public MenuItem2 findItemAt(PointF p) {
        if (items == null)
            return null;

        itemCount = 0;
        for (MenuItem2 item : items) {
            if (item.getLeft() < p.x && item.getLeft() + item.sweep > p.x) {
                return item;
            } else if (item.getLeft() < p.x && item.getLeft() + item.sweep > p.x)
                return item;
            itemCount++;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // MotionEvent.TOOL_TYPE_UNKNOWN is 0, so events whose first pointer has an unknown tool
        // type are ignored.
        if (event.getToolType(0) <= 0) {
            return false;
        }
        synchronized (this) {
            if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                if (isCursorActive()) {
                    cursorActive = cursorView.handlePointerUp();
                }
                return false;
            }
            // Down clears cursorActive and up sets it, so moves after an up are ignored until the
            // next down. A lifted secondary pointer sets it from the cursor's own result instead.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    cursorActive = false;
                    return onTouchDown(event);
                case MotionEvent.ACTION_UP:
                    cursorActive = true;
                    return onTouchUp();
                case MotionEvent.ACTION_MOVE:
                    if (cursorActive) {
                        return false;
                    }
                    return onTouchMove(event);
                case MotionEvent.ACTION_CANCEL:
                    cancelGesture();
                    return false;
                default:
                    return false;
            }
        }
    }

    /**
     * UI values 1 and 2 use the curve colour keys and create no subPaint; any other value uses the
     * pie keys and adds subPaint. last receives anti-aliasing.
     */
    public void initPaints() {
        String pref = (shared ? "CHOOSE_UI_PREF-1" : new StringBuilder("CHOOSE_UI_PREF").append(direction).toString());
        int ui = AppCompatDelegateImpl.j.b(pref, 1);
        Paint last;
        if (ui == 1 || ui == 2) {
            normalPaint = new Paint();
            normalPaint.setColor(AppCompatDelegateImpl.j.b(new StringBuilder("CURVE_NORMAL_COLOR_PREF").append(direction).toString(), -882868853));
            normalPaint.setAntiAlias(true);
            selectedPaint = new Paint();
            selectedPaint.setColor(AppCompatDelegateImpl.j.b(new StringBuilder("CURVE_SELECTED_COLOR_PREF").append(direction).toString(), -257519995));
            last = selectedPaint;
        } else {
            normalPaint = new Paint();
            normalPaint.setColor(AppCompatDelegateImpl.j.b(new StringBuilder("PIE_NORMAL_COLOR_PREF").append(direction).toString(), -882868853));
            normalPaint.setAntiAlias(true);
            selectedPaint = new Paint();
            selectedPaint.setColor(AppCompatDelegateImpl.j.b(new StringBuilder("PIE_SELECTED_COLOR_PREF").append(direction).toString(), -257519995));
            selectedPaint.setAntiAlias(true);
            subPaint = new Paint();
            subPaint.setColor(AppCompatDelegateImpl.j.b(new StringBuilder("PIE_SUB_COLOR_PREF").append(direction).toString(), -259034778));
            last = subPaint;
        }
        last.setAntiAlias(true);
    }

    public void resetCursor() {
        if (cursorView != null) {
            cursorView.resetCursor();
        }
    }

    /**
     * Builds a ring sector in degrees. For start 30, end 60 and padding 2, the outer arc runs from
     * 28 with sweep 32, then the inner arc returns from 62 with sweep -32, and close joins them.
     */
    public Path createArcPath(float start, float end, int outerRadius, int innerRadius, Point center, float padding) {
        RectF rOuter = new RectF(center.x - outerRadius, center.y - outerRadius, center.x + outerRadius, center.y + outerRadius);
        RectF rInner = new RectF(center.x - innerRadius, center.y - innerRadius, center.x + innerRadius, center.y + innerRadius);

        Path path = new Path();

        start -= padding;
        end += padding;

        // forceMoveTo true starts a new contour at the outer arc instead of drawing a line from
        // the path's origin.
        path.arcTo(rOuter, start, end - start, true);
        path.arcTo(rInner, end, start - end);
        path.close();

        return path;
    }

    public abstract void onSliceChosen(int index);

    public abstract void cancelGesture();

    public abstract boolean onTouchDown(MotionEvent ev);

    /**
     * attached records whether attachTo or detach ran last.
     */
    public void detach() {
        AppCompatDelegateImpl.j.c3(AppCompatDelegateImpl.j.U1(null, context), this);
        attached = false;
    }

    public void attachTo(WindowManager wm, WindowManager.LayoutParams params) {
        AppCompatDelegateImpl.j.j(AppCompatDelegateImpl.j.U1(wm, context), this, params);
        attached = true;
        setContentDescription("eu.galsano.ubktouch:ubkTouchProcess");
    }

    /**
     * Removing the callback stops a pending confirmation from firing; the redraw shows the cleared
     * state.
     */
    public void cancelPending() {
        scheduled = false;
        handler.removeCallbacks(longPressTask);
        postInvalidateOnAnimation();
    }
}
