/*
 * Draws an edge-swipe menu as a curved bulge that follows the finger and shows the selected item's
 * icon at its tip. onTouchDown records the event and the vertical centre. The first onTouchMove
 * past the touch slop shows the menu and creates or reuses the CurveState. Later moves select the
 * item under the finger, arm its secondary action and move the curve, either through springs or by
 * setting its position directly. onDraw rebuilds curvePath from the curve and draws it with the
 * icon. onTouchUp fires the chosen item and cancelGesture sends the curve back to center.x, after
 * which onDraw hides the view once curve.isFinished reports true.
 */
package eu.galsano.ubktouch.ui.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatDelegateImpl;

import unnamed.CurveState;
import unnamed.MenuCallback;
import unnamed.MenuItem2;
import unnamed.Spring;
import unnamed.SpringConfig;
import unnamed.SpringListener;

@SuppressLint("ViewConstructor")
public class MenuLeftRightCurve extends MenuLeftRight implements SpringListener {

    // Curve state
    public boolean useSpring, curveStarted;
    /**
     * Stays null until the first move past the slop and is set back to null by resetCursor; onDraw
     * and the spring callbacks check for null.
     */
    public CurveState curve;
    public int curveRadius, curveMargin;

    public final Path curvePath;

    // Spring configurations and gesture preferences
    public SpringConfig fastSpring;
    public SpringConfig defaultSpring;
    public SpringConfig edgeSpring;
    public int waitingTime;
    public int originPoint;
    public float centerY;

    public MenuLeftRightCurve(Context context, int direction, MenuCallback menuCallback, boolean isMirror) {
        super(context, direction, menuCallback, isMirror);

        curvePath = new Path();
        useSpring = AppCompatDelegateImpl.j.b(new StringBuilder("USE_SPRING_PREF").append(this.direction).toString(), true);

        curveRadius = AppCompatDelegateImpl.j.v(this.context, 1, this.direction);
        // The value from v is split so the margin takes a third and the radius keeps the other two
        // thirds; for example 90 gives curveMargin 30 and curveRadius 60.
        curveMargin = curveRadius / 3;
        curveRadius = curveRadius - curveMargin;
        edgeLimit = AppCompatDelegateImpl.j.t(this.context, 0, this.direction);

        // The three configs exist only in spring mode; every use of them sits in a useSpring
        // branch.
        if (useSpring) {
            fastSpring = new SpringConfig(500, 10);
            defaultSpring = new SpringConfig(AppCompatDelegateImpl.j.D1(this.direction), AppCompatDelegateImpl.j.C1(this.direction));
            edgeSpring = new SpringConfig(AppCompatDelegateImpl.j.j1(this.direction), AppCompatDelegateImpl.j.i1(this.direction));
        }
        spring.addListener(this);

        // In shared mode a zero threshold and swipeRatio turn off edge activation and the
        // past-edge check in onTouchMove, and originPoint 0 makes onTouchDown take centerY from
        // each touch.
        if (shared) {
            threshold = 0;
            swipeRatio = 0;
            waitingTime = 700;
            originPoint = 0;
            offset = false;
        } else {
            if (this.direction == 0) {
                threshold = AppCompatDelegateImpl.j.b("EDGE_SWIPE_ACTION_DISTANCE_PREF0", 0);
                swipeRatio = AppCompatDelegateImpl.j.b("SECONDARY_ACTION_DISTANCE_PREF0", 0);
                waitingTime = AppCompatDelegateImpl.j.b("SECONDARY_ACTION_WAITING_TIME_PREF0", 700);
                offset = AppCompatDelegateImpl.j.b("ANIMATION_FOLLOW_TOUCH_PREF0", true);
            } else {
                threshold = AppCompatDelegateImpl.j.b("EDGE_SWIPE_ACTION_DISTANCE_PREF1", 0);
                swipeRatio = AppCompatDelegateImpl.j.b("SECONDARY_ACTION_DISTANCE_PREF1", 0);
                waitingTime = AppCompatDelegateImpl.j.b("SECONDARY_ACTION_WAITING_TIME_PREF1", 700);
                offset = AppCompatDelegateImpl.j.b("ANIMATION_FOLLOW_TOUCH_PREF1", true);
            }

            originPoint = AppCompatDelegateImpl.j.b(new StringBuilder("ORIGIN_POINT_PREF").append(this.direction).toString() , 0);
        }
        centerY = AppCompatDelegateImpl.j.S2(originPoint, this.direction, screenPoint);
    }

    /**
     * Rebuilds the curve path and returns the point where the curve bulges out.
     */
    private Point getCurve() {
        float startX = center.x;
        float currentX = useSpring ? (float) curve.horizontalSpring.state.value : curve.currentX;
        float currentY;
        float endX = center.x;
        float endY = (curve.anchorY - curveRadius);
        float bottomY = curve.anchorY + curveRadius;

        // The apex is kept within anchorY ± (curveRadius − curveMargin); with anchorY 500, radius
        // 60 and margin 30 that is 470 to 530.
        float minY = (curve.anchorY - curveRadius) + curveMargin;
        float maxY = (curve.anchorY + curveRadius) - curveMargin;

        currentY = useSpring ? (float) curve.verticalSpring.state.value : curve.currentY;

        if ( currentY < minY ) currentY = minY;
        else if ( currentY > maxY ) currentY = maxY;

        // Each control point sits 1/4.2 of the way along its span, which sets how sharp the bulge
        // is.
        float LEADS = 4.2f;

        // Bezier Control Points for smooth S-curves
        float firstStartX = startX + (currentX - startX) / LEADS;
        float firstStartY = endY + (currentY - endY) / LEADS;
        // startX and endX are both center.x, so (endX − startX) is 0, both inner control points
        // share currentX and the curve has a vertical tangent at the apex; their Y offsets are
        // 2·curveRadius/4.2, about 28.6 for radius 60.
        float firstEndX = currentX - (endX - startX) / LEADS;
        float firstEndY = currentY - (bottomY - endY) / LEADS;

        float secondStartX = currentX + (endX - startX) / LEADS;
        float secondStartY = currentY + (bottomY - endY) / LEADS;
        float secondEndX = endX - (endX - currentX) / LEADS;
        float secondEndY = bottomY - (bottomY - currentY) / LEADS;

        // Both ends lie on the edge line at center.x and reach curveMargin past endY and bottomY,
        // so with anchorY 500, radius 60 and margin 30 the path runs from 410 to 590.
        float pathStartX = startX;
        float pathStartY = endY - curveMargin;
        float apexX = currentX;
        float apexY = currentY;
        float pathEndX = endX;
        float pathEndY = bottomY + curveMargin;

        curvePath.reset();
        curvePath.moveTo(pathStartX, pathStartY);
        curvePath.cubicTo(firstStartX, firstStartY, firstEndX, firstEndY, apexX, apexY);
        curvePath.cubicTo(secondStartX, secondStartY, secondEndX, secondEndY, pathEndX, pathEndY);

        return new Point((int) currentX, (int)currentY);
    }

    /**
     * Draws the selected item's icon beside the curve apex and cross-fades between items with the
     * spring: the old item (lockedItem) shrinks and then the new one grows.
     */
    public final void drawHandle(Canvas canvas, Point curveCoord) {
        if (selectedItem != null) {
            // Track which item is locked for animations
            if (lockedItem == null) lockedItem = new MenuItem2(selectedItem);
            // A selection change starts a 1→0 icon animation only when the previous one has
            // settled.
            if (spring.isAtRest() && !lockedItem.sameAs(selectedItem)) {
                spring.setCurrentValue(1);
                spring.setEndValue(0);
            }

            float x;
            // The icon is centred vertically on the apex and placed 12 px to the left of it for
            // direction 0, or 12 px to the right otherwise.
            float y = curveCoord.y - iconSize / 2;
            if (direction == 0) {
                x = curveCoord.x  - iconSize - 12;
            } else {
                x = curveCoord.x + 12;
            }
            canvas.translate(x, y);
            MenuItem2 item = selectedItem;
            float currentScale = 1f;
            // With the spring value above 0.5, lockedItem shrinks from 1 toward 0.5. At or below
            // it, selectedItem grows from 0.5 to 1.
            if (!spring.isAtRest() && spring.state.value > 0.5) {
                currentScale = (float) spring.state.value;
                item = lockedItem;
            } else if (!spring.isAtRest() && spring.state.value <= 0.5) {
                // For example a spring value of 0.8 draws lockedItem at scale 0.8, and a value of
                // 0.3 draws selectedItem at 0.7.
                currentScale = (float) (1.0f - spring.state.value);
            }
            drawScaledIcon(canvas, item, currentScale, currentScale);
        }
    }

    @Override
    public boolean onTouchDown(MotionEvent event) {
        // Clears the per-gesture state so that a new touch can fire again and starts with no
        // locked icon or running icon animation.
        fired = false;
        lockedItem = null;
        spring.reset();

        lastEvent = MotionEvent.obtainNoHistory(event);
        // Any tool type other than TOOL_TYPE_UNKNOWN resets the hint counter, once the previous
        // gesture opened the menu.
        if (event.getToolType(0) > 0 && curveStarted) {
            hintCount = 0;
        }
        curveStarted = false;

        // With originPoint 0 the menu is centred on the touch; otherwise the centerY computed in
        // the constructor is kept.
        if (originPoint == 0) centerY = adjustForPadding(event.getRawY());

        setCenterY((int) centerY);

        return false;
    }

    @Override
    public boolean onTouchMove(MotionEvent event) {
        // Once an item has fired, the rest of the gesture is ignored until the next touch down.
        if (fired) return false;
        if (!curveStarted) {
            if (!isMovedBeyondSlop(lastEvent, event)) return false;
            show();

            CurveState t = curve;
            if (useSpring) {
                if (t == null) {
                    // The springs are created once and reused for later gestures, and each one
                    // counts as at rest within 8.0 of its target.
                    t = new CurveState(springSystem.createSpring(), springSystem.createSpring(), center.x, adjustForPadding(event.getRawY()), center.y);
                    t.horizontalSpring.addListener(this);
                    t.verticalSpring.addListener(this);
                    t.horizontalSpring.restThreshold = 8.0;
                    t.verticalSpring.restThreshold = 8.0;
                } else {
                    t.currentX = center.x;
                    t.currentY = adjustForPadding(event.getRawY());
                    t.anchorY = center.y;
                    // The listeners are detached around the resets, so nothing the resets trigger
                    // reaches onSpringUpdate or onSpringEndStateChange.
                    t.horizontalSpring.removeListener(this);
                    t.verticalSpring.removeListener(this);
                    t.horizontalSpring.reset();
                    t.verticalSpring.reset();
                    t.horizontalSpring.addListener(this);
                    t.verticalSpring.addListener(this);
                }
                // Places the curve at rest flat on the edge at (center.x, anchorY), so the first
                // target set below starts from there.
                t.moveTo(center.x, t.anchorY);
            } else {
                if (t == null) {
                    t = new CurveState(null, null, center.x, adjustForPadding(event.getRawY()), center.y);
                } else {
                    t.currentX = center.x;
                    t.currentY = adjustForPadding(event.getRawY());
                    t.anchorY = center.y;
                }
            }
            curve = t;
            curveStarted = true;
        }
        // In cursor mode only the cursor view moves; no item selection or curve update takes
        // place.
        if (isCursorActive()) {
            startX = center.x;
            startY = curve.anchorY;

            cursorView.moveTo((int)axisPosition(event), (int)event.getRawY());
        } else {
            MenuItem2 item = findItemAt(toPolar(axisPosition(event), adjustForPadding(event.getRawY())));
            recordMovement(event);

            startX = axisPosition(event);
            startY = event.getRawY();

            if (item != null) {
                // A secondary action is armed immediately when waitingTime ≤ 0 and through
                // postLongPress otherwise. With swipeRatio > 0 it also requires the finger to be
                // past the edge, and moving back disarms the item and cancels the pending press.
                if (item.hasSecondary()) {
                    if (swipeRatio > 0) {
                        if (!isPastEdge(event)) {
                            item.active = false;
                            cancelPending();
                        } else {
                            if (waitingTime <= 0) item.active = true;
                            else postLongPress(item, waitingTime);
                        }
                    } else {
                        if (waitingTime <= 0) item.active = true;
                        else postLongPress(item, waitingTime);
                    }
                }
                // Moving onto a different item cancels the pending press started for the previous
                // one.
                if (selectedItem != item) {
                    cancelPending();
                    select(item);
                } else {
                    item.hovered = true;
                }
            }
            // With a positive threshold, crossing the edge fires the selected item during the
            // move, without waiting for touch up.
            if (threshold > 0 && isBeyondEdge(event)) activateSelected();
            if (!isCursorActive() && !fired) {
                if (useSpring) {
                    if (curve != null) {
                        // The fast config (500, 10) is used while the horizontal spring is within
                        // 25 px of the screen side (below 25 for direction 0, above center.x − 25
                        // otherwise); elsewhere edgeSpring is used.
                        boolean closeToEdge = (direction == 0) ? curve.horizontalSpring.state.value < 25 : curve.horizontalSpring.state.value > center.x - 25;
                        curve.horizontalSpring.setSpringConfig(closeToEdge ? fastSpring : edgeSpring);
                        curve.verticalSpring.setSpringConfig(edgeSpring);

                        // With offset set, the bulge follows the finger vertically; without it, it
                        // stays at center.y.
                        if (offset) curve.setTarget(clampToEdge(axisPosition(event)), adjustForPadding(event.getRawY()));
                        else curve.setTarget(clampToEdge(axisPosition(event)), center.y);
                    }
                } else {
                    if (curve != null) {
                        if (offset) {
                            curve.currentX = clampToEdge(axisPosition(event));
                            curve.currentY = adjustForPadding(event.getRawY());
                        } else {
                            curve.currentX = clampToEdge(axisPosition(event));
                            curve.currentY = center.y;
                        }
                    }
                    // Without springs, nothing else schedules a frame, so each move asks for a
                    // redraw.
                    postInvalidateOnAnimation();
                }
            }
        }
        return false;
    }

    public int hintCount;
    @Override
    public boolean onTouchUp() {
        // A hint is shown when the gesture ended before the curve started, at most five times
        // until onTouchDown sets hintCount back to 0.
        if (!curveStarted && hintCount < 5) {
            AppCompatDelegateImpl.j.X2(getContext(), Math.round(axisPosition(lastEvent)), Math.round(lastEvent.getRawY()), direction);
            hintCount++;
        }
        if (menuShown) {
            boolean secondaryArm = false;

            if (selectedItem != null) {
                // The armed state is read before resetItems runs; it decides whether the primary
                // or the secondary item is pressed.
                secondaryArm = selectedItem.active;
            }
            menuShown = false;

            // An item is pressed only if it is still the one recorded in lastSelected and
            // isActionConfirmed agrees.
            if (isActionConfirmed() && selectedItem != null && selectedItem == lastSelected) {
                onItemPressed(secondaryArm && selectedItem.hasSecondary() ? selectedItem.secondaryItem : selectedItem, (int) startX, (int) startY);
            }

            // Cleanup
            resetItems();
            cancelPending();
            cancelGesture();
        }
        pauseCursor();
        return false;
    }

    public Paint currentPaint;
    public MotionEvent lastEvent;
    @Override
    public void onDraw(Canvas canvas) {

        // An armed (active) selection is drawn with selectedPaint.
        currentPaint = (selectedItem != null && selectedItem.active) ? selectedPaint : normalPaint;

        if (curve == null) {
            // With no curve the current path is drawn and the whole canvas is then cleared with
            // colour 0 in CLEAR mode.
            canvas.drawPath(curvePath, currentPaint);
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        } else {
            if (useSpring || menuShown) {
                Point currentPoint = getCurve();
                canvas.drawPath(curvePath, currentPaint);
                drawHandle(canvas, currentPoint);
            } else {
                // After release without springs, the curve steps 25 px per frame back toward
                // center.x and, when more than 25 px away, 25 px toward anchorY. For direction 0
                // with center.x 10, currentX 110 goes to 85, 60, 35 and 10, and then stops.
                boolean isMovingOffScreen = (direction == 0) ? curve.currentX > center.x : curve.currentX < center.x;
                if (isMovingOffScreen) {
                    curve.currentX = (direction == 0) ? curve.currentX - 25 : curve.currentX + 25;
                    if (Math.abs(curve.currentY - curve.anchorY) > 25)
                        curve.currentY = (curve.currentY > curve.anchorY) ? curve.currentY - 25 : curve.currentY + 25;
                    Point currentPoint = getCurve();
                    canvas.drawPath(curvePath, currentPaint);
                    drawHandle(canvas, currentPoint);
                    postInvalidateOnAnimation();
                }
            }
        }

        // The view is hidden once the curve reports it has returned; onTouchMove calls show()
        // again for the next gesture.
        if (curve != null && curve.isFinished(direction, menuShown, center.x)) {
            setVisibility(GONE);
        }
    }


    @Override
    public void cancelGesture() {
        // In spring mode the curve springs back to the edge with defaultSpring. Otherwise a redraw
        // lets onDraw run the 25 px step-back.
        if (useSpring) {
            if (curve != null) {
                curve.horizontalSpring.setSpringConfig(defaultSpring);
                curve.verticalSpring.setSpringConfig(defaultSpring);
                curve.setTarget(center.x, curve.anchorY);
            }
        } else {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void onSliceChosen(int position) {
    }

    /**
     * Draws the item's icon bitmap scaled about its own centre (iconSize/2); the save and
     * restoreToCount leave the canvas state as it was before the call.
     */
    public final void drawScaledIcon(Canvas canvas, MenuItem2 item, float scaleX, float scaleY) {
        Drawable icon = item.getIcon();
        if (icon == null) return;

        int sc = canvas.save();

        Bitmap bmp = AppCompatDelegateImpl.j.Q0(icon);

        matrix.setScale(scaleX, scaleY, iconSize / 2, iconSize / 2);
        canvas.drawBitmap(bmp, matrix, null);

        canvas.restoreToCount(sc);
    }

    @Override
    public void onSpringActivate(Spring spring) {
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        // When the horizontal spring reaches the edge, the curve is put back at rest on (center.x,
        // anchorY) and redrawn.
        if (curve != null && spring.equals(curve.horizontalSpring) && spring.isAtPosition(center.x))
        {
            curve.moveTo(center.x, curve.anchorY);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void onSpringEndStateChange(Spring spring) {
        postInvalidateOnAnimation();
        // Resets the horizontal spring once it has returned to the edge.
        if (curve != null && spring.equals(curve.horizontalSpring) && spring.isAtPosition(center.x))
            spring.reset();
        if (spring.equals(this.spring) && spring.isAtPosition(0)) {
            // The icon animation has reached 0, so the fade has finished; clearing lockedItem lets
            // the next drawHandle lock the current selection.
            lockedItem = null;
            spring.reset();
        }
    }

    @Override
    public void onSpringAtRest(Spring spring) {
    }

    @Override
    public void resetCursor() {
        super.resetCursor();
        if (curvePath != null) {
            curvePath.reset();
        }
        // A null curve makes onDraw clear the canvas and makes the next gesture build a new
        // CurveState with new springs.
        curve = null;
        postInvalidateOnAnimation();
    }
}
