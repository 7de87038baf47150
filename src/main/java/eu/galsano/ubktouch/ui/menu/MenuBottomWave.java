/*
 * Draws a bottom-edge menu as a row of overlapping wave humps, one per item, whose peaks can
 * follow the finger and carry the item icons. The first touch move past slop builds or recycles
 * one CurveState per item and lays their base positions around center.x. From then on each move
 * selects an item, arms sub-menus and retargets the curves. Peaks move either through per-curve x
 * and y springs, when useSpring is set, or through plain target fields that onDraw reads directly
 * and lowers step by step after release. onDraw rebuilds the shared wavePath from the curves and
 * draws icons at the returned peak points, while the inherited spring drives a cross-fade between
 * the last snapshot item and the newly highlighted one.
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

import java.util.ArrayList;

import unnamed.CurveState;
import unnamed.MenuCallback;
import unnamed.MenuItem2;
import unnamed.Spring;
import unnamed.SpringConfig;
import unnamed.SpringListener;

@SuppressLint("ViewConstructor")
public class MenuBottomWave extends MenuBottom implements SpringListener {
    /**
     * Shared outline for all waves; buildWaveCurve only appends to it, so it has to be reset
     * before the curves are rebuilt.
     */
    public final Path wavePath = new Path();
    /**
     * One curve per item, in item order, so indexes line up with items and itemIndex; resetCursor
     * empties it and the first move of a gesture refills it.
     */
    public ArrayList<CurveState> waves;
    public Paint fillPaint;
    /**
     * Half-width of one wave's own segment and the distance between neighbouring base positions,
     * after edgeInset has been taken off in the constructor.
     */
    public int waveSpacing;
    /**
     * Set once the current gesture has moved past slop and the waves are prepared; cleared on each
     * down.
     */
    public boolean initialized;
    /**
     * Height by which unselected waves rise above the baseline when showUnselectedWave is on.
     */
    public int stepOffset;
    /**
     * Config for the selected wave's y spring while it is still near the baseline; see setSpringY.
     */
    public SpringConfig springLift;
    /**
     * Config used by every curve once the menu is no longer shown, to settle the waves back.
     */
    public SpringConfig springRest;
    public SpringConfig springDefault;
    public boolean useSpring;
    public boolean showUnselectedWave;
    public float centerX;
    public int edgeInset;
    /**
     * Zero makes the wave centre follow each touch-down position; other values keep the centre
     * computed in the constructor.
     */
    public int originPoint;
    /**
     * Copy of the latest down event, used for the slop check and as the place where the touch hint
     * is shown.
     */
    public MotionEvent downEvent;
    /**
     * Wait passed to postLongPress before a sub-menu item arms; zero or less arms it at once.
     */
    public int secondaryWaitTime;
    /**
     * Count of touch hints shown; hints stop at five until onTouchDown resets the count.
     */
    public int hintCount;

    public MenuBottomWave(Context context, MenuCallback callback, boolean reversed) {
        super(context, callback, reversed);
        useSpring = AppCompatDelegateImpl.j.getBooleanPref("USE_SPRING_PREF2", true);
        waveSpacing = AppCompatDelegateImpl.j.getItemSpacing(this.context, 0, 2);
        // Splits the item spacing: a third becomes the overhang each wave adds past its segment,
        // the rest its half-width. For a spacing of 100, edgeInset is 33 and waveSpacing 67.
        edgeInset = waveSpacing / 3;
        waveSpacing -= edgeInset;
        edgeLimit = AppCompatDelegateImpl.j.getEdgeLimit(this.context, 1, 2);
        stepOffset = AppCompatDelegateImpl.j.getStepOffset(this.context, 1, 2);
        // The three configs exist only when useSpring is set; only the spring paths read them.
        if (useSpring) {
            springLift = new SpringConfig(500, 10);
            springRest = new SpringConfig(AppCompatDelegateImpl.j.getRestTension(direction),
                    AppCompatDelegateImpl.j.getRestFriction(direction));
            springDefault = new SpringConfig(AppCompatDelegateImpl.j.getTension(direction),
                    AppCompatDelegateImpl.j.getFriction(direction));
        }
        // The inherited spring drives the icon cross-fade; onSpringEnd drops the snapshot when it
        // finishes at 0.
        spring.addListener(this);
        // A shared menu ignores the distance, origin, unselected-wave and follow-touch settings
        // and uses fixed values instead.
        if (shared) {
            threshold = 0;
            swipeRatio = 0;
            secondaryWaitTime = 700;
            originPoint = 0;
            showUnselectedWave = false;
            followTouch = false;
        } else {
            threshold = AppCompatDelegateImpl.j.getIntPref("EDGE_SWIPE_ACTION_DISTANCE_PREF2", 0);
            swipeRatio = AppCompatDelegateImpl.j.getIntPref("SECONDARY_ACTION_DISTANCE_PREF2", 0);
            secondaryWaitTime = AppCompatDelegateImpl.j.getIntPref("SECONDARY_ACTION_WAITING_TIME_PREF2", 700);
            originPoint = AppCompatDelegateImpl.j.getIntPref("ORIGIN_POINT_PREF2", 0);
            showUnselectedWave = AppCompatDelegateImpl.j.getBooleanPref("MENU_WAVE_SHOW_UNSELECTED_WAVE2", false);
            followTouch = AppCompatDelegateImpl.j.getBooleanPref("ANIMATION_FOLLOW_TOUCH_PREF2", true);
        }
        // Starting centre, kept when originPoint is not zero; with zero, onTouchDown replaces it
        // on every down.
        centerX = AppCompatDelegateImpl.j.getOriginX(originPoint, direction, screenPoint);
        waves = new ArrayList<>();
    }

    /**
     * Draws an item's icon bitmap scaled about the icon centre at the canvas's current origin, so
     * callers translate first; an item without an icon draws nothing.
     */
    public final void drawItem(Canvas canvas, MenuItem2 item, float scaleX, float scaleY) {
        Drawable drawable;
        if ((drawable = item.getIcon()) != null) {
            Bitmap bitmap = AppCompatDelegateImpl.j.drawableToBitmap(drawable);
            matrix.setScale(scaleX, scaleY, iconSize / 2, iconSize / 2);
            canvas.drawBitmap(bitmap, matrix, null);
        }
    }

    /**
     * Draws each item's icon under its wave peak, matching points to items by index and skipping
     * items without a point. Unhighlighted icons go through a layer at alpha 150 of 255, and the
     * highlighted one goes through the cross-fade run by spring.
     */
    public final void drawWaves(Canvas canvas, ArrayList<Point> points) {
        for (int i = 0; i < items.size(); i++) {
            if (i < points.size()) {
                MenuItem2 item = items.get(i);
                Point point = points.get(i);
                // restoreToCount at the end undoes both the translate and any layer pushed for
                // this item.
                int restoreCount = canvas.save();

                if (!item.highlighted) {
                    // Centres the icon horizontally on the peak and places it 12 px below it.
                    canvas.translate(point.x - iconSize / 2,
                            point.y + 12);
                    canvas.saveLayerAlpha(0f, 0f, canvas.getWidth(),
                            canvas.getHeight(), 150, Canvas.ALL_SAVE_FLAG);
                    drawItem(canvas, item, 1f, 1f);
                } else {
                    // The first highlighted draw after lockedItem is cleared takes a snapshot,
                    // which later selection changes are compared against.
                    if (lockedItem == null) {
                        lockedItem = new MenuItem2(item);
                    }

                    // When the highlighted item no longer matches the snapshot and no fade is
                    // running, a fade starts from 1 down to 0.
                    if (spring.isAtRest() && !lockedItem.matches(item)) {
                        spring.setCurrentValue(1);
                        spring.setEndValue(0);
                    }

                    canvas.translate(point.x - iconSize / 2,
                            point.y + 12);

                    if (!spring.isAtRest()) {
                        // cross-fade between the previously locked item and the current one
                        double value = spring.currentState.position;
                        // Above 0.5 the old snapshot shrinks, below it the new item grows back: at
                        // 0.8 the snapshot is drawn at 0.8, at 0.3 the current item at 0.7.
                        float scale = value > 0.5f ? (float) value
                                : (float) (1f - value);
                        drawItem(canvas, value > 0.5f ? lockedItem : item,
                                scale, scale);
                    } else {
                        drawItem(canvas, item, 1f, 1f);
                    }
                }

                canvas.restoreToCount(restoreCount);
            }
        }
    }

    /**
     * Appends one wave to wavePath and returns its peak, truncated to int. The wave runs along
     * center.y from baseX minus waveSpacing minus edgeInset to baseX plus waveSpacing plus
     * edgeInset, so neighbours overlap; the peak comes from the springs or from targetX and
     * targetY.
     */
    public final Point buildWaveCurve(CurveState curve) {
        float startX = curve.baseX - waveSpacing;
        float startY = center.y;
        float x;
        float y;

        if (useSpring) {
            y = (float) curve.ySpring.currentState.position;
        } else {
            y = curve.targetY;
        }

        float endX = curve.baseX + waveSpacing;
        float endY = center.y;
        // Control points sit 1/3.2 of the way along; both ends lie on center.y, so the inner
        // control points share the peak's y and the curve is flat at the peak.
        float divider = 3.2f;

        if (useSpring) {
            x = (float) curve.xSpring.currentState.position;
        } else {
            x = curve.targetX;
        }

        // keep the peak inside the wave's own segment
        float minX = curve.baseX - waveSpacing + edgeInset;
        // With baseX 200, waveSpacing 67 and edgeInset 33, the peak x stays between 166 and 234.
        if (x < minX) {
            x = minX;
        } else {
            float maxX = curve.baseX + waveSpacing - edgeInset;
            if (x > maxX) {
                x = maxX;
            }
        }

        float curvePushX = (x - startX) / divider;
        float curvePullX1 = x - ((float) (endX - startX) / divider);
        float curvePullX2 = x + ((float) (endX - startX) / divider);
        float curvePushY = (y - startY) / divider;
        float curvePullY1 = y - ((float) (endY - startY) / divider);
        float curvePullY2 = y + ((float) (endY - startY) / divider);

        float curvePullX3 = endX - (float) (endX - x) / divider;
        float curvePullY3 = endY - (float) (endY - y) / divider;

        // Starts edgeInset before the segment so the outline reaches past it; this moveTo also
        // separates one wave from the next within the path.
        wavePath.moveTo(startX - edgeInset, startY);
        wavePath.cubicTo(
                startX + curvePushX, startY + curvePushY,
                curvePullX1, curvePullY1,
                x, y);
        wavePath.cubicTo(
                curvePullX2, curvePullY2,
                curvePullX3, curvePullY3,
                endX + edgeInset, endY);

        return new Point((int) x, (int) y);
    }

    /**
     * Sets each wave's baseX so the row is centred on startX with waveSpacing between neighbours;
     * waves needs at least one curve per item. Four items around 500 with spacing 60 give 410,
     * 470, 530 and 590; three give 440, 500 and 560.
     */
    public final void layoutWaves(float startX) {
        int count = items.size();
        float x = count % 2 == 0 ? startX + (waveSpacing / 2) :
                startX;
        float x1 = x - ((count / 2) * waveSpacing);

        for (int i = 0; i < count; i++) {
            waves.get(i).baseX = x1 + i * waveSpacing;
        }
    }

    /**
     * Picks the y config from the curve's current height: within 25 px of the baseline or below it
     * (larger y) uses springLift, and higher up uses springDefault.
     */
    private void setSpringY(CurveState curve) {
        curve.ySpring.setSpringConfig(
                curve.ySpring.currentState.position
                        > center.y - 25 ? springLift : springDefault);
    }

    /**
     * Retargets the spring curves: the one at itemIndex goes to x and the clamped y, and the
     * others go to their base. An x of -1 keeps the selected peak at its own baseX.
     */
    public final void updateSpringWaves(float x, float y) {
        int i = 0;
        // Height of the selected wave, read only when showUnselectedWave is on and that wave
        // exists; otherwise -1.
        int selectedY = showUnselectedWave ? waves.size() > itemIndex
                && waves.get(itemIndex) != null ?
                (int) waves.get(itemIndex).ySpring.currentState.position : -1 : -1;

        for (CurveState curve : waves) {
            if (itemIndex == i) {
                if (x == -1) {
                    x = curve.baseX;
                }

                // While the menu is shown the selected wave uses the default and height-based
                // configs; after release every wave uses springRest.
                if (menuShown) {
                    curve.xSpring.setSpringConfig(springDefault);
                    setSpringY(curve);
                } else {
                    curve.xSpring.setSpringConfig(springRest);
                    curve.ySpring.setSpringConfig(springRest);
                }

                curve.animateTo(x, clampY(y));
            } else {
                if (menuShown) {
                    // Unselected waves rise to the step height only once the selected one is above
                    // it; otherwise they keep their current target.
                    if (showUnselectedWave && selectedY != -1) {
                        if (selectedY < center.y - stepOffset) {
                            curve.animateTo(curve.baseX, center.y - stepOffset);
                        }
                    } else {
                        curve.animateTo(curve.baseX, center.y);
                    }
                } else {
                    curve.xSpring.setSpringConfig(springRest);
                    curve.ySpring.setSpringConfig(springRest);
                    curve.animateTo(curve.baseX, center.y);
                }
            }

            i++;
        }
    }

    /**
     * Non-spring counterpart of updateSpringWaves that sets targetX and targetY, which
     * buildWaveCurve reads directly. The selected wave is found by comparing selectedItem with
     * items by identity, so waves must not outnumber items.
     */
    public final void updateWaves(float x, float y) {
        int i = 0;
        for (CurveState curve : waves) {
            if (selectedItem == items.get(i)) {
                if (x == -1) {
                    x = curve.baseX;
                }

                float clampedY = clampY(y);

                curve.targetX = x;
                curve.targetY = clampedY;
            } else {
                if (!showUnselectedWave) {
                    curve.targetX = curve.baseX;
                    curve.targetY = center.y;
                } else {
                    // With unselected waves shown, the others rise one step only while the touch
                    // is more than two steps above the baseline; otherwise their targets stay as
                    // they were.
                    if (y < center.y - stepOffset * 2) {
                        curve.targetX = curve.baseX;
                        curve.targetY = center.y - stepOffset;
                    }
                }
            }

            i++;
        }
    }

    /**
     * Resets per-gesture state and records the down event; the waves are built later, on the first
     * move past slop.
     */
    @Override
    public boolean onTouchDown(MotionEvent event) {
        fired = false;
        // Cleared so the first selection change in this gesture takes a fresh snapshot.
        lockedItem = null;

        spring.isAtRest();

        downEvent = MotionEvent.obtainNoHistory(event);

        // Tool type 0 is TOOL_TYPE_UNKNOWN. Any known tool restarts the hint count, once the
        // previous gesture opened the menu.
        if (event.getToolType(0) > 0 && initialized) {
            hintCount = 0;
        }
        // Makes the next move prepare the waves again.
        initialized = false;

        if (originPoint == 0) {
            centerX = axisPosition(event);
        }

        setCenterX((int) centerX);

        return false;
    }

    /**
     * Ends a gesture. A gesture that never passed slop shows a touch hint, up to five before a
     * reset in onTouchDown; a shown menu fires the selected item and is torn down.
     */
    @Override
    public boolean onTouchUp() {
        if (!initialized && hintCount < 5) {
            AppCompatDelegateImpl.j.showTouchHint(getContext(), Math.round(axisPosition(downEvent)),
                    Math.round(downEvent.getRawY()), direction);
            hintCount++;
        }

        if (menuShown) {
            MenuItem2 item = selectedItem;
            // An item armed by a long press or by swiping past the edge fires its sub-item
            // instead, when it has one.
            boolean captured = item != null ? item.active : false;

            // Cleared before cancelGesture, so the spring waves return to the baseline with
            // springRest.
            menuShown = false;

            // Fires only while the item is still the last selected one and isActionConfirmed
            // agrees; startX and startY hold the last move position.
            if (isActionConfirmed() && item != null && item == lastSelected) {
                onItemPressed(captured && item.hasSubMenu() ? item.subItem : item,
                        (int) startX, (int) startY);
            }

            resetItems();
            cancelPending();
            cancelGesture();
        }

        pauseCursor();

        return false;
    }

    /**
     * Drives the gesture: the first move past slop shows the menu and prepares one curve per item,
     * and each move after that moves the cursor view or selects the item under the touch, arms
     * sub-menus and retargets the waves.
     */
    @Override
    public boolean onTouchMove(MotionEvent event) {
        if (fired) {
            return false;
        }

        if (!initialized) {
            // Small movements before the menu opens are ignored, so a tap ends in onTouchUp's
            // hint.
            if (!isMovedBeyondSlop(downEvent, event)) {
                return false;
            }

            show();

            if (useSpring) {
                for (int i = 0; i < items.size(); i++) {
                    if (waves.size() > i && waves.get(i) != null) {
                        CurveState curve = waves.get(i);

                        // Recycled curves go back to the baseline; a baseX of -1 marks them
                        // unplaced until layoutWaves runs below.
                        curve.targetX = 0;
                        curve.targetY = center.y;
                        curve.baseX = -1;

                        // Stops motion left from the previous gesture, with this view detached
                        // while stopping and attached again afterwards.
                        curve.xSpring.removeListener(this);
                        curve.ySpring.removeListener(this);
                        curve.xSpring.stop();
                        curve.ySpring.stop();

                        curve.xSpring.addListener(this);
                        curve.ySpring.addListener(this);
                    } else {
                        Spring xSpring = springSystem.createSpring();
                        Spring ySpring = springSystem.createSpring();
                        CurveState curve = new CurveState(xSpring, ySpring,
                                0, center.y, -1);

                        xSpring.addListener(this);
                        curve.ySpring.addListener(this);

                        // Only newly created springs get this threshold; recycled ones keep
                        // whatever they had.
                        curve.xSpring.restDisplacementThreshold = 8.0;
                        curve.ySpring.restDisplacementThreshold = 8.0;

                        waves.add(curve);
                    }
                }

                layoutWaves(center.x);

                // Every peak starts at the touch x on the baseline, clamped by buildWaveCurve into
                // its own segment, and the springs carry it out from there.
                for (CurveState curve : waves) {
                    curve.snapTo(axisPosition(event), center.y);
                }
            } else {
                for (int i = 0; i < items.size(); i++) {
                    if (waves.size() > i && waves.get(i) != null) {
                        CurveState curve = waves.get(i);

                        // Without springs the targets are the drawn positions, so the waves start
                        // at the touch x and jump on the next updateWaves.
                        curve.targetX = axisPosition(event);
                        curve.targetY = center.y;
                        curve.baseX = -1;
                    } else {
                        CurveState curve = new CurveState(null,
                                null, axisPosition(event), center.y, -1);
                        waves.add(curve);
                    }
                }

                layoutWaves(center.x);
            }

            initialized = true;
        }

        // While the cursor is active, the touch only moves the cursor view and leaves selection
        // and waves alone.
        if (isCursorActive()) {
            startY = center.y;
            cursorView.moveTo((int) axisPosition(event), (int) event.getRawY());
        } else {
            // Hit-tests in polar coordinates around the menu centre, with padding taken off the
            // raw y.
            MenuItem2 item = findItemAt(
                    toPolar(axisPosition(event), event.getRawY() - padding));

            recordMovement(event);

            // Kept for onTouchUp, which passes them to onItemPressed.
            startX = axisPosition(event);
            startY = event.getRawY();

            if (item != null) {
                if (item.hasSubMenu()) {
                    // With a swipe distance set, a sub-menu arms only past the edge and disarms
                    // when the touch comes back; without one it arms anywhere on the item.
                    if (swipeRatio > 0) {
                        if (isPastEdge(event)) {

                            if (secondaryWaitTime <= 0) {
                                item.active = true;
                            } else {
                                postLongPress(item, secondaryWaitTime);
                            }
                        } else {
                            item.active = false;
                            cancelPending();
                        }
                    } else {
                        if (secondaryWaitTime <= 0) {
                            item.active = true;
                        } else {
                            postLongPress(item, secondaryWaitTime);
                        }
                    }
                }

                // A new selection cancels a pending long press. It keeps the old item as the
                // snapshot, so the next draw cross-fades from it.
                if (selectedItem != item) {
                    cancelPending();
                    if (lockedItem == null && selectedItem != null) {
                        lockedItem = new MenuItem2(selectedItem);
                    }
                    select(item);
                } else {
                    item.highlighted = true;
                }
            }

            // With an edge distance set, moving beyond it activates the selected item without
            // waiting for the lift.
            if (threshold > 0 && isBeyondEdge(event)) {
                activateSelected();
            }

            // An x of -1 keeps the selected wave on its own base instead of following the finger.
            if (!isCursorActive() && !fired) {
                if (useSpring) {
                    if (followTouch) {
                        updateSpringWaves(axisPosition(event), adjustForPadding(event.getRawY()));
                    } else {
                        updateSpringWaves(-1, adjustForPadding(event.getRawY()));
                    }
                } else {
                    if (followTouch) {
                        updateWaves(axisPosition(event), adjustForPadding(event.getRawY()));
                    } else {
                        updateWaves(-1, adjustForPadding(event.getRawY()));
                    }

                    // The non-spring path has no animation running, so it asks for the next frame
                    // itself.
                    postInvalidateOnAnimation();
                }
            }
        }

        return false;
    }

    /**
     * Fills the wave outline rebuilt from the curves and draws the icons, using selectedPaint
     * while the selected item is armed. Without springs and with the menu hidden, it lowers every
     * target by 25 px per frame while the selected wave is above the baseline, so one at center.y
     * - 100 lands on the fourth frame.
     */
    @Override
    public void onDraw(Canvas canvas) {
        fillPaint = selectedItem != null && selectedItem.active ?
                selectedPaint : normalPaint;

        // With no curves, the canvas is cleared to transparent after the path is drawn.
        if (waves.isEmpty()) {
            canvas.drawPath(wavePath, fillPaint);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        } else {
            ArrayList<Point> points;

            if (useSpring) {
                wavePath.reset();
                points = new ArrayList<>();

                for (CurveState curve : waves) {
                    points.add(buildWaveCurve(curve));
                }

                canvas.drawPath(wavePath, fillPaint);
                drawWaves(canvas, points);
            } else {
                if (!menuShown) {
                    // let the waves sink back step by step after release
                    if (waves.size() > itemIndex &&
                            waves.get(itemIndex) != null &&
                            waves.get(itemIndex).targetY < center.y) {
                        wavePath.reset();
                        points = new ArrayList<>();

                        for (CurveState curve : waves) {
                            curve.targetY += 25;
                            points.add(buildWaveCurve(curve));
                        }

                        canvas.drawPath(wavePath, fillPaint);
                        drawWaves(canvas, points);
                        postInvalidateOnAnimation();
                    }
                } else {
                    wavePath.reset();
                    points = new ArrayList<>();

                    for (CurveState curve : waves) {
                        points.add(buildWaveCurve(curve));
                    }

                    canvas.drawPath(wavePath, fillPaint);
                    drawWaves(canvas, points);
                }
            }
        }

        // Hides the view once the selected curve reports itself hidden for this direction, menu
        // state and baseline.
        if (waves != null && itemIndex < waves.size()
                && waves.get(itemIndex) != null
                && waves.get(itemIndex).isHidden(direction, menuShown, center.y)) {
            setVisibility(View.GONE);
        }
    }

    /**
     * Sends the waves home: spring mode retargets them all to the baseline, the selected one at
     * its own baseX, while without springs onDraw does the lowering and a redraw is enough.
     */
    @Override
    public void cancelGesture() {
        if (useSpring) {
            updateSpringWaves(-1, center.y);
        } else {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void onSliceChosen(int value) {

    }

    @Override
    public void onSpringActivate(Spring spring) {

    }

    /**
     * When a curve's y spring reaches the baseline, the curve is snapped to its baseX on the
     * baseline and a frame is requested.
     */
    @Override
    public void onSpringUpdate(Spring spring) {
        for (CurveState curve : waves) {
            if (curve != null && spring.equals(curve.ySpring)) {
                if (spring.isAtValue(center.y)) {
                    curve.snapTo(curve.baseX, center.y);
                    postInvalidateOnAnimation();
                }
            }
        }
    }

    /**
     * Stops the selected curve's y spring once it ends on the baseline. When the cross-fade spring
     * ends at 0, the snapshot is dropped, so drawWaves takes a new one at the next highlighted
     * draw.
     */
    @Override
    public void onSpringEnd(Spring spring) {
        postInvalidateOnAnimation();

        if (waves != null) {
            if (waves.size() > itemIndex &&
                    waves.get(itemIndex) != null &&
                    spring.equals(waves.get(itemIndex).ySpring)) {
                if (spring.isAtValue(center.y)) {
                    spring.stop();
                }
            }
        }

        if (spring.equals(this.spring)) {
            if (spring.isAtValue(0)) {
                lockedItem = null;

                spring.stop();
            }
        }
    }

    @Override
    public void onSpringAtRest(Spring spring) {

    }

    /**
     * Empties the curves as well as the path, so onDraw takes its clearing branch and the next
     * gesture builds new curves.
     */
    @Override
    public void resetCursor() {
        super.resetCursor();

        if (wavePath != null) {
            wavePath.reset();
        }

        waves = new ArrayList<>();
        postInvalidateOnAnimation();
    }
}
