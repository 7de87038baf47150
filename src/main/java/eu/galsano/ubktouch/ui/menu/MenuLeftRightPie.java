/*
 * Shows a half-ring pie menu beside one screen edge and turns a drag into a choice of slice and,
 * optionally, that slice's secondary action. A touch down resets state and fixes the vertical
 * centre; moves past the slop start the show animator, then map the finger to polar coordinates to
 * select a slice, arm the secondary action or fire at once. Lifting runs the hide animator and
 * presses the chosen item. layoutItems sets each item's angles and icon position, which drawItem
 * and onDraw then use. A spring cross-fades the icon of the previously selected slice into the
 * newly selected one.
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

import unnamed.PieUpdateListener;
import unnamed.PieAnimationListener;
import unnamed.PieAnimatorEndListener;
import unnamed.Spring;
import unnamed.SpringListener;
import unnamed.MenuCallback;
import unnamed.MenuItem2;

/**
 * Pie menu in which each slice has the width of an arc,
 * therefore the width depends on the distance from the center.
 */
@SuppressLint("ViewConstructor")
public class MenuLeftRightPie extends MenuLeftRight implements SpringListener {

    /**
     * Zero, passed as the fallback argument to the int settings lookups; 0 turns off the edge
     * threshold and secondary distance, and as originPoint makes the menu follow the finger.
     */
    public static final int NONE = 0;
    /** The animation period; the show and hide animators run for twice this long. */
    public int animationPeriod;

    /**
     * The radius of the inner arc of the menu.
     */
    public int innerRadius;

    /**
     * The thickness of the menu ring beyond the inner radius.
     */
    public int outerRadius;

    /**
     * The y position where this menu is drawn.
     */
    public float touchY;

    /**
     * Time the finger has to be held in place before the secondary action is performed.
     */
    public int secondaryWaitingTime;
    /**
     * A history-free copy of the down event, used for the slop test and for the position passed on
     * touch up.
     */
    public MotionEvent startEvent;
    /**
     * Becomes true once a move has passed the slop and the show animator has started; it stays
     * false for a plain tap.
     */
    public boolean animationStarted;
    /**
     * When 0, each touch down moves the menu centre to the finger's Y; otherwise touchY keeps the
     * value computed in the constructor.
     */
    public int originPoint;
    /**
     * Counts the X2 calls made on taps that never opened the menu; onTouchUp makes at most five
     * before it is reset.
     */
    public int tipShownCount;

    public MenuLeftRightPie(Context context, int position, MenuCallback callback, boolean restoreCursor) {
        super(context, position, callback, restoreCursor);

        // Each setting key gets the direction appended, so the two sides keep separate values, for
        // example "ANIMATION_PERIOD_PREF0".
        animationPeriod = AppCompatDelegateImpl.j.b(new StringBuilder("ANIMATION_PERIOD_PREF").append(direction).toString(), 90);
        innerRadius = AppCompatDelegateImpl.j.R(appContext, AppCompatDelegateImpl.j.b(new StringBuilder("PIE_INNER_RADIUS_PREF").append(direction).toString(), 60));
        outerRadius = AppCompatDelegateImpl.j.R(appContext, AppCompatDelegateImpl.j.b(new StringBuilder("PIE_OUTER_RADIUS_PREF").append(direction).toString(), 80));

        spring.addListener(this);
        // Preview uses fixed values: no edge threshold, no secondary distance, a 700 ms secondary
        // wait, a centre that follows the finger and no offset.
        if (previewMode) {
            threshold = 0;
            swipeRatio = 0;
            secondaryWaitingTime = 700;
            originPoint = 0;
            offset = false;
        } else {
            // Direction 0 reads the keys ending in 0, and every other direction reads the keys
            // ending in 1.
            if (direction == 0) {
                threshold = AppCompatDelegateImpl.j.b("EDGE_SWIPE_ACTION_DISTANCE_PREF0", NONE);
                swipeRatio = AppCompatDelegateImpl.j.b("SECONDARY_ACTION_DISTANCE_PREF0", NONE);
                secondaryWaitingTime = AppCompatDelegateImpl.j.b("SECONDARY_ACTION_WAITING_TIME_PREF0", 700);
                offset = AppCompatDelegateImpl.j.b("ANIMATION_FOLLOW_TOUCH_PREF0", true);
            } else {
                threshold = AppCompatDelegateImpl.j.b("EDGE_SWIPE_ACTION_DISTANCE_PREF1", NONE);
                swipeRatio = AppCompatDelegateImpl.j.b("SECONDARY_ACTION_DISTANCE_PREF1", NONE);
                secondaryWaitingTime = AppCompatDelegateImpl.j.b("SECONDARY_ACTION_WAITING_TIME_PREF1", 700);
                offset = AppCompatDelegateImpl.j.b("ANIMATION_FOLLOW_TOUCH_PREF1", true);
            }

            originPoint = AppCompatDelegateImpl.j.b(new StringBuilder("ORIGIN_POINT_PREF").append(direction).toString(), NONE);
        }

        touchY = AppCompatDelegateImpl.j.S2(originPoint, direction, screenPoint);
    }

    /**
     * Centres the icon halfway across the ring. With inner 62 and outer 138 the radius is
     * 76*2/4+62 = 100, and at midAngle PI/2 the icon centre sits 100 px from center.x at center.y.
     * Angle 0 points straight up and PI straight down, because y subtracts the cosine. Direction 0
     * places icons right of the centre, and other directions mirror them to the left.
     */
    public final void layoutItem(MenuItem2 pieItem, int inner, int outer, float midAngle) {
        int itemSize = iconSize;
        int radius = (outer - inner) * 2 / 4 + inner;

        int pointCenterX = (int) (radius * Math.sin(midAngle));
        int pointCenterY = center.y - (int) (radius * Math.cos(midAngle));
        if (direction == 0) {
            pieItem.left = center.x + pointCenterX - (itemSize / 2);
        } else {
            pieItem.left = center.x - pointCenterX - (itemSize / 2);
        }
        pieItem.top = pointCenterY - (itemSize / 2);
    }

    /**
     * Paint priority: an active secondary that exists wins, then selection, then the normal paint.
     * The single slice path built in layoutItems is rotated to each item's centre angle, and for
     * direction 0 the canvas is mirrored first.
     */
    public final void drawItem(Canvas canvas, MenuItem2 pieItem) {
        final Paint paint =
                (pieItem.secondaryActive && pieItem.hasSecondary()) ? subPaint : (pieItem.selected) ? selectedPaint : normalPaint;
        int state = canvas.save();
        if (direction == 0) {
            canvas.scale(-1, 1);
            canvas.translate(Math.abs(center.x), 0);
        }
        canvas.rotate(toAngle(pieItem.getCenterAngle()) - 270, center.x,
                center.y);
        canvas.drawPath(path, paint);
        canvas.restoreToCount(state);

        // Cross-fade: when a different item is selected while the spring rests, the spring runs
        // from 1 to 0. Above 0.5 the old locked icon shrinks, so 0.8 draws it at 80%. Below 0.5
        // the new icon grows, so 0.3 draws it at 70%.
        if (pieItem.selected) {
            if (lockedItem == null) {
                lockedItem = new MenuItem2(pieItem);
            }
            if (spring.isAtRest() && !lockedItem.isSameAs(pieItem)) {
                spring.setCurrentValue(1);
                spring.setEndValue(0);
            }
            if (!spring.isAtRest()) {
                double factor = spring.currentState.position;
                if (factor > 0.5) {
                    drawItemDrawable(canvas, lockedItem, (float) factor, (float) factor);
                } else {
                    factor = 1 - factor;
                    drawItemDrawable(canvas, pieItem, (float) factor, (float) factor);
                }
                // Returning here keeps the selected item from being drawn a second time at full
                // scale during the fade.
                return;
            }
        }
        drawItemDrawable(canvas, pieItem, 1.f, 1.f);
    }

    /**
     * Draws the given item with the given scale factor
     */
    public final void drawItemDrawable(Canvas canvas, MenuItem2 item, float scaleX, float scaleY) {
        Drawable drawable = item.getDrawable();
        if (drawable != null) {
            int state = canvas.save();
            canvas.translate(item.left, item.top);
            Bitmap bitmap = AppCompatDelegateImpl.j.Q0(drawable);
            // Scales about the icon's centre, since the canvas is already translated to the item's
            // top-left corner.
            matrix.setScale(scaleX, scaleY, iconSize / 2, iconSize / 2);
            canvas.drawBitmap(bitmap, matrix, null);
            canvas.restoreToCount(state);
        }
    }

    @Override
    public boolean onTouchDown(MotionEvent event) {
        // Clears the previous gesture's state and stops any fade still running.
        fired = false;
        lockedItem = null;
        spring.setAtRest();
        startEvent = MotionEvent.obtainNoHistory(event);
        // Any nonzero tool type counts here; only such a gesture after one that opened the menu
        // resets the counter.
        boolean isTouch = event.getToolType(0) > 0;
        // The tip count starts over once the previous gesture opened the menu.
        if (isTouch && animationStarted) {
            tipShownCount = 0;
        }
        animationStarted = false;

        // With originPoint 0, touchY is overwritten with this touch's raw Y before the padding
        // adjustment.
        setCenterY((int) (originPoint == 0 ? adjustForPadding(touchY = event.getRawY()) : touchY));
        return false;
    }

    @Override
    public boolean onTouchMove(MotionEvent event) {
        // Once an action has fired, the rest of the gesture is ignored.
        if (fired) {
            return false;
        }
        if (!animationStarted) {
            if (!isMovedBeyondSlop(startEvent, event)) {
                return false;
            }
            // The menu appears only after the finger passes the slop, and the animator runs for
            // twice animationPeriod.
            show();
            ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
            animator.addUpdateListener(new PieUpdateListener(this));
            animator.setDuration(animationPeriod * 2);
            animator.start();
            animationStarted = true;
        }

        // While the cursor is active, the finger drives the cursor and the menu gesture is
        // cancelled.
        if (isCursorActive()) {
            startX = axisPosition(event);
            startY = event.getRawY();
            cursorView.moveTo((int) startX, (int) startY);
            cancelGesture();
            return false;
        }

        // The result's y is the distance from the centre; inside the inner hole every selection
        // and pending action is dropped.
        PointF polarPosition = toPolar(axisPosition(event), (event.getRawY() - padding));
        if (polarPosition.y < innerRadius) {
            resetItems();
            cancelPending();
            postInvalidateOnAnimation();
            return false;
        }

        MenuItem2 pieItem = findItemAt(polarPosition);
        startX = axisPosition(event);
        startY = event.getRawY();
        if (pieItem != null) {
            // With a positive swipeRatio the secondary is armed only past the edge and disarmed
            // before it. Otherwise it is always armed. A waiting time of 0 or less activates it at
            // once instead of posting a long press.
            if (pieItem.hasSecondary()) {
                if (swipeRatio > 0) {
                    if (isPastEdge(event)) {
                        if (secondaryWaitingTime <= 0) {
                            pieItem.secondaryActive = true;
                            postInvalidateOnAnimation();
                        } else {
                            checkSecondaryAction(polarPosition, pieItem, secondaryWaitingTime);
                        }
                    } else {
                        pieItem.secondaryActive = false;
                        postInvalidateOnAnimation();
                        cancelPending();
                    }
                } else {
                    if (secondaryWaitingTime <= 0) {
                        pieItem.secondaryActive = true;
                        postInvalidateOnAnimation();
                    } else {
                        checkSecondaryAction(polarPosition, pieItem, secondaryWaitingTime);
                    }
                }
            }

            // Keeps a copy of the previous selection for the cross-fade, unless one is already
            // fading.
            if (selectedItem != pieItem) {
                cancelPending();
                if (lockedItem == null && selectedItem != null) {
                    lockedItem = new MenuItem2(selectedItem);
                }
                select(pieItem);
                postInvalidateOnAnimation();
            }
        }

        // A positive threshold lets crossing the edge activate the selected item without lifting.
        if (threshold > 0) {
            if (isBeyondEdge(event)) {
                activateSelected();
            }
        }
        return false;
    }

    @Override
    public boolean onTouchUp() {
        // Only taps that never opened the menu reach X2, at the start position, and only while
        // fewer than five calls have been made.
        if (!animationStarted && tipShownCount < 5) {
            AppCompatDelegateImpl.j.X2(getContext(), Math.round(axisPosition(startEvent)),
                    Math.round(startEvent.getRawY()), direction);
            tipShownCount++;
        }
        boolean fireAction = resolveCancel(true);
        if (menuShown) {
            // The selection is read before resetItems clears it; an item is pressed only if
            // resolveCancel allows firing and it still equals lastSelected.
            final MenuItem2 item = selectedItem;
            boolean secondaryItem = item != null && item.secondaryActive;
            ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
            animator.addUpdateListener(new PieAnimationListener(this));
            animator.addListener(new PieAnimatorEndListener(this));
            animator.setDuration(animationPeriod * 2);
            animator.start();

            if (fireAction && item != null) {
                if (item == lastSelected) {
                    if (secondaryItem && item.hasSecondary()) {
                        // The press uses the last move position, and the secondary item is used
                        // only if it is active and exists.
                        onItemPressed(item.secondaryItem, (int) startX, (int) startY);
                    } else {
                        onItemPressed(item, (int) startX, (int) startY);
                    }
                }
            }
            resetItems();
            cancelPending();
        }
        pauseCursor();
        return false;
    }

    @Override
    public void resetItems() {
        super.resetItems();
        // The flags are cleared before the reference is dropped, so a reused item does not keep
        // its highlight.
        if (selectedItem != null) {
            selectedItem.selected = false;
            selectedItem.secondaryActive = false;
        }
        selectedItem = null;
    }


    @Override
    public void onDraw(Canvas canvas) {
        try {
            if (menuShown) {
                final MenuItem2 selectedSlice = selectedItem;
                final MenuItem2 lastSelectedItem = lastSelected;
                //Draw the previously selected item above any other
                final MenuItem2 pii = (lastSelectedItem != null) ? lastSelectedItem : selectedSlice;
                for (MenuItem2 pieItem : items) {
                    if (pieItem != pii) {
                        drawItem(canvas, pieItem);
                    }
                }
                if (pii != null) {
                    drawItem(canvas, pii);
                }
            } else {
                // When hidden, the view is cleared to transparent; any exception while drawing
                // ends the frame without drawing more.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void layoutItems() {
        // Shrinks the ring by 2 px on each side; outerRadius is the ring's thickness.
        int inner = innerRadius + 2;
        int outer = innerRadius + outerRadius - 2;
        double startAngle = 0;
        // Slices split PI evenly: with 4 items each spans PI/4, with centre angles PI/8, 3PI/8,
        // 5PI/8 and 7PI/8. One path is built for the first slice, and drawItem rotates it into
        // place.
        final float sweepAngle = (float) (Math.PI - startAngle) / items.size();
        float half = sweepAngle / 2f;
        float midAngle = 0 + half;
        path = createArcPath(toAngle(0), toAngle(sweepAngle), outer, inner, center, 0.2f);
        for (MenuItem2 pieItem : items) {
            layoutItem(pieItem, inner, outer, midAngle);
            if (pieItem.hasSecondary()) {
                // A secondary item sits at its primary's position, so it can be drawn in the same
                // place.
                layoutItem(pieItem.secondaryItem, inner, outer, midAngle);
            }
            pieItem.startAngle = midAngle - half;
            pieItem.sweepAngle = sweepAngle;
            midAngle += sweepAngle;
        }
    }

    @Override
    public void cancelGesture() {
        resetItems();
        cancelPending();
        // Clearing menuShown makes the next onDraw clear the view.
        menuShown = false;
        postInvalidateOnAnimation();
    }

    @Override
    public void onSliceChosen(int i) {
    }

    /**
     * Checks if the secondary action should or can be performed.
     */
    public final void checkSecondaryAction(PointF polarPosistion, final MenuItem2 item, final int secondaryWaitingTime) {
        // Points closer than innerRadius minus padding cancel any pending press; farther points
        // schedule the long press after the waiting time.
        if (innerRadius - padding > polarPosistion.y) {
            // Too close to the inner edge: clear any pending action instead.
            cancelPending();
        } else {
            postLongPress(item, secondaryWaitingTime);
        }
    }

    @Override
    public void onAnimationStart(Spring spring) {

    }

    @Override
    public void onAnimationEnd(Spring spring) {

    }

    @Override
    public void onAnimationUpdate(Spring spring) {
        postInvalidateOnAnimation();
        if (spring.equals(this.spring)) {
            // When this view's spring reaches about 0 the fade is over: the locked copy is dropped
            // and the spring stops, so drawItem draws normally again.
            if (spring.currentValueIsApproximately(0)) {
                lockedItem = null;
                spring.setAtRest();
            }
        }
    }

    @Override
    public void onAnimationCancel(Spring spring) {

    }

    @Override
    public void resetCursor() {
        super.resetCursor();
        // Each paint is checked for null before it is reset, and a redraw is then requested.
        if (subPaint != null) subPaint.reset();
        if (selectedPaint != null) selectedPaint.reset();
        if (normalPaint != null) normalPaint.reset();
        postInvalidateOnAnimation();
    }

}
