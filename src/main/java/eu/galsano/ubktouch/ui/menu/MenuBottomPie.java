/*
 * Draws the bottom menu as a half ring of equal slices around center, one per item. The
 * highlighted item's icon swap is animated by the inherited spring. layoutItems builds a single
 * slice path and gives each item its angle and icon position; drawSlice rotates that shared path
 * for each item. The first move past slop shows the menu and starts an opening animator. Later
 * moves select items by polar position and expand sub-items by distance or by long press. Release
 * starts a closing animator and fires the confirmed item. The geometry and behaviour values are
 * read once, in the constructor.
 */
package eu.galsano.ubktouch.ui.menu;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatDelegateImpl;

import unnamed.MenuCallback;
import unnamed.MenuItem2;
import unnamed.PieAnimationEndUpdateListener;
import unnamed.PieAnimationListener2;
import unnamed.PieAnimationUpdateListener;
import unnamed.Spring;
import unnamed.SpringListener;

/**
 * Menu layout pie mode bottom
 */
@SuppressLint("ViewConstructor")
public class MenuBottomPie extends MenuBottom implements SpringListener {

    public static final int defaultState = 0;
    public int animationPeriod; // animation duration
    public int innerRadius; // used to layout
    /**
     * layoutItems adds this to innerRadius, so it acts as the ring's width.
     */
    public int outerRadius;
    public int edgeSwipeDistance; // edge swipe settings
    public int secondaryDistance; // distance that opens the secondary action
    /**
     * As in the curve menu: waitingTime delays sub-item expansion through postLongPress, and
     * tapCount limits tap reports to five.
     */
    public int waitingTime, originPoint, tapCount;
    /**
     * Set once the opening animator has started in this gesture; onTouchUp and onTouchDown also
     * read it as "the menu was opened".
     */
    public boolean animating;
    public MotionEvent lastEvent;
    public float originX;

    /**
     * Menu constructor
     *
     * @param context app Context
     */
    public MenuBottomPie(Context context, MenuCallback callback, boolean supported) {
        super(context, callback, supported);

        spring.addListener(this);

        // Each direction has its own key. The default of 90 gives open and close animators of 180
        // ms, since both use twice this value.
        animationPeriod = AppCompatDelegateImpl.j.b(new StringBuilder("ANIMATION_PERIOD_PREF").append(direction).toString(), 90);

        innerRadius = AppCompatDelegateImpl.j.R(appContext,
                AppCompatDelegateImpl.j.b(new StringBuilder("PIE_INNER_RADIUS_PREF").append(direction).toString(), 60));

        outerRadius = AppCompatDelegateImpl.j.R(appContext,
                AppCompatDelegateImpl.j.b(new StringBuilder("PIE_OUTER_RADIUS_PREF").append(direction).toString(), 80));

        if (super.shared) {
            edgeSwipeDistance = secondaryDistance = 0;
            waitingTime = 700;
            originPoint = 0;
        } else {
            edgeSwipeDistance = AppCompatDelegateImpl.j.b("EDGE_SWIPE_ACTION_DISTANCE_PREF2", 0);
            secondaryDistance = AppCompatDelegateImpl.j.b("SECONDARY_ACTION_DISTANCE_PREF2", 0);
            waitingTime = AppCompatDelegateImpl.j.b("SECONDARY_ACTION_WAITING_TIME_PREF2", 700);
            originPoint = AppCompatDelegateImpl.j.b("ORIGIN_POINT_PREF2", 0);
        }

        originX = AppCompatDelegateImpl.j.S2(originPoint, direction, screenPoint);
    }

    /**
     * Splits π radians evenly among the items; the angle values are in radians despite their
     * names. With four items, each slice sweeps π/4 (45°). Icons sit at 22.5°, 67.5°, 112.5° and
     * 157.5°, and hit ranges start at 0°, 45°, 90° and 135°.
     */
    @Override
    public void layoutItems() {
        // Pulling each ring edge in by 2 px leaves a gap where neighbouring slices meet.
        int innerRadius = this.innerRadius + 2; // avoid slice touch
        int outerRadius = this.innerRadius + this.outerRadius - 2;
        float initialAngle = 0;
        float initialSweep = (float) (Math.PI - initialAngle) / items.size(); // half circle split between the items
        float degreesPerItem = initialSweep / 2;
        float startAngle = initialAngle + degreesPerItem;

        // One path serves every slice; drawSlice rotates it into place for each item.
        path = createArcPath(toDegrees(initialAngle), toDegrees(initialSweep), outerRadius, innerRadius, center, 0.2F);

        for (MenuItem2 i : items) {
            positionItem(i, innerRadius, outerRadius, startAngle);

            // A sub-item takes its parent's position, so when the parent is expanded its icon
            // replaces the parent's in place.
            if (i.hasSubItems()) positionItem(i.subItem, innerRadius, outerRadius, startAngle);

            // start and sweep angles of this item, used for hit testing
            i.startAngle = startAngle - degreesPerItem;
            i.sweepAngle = initialSweep;

            startAngle += initialSweep;
        }
    }

    /**
     * Positions the icon of an item
     *
     * @param item        item to position
     * @param innerRadius radius of the first circle
     * @param outerRadius radius of the second circle
     * @param angle       angle to position at
     */
    public final void positionItem(MenuItem2 item, int innerRadius, int outerRadius, float angle) {
        // Puts the icon's center midway between the two radii; with 62 and 138, the radius is 100.
        // Because cos and sin are subtracted, angle 0 lies left of center, π/2 directly above it,
        // and π to the right.
        int iconSize = this.iconSize;
        int radius = innerRadius + (outerRadius - innerRadius) * 2 / 4;
        int posY = center.y - (int) (radius * Math.sin(angle)) - iconSize / 2;
        int posX = center.x - (int) (radius * Math.cos(angle)) - iconSize / 2;

        item.iconX = posX;
        item.iconY = posY;
    }

    @Override
    public void onSliceChosen(int slice) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // The focus item, lastSelected when set and otherwise selectedItem, is drawn after
            // every other slice so it sits on top.
            if (menuShown) {
                MenuItem2 item = selectedItem, lItem = lastSelected;

                if (lastSelected != null) {
                    item = lItem;
                }

                for (MenuItem2 i : items) {
                    if (i != item) drawSlice(canvas, i);
                }
                if (item != null) drawSlice(canvas, item);
            } else {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Draws icon with given scale
     *
     * @param canvas matrix context
     * @param item   item to draw
     * @param scaleX image scale
     * @param scaleY image scale
     */
    public final void drawIcon(Canvas canvas, MenuItem2 item, float scaleX, float scaleY) {
        // Moves to the item's stored icon position, then scales about the icon's center. save and
        // restoreToCount keep both changes from leaking into later slices.
        Drawable icon = item.getIcon();

        if (icon != null) {
            int id = canvas.save();
            Bitmap bitmap;

            canvas.translate(item.iconX, item.iconY);
            bitmap = AppCompatDelegateImpl.j.Q0(icon);

            float pivot = iconSize / 2;
            matrix.setScale(scaleX, scaleY, pivot, pivot);

            canvas.drawBitmap(bitmap, matrix, null);

            canvas.restoreToCount(id);
        }
    }

    /**
     * Draws single slice
     *
     * @param canvas matrix context
     * @param item   slice
     */
    public final void drawSlice(Canvas canvas, MenuItem2 item) {
        Paint paint;

        if (item.expanded && item.hasSubItems()) {
            paint = subPaint;
        } else if (item.highlighted) {
            paint = selectedPaint;
        } else {
            paint = normalPaint;
        }

        int id = canvas.save();

        canvas.rotate(toDegrees(item.getAngle()) + 180, center.x, center.y);
        canvas.drawPath(path, paint);

        canvas.restoreToCount(id);

        // Only the highlighted slice animates. While the spring runs from 1 to 0, the old item
        // shrinks from full size to half, then the new one grows back to full size.
        if (item.highlighted) {
            if (lockedItem == null) lockedItem = new MenuItem2(item);

            if (spring.isAtRest() && !lockedItem.isSameItem(item)) {
                spring.setCurrentValue(1);
                spring.setEndValue(0);
            }

            if (!spring.isAtRest()) {
                double scale = spring.position.value;
                if (scale > 0.5d) {
                    drawIcon(canvas, lockedItem, (float) scale, (float) scale);
                } else {
                    drawIcon(canvas, item, (float) (1 - scale), (float) (1 - scale));
                }
            } else {
                drawIcon(canvas, item, 1, 1);
            }
        } else {
            drawIcon(canvas, item, 1, 1);
        }
    }

    @Override
    public boolean onTouchDown(MotionEvent event) {
        fired = false;
        lockedItem = null;

        spring.reset();

        // The event passed in can be recycled after dispatch, so a copy is kept for the slop test
        // and the tap report.
        lastEvent = MotionEvent.obtainNoHistory(event);

        // The tap count starts over once the previous gesture opened the menu.
        if (event.getToolType(0) > 0 && animating) tapCount = 0;
        animating = false;

        if (originPoint == 0) originX = axisPosition(event);

        setCenterX((int) originX);

        return false;
    }

    @Override
    public boolean onTouchMove(MotionEvent event) {
        if (fired) return false;

        // The first move past slop shows the menu and starts the opening animator; later moves
        // skip this block because animating is then true.
        if (!animating) {
            if (!isMovedBeyondSlop(lastEvent, event)) return false;

            show();

            ValueAnimator a1 = ValueAnimator.ofFloat(0, 1);

            a1.addUpdateListener(new PieAnimationUpdateListener(this));
            a1.setDuration(animationPeriod * 2);
            a1.start();

            animating = true;
        }

        // While the cursor is active, each move hides the slices through cancelGesture and only
        // the cursor follows the finger.
        if (isCursorActive()) {
            startX = axisPosition(event);
            startY = event.getRawY();
            cursorView.updatePosition((int) startX, (int) startY);
            cancelGesture();
        } else {
            PointF p = toPolar(axisPosition(event), event.getRawY() - padding);

            // Inside the ring's hole, the selection is cleared and the move ends there.
            if (p.y < innerRadius) {
                resetItems();

                cancelPending();

                postInvalidateOnAnimation();

                return false;
            }

            startX = axisPosition(event);
            startY = event.getRawY();

            MenuItem2 item = findItemAt(p);
            if (item != null) {
                if (item.hasSubItems()) {
                    if (secondaryDistance > 0) {
                        // The threshold is a percentage of center.y measured upward: with center.y
                        // 2000 and a distance of 10, expansion needs raw y below 1800. Dropping
                        // back below the threshold collapses the item.
                        if (event.getRawY() < center.y - (center.y * secondaryDistance) / 100) {
                            if (waitingTime <= 0) {
                                item.expanded = true;
                                postInvalidateOnAnimation();
                            } else {
                                postLongPress(item, waitingTime);
                            }
                        } else {
                            item.expanded = false;
                            postInvalidateOnAnimation();
                            cancelPending();
                        }
                    } else {
                        if (waitingTime <= 0) {
                            item.expanded = true;
                            postInvalidateOnAnimation();
                        } else {
                            postLongPress(item, waitingTime);
                        }
                    }
                }
                if (selectedItem != item) {
                    cancelPending();
                    // Keeps the old icon, so the swap animation starts from it.
                    if (lockedItem == null && selectedItem != null) lockedItem = new MenuItem2(selectedItem);
                    select(item);

                    postInvalidateOnAnimation();
                }
            }

            // activate selected item by swiping
            if (edgeSwipeDistance > 0
                    && event.getRawY() < center.y - (center.y * edgeSwipeDistance) / 100) {
                activateSelected();
            }
        }
        return false;
    }

    @Override
    public boolean onTouchUp() {
        if (!animating && tapCount < 5) {
            AppCompatDelegateImpl.j.X2(getContext(), Math.round(axisPosition(lastEvent)), Math.round(lastEvent.getRawY()), direction);
            tapCount++;
        }

        // Evaluated before the menu check, so it runs on every release, even when the menu was
        // never shown.
        boolean confirmed = resolveCancel(true);

        if (menuShown) {

            MenuItem2 item = selectedItem;
            boolean expanded = item != null && item.expanded;

            ValueAnimator a1 = ValueAnimator.ofFloat(0, 1);

            a1.addUpdateListener(new PieAnimationEndUpdateListener(this));

            a1.addListener(new PieAnimationListener2(this));

            a1.setDuration(animationPeriod * 2);

            a1.start();

            // Fires only when the release is confirmed and the item is still lastSelected; an
            // expanded parent fires its sub-item.
            if (confirmed && item != null && item == lastSelected) {
                if (expanded && item.hasSubItems()) {
                    onItemPressed(item.subItem, (int) startX, (int) startY);
                } else {
                    onItemPressed(item, (int) startX, (int) startY);
                }
            }

            resetItems();

            cancelPending();
        }

        pauseCursor();

        return false;
    }

    @Override
    public void onSpringActivate(Spring spring) {
    }

    @Override
    public void onSpringUpdate(Spring spring) {
    }

    @Override
    public void onSpringAtRest(Spring spring) {
        postInvalidateOnAnimation();

        // The spring at 0 ends an icon swap; clearing lockedItem lets the next change take a fresh
        // snapshot.
        if (spring.equals(this.spring) && spring.isAt(0)) {
            lockedItem = null;
            spring.reset();
        }
    }

    @Override
    public void onSpringEndStateChange(Spring spring) {
    }

    /**
     * Besides the base reset, this clears the selected item's highlight and expansion and drops
     * the selection, so no slice stays marked.
     */
    @Override
    public void resetItems() {
        super.resetItems();

        if (selectedItem != null) {
            selectedItem.highlighted = false;
            selectedItem.expanded = false;
        }

        selectedItem = null;
    }

    /**
     * Hides the menu at once, without the closing animator; the redraw clears the canvas because
     * menuShown is false.
     */
    @Override
    public void cancelGesture() {
        resetItems();

        cancelPending();

        menuShown = false;

        postInvalidateOnAnimation();
    }

    /**
     * Each non-null paint is returned to Paint's default settings.
     */
    @Override
    public void resetCursor() {
        super.resetCursor();

        if (subPaint != null) {
            subPaint.reset();
        }
        if (selectedPaint != null) {
            selectedPaint.reset();
        }
        if (normalPaint != null) {
            normalPaint.reset();
        }

        postInvalidateOnAnimation();
    }
}
