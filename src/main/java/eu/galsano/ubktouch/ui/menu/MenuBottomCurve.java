/*
 * Draws a bottom-edge menu as a bulging curve whose peak follows the finger, with the selected
 * item's icon drawn just below the peak. onTouchDown records the down event and anchors the
 * curve's origin. The first onTouchMove past slop shows the menu and creates or reuses a
 * CurveState; later moves either retarget its x/y springs or write its plain x/y values. onDraw
 * turns that state into path2 through getCurve. Without springs, onDraw itself steps the curve
 * back to rest 25 px per frame; with springs, the spring callbacks request redraws. The view hides
 * itself once the CurveState reports it is finished.
 */
package eu.galsano.ubktouch.ui.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegateImpl;

import unnamed.CurveState;
import unnamed.MenuCallback;
import unnamed.MenuItem2;
import unnamed.Spring;
import unnamed.SpringConfig;
import unnamed.SpringListener;

/**
 * Menu layout bottom curve
 */
@SuppressLint("ViewConstructor")
public class MenuBottomCurve extends MenuBottom implements SpringListener {

    /**
     * Rebuilt from scratch by getCurve on every drawn frame and emptied by resetCursor, so it
     * never holds more than the current curve.
     */
    public final Path path2 = new Path();
    /**
     * Chooses spring-driven or frame-stepped animation. The three SpringConfigs are only created
     * when this is true.
     */
    public boolean useSpring;
    public SpringConfig snapSpring, fastSpring, restSpring;
    /**
     * Zero makes the curve's origin follow each touch down; any other value keeps the originX
     * computed in the constructor.
     */
    public int originPoint;
    public int arcOffset; // half width of the curve, without the inset
    public int arcInset; // extra width added at both curve ends
    public CurveState curveState;
    public Paint paint;
    /**
     * tapCount limits the taps reported by onTouchUp to five. waitingTime is the delay handed to
     * postLongPress before a sub-item expands; zero or less expands it at once.
     */
    public int tapCount, waitingTime;
    /**
     * Private copy of the down event, used for the slop test and for the tap position reported on
     * release.
     */
    public MotionEvent lastEvent;
    /**
     * True once a move in this gesture has passed slop and shown the menu.
     */
    public boolean started;
    public float originX;

    /**
     * Menu constructor
     *
     * @param context app Context
     */
    public MenuBottomCurve(Context context, MenuCallback callback, boolean supported) {
        super(context, callback, supported);

        useSpring = AppCompatDelegateImpl.j.b("USE_SPRING_PREF2", true);

        arcOffset = AppCompatDelegateImpl.j.v(appContext, 0, 2);

        // Splits the measured value: arcInset takes a third and arcOffset keeps the other two
        // thirds. For example, 90 gives arcInset 30 and arcOffset 60, so the drawn curve still
        // spans 90 px on each side of the origin.
        arcOffset -= arcInset = arcOffset / 3;

        offset = AppCompatDelegateImpl.j.t(appContext, 1, 2);

        if (useSpring) {
            fastSpring = new SpringConfig(500, 10);
            restSpring = new SpringConfig(AppCompatDelegateImpl.j.D1(direction), AppCompatDelegateImpl.j.C1(direction));
            snapSpring = new SpringConfig(AppCompatDelegateImpl.j.j1(direction), AppCompatDelegateImpl.j.i1(direction));
        }

        spring.addListener(this);

        // A shared menu turns off edge-swipe activation and the secondary-action distance, uses a
        // fixed 700 ms wait, lets the origin follow each touch down and pins the peak to center.x.
        if (super.shared) {
            threshold = swipeRatio = 0;
            waitingTime = 700;
            originPoint = 0;
            followTouch = false;
        } else {
            threshold = AppCompatDelegateImpl.j.b("EDGE_SWIPE_ACTION_DISTANCE_PREF2", 0);
            swipeRatio = AppCompatDelegateImpl.j.b("SECONDARY_ACTION_DISTANCE_PREF2", 0);
            waitingTime = AppCompatDelegateImpl.j.b("SECONDARY_ACTION_WAITING_TIME_PREF2", 700);
            originPoint = AppCompatDelegateImpl.j.b("ORIGIN_POINT_PREF2", 0);
            followTouch = AppCompatDelegateImpl.j.b("ANIMATION_FOLLOW_TOUCH_PREF2", true);
        }

        // Only an initial value: onTouchDown overwrites it on every down when originPoint is zero.
        originX = AppCompatDelegateImpl.j.S2(originPoint, direction, screenPoint);
    }

    /**
     * Reads the peak from the springs or from the plain values, clamps its x to originX ±
     * (arcOffset − arcInset), and builds two cubic arcs from the left base to the peak and on to
     * the right base. Each control point sits 1/3.2 of a span away from its anchor. With originX
     * 500, arcOffset 60 and arcInset 30, x is kept in 470..530 and the path runs from 410 to 590;
     * for x = 530, cp1X = 440 + 90/3.2 ≈ 468.1 and cp2X = 530 − 120/3.2 = 492.5.
     */
    private Point getCurve() {
        float originY = (float) center.y;
        // This local shadows the field and holds center.y, the baseline, so (originY − originX) is
        // zero and cp2Y and cp3Y equal y.
        float originX = originY;

        float y;
        if (useSpring) y = (float) curveState.ySpring.position.value;
        else y = curveState.yValue;

        // Touch Point
        float x;
        if (useSpring) x = (float) curveState.xSpring.position.value;
        else x = curveState.xValue;

        // Clamping keeps the peak inside the arc, so the control points never cross the curve's
        // ends.
        float minX = (float) curveState.originX - arcOffset + arcInset;
        float maxX = (float) curveState.originX + arcOffset - arcInset;

        if (x < minX) {
            x = minX;
        } else if (x > maxX) {
            x = maxX;
        }

        // End point of the curve
        float endX = (float) curveState.originX + arcOffset;

        // First Arc's control points
        float startX = (float) curveState.originX - arcOffset;
        float cp1X = startX + ((float) x - startX) / 3.2F;
        float cp1Y = originX + ((float) y - originX) / 3.2F;
        float cp2X = (float) x - (float) (endX - startX) / 3.2F;
        float cp2Y = (float) y - (float) (originY - originX) / 3.2F;

        // Second Arc's control points
        float cp3X = (float) x + (float) (endX - startX) / 3.2F;
        float cp3Y = (float) y + (float) (originY - originX) / 3.2F;
        float cp4X = endX - (float) (endX - (float) x) / 3.2F;
        float cp4Y = originY - (float) (originY - (float) y) / 3.2F;

        // Without the reset, each frame would append to the previous frame's segments.
        path2.reset();

        // two cubic arcs meeting at the touch point
        path2.moveTo(startX - arcInset, (float) center.y);

        path2.cubicTo(cp1X, cp1Y, cp2X, cp2Y, (float) x, (float) y);

        // Ends on the baseline arcInset past endX, mirroring the start, so the inset widens both
        // feet equally.
        path2.cubicTo(cp3X, cp3Y, cp4X, cp4Y, (float) endX + arcInset, (float) originY);

        // Truncated to ints; drawHandle uses this point to place the icon.
        return new Point((int) x, (int) y);
    }

    /**
     * Draws the selected item's icon under the peak. When the selection changes while the spring
     * rests, the spring runs from 1 to 0. Above 0.5 the old item, kept in lockedItem, shrinks from
     * full size to half size; at or below 0.5 the new item grows back to full size. onSpringAtRest
     * clears lockedItem once the spring reaches 0.
     */
    public final void drawHandle(Canvas canvas, Point handle) {
        MenuItem2 item = selectedItem;

        if (item != null) {
            if (lockedItem == null) lockedItem = new MenuItem2(item);

            if (spring.isAtRest() && !lockedItem.isSameItem(item)) {
                spring.setCurrentValue(1);
                spring.setEndValue(0);
            }

            // Centers the icon horizontally on the peak, 12 px below it. This translation is not
            // restored, so the handle must remain the last thing onDraw draws.
            canvas.translate(handle.x - iconSize / 2, handle.y + 12);

            if (!spring.isAtRest()) {
                double s = spring.position.value;
                if (s > 0.5) {
                    item = lockedItem;
                    s = (float) s;
                } else {
                    s = (float) (1 - s);
                }
                drawItemIcon(canvas, item, (float) s, (float) s);
            } else {
                drawItemIcon(canvas, item, 1, 1);
            }
        }
    }

    /**
     * Scales the icon's bitmap about its own center through the shared matrix. save and
     * restoreToCount bracket the draw. An item without an icon draws nothing.
     */
    public final void drawItemIcon(Canvas canvas, MenuItem2 item, float scaleX, float scaleY) {
        Drawable icon = item.getIcon();

        if (icon != null) {
            int id = canvas.save();
            Bitmap bitmap = AppCompatDelegateImpl.j.Q0(icon);

            float pivot = iconSize / 2;
            matrix.setScale(scaleX, scaleY, pivot, pivot);

            canvas.drawBitmap(bitmap, matrix, null);

            canvas.restoreToCount(id);
        }
    }

    @Override
    public boolean onTouchDown(MotionEvent event) {
        fired = false;
        lockedItem = null;

        // Stops any icon-swap animation left over from the previous gesture.
        spring.reset();

        // The event passed in can be recycled after dispatch, so a copy is kept for the slop test
        // and the tap report.
        lastEvent = MotionEvent.obtainNoHistory(event);

        // Any known tool type (non-zero) restarts the tap count that onTouchUp caps at five, once
        // the previous gesture opened the menu.
        if (event.getToolType(0) > 0 && started) tapCount = 0;
        started = false;

        // With originPoint zero, the curve is anchored at the finger's down position along the
        // edge.
        if (originPoint == 0) originX = axisPosition(event);

        setCenterX((int) originX);

        return false;
    }

    @Override
    public boolean onTouchMove(MotionEvent event) {
        // Once an item has been activated, the rest of the gesture is ignored.
        if (fired) return false;

        if (!started) {

            // Below slop nothing is shown, so started stays false and onTouchUp treats the touch
            // as a tap.
            if (!isMovedBeyondSlop(lastEvent, event)) return false;

            show();

            CurveState state = curveState;

            // A reused state has its values rewritten, and its listeners are detached while both
            // springs are reset, then reattached. moveTo then places the curve at the finger on
            // the baseline before any target is set.
            if (useSpring) {
                if (state == null) {
                    state = new CurveState(
                            springSystem.createSpring(),
                            springSystem.createSpring(),
                            axisPosition(event),
                            center.y,
                            originX);
                    state.xSpring.addListener(this);
                    state.ySpring.addListener(this);
                    state.xSpring.restSpeedThreshold = 8.0;
                    state.ySpring.restSpeedThreshold = 8.0;
                } else {
                    state.xValue = axisPosition(event);
                    state.yValue = center.y;
                    state.originX = originX;
                    state.xSpring.removeListener(this);
                    state.ySpring.removeListener(this);
                    state.xSpring.reset();
                    state.ySpring.reset();
                    state.xSpring.addListener(this);
                    state.ySpring.addListener(this);
                }
                state.moveTo(axisPosition(event), center.y);
            } else {
                if (state == null) {
                    state = new CurveState(null, null, axisPosition(event), center.y, originX);
                } else {
                    state.xValue = axisPosition(event);
                    state.yValue = center.y;
                    state.originX = originX;
                }
            }

            curveState = state;

            started = true;
        }

        // cursor is active
        if (isCursorActive()) {
            // While the cursor is active, only the cursor follows the finger; the recorded start
            // point stays at the curve's origin on the baseline.
            startX = curveState.originX;
            startY = center.y;
            cursorView.updatePosition((int) axisPosition(event), (int) event.getRawY());
        } else {
            MenuItem2 item = findItemAt(
                    toPolar(axisPosition(event), event.getRawY() - padding));

            recordMovement(event);
            startX = axisPosition(event);
            startY = event.getRawY();

            if (item != null) {
                if (item.hasSubItems()) {
                    // With a secondary distance set, a sub-item only expands past the edge. Moving
                    // back below it collapses the item and cancels its pending timer.
                    if (swipeRatio > 0) {
                        if (!isPastEdge(event)) {
                            item.expanded = false;
                            cancelPending();
                        } else if (waitingTime <= 0) {
                            item.expanded = true;
                        } else {
                            postLongPress(item, waitingTime);
                        }
                    } else {
                        if (waitingTime <= 0) {
                            item.expanded = true;
                        } else {
                            postLongPress(item, waitingTime);
                        }
                    }
                }

                // Selecting a different item cancels the timer scheduled for the previous one.
                if (selectedItem != item) {
                    cancelPending();

                    select(item);
                } else {
                    item.highlighted = true;
                }
            }

            //possibly activate the selected item by swiping outward
            if (threshold > 0 && isBeyondEdge(event)) {

                activateSelected();
            }

            // cursor has not been activated
            if (!isCursorActive() && !fired) {

                // x always uses the snap config. y uses the fast config while the peak is within
                // 25 px of the baseline: with center.y 1000, a y of 990 gets fastSpring and 900
                // gets snapSpring.
                if (useSpring) {
                    if (curveState != null) {
                        curveState.xSpring.setSpringConfig(snapSpring);
                    }

                    curveState.ySpring.setSpringConfig(
                            curveState.ySpring.position.value > center.y - 25
                                    ? fastSpring
                                    : snapSpring);

                    // With followTouch the peak tracks the finger's x; otherwise it stays at
                    // center.x. In both cases y is padding-adjusted and clamped.
                    if (followTouch) {
                        curveState.setTarget(axisPosition(event), clampY(adjustForPadding(event.getRawY())));
                    } else {
                        curveState.setTarget(center.x, clampY(adjustForPadding(event.getRawY())));
                    }
                } else {
                    // Without springs, the plain values are written and a frame is requested,
                    // because no spring callback will trigger a redraw.
                    CurveState curveState2 = curveState;
                    if (curveState2 != null) {
                        float xx;
                        if (followTouch) {
                            xx = axisPosition(event);
                        } else {
                            xx = center.x;
                        }
                        float yy = clampY(adjustForPadding(event.getRawY()));
                        curveState2.xValue = xx;
                        curveState2.yValue = yy;
                    }
                    postInvalidateOnAnimation();
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchUp() {
        // A touch that never moved past slop calls X2 with the down position. This happens at most
        // five times until a gesture opens the menu and the next down resets tapCount.
        if (!started && tapCount < 5) {
            AppCompatDelegateImpl.j.X2(getContext(), Math.round(axisPosition(lastEvent)), Math.round(lastEvent.getRawY()), direction);
            tapCount++;
        }

        // On release, an item fires only when the action is confirmed and it is still
        // lastSelected; an expanded parent fires its sub-item instead.
        if (menuShown) {
            MenuItem2 item = selectedItem;
            boolean expanded = item != null && item.expanded;

            // Cleared before cancelGesture, so without springs onDraw takes its stepping branch
            // and lets the curve sink back.
            menuShown = false;

            if (isActionConfirmed() && item != null && item == lastSelected) {
                if (expanded && item.hasSubItems()) {
                    onItemPressed(item.subItem, (int) startX, (int) startY);
                } else {
                    onItemPressed(item, (int) startX, (int) startY);
                }
            }

            resetItems();
            cancelPending();
            cancelGesture();
        }

        pauseCursor();

        return false;
    }

    /**
     * selectedPaint marks an expanded selection. The branches are: no state clears the canvas;
     * springs or a shown menu draw the current curve; otherwise the curve is stepped 25 px per
     * frame toward the baseline and the origin. For example, y 900 with center.y 1000 takes four
     * frames (925, 950, 975, 1000), and then stepping stops.
     */
    @Override
    public void onDraw(Canvas canvas) {
        MenuItem2 item = selectedItem;
        paint = (item != null && item.expanded) ? selectedPaint : normalPaint;

        CurveState state;

        if (curveState == null) {
            canvas.drawPath(path2, paint);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        } else if (useSpring || menuShown) {
            Point handle = getCurve();
            canvas.drawPath(path2, paint);

            drawHandle(canvas, handle);
        } else if (curveState.yValue < center.y) {

            curveState.yValue += 25;
            // x moves toward the origin only while it is more than 25 px away, so it never
            // overshoots.
            if (Math.abs(curveState.xValue - curveState.originX) > 25) {
                curveState.xValue = curveState.xValue > curveState.originX
                        ? curveState.xValue - 25
                        : curveState.xValue + 25;
            }
            Point handle = getCurve();
            canvas.drawPath(path2, paint);
            drawHandle(canvas, handle);

            postInvalidateOnAnimation();
        }

        state = curveState;
        // Hides the view once CurveState reports the curve has settled for this direction and menu
        // state.
        if (state != null && state.isFinished(direction, menuShown, center.y))
            setVisibility(View.GONE);
    }

    @Override
    public void onSliceChosen(int slice) {
    }

    @Override
    public void onSpringActivate(Spring spring) {
    }

    /**
     * When the y spring reaches the baseline, the curve snaps back to its origin.
     */
    @Override
    public void onSpringUpdate(Spring spring) {
        if (curveState != null && spring.equals(curveState.ySpring) && spring.isAt(center.y)) {
            curveState.moveTo(curveState.originX, center.y);

            postInvalidateOnAnimation();
        }
    }

    @Override
    public void onSpringAtRest(Spring spring) {
        postInvalidateOnAnimation();

        // A y spring that has settled on the baseline is reset, ready for the next gesture.
        if (curveState != null && spring.equals(curveState.ySpring) && spring.isAt(center.y)) {
            spring.reset();
        }

        // The icon spring at 0 ends a swap; clearing lockedItem lets the next selection change
        // take a fresh snapshot.
        if (spring.equals(this.spring) && spring.isAt(0)) {
            lockedItem = null;
            spring.reset();
        }
    }

    @Override
    public void onSpringEndStateChange(Spring spring) {
    }

    /**
     * With springs, both axes switch to the rest config and head back to origin and baseline.
     * Without them, a redraw starts onDraw's stepping branch.
     */
    @Override
    public void cancelGesture() {
        if (useSpring) {
            if (curveState != null) {

                curveState.xSpring.setSpringConfig(restSpring);
                curveState.ySpring.setSpringConfig(restSpring);
                curveState.setTarget(curveState.originX, center.y);
            }
        } else {
            postInvalidateOnAnimation();
        }
    }

    /**
     * Dropping the state makes the next move build a new CurveState, and onDraw clears the canvas
     * until then.
     */
    @Override
    public void resetCursor() {
        super.resetCursor();
        if (path2 != null) {
            path2.reset();
        }
        curveState = null;

        postInvalidateOnAnimation();
    }
}
