/*
 * Draws a menu as a Bezier hump that bulges out from a screen edge under the finger, with the
 * selected item's icon drawn near the hump's peak. The touch callbacks onDown, onMove and
 * onRelease work as one sequence. The first move creates or resets a Wave, later moves drive its
 * peak and pick items, and release runs the chosen action and lets the hump fall back. Each draw
 * rebuilds the path from the wave. With useSpring the peak is driven by drag and release springs,
 * and their callbacks request redraws. Otherwise the peak is set directly and, after release,
 * stepped back toward the edge 25 pixels per frame. onDraw mirrors the canvas for the bottom and
 * right gravities, so the curve code only deals with coordinates that grow away from the edge.
 */
package eu.galsano.ubktouch.ui.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.AllPref;

import unnamed.AppUtil;
import unnamed.BrightnessManager;
import unnamed.GraphicUtil;
import unnamed.Logger3;
import unnamed.MenuItem2;
import unnamed.PositionListener;
import unnamed.SpringAnimator;
import unnamed.SpringConfig;
import unnamed.Wave;

/**
 * A menu view that displays menu items along a curve drawn at the screen edge.
 * The curve can be animated using spring physics.
 */
public final class CurveCursorView extends BaseMenuView implements PositionListener {
    /**
     * The hump being drawn: x and y are its peak when springs are off, pivot is its center along
     * the edge, and peakX and peakY are the clamped peak that getCurve writes back. It is null
     * outside a gesture, is created or reset on the first move in onMove, and is destroyed by
     * onReset.
     */
    public Wave wave;
    /**
     * Reused for every frame; getCurve resets and rebuilds it, so it only holds the curve of the
     * last frame computed.
     */
    public final Path path2;
    /**
     * Built in loadSettings only when useSpring is set; onMove reads these configs only in spring
     * mode.
     */
    public SpringConfig releaseSpring;
    public SpringConfig dragSpring;
    public boolean useSpring;
    /**
     * prepareMenu always anchors the menu center through AppUtil.getAnchorCoordinate; with 0,
     * onDown then moves it along the edge to the touch point.
     */
    public int originPoint;
    /**
     * -1 means not recorded yet; the first move with a non-zero originPoint stores pivot minus
     * curveRange here.
     */
    public float initialOffset = -1f;
    /**
     * Together with currentDrawable, a one-entry cache: the rendering of currentDrawable at
     * iconSize, reused while the same drawable instance is requested.
     */
    public Bitmap currentBitmap;
    /**
     * Distance from the pivot to each end of the curve, less curveInset, so the path spans pivot
     * plus or minus the full curve size from loadSettings.
     */
    public int curveRange;
    /**
     * Extends each end of the path past curveRange and keeps the peak at least this far inside
     * those ends.
     */
    public int curveInset;
    public Drawable currentDrawable;
    /**
     * Delay handed to scheduleDelayedAction before a sub item is armed; 0 or less arms it on the
     * spot.
     */
    public int secondaryWaitTime;
    // Swipe distance for an edge-swipe action and for a secondary action, whether the curve
    // follows the finger along the edge, and whether this touch already ran a trigger action.
    public int flags;
    /**
     * A value of 0 or less arms sub items on any move, whatever the distance.
     */
    public int touchMode;
    public boolean canceling;
    /**
     * Cleared in onDown; while set, onMove ignores moves and onRelease returns at once.
     */
    public boolean triggerClicked;

    public CurveCursorView(Context context, WindowManager windowManager, int trigger, int rotationDegree, AllPref menuPreferences, Rect origin, boolean curved, Point mCenter, int mCursorWeight, BrightnessManager brightnessManager) {
        super(context, windowManager, trigger, rotationDegree, menuPreferences, origin, curved, mCenter, mCursorWeight, brightnessManager);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        path2 = new Path();
        loadSettings();
    }

    /**
     * Computes the curve of the wave.
     */
    private void getCurve() {
        // Builds path2 as two cubic Beziers, from one end to the peak and on to the other end. In
        // this branch the curve runs along y around wave.pivot and bulges in x from center.x - 5.
        // Example: with curveRange 200, curveInset 100 and pivot 1000, the path spans y 700 to
        // 1300 and the peak's y is clamped to 900..1100.
        if (isHorizontalEdge()) {
            final float startX = center.x - 5;
            final float peakX = useSpring ? wave.springX.getCurrentValue() : wave.x;
            final float endX = center.x - 5;
            final float startY = wave.pivot - curveRange;
            final float targetY = useSpring ? wave.springY.getCurrentValue() : wave.y;
            final float peakY;
            // Clamps the peak along the edge so it never comes closer than curveInset to either
            // end of the range.
            if (targetY < wave.pivot - (float) curveRange + curveInset) {
                peakY = wave.pivot - (float) curveRange + curveInset;
            } else if (targetY > wave.pivot + (float) curveRange - curveInset) {
                peakY = wave.pivot + (float) curveRange - curveInset;
            } else {
                peakY = targetY;
            }
            final float endY = wave.pivot + curveRange;
            // startX equals endX, so controlX is 0 and controlY is 2*curveRange/4.2. The control
            // points on both sides of the peak therefore lie on a line parallel to the edge, which
            // rounds off the top of the hump.
            final float controlX = (endX - startX) / 4.2f;
            final float controlY = (endY - startY) / 4.2f;
            path2.reset();
            path2.moveTo(startX, startY - curveInset);
            // The outer control points sit 1/4.2 of the way from each end toward the peak.
            path2.cubicTo((peakX - startX) / 4.2f + startX, (peakY - startY) / 4.2f + startY, peakX - controlX, peakY - controlY, peakX, peakY);
            path2.cubicTo(controlX + peakX, controlY + peakY, endX - (endX - peakX) / 4.2f, endY - (endY - peakY) / 4.2f, endX, endY + curveInset);
            // drawCurrentItem positions the icon from these values, so getCurve must run before it
            // in each frame.
            wave.peakX = (int) peakX;
            wave.peakY = (int) peakY;
            return;
        }
        // Same construction with the axes swapped: the curve runs along x around the pivot and
        // bulges in y from center.y - 5. A divisor of 3.2 instead of 4.2 places the control points
        // farther from the ends and the peak.
        final float startY = center.y - 5;
        final float peakY = useSpring ? wave.springY.getCurrentValue() : wave.y;
        final float endY = center.y - 5;
        final float startX = wave.pivot - curveRange;
        final float targetX = useSpring ? wave.springX.getCurrentValue() : wave.x;
        final float peakX;
        if (targetX < wave.pivot - (float) curveRange + curveInset) {
            peakX = wave.pivot - (float) curveRange + curveInset;
        } else if (targetX > wave.pivot + (float) curveRange - curveInset) {
            peakX = wave.pivot + (float) curveRange - curveInset;
        } else {
            peakX = targetX;
        }
        final float endX = wave.pivot + curveRange;
        final float controlX = (endX - startX) / 3.2f;
        final float controlY = (endY - startY) / 3.2f;
        path2.reset();
        path2.moveTo(startX - curveInset, startY);
        path2.cubicTo((peakX - startX) / 3.2f + startX, (peakY - startY) / 3.2f + startY, peakX - controlX, peakY - controlY, peakX, peakY);
        path2.cubicTo(controlX + peakX, controlY + peakY, endX - (endX - peakX) / 3.2f, endY - (endY - peakY) / 3.2f, endX + curveInset, endY);
        wave.peakX = (int) peakX;
        wave.peakY = (int) peakY;
    }

    /**
     * Releases the menu and lets the wave go back to the edge.
     */
    @Override
    public final void releaseMenu() {
        super.releaseMenu();
        state = MenuState.RELEASED;
        // In spring mode both axes switch to their release springs and target the flat position on
        // the edge, so the hump springs back; the spring callback onMove snaps it once it arrives.
        if (useSpring) {
            if (wave != null) {
                setCurrentX(1);
                setCurrentY(1);
                if (isHorizontalEdge()) {
                    wave.setTarget(center.x, wave.pivot);
                } else {
                    wave.setTarget(wave.pivot, center.y);
                }
            }
        } else {
            // Without springs, one redraw starts drawCurveFrame's per-frame stepping back toward
            // the edge.
            postInvalidateOnAnimation();
        }
        cancelDelayedAction();

        // The stored touch events are copies obtained by this view in onMove and onDown, so they
        // are recycled and dropped here.
        if (downEvent != null) {
            downEvent.recycle();
            downEvent = null;
        }

        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
    }

    @Override
    public final void loadLongClickWaitingTime() {
    }

    /**
     * Places the menu center on the edge according to the origin point.
     */
    @Override
    public final void prepareMenu() {
        if (isHorizontalEdge()) {
            // Only this branch also resets the state to CLOSED for originPoint 2. In both branches
            // only the coordinate along the edge is set.
            if (originPoint == 2) {
                state = MenuState.CLOSED;
                invalidate();
            }
            center.y = (int) AppUtil.getAnchorCoordinate(originPoint, gravityValue, screenSize, windowBounds);
        } else {
            center.x = (int) AppUtil.getAnchorCoordinate(originPoint, gravityValue, screenSize, windowBounds);
        }
    }

    /**
     * Draws the current menu item.
     *
     * @param canvas the canvas to draw on
     */
    public final void drawCurrentItem(Canvas canvas) {
        final MenuItem2 item = getCurrentItem();

        if (item == null) {
            return;
        }
        final float waveStartX = wave.peakX;
        final float waveStartY = wave.peakY;

        // -1 means no item has been recorded yet, so the current item's index is taken as the
        // previous one.
        if (previousSelection.index == -1) {
            previousSelection.index = indexOfItem(item);
        }

        // A new item, or a new drawable on the same item, starts the icon spring from 1 toward 0,
        // but only once the last animation has settled. onProgress records the new item as the
        // previous one when the spring reaches 0.
        if (spring.isAtRest() && (previousSelection.index != currentSelection.index || previousSelection.drawable != item.getDisplayDrawable())) {
            spring.setCurrentValue(1);
            spring.setEndValue(0);
        }

        final int width = iconSize;
        final float rect = densityScale;

        // Places the icon inside the hump: it ends densityScale short of the peak on the edge side
        // and is centered on the peak along the edge. BOTTOM and RIGHT do not subtract iconSize
        // because drawScaledDrawable flips the canvas about this origin. After that flip they
        // cover the same span as TOP and LEFT in the mirrored space.
        switch (gravityValue) {
            case Gravity.LEFT:
                canvas.translate(waveStartX - width - rect, waveStartY - width / 2);
                break;
            case Gravity.TOP:
                canvas.translate(waveStartX - width / 2, waveStartY - width - rect);
                break;
            case Gravity.BOTTOM:
                canvas.translate(waveStartX - width / 2, waveStartY - rect);
                break;
            case Gravity.RIGHT:
                canvas.translate(waveStartX - rect, waveStartY - width / 2);
                break;
        }

        // As the spring runs from 1 to 0, the old icon shrinks over the first half and the new one
        // grows over the second. Example: a value of 0.8 draws the previous drawable at 80%, and
        // 0.3 draws the new one at 70%; both are at 50% at the midpoint.
        if (!spring.isAtRest()) {
            if (spring.getCurrentValue() > 0.5) {
                drawScaledDrawable(canvas, (Drawable) previousSelection.drawable, spring.getCurrentValue(), spring.getCurrentValue());
                return;
            } else {
                final float canvasScaleX = 1 - spring.getCurrentValue();
                final float canvasScaleY = 1 - spring.getCurrentValue();
                drawScaledDrawable(canvas, item.getDisplayDrawable(), canvasScaleX, canvasScaleY);
                return;
            }
        }
        drawScaledDrawable(canvas, item.getDisplayDrawable(), 1, 1);
    }

    /**
     * Draws a drawable with scaling, reusing the cached bitmap when the drawable is unchanged.
     *
     * @param canvas the canvas to draw on
     * @param drawable the drawable
     * @param scaleX the x scaling factor
     * @param scaleY the y scaling factor
     */
    public final void drawScaledDrawable(Canvas canvas, Drawable drawable, float scaleX, float scaleY) {
        // A cache hit needs the same drawable instance. Switching between the previous and the
        // current drawable, as the icon animation does at its midpoint, renders the bitmap again.
        if (currentDrawable != null && currentDrawable == drawable && currentBitmap != null) {

            final int width = iconSize;

            // Scales around the icon's center, iconSize/2 in integer division, so the icon shrinks
            // toward its middle.
            matrix.setScale(scaleX, scaleY, width / 2, width / 2);

            // Flips again for BOTTOM and RIGHT, undoing onDraw's mirroring so the bitmap appears
            // unmirrored on screen.
            switch (gravityValue) {
                case Gravity.BOTTOM:
                    canvas.scale(1, -1);
                    break;
                case Gravity.LEFT:

                    break;
                case Gravity.RIGHT:
                    canvas.scale(-1, 1);
                    break;
                case Gravity.TOP:

                    break;
            }
            canvas.drawBitmap(currentBitmap, matrix, null);
            return;
        }

        // Cache miss: the new drawable becomes the cache key before rendering, and a null drawable
        // draws nothing.
        currentDrawable = drawable;

        if (currentDrawable != null) {
            // Only one bitmap is kept, so the previous one is recycled before it is replaced.
            if (currentBitmap != null) {
                if (!currentBitmap.isRecycled()) {
                    currentBitmap.recycle();
                }
            }

            // If drawableToBitmap returns null, nothing is drawn this frame, and the next call
            // with the same drawable misses the cache again because currentBitmap is null.
            currentBitmap = GraphicUtil.drawableToBitmap(iconSize, currentDrawable);
            if (currentBitmap != null) {
                int width = iconSize;

                matrix.setScale(scaleX, scaleY, width / 2, width / 2);

                switch (gravityValue) {
                    case Gravity.BOTTOM:
                        canvas.scale(1, -1);
                        break;
                    case Gravity.LEFT:

                        break;
                    case Gravity.RIGHT:
                        canvas.scale(-1, 1);
                        break;
                    case Gravity.TOP:

                        break;
                }
                canvas.drawBitmap(currentBitmap, matrix, null);
            }
        }
    }

    /**
     * Draws the curve frame.
     *
     * @param canvas the canvas to draw on
     */
    public final void drawCurveFrame(Canvas canvas) {
        final MenuItem2 actionItem = getCurrentItem();

        final Paint mainPaint;
        final Paint glowPaint;

        // An item whose sub item is armed switches both the stroke and the glow to the sub-menu
        // paints.
        if (actionItem != null && actionItem.longSelected) {
            mainPaint = selectedPaint;
            glowPaint = subMenuGlowPaint;
        } else {
            mainPaint = normalPaint;
            glowPaint = menuGlowPaint;
        }

        // With no wave, the final CLEAR erases the whole canvas, including the path just drawn.
        if (wave == null) {
            canvas.drawPath(path2, mainPaint);
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            return;
        }
        // In spring mode the curve is drawn in every state; the redraws come from the spring
        // callbacks in onProgress.
        if (useSpring) {
            getCurve();

            if (glowPaint != null) {
                canvas.drawPath(path2, glowPaint);
            }
            canvas.drawPath(path2, mainPaint);
            drawCurrentItem(canvas);
            return;
        }

        // Without springs, an open menu draws at the wave's raw position, which onMove sets
        // directly.
        if (state == MenuState.OPEN) {
            getCurve();

            if (glowPaint != null) {
                canvas.drawPath(path2, glowPaint);
            }
            canvas.drawPath(path2, mainPaint);
            drawCurrentItem(canvas);
        } else {
            // After release, the curve is drawn only while its peak is still past the edge line:
            // wave.x past center.x for left and right, and wave.y past center.y for top and
            // bottom, in the mirrored canvas.
            final boolean isTriggeredCurrently;
            switch (gravityValue) {
                case Gravity.LEFT:
                case Gravity.RIGHT:
                    isTriggeredCurrently = wave.x > center.x;
                    break;
                case Gravity.BOTTOM:
                case Gravity.TOP:
                    isTriggeredCurrently = wave.y > center.y;
                    break;
                default:
                    isTriggeredCurrently = false;
                    break;
            }
            if (isTriggeredCurrently) {
                // Move the wave back towards the edge by a fixed step per frame
                if (isHorizontalEdge()) {
                    wave.x -= 25.0F;
                    // The coordinate along the edge moves toward the pivot only while it is more
                    // than 25 off, so it never overshoots. Example: a peak 60 past the edge is
                    // drawn at 35, 10 and -15 past, after which the test above fails and nothing
                    // more is drawn.
                    if (Math.abs(wave.y - wave.pivot) > 25.0F) {
                        if (wave.y > wave.pivot) {
                            wave.y -= 25.0F;
                        } else {
                            wave.y += 25.0F;
                        }
                    }
                } else {
                    wave.y -= 25.0F;
                    if (Math.abs(wave.x - wave.pivot) > 25.0F) {
                        if (wave.x > wave.pivot) {
                            wave.x -= 25.0F;
                        } else {
                            wave.x += 25.0F;
                        }
                    }
                }
                getCurve();

                if (glowPaint != null) {
                    canvas.drawPath(path2, glowPaint);
                }
                canvas.drawPath(path2, mainPaint);
                drawCurrentItem(canvas);
                // Requests the next frame, which repeats the step until the peak is back on the
                // edge.
                postInvalidateOnAnimation();
            }
        }
    }

    /**
     * Draws the menu.
     *
     * @param canvas The canvas to draw upon
     */
    @Override
    public final synchronized void onDraw(Canvas canvas) {
        // Flips BOTTOM onto TOP and RIGHT onto LEFT around the far side of the view, so the
        // drawing code only handles coordinates that grow away from the edge.
        switch (gravityValue) {
            case Gravity.BOTTOM:
                final float translationY = getHeight();
                canvas.translate(0f, translationY);
                canvas.scale(1f, -1f);
                break;

            case Gravity.RIGHT:
                final float translationX = getWidth();
                canvas.translate(translationX, 0f);
                canvas.scale(-1f, 1f);
                break;

            case Gravity.LEFT:
            case Gravity.TOP:
            default:
                break;
        }
        drawCurveFrame(canvas);

        // When Wave.isCollapsed reports true for this gravity, open state and center, the menu is
        // hidden and both wave springs are put at rest.
        if (wave != null && wave.isCollapsed(gravityValue, state == MenuState.OPEN, center)) {
            hideMenu();

            final SpringAnimator springX = wave.springX;
            if (springX != null) {
                springX.setAtRest();
            }
            final SpringAnimator springY = wave.springY;
            if (springY != null) {
                springY.setAtRest();
            }
        }
    }

    /**
     * Stops the gesture and clears the path.
     */
    @Override
    public final void stopGesture() {
        super.stopGesture();
        Logger3.tag("UBK_CursorView").debug("clear");
        if (path2 != null) {
            path2.reset();
        }

        // onReset already nulls wave, so the redraw that follows takes drawCurveFrame's no-wave
        // path and clears the canvas.
        onReset();
        wave = null;

        postInvalidateOnAnimation();
    }

    /**
     * Destroys the icon spring and the wave springs.
     */
    @Override
    public final void onReset() {
        Logger3.tag("UBK_CursorView").debug("destroyAnimation");
        // Listeners are removed before each spring is destroyed. Afterwards spring and wave are
        // null, and the wave is rebuilt on the next first move in onMove.
        if (spring != null) {
            Logger3.tag("UBK_CursorView").debug("destroyAnimation springIcon");
            spring.removeAllListeners();
            spring.destroy();
            spring = null;
        }
        if (wave != null) {
            Logger3.tag("UBK_CursorView").debug("destroyAnimation springY");
            wave.destroy();
            wave = null;
        }
    }

    /**
     * Handles the movement event.
     *
     * @param event The event to handle
     */
    @Override
    public final boolean onMove(MotionEvent event) {
        if (itemPressed || triggerClicked) {
            return false;
        }

        // The first move that gets here sets up the wave. Setting longPressTriggered then keeps
        // this block from running again and tells onRelease that the touch was a drag, not a
        // trigger click.
        if (!longPressTriggered) {
            if (!isSwipeEnabled()) {
                return false;
            }

            cancelEdgeReveal();
            sendRestoreEdgeColor();
            open();

            Wave ubkWave = wave;

            Logger3.tag("MenuCurve").debug("createWave useSpring:%s", useSpring);
            // Spring mode: a new wave gets two drag springs and two release springs, and springX
            // and springY start with a velocity of 8. An existing wave is repositioned instead,
            // and its springs are stopped.
            if (useSpring) {
                if (ubkWave == null) {
                    if (isHorizontalEdge()) {
                        ubkWave = new Wave(SpringAnimator.create(SpringAnimator.DEFAULT_BACKEND).setConfig(dragSpring), SpringAnimator.create(SpringAnimator.DEFAULT_BACKEND).setConfig(dragSpring), SpringAnimator.create(SpringAnimator.DEFAULT_BACKEND).setConfig(releaseSpring), SpringAnimator.create(SpringAnimator.DEFAULT_BACKEND).setConfig(releaseSpring), center.x, relativeY(event), center.y);
                    } else {
                        ubkWave = new Wave(SpringAnimator.create(SpringAnimator.DEFAULT_BACKEND).setConfig(dragSpring), SpringAnimator.create(SpringAnimator.DEFAULT_BACKEND).setConfig(dragSpring), SpringAnimator.create(SpringAnimator.DEFAULT_BACKEND).setConfig(releaseSpring), SpringAnimator.create(SpringAnimator.DEFAULT_BACKEND).setConfig(releaseSpring), relativeX(event), center.y, center.x);
                    }
                    ubkWave.springX.setVelocity(8.0F);
                    ubkWave.springY.setVelocity(8.0F);
                } else {
                    if (isHorizontalEdge()) {
                        ubkWave.x = center.x;
                        ubkWave.y = relativeY(event);
                        ubkWave.pivot = center.y;
                    } else {
                        ubkWave.x = relativeX(event);
                        ubkWave.y = center.y;
                        ubkWave.pivot = center.x;
                    }
                    ubkWave.springX.setAtRest();
                    ubkWave.springY.setAtRest();
                }
                // In this branch the spring peak starts flat on the edge at the pivot; in the
                // other branch it starts at the touch's x rather than the pivot.
                if (isHorizontalEdge()) {
                    ubkWave.setCurrent(center.x, ubkWave.pivot);
                } else {
                    ubkWave.setCurrent(relativeX(event), center.y);
                }
            } else {
                if (isHorizontalEdge()) {
                    if (ubkWave == null) {
                        ubkWave = new Wave(null, null, null, null, center.x, relativeY(event), center.y);
                    } else {
                        ubkWave.x = center.x;
                        ubkWave.y = relativeY(event);
                        ubkWave.pivot = center.y;
                    }
                } else {
                    if (ubkWave == null) {
                        ubkWave = new Wave(null, null, null, null, relativeX(event), center.y, center.x);
                    } else {
                        ubkWave.x = relativeX(event);
                        ubkWave.y = center.y;
                        ubkWave.pivot = center.x;
                    }
                }
            }
            if (originPoint != 0 && initialOffset == -1f) {
                initialOffset = ubkWave.pivot - curveRange;
                final int itemCount = items.length;
            }

            wave = ubkWave;
            longPressTriggered = true;
        }

        // Keeps a private copy of the latest move and recycles the older one; releaseMenu recycles
        // the last copy.
        if (downEvent != null) {
            downEvent.recycle();
        }
        downEvent = MotionEvent.obtainNoHistory(event);

        // While a gesture is active, the raw screen position goes to it, and no item or wave
        // update happens.
        if (isGestureActive()) {
            gesture.moveCursorTo((int) event.getRawX(), (int) event.getRawY(), event.getEventTime());
            return false;
        }

        final PointF polar = toPolar(relativeX(event), relativeY(event));
        MenuItem2 activatedItem;
        if (originPoint == 0) {
            activatedItem = findItemAt(polar);
        } else {
            activatedItem = findItemAt(polar);
        }

        recordDirection(event);
        startPoint.x = relativeX(event);
        startPoint.y = relativeY(event);

        // For items with sub items, a positive touchMode arms the sub item only once the finger
        // passes that threshold, and disarms it when the finger comes back. A secondaryWaitTime
        // above 0 defers arming through scheduleDelayedAction.
        if (activatedItem != null) {
            if (activatedItem.hasSubItem()) {
                if (touchMode > 0) {
                    if (isBeyondThreshold(event, touchMode)) {
                        if (secondaryWaitTime > 0) {
                            scheduleDelayedAction(secondaryWaitTime, activatedItem);
                        } else {
                            activatedItem.longSelected = true;
                            postInvalidateOnAnimation();
                        }
                    } else {
                        activatedItem.longSelected = false;
                        postInvalidateOnAnimation();
                        cancelDelayedAction();
                    }

                } else {
                    if (secondaryWaitTime > 0) {
                        scheduleDelayedAction(secondaryWaitTime, activatedItem);
                    } else {
                        activatedItem.longSelected = true;
                        postInvalidateOnAnimation();
                    }
                }
            }

            int activeIndex = indexOfItem(activatedItem);
            // On the move that first reaches a different item, cancelDelayedAction also drops any
            // delay scheduled just above; the next move over the same item schedules it again.
            if (currentSelection.index != activeIndex) {
                cancelDelayedAction();
                selectItem(activatedItem);
                postInvalidateOnAnimation();
            }
        }

        // Fires only when the configured distance exceeds its default and the finger has passed
        // it. In curved mode flags equals the default, so the action never fires there.
        if (this.flags > ((Integer) AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getDefaultValue()) && isBeyondThreshold(event, this.flags)) {
            performCurrentAction(event);
        }

        // Updates the peak. Across the edge it follows the finger, limited by clampToMaxRadius in
        // this orientation or clampToMaxLength in the other. Along the edge it follows the finger
        // only when canceling is set, and otherwise stays at the menu center.
        if (!isGestureActive() && !itemPressed) {
            if (isHorizontalEdge()) {
                if (!useSpring) {
                    if (wave != null) {
                        if (canceling) {
                            final float x1 = clampToMaxRadius(relativeX(event));
                            final float y1 = relativeY(event);
                            wave.x = x1;
                            wave.y = y1;
                        } else {
                            final float x = clampToMaxRadius(relativeX(event));
                            final float origin = center.y;
                            wave.x = x;
                            wave.y = origin;
                        }
                    }
                    postInvalidateOnAnimation();
                    return false;
                }
                if (wave != null) {
                    // Only the spring across the edge is switched back to drag mode here, undoing
                    // the release mode set by releaseMenu.
                    setCurrentX(0);
                    if (canceling) {
                        wave.setTarget(clampToMaxRadius(relativeX(event)), relativeY(event));
                        return false;
                    }
                    wave.setTarget(clampToMaxRadius(relativeX(event)), center.y);
                    return false;
                }
            } else {
                if (useSpring) {
                    if (wave != null) {
                        setCurrentY(0);
                        if (canceling) {
                            wave.setTarget(relativeX(event), clampToMaxLength(relativeY(event)));
                            return false;
                        }
                        wave.setTarget(center.x, clampToMaxLength(relativeY(event)));
                        return false;
                    }
                } else {
                    if (wave != null) {
                        if (canceling) {
                            final float x1 = relativeX(event);
                            final float y1 = clampToMaxLength(relativeY(event));
                            wave.x = x1;
                            wave.y = y1;
                        } else {
                            final float x = center.x;
                            final float y = clampToMaxLength(relativeY(event));
                            wave.x = x;
                            wave.y = y;
                        }
                    }
                    postInvalidateOnAnimation();
                }
            }
        }
        return false;
    }

    /**
     * Called on each spring update; settles the springs that reached their target.
     *
     * @param percentage the value passed by the spring
     * @param backend the spring that emitted the event
     */
    @Override
    public final void onProgress(float percentage, SpringAnimator backend) {
        // Each spring step requests a redraw, which is what animates the curve in spring mode.
        postInvalidateOnAnimation();
        // Release-phase springs within their rest threshold of the edge line are forced to rest.
        // This branch detects the release phase through wave.mode, set by setCurrentY; the other
        // branch compares the spring's config with releaseSpring.
        if (isHorizontalEdge()) {
            if (wave != null && wave.mode == 1 && backend.equals(wave.springX) && backend.isAtValue(center.x, backend.getRestThreshold())) {
                backend.setAtRest();
            }
        } else {
            if (wave != null && backend.getConfig().equals(releaseSpring) && backend.equals(wave.springY) && backend.isAtValue(center.y, backend.getRestThreshold())) {
                backend.setAtRest();
            }
        }
        // When the icon spring reaches 0, the current selection becomes the previous one, so
        // drawCurrentItem sees no change and stops animating.
        if (backend.equals(spring) && backend.isAtValue(0f, backend.getRestThreshold())) {
            final int currentIndex = currentSelection.index;
            if (currentIndex != -1) {
                final MenuItem2[] itemArray = items;
                if (itemArray[currentIndex] != null) {
                    previousSelection.index = currentIndex;
                    previousSelection.drawable = items[currentSelection.index].getDisplayDrawable();
                }
            }
            backend.setAtRest();
        }
    }

    /**
     * Snaps the wave back onto the edge once its spring has reached it.
     *
     * @param val the value passed by the spring
     * @param backend the spring that emitted the event
     */
    @Override
    public final void onMove(float val, SpringAnimator backend) {
        // Spring callback, separate from the touch onMove. When the spring across the edge reaches
        // the edge line, both coordinates snap to the flat position, with the pivot along the
        // edge, and a redraw is requested.
        if (isHorizontalEdge()) {
            if (wave != null && backend.equals(wave.springX) && backend.isAtValue(center.x, backend.getRestThreshold())) {
                wave.setCurrent(center.x, wave.pivot);
                postInvalidateOnAnimation();
            }
        } else {
            if (wave != null && backend.equals(wave.springY) && backend.isAtValue(center.y, backend.getRestThreshold())) {
                wave.setCurrent(wave.pivot, center.y);
                postInvalidateOnAnimation();
            }
        }
    }

    /**
     * Loads settings from preferences.
     */
    @Override
    public final void loadSettings() {
        super.loadSettings();
        useSpring = menuPrefs.getBoolean(AppSettings.USE_SPRING);
        int itemRadius = AppUtil.getCurveSize(windowManager, menuPrefs);
        // Splits the curve size into an inset of one third, using integer division, and the
        // remaining range. Example: 300 gives curveInset 100 and curveRange 200; 301 gives 100 and
        // 201.
        curveInset = itemRadius / 3;
        curveRange = itemRadius - curveInset;
        maxRadius = AppUtil.getCurveAmplitude(windowManager, menuPrefs);
        if (useSpring) {
            releaseSpring = new SpringConfig(menuPrefs.getInt(AppSettings.RELEASE_TENSION), menuPrefs.getInt(AppSettings.RELEASE_FRICTION));
            dragSpring = new SpringConfig(menuPrefs.getInt(AppSettings.DRAG_TENSION), menuPrefs.getInt(AppSettings.DRAG_FRICTION));
        }
        // Removing before adding keeps this view registered only once on the icon spring, even
        // when loadSettings runs again.
        spring.removeListener(this);
        spring.addListener(this);
        // In curved mode the distance, delay, origin and follow-touch settings use their defaults
        // instead of the stored preferences.
        if (curved) {
            flags = (Integer) AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getDefaultValue();
            touchMode = (Integer) AppSettings.SECONDARY_ACTION_DISTANCE.getDefaultValue();
            secondaryWaitTime = (Integer) AppSettings.SECONDARY_ACTION_WAITING_TIME.getDefaultValue();
            originPoint = (Integer) AppSettings.ORIGIN_POINT.getDefaultValue();
            canceling = false;
        } else {
            flags = menuPrefs.getInt(AppSettings.EDGE_SWIPE_ACTION_DISTANCE);
            touchMode = menuPrefs.getInt(AppSettings.SECONDARY_ACTION_DISTANCE);
            secondaryWaitTime = menuPrefs.getInt(AppSettings.SECONDARY_ACTION_WAITING_TIME);
            originPoint = menuPrefs.getInt(AppSettings.ORIGIN_POINT);
            canceling = menuPrefs.getBoolean(AppSettings.ANIMATION_FOLLOW_TOUCH);
        }
        // Runs last because prepareMenu reads the originPoint loaded just above.
        prepareMenu();
    }

    /**
     * Switches the x spring of the wave to the given mode (0 while dragging, 1 on release).
     *
     * @param value the spring mode
     */
    public void setCurrentX(int value) {
        // The listener is detached from the current springX and attached to whatever springX is
        // after setModeX.
        wave.springX.removeListener(this);
        wave.setModeX(value);
        wave.springX.addListener(this);
    }

    /**
     * Switches the y spring of the wave to the given mode (0 while dragging, 1 on release),
     * carrying over the current value.
     *
     * @param value the spring mode
     */
    public void setCurrentY(int value) {
        wave.springY.removeListener(this);
        // Springs are swapped only on a real mode change: 0 picks dragSpringY, any other value
        // picks releaseSpringY. The new spring starts from the old one's current value, so the
        // peak does not jump.
        if (wave.mode != value) {
            wave.mode = value;
            SpringAnimator springY = value == 0 ? wave.dragSpringY : wave.releaseSpringY;
            springY.setCurrentValue(wave.springY.getCurrentValue());
            wave.springY = springY;
        }
        wave.springY.addListener(this);
    }

    /**
     * Handles the touch down event.
     *
     * @param event The motion event.
     */
    @Override
    public final void onDown(MotionEvent event) {
        Logger3.tag("MenuCurve").debug("actionDown");
        scheduleEdgeReveal();
        triggerClicked = false;
        itemPressed = false;
        if (menuPrefs.hasLongTriggerActions()) {
            scheduleLongClick();
        }
        // Stops any icon animation left over from the previous touch.
        spring.setAtRest();
        // Keeps a private copy of the down event; the older copy is recycled first, and
        // releaseMenu recycles this one.
        if (previousEvent != null) {
            previousEvent.recycle();
        }
        previousEvent = MotionEvent.obtainNoHistory(event);
        // With originPoint 0, the menu centers on the touch point along the edge, overriding the
        // anchor set by prepareMenu.
        if (originPoint == 0) {
            if (isHorizontalEdge()) {
                center.y = (int) relativeY(event);
            } else {
                center.x = (int) relativeX(event);
            }
        }
    }

    /**
     * Handles the touch up event.
     *
     * @param event The motion event.
     */
    @Override
    public final void onRelease(MotionEvent event) {
        Logger3.tag("MenuCurve").debug("actionUp triggerHasBeenClicked:%s state:%s", triggerClicked, state);
        cancelEdgeReveal();
        sendRestoreEdgeColor();
        // A trigger action already ran during this touch, so release does nothing more, not even
        // finishDrag.
        if (triggerClicked) {
            return;
        }
        // No move set up the wave, so the touch is handled as a trigger click or long click;
        // otherwise the pending long-click timer is stopped.
        if (!longPressTriggered) {
            Logger3.tag("MenuCurve").debug("actionUp performTriggerClickOrLongClick");
            handleTriggerAction(event);
        } else {
            Logger3.tag("MenuCurve").debug("actionUp stopTriggerLongPressTimer");
            cancelLongClick();
            triggerPending = false;
        }
        if (state == MenuState.OPEN) {
            final MenuItem2 actionItem2 = getCurrentItem();
            Logger3.tag("MenuCurve").debug("actionUp State.OPEN item:%s", actionItem2);
            if (actionItem2 == null) {
                releaseMenu();
                finishDrag(isGestureActive());
                return;
            }
            boolean performLongClick = actionItem2.longSelected;
            // The action runs only when isCancelGesture() is true and the item is the one at the
            // current selection index. An armed sub item is run in place of the item itself.
            if (isCancelGesture()) {
                if (actionItem2 == items[currentSelection.index]) {
                    if (performLongClick && actionItem2.hasSubItem()) {
                        performItemAction(actionItem2.subItem);
                    } else {
                        performItemAction(actionItem2);
                    }
                }
            }
            releaseMenu();
        }
        finishDrag(isGestureActive());
    }
}
