/*
 * Draws an edge menu as a wave that bulges out under the finger. Touch events pick and lay out the
 * items, springs animate each bump, and onDraw turns the bumps into a path. On the first accepted
 * move, onTouchMove builds one WaveItem per item. Each move then sets selectedIndex and the touch
 * coordinates, and updateWaveTargets gives each primary spring a height and each secondary spring
 * a sideways shift. onDraw advances those springs by the elapsed frame time, samples waveHeightAt
 * along the edge to build wavePath, and paints glow, fill and icons. Once the panel is no longer
 * OPEN and the wave has settled, onDraw marks it CLOSED and posts hideTask.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.AllPref;

public final class WaveMenuView extends BaseMenuView implements SpringListener {
    /**
     * Reused every frame: onDraw resets and rebuilds it, and onDestroyMenu resets it again.
     */
    public final Path wavePath;
    /**
     * Scratch point that toPolar fills on each move, so hit testing allocates nothing.
     */
    public final PointF touchPoint;
    /**
     * One entry per menu item, in item order; onTouchMove and clearWaveItems set it together with
     * waveItemCount.
     */
    public WaveItem[] waveItems;
    public int waveItemCount;
    /**
     * Spacing between items along the edge, with the padding already subtracted in
     * loadTriggerSettings.
     */
    public int itemSize;
    public int itemPadding;
    /**
     * Cap for the height of unselected bumps when showUnselectedWave is on, derived from the
     * screen's longer side.
     */
    public int curveAmplitude;
    /**
     * 0 makes onTouchDown move center to the touch point; other values go to
     * MenuUtils.resolveOrigin in layoutItems.
     */
    public int originPoint;
    /**
     * Index into waveItems of the item under the finger, or -1 for none.
     */
    public int selectedIndex;
    /**
     * Last non-negative selectedIndex; onDraw uses it while collapsing, so the released item's
     * icon and highlight paint stay until the wave settles.
     */
    public int lastSelectedIndex;
    public boolean showUnselectedWave;
    public boolean useSpring;
    public SpringConfig releaseSpring;
    public SpringConfig dragSpring;
    /**
     * Touch coordinate across the edge (its distance from the edge), which becomes the height of
     * the selected bump.
     */
    public float touchPosition;
    /**
     * Touch coordinate along the edge, used to shift the peak of the selected bump.
     */
    public float crossTouchPosition;
    public int glowStrength;
    public int subMenuGlowStrength;
    public int secondaryWaitTime;
    /**
     * Uptime of the previous frame, or 0 when no animation is running, which makes the next frame
     * use a 16 ms step.
     */
    public long lastFrameTime;
    public final TaggedRunnable hideTask;
    public GlowRenderer glowRenderer;
    /**
     * Largest gap between wave samples: three density-independent pixels, but never below 1.
     */
    public final float minWaveStep;

    /**
     * Any spring change schedules a redraw on the next frame, and onDraw reads the new values
     * there.
     */
    @Override
    public final void onSpringChanged(Spring spring) {
        this.postInvalidateOnAnimation();
    }

    /**
     * Besides cancelling scheduled opens, this switches an OPEN panel to RELEASED with no
     * selection. updateWaveTargets then aims every spring back at the origin, so onDraw collapses
     * the wave and later closes it.
     */
    @Override
    public final void cancelPendingOpen() {
        super.cancelPendingOpen();
        this.cancelOpen();
        if (this.menu_state != PanelState.OPEN) {
            return;
        }
        this.menu_state = PanelState.RELEASED;
        this.selectedIndex = -1;
        this.updateWaveTargets();
    }

    /**
     * Resets per-gesture flags for a new touch. An already OPEN panel is released through
     * cancelPendingOpen; otherwise only pending opens are cancelled. The long press is armed only
     * when the menu has long trigger actions.
     */
    @Override
    public final void onTouchDown(MotionEvent event) {
        this.scheduleEdgeReveal();
        if (this.menu_state == PanelState.OPEN) {
            this.cancelPendingOpen();
        } else {
            super.cancelPendingOpen();
            this.cancelOpen();
        }
        AutoCursor autoCursor = this.cursor;
        if (autoCursor != null) {
            autoCursor.dragStarted = false;
            autoCursor.firstDragEvent = false;
        }
        this.pendingTriggerFired = false;
        this.touchDisabled = false;
        if (this.menuPref.hasLongTriggerActions()) {
            this.scheduleLongPress();
        }
        this.upTouch.update(event);
        // With originPoint 0 the menu centres on where the finger lands along the edge: y for
        // vertical gravity, x otherwise.
        if (this.originPoint == 0) {
            if (this.isVerticalGravity()) {
                this.center.y = (int) this.toAxisYOfEvent(event);
            } else {
                this.center.x = (int) this.toAxisXOfEvent(event);
            }
        }
    }

    /**
     * Always returns false. While longPressHandled is false, a move opens the menu and lays out
     * the wave items, but only if isSubMenuShown; it then sets the flag so later moves skip that
     * step. After that, moves drive the cursor or select items, arm secondary actions and retarget
     * the springs.
     */
    @Override
    public final boolean onTouchMove(MotionEvent event) {
        if (this.touchDisabled) return false;
        if (this.pendingTriggerFired) return false;
        if (!this.longPressHandled) {
            if (!this.isSubMenuShown()) return false;
            this.cancelEdgeReveal();
            this.sendRestoreEdgeColor();
            this.openMenu();
            int size = this.getItemsSize();
            // Wave items are rebuilt only when the count changes; otherwise the existing springs
            // keep animating from their current values.
            if (size != this.waveItemCount) {
                this.clearWaveItems();
                this.waveItems = new WaveItem[size];
                int index = 0;
                while (index < size) {
                    this.waveItems[index] = new WaveItem(this);
                    this.waveItems[index].primarySpring.reset();
                    this.waveItems[index].secondarySpring.reset();
                    ++index;
                }
                this.waveItemCount = size;
            }
            // Items are centred on center and spaced itemSize apart. With center 500 and itemSize
            // 60, four items give centerPos 530, startPos 410 and positions 410, 470, 530, 590;
            // three items give 440, 500, 560.
            float centerPos = this.isVerticalGravity() ? (float)this.center.y : (float)this.center.x;
            if (size % 2 == 0) {
                centerPos += (float)(this.itemSize / 2);
            }
            float startPos = centerPos - (float)(size / 2 * this.itemSize);
            int index = 0;
            // index counts only non-null items, so getItemsSize must equal the number of non-null
            // entries in items for waveItems[index] to stay in range.
            for (ActionIconItem item : this.items) {
                if (item == null) continue;
                WaveItem wave = this.waveItems[index];
                float newPos = startPos + (float)(index * this.itemSize);
                // A reused wave item moved by more than one pixel has both springs reset; a shift
                // within a pixel keeps its animation.
                if (wave.item != null && Math.abs(wave.position - newPos) > 1.0f) {
                    wave.primarySpring.reset();
                    wave.secondarySpring.reset();
                }
                wave.item = item;
                wave.position = newPos;
                ++index;
            }
            this.selectedIndex = -1;
            this.lastSelectedIndex = -1;
            this.longPressHandled = true;
        }
        this.downTouch.update(event);
        // While the cursor is active, moves drive it with raw screen coordinates and skip
        // selection and the wave.
        if (this.isCursorActive()) {
            this.cursor.moveTo((int)event.getRawX(), (int)event.getRawY(), event.getEventTime());
            return false;
        }
        float newPos = this.toAxisXOfEvent(event);
        float p = this.toAxisYOfEvent(event);
        // toPolar converts the axis coordinates into touchPoint, and itemAt hit-tests in that
        // space.
        this.toPolar(newPos, p, this.touchPoint);
        ActionIconItem item = this.itemAt(this.touchPoint);
        this.recordGesture(event);
        PointF downPoint = this.downPoint;
        downPoint.x = newPos;
        downPoint.y = p;
        if (item != null) {
            // Selecting only on a change keeps cancelOpen and the redraw from firing on every move
            // within the same item.
            if (this.selectedState.index != this.indexOfItem(item)) {
                this.cancelOpen();
                this.selectItem(item);
                this.postInvalidateOnAnimation();
            }
            // For an item with a long action, a positive actionIndex is the threshold
            // isOutsideTrigger must pass before the secondary action arms; 0 or less arms it at
            // once. Arming schedules an open after secondaryWaitTime, or, with no wait, highlights
            // the item directly, which makes onGestureEnd run the long action. Back inside the
            // threshold, the highlight is dropped and the open is cancelled.
            if (item.hasLongAction()) {
                if (this.actionIndex <= 0) {
                    if (this.secondaryWaitTime > 0) {
                        this.scheduleOpen(this.secondaryWaitTime, item);
                    } else if (!item.highlighted) {
                        item.highlighted = true;
                        this.postInvalidateOnAnimation();
                    }
                } else if (this.isOutsideTrigger(event, this.actionIndex)) {
                    if (this.secondaryWaitTime > 0) {
                        this.scheduleOpen(this.secondaryWaitTime, item);
                    } else if (!item.highlighted) {
                        item.highlighted = true;
                        this.postInvalidateOnAnimation();
                    }
                } else {
                    if (item.highlighted) {
                        item.highlighted = false;
                        this.postInvalidateOnAnimation();
                    }
                    this.cancelOpen();
                }
            }
        }
        // The swipe action fires only when sliderValue exceeds that setting's default and
        // isOutsideTrigger passes for it; clickTouch takes this event before handleItemAction.
        if (this.sliderValue > (int) AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getDefaultValue() && this.isOutsideTrigger(event, this.sliderValue)) {
            TouchPoint touchPoint = this.clickTouch;
            touchPoint.update(event);
            this.handleItemAction(touchPoint);
        }
        // The steps above may have changed the cursor, touchDisabled or the panel state, so
        // selection and the wave follow the finger only if the panel is still OPEN, touch is
        // enabled and no cursor runs.
        if (this.isCursorActive() || this.touchDisabled || this.menu_state != PanelState.OPEN) return false;
        int newIndex = -1;
        // The hovered item is mapped back to its wave slot by reference; an item missing from
        // waveItems leaves -1.
        if (item != null) {
            for (int index = 0; index < this.waveItemCount; index++) {
                if (this.waveItems[index].item == item) {
                    newIndex = index;
                    break;
                }
            }
        }
        this.selectedIndex = newIndex;
        if (newIndex != -1) {
            this.lastSelectedIndex = newIndex;
        }
        // Vertical gravity lays items along y, so x is the distance from the edge and y the
        // position along it; horizontal gravity swaps the two.
        this.touchPosition = this.isVerticalGravity() ? newPos : p;
        this.crossTouchPosition = this.isVerticalGravity() ? p : newPos;
        this.updateWaveTargets();
        return false;
    }

    /**
     * A gesture that never opened the menu goes to onTriggerRelease; otherwise the long press is
     * disarmed. On an OPEN panel, the current item runs only when shouldSwitchSide holds and it is
     * the item at selectedState.index. Its long item runs instead when it was highlighted and has
     * a long action. The wave then collapses through cancelPendingOpen.
     */
    @Override
    public final void onGestureEnd(TouchPoint point) {
        this.cancelEdgeReveal();
        this.sendRestoreEdgeColor();
        // A trigger that already fired gets its edge colour restored but skips the rest of the
        // release handling, including the cursor stop.
        if (this.pendingTriggerFired) return;
        if (!this.longPressHandled) {
            this.onTriggerRelease(point);
        } else {
            this.cancelLongPress();
            this.longPressArmed = false;
        }
        if (this.menu_state == PanelState.OPEN) {
            ActionIconItem currentItem = this.getCurrentItem();
            if (currentItem != null) {
                boolean wasHighlighted = currentItem.highlighted;
                if (this.shouldSwitchSide() && currentItem == this.items[this.selectedState.index]) {
                    if (wasHighlighted && currentItem.hasLongAction()) {
                        this.runItemAction(currentItem.longItem);
                    } else {
                        this.runItemAction(currentItem);
                    }
                }
            }
            this.cancelPendingOpen();
        }
        this.stopCursor(this.isCursorActive());
    }

    /**
     * Drops all wave items and their springs; the next accepted move rebuilds them.
     */
    @Override
    public final void onOpenMenu() {
        AppLog.tag("MenuWave").log("destroyAnimation");
        this.clearWaveItems();
    }

    @Override
    public final void loadLongClickWaitingTime() {
    }

    /**
     * Places center on the along-edge axis from originPoint, gravity and the screen geometry. With
     * vertical gravity, originPoint 2 also forces the panel CLOSED and redraws.
     */
    @Override
    public final void layoutItems() {
        if (this.isVerticalGravity()) {
            int originPoint = this.originPoint;
            if (originPoint == 2) {
                this.menu_state = PanelState.CLOSED;
                this.invalidate();
            }
            this.center.y = (int) MenuUtils.resolveOrigin(originPoint, this.gravity, this.screenCenter, this.screenRect);
        } else {
            this.center.x = (int) MenuUtils.resolveOrigin(this.originPoint, this.gravity, this.screenCenter, this.screenRect);
        }
    }

    /**
     * Baseline of the wave on the axis across the edge, 5 less than center on that axis; every
     * bump height is measured from it.
     */
    public final float getWaveOrigin() {
        if (this.isVerticalGravity()) {
            return this.center.x - 5;
        }
        return this.center.y - 5;
    }

    /**
     * For both springs of each item, the linked springs held in animation and spring lose their
     * listeners and are cancelled before all three links are cleared. The array is then replaced
     * by an empty one and both selection indices reset; a count of 0 makes onDraw skip drawing.
     */
    public final void clearWaveItems() {
        int index = 0;
        while (index < this.waveItemCount) {
            WaveItem waveItem = this.waveItems[index];
            if (waveItem != null) {
                Spring spring = waveItem.primarySpring;
                Spring spring2 = (Spring) spring.animation;
                if (spring2 != null) {
                    spring2.clearListeners();
                    spring2.cancel();
                }
                Spring spring3 = (Spring) spring.spring;
                if (spring3 != null) {
                    spring3.clearListeners();
                    spring3.cancel();
                }
                spring.animation = null;
                spring.spring = null;
                spring.listeners = null;
                Spring spring4 = waveItem.secondarySpring;
                Spring spring5 = (Spring) spring4.animation;
                if (spring5 != null) {
                    spring5.clearListeners();
                    spring5.cancel();
                }
                Spring spring6 = (Spring) spring4.spring;
                if (spring6 != null) {
                    spring6.clearListeners();
                    spring6.cancel();
                }
                spring4.animation = null;
                spring4.spring = null;
                spring4.listeners = null;
            }
            ++index;
        }
        this.waveItems = new WaveItem[0];
        this.waveItemCount = 0;
        this.selectedIndex = -1;
        this.lastSelectedIndex = -1;
    }

    // Blends the bumps of all items into one wave height at the given position.
    public final float waveHeightAt(float position, float amplitude) {
        float totalPressure = 0.0f;
        int index = 0;
        while (index < this.waveItemCount) {
            WaveItem waveItem = this.waveItems[index++];
            Spring spring = waveItem.primarySpring;
            Spring target;
            float pressure;
            // Height comes from the linked target spring in listeners when the owning view uses
            // springs and such a spring exists, and otherwise from the spring's own value; the
            // sideways offset below is read by the same rule.
            if (((WaveMenuView) spring.config).useSpring && (target = (Spring) spring.listeners) != null) {
                pressure = target.value;
            } else {
                pressure = spring.value;
            }
            // Items with no height add nothing to the wave.
            if (pressure <= 0.0f) {
                continue;
            }
            float maxOffset = 0.75f * amplitude;
            Spring secondary = waveItem.secondarySpring;
            Spring secondaryTarget;
            float offset;
            if (((WaveMenuView) secondary.config).useSpring && (secondaryTarget = (Spring) secondary.listeners) != null) {
                offset = secondaryTarget.value;
            } else {
                offset = secondary.value;
            }
            // The offset moves the peak by up to three quarters of amplitude. The side widths
            // amplitude+offset and amplitude−offset keep the bump's ends fixed at
            // position±amplitude. Example: with amplitude 100, offset 30 and position 0, the peak
            // is at 30, and at −20 the distance is −50 and normalized is −50/130 ≈ −0.38.
            float clampedOffset = Math.max(-maxOffset, Math.min(maxOffset, offset));
            float distance = position - (waveItem.position + clampedOffset);
            float normalized = distance / (distance < 0.0f ? clampedOffset + amplitude : amplitude - clampedOffset);
            if (normalized <= -1.0f || normalized >= 1.0f) continue;
            // Each bump is pressure·(1−n²)², which is zero at its ends; with pressure 40 and n ≈
            // −0.38 it is about 29.
            float falloff = 1.0f - normalized * normalized;
            float normalized2 = pressure * falloff * falloff;
            float normalized3 = normalized2 * normalized2;
            // Summing fourth powers and then taking the fourth root blends overlapping bumps close
            // to the larger one: two bumps of 40 at one point give (2·40⁴)^¼ ≈ 47.6, not 80.
            totalPressure += normalized3 * normalized3;
        }
        if (totalPressure <= 0.0f) {
            return 0.0f;
        }
        return (float)Math.sqrt(Math.sqrt(totalPressure));
    }

    /**
     * While OPEN, the selected item rises to the touch coordinate, capped at maxCurveAmplitude,
     * and if touchEnabled it shifts toward the finger along the edge. With showUnselectedWave, the
     * other items rise to the touch coordinate less half of curveAmplitude, capped at
     * curveAmplitude. Everything else goes back to the origin. Example: with origin 95,
     * touchPosition 300 and maxCurveAmplitude 250, the target is 250 and the spring goes to 155.
     */
    public final void updateWaveTargets() {
        float waveOrigin = this.getWaveOrigin();
        PanelState panelState = this.menu_state;
        boolean expanded = panelState == PanelState.OPEN;
        // Since itemSize already excludes the padding, this is the spacing less one more padding;
        // it limits the selected bump's sideways shift.
        float halfSize = this.itemSize - this.itemPadding;
        int index = 0;
        while (index < this.waveItemCount) {
            float targetValue;
            float crossTarget;
            WaveItem item = this.waveItems[index];
            if (expanded) {
                if (index == this.selectedIndex) {
                    float position = this.touchPosition;
                    float limit = this.maxCurveAmplitude;
                    if (position > limit) {
                        position = limit;
                    }
                    targetValue = position;
                    crossTarget = 0.0f;
                    if (this.touchEnabled) {
                        float d4 = this.crossTouchPosition - item.position;
                        crossTarget = Math.max(-halfSize, Math.min(halfSize, d4));
                    }
                } else if (this.showUnselectedWave) {
                    float d5 = this.touchPosition;
                    int half = this.curveAmplitude / 2;
                    targetValue = Math.min(d5 - half, this.curveAmplitude);
                    crossTarget = 0.0f;
                } else {
                    targetValue = waveOrigin;
                    crossTarget = 0.0f;
                }
            } else {
                targetValue = waveOrigin;
                crossTarget = 0.0f;
            }
            // Springs hold heights above the origin, and targets below it clamp to zero; the open
            // flag goes along with each target.
            item.primarySpring.animateTo(Math.max(0.0f, targetValue - waveOrigin), expanded);
            item.secondarySpring.animateTo(crossTarget, expanded);
            ++index;
        }
        this.postInvalidateOnAnimation();
    }

    /**
     * Frees the hardware glow's display list and drops the wave items and the path. The redraw
     * then finds no items, so onDraw draws nothing.
     */
    @Override
    public final void onDestroyMenu() {
        super.onDestroyMenu();
        GlowRenderer glowRenderer = this.glowRenderer;
        if (glowRenderer != null && ClassUtils.useHardwareGlow()) {
            this.glowRenderer.displayNode.discardDisplayList();
        }
        this.clearWaveItems();
        this.wavePath.reset();
        this.postInvalidateOnAnimation();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        PanelState panelState = this.menu_state;
        // With nothing to draw, clearing lastFrameTime makes the next animation start with the
        // default step.
        if (panelState == PanelState.CLOSED || this.waveItemCount == 0) {
            this.lastFrameTime = 0L;
            return;
        }
        long currentTime = SystemClock.uptimeMillis();
        long step = this.lastFrameTime;
        // Springs advance by real elapsed time: 16 ms on the first frame, and otherwise clamped to
        // 1–64 ms, so a 120 ms stall steps 64 ms.
        float timeStep = step == 0L ? 16.0f : Math.max(1.0f, Math.min(currentTime - step, 64.0f));
        this.lastFrameTime = currentTime;
        boolean isOpen = this.menu_state == PanelState.OPEN;
        boolean hasActiveSpring = false;
        for (int index = 0; index < this.waveItemCount; index++) {
            // The non-short-circuit | makes both springs of every item advance each frame, even
            // after one has reported activity.
            hasActiveSpring = this.waveItems[index].primarySpring.advanceFrame(timeStep, isOpen) | hasActiveSpring | this.waveItems[index].secondarySpring.advanceFrame(timeStep, isOpen);
        }
        int edge = this.gravity;
        // Mirroring the canvas for right and bottom edges lets one drawing routine treat every
        // wave as growing from the left or top edge.
        if (edge == Gravity.RIGHT) {
            canvas.translate(this.getWidth(), 0.0f);
            canvas.scale(-1.0f, 1.0f);
        } else if (edge == Gravity.BOTTOM) {
            canvas.translate(0.0f, this.getHeight());
            canvas.scale(1.0f, -1.0f);
        }
        Path path = this.wavePath;
        path.reset();
        float maxHeight = 0.0f;
        if (this.waveItemCount != 0) {
            // Bumps reach itemSize+itemPadding (the full menu size read in loadTriggerSettings) on
            // each side. Sampling therefore runs from one reach before the first item to one reach
            // after the last.
            float reach = (this.itemSize + this.itemPadding) * 1.0f;
            float minWaveExtent = Float.MAX_VALUE;
            float maxWaveExtent = -3.4028235E38f;
            for (int idx = 0; idx < this.waveItemCount; idx++) {
                float itemPos = this.waveItems[idx].position;
                if (itemPos < minWaveExtent) {
                    minWaveExtent = itemPos;
                }
                if (itemPos > maxWaveExtent) {
                    maxWaveExtent = itemPos;
                }
            }
            float sampleStart = minWaveExtent - reach;
            float sampleEnd = maxWaveExtent + reach;
            float waveSpan = sampleEnd - sampleStart;
            // At least two samples, spaced no wider than minWaveStep: a 600 span with minWaveStep
            // 9 gives 68 samples about 8.96 apart. The last sample is pinned to sampleEnd so
            // rounding cannot leave it short.
            int sampleCount = Math.max(2, (int) Math.ceil(waveSpan / this.minWaveStep) + 1);
            int lastSample = sampleCount - 1;
            float sampleStep = waveSpan / lastSample;
            float origin = this.getWaveOrigin();
            boolean pathYMajor = this.isVerticalGravity();
            // Vertical gravity swaps the axes: height goes on x and the sample position on y.
            path.moveTo(this.isVerticalGravity() ? origin : sampleStart, this.isVerticalGravity() ? sampleStart : origin);
            int vertexIndex = 1;
            float prevX = sampleStart;
            float prevPrimary = origin;
            while (vertexIndex < sampleCount) {
                float sample = vertexIndex == lastSample ? sampleEnd : vertexIndex * sampleStep + sampleStart;
                float height = this.waveHeightAt(sample, reach);
                if (height > maxHeight) {
                    maxHeight = height;
                }
                // Each previous sample is the control point of a quadratic curve that ends midway
                // to the next sample, which smooths the line through the heights.
                float nextValue = origin + height;
                float midX = (prevX + sample) / 2.0f;
                float midPrimary = (prevPrimary + nextValue) / 2.0f;
                if (pathYMajor) {
                    path.quadTo(prevPrimary, prevX, midPrimary, midX);
                } else {
                    path.quadTo(prevX, prevPrimary, midX, midPrimary);
                }
                ++vertexIndex;
                prevPrimary = nextValue;
                prevX = sample;
            }
            // The outline returns to the origin at sampleEnd and closes along the baseline,
            // forming the filled region.
            path.lineTo(this.isVerticalGravity() ? origin : sampleEnd, this.isVerticalGravity() ? sampleEnd : origin);
            path.close();
            // Each item's peak sits at its position plus its clamped shift, and drawPosition is
            // the outline there, which is where the icon goes.
            for (int k = 0; k < this.waveItemCount; k++) {
                WaveItem item = this.waveItems[k];
                float base = item.position;
                float offset = 0.75f * reach;
                Spring secondary = item.secondarySpring;
                Spring target;
                float value;
                if (((WaveMenuView) secondary.config).useSpring && (target = (Spring) secondary.listeners) != null) {
                    value = target.value;
                } else {
                    value = secondary.value;
                }
                float clamped = Math.max(-offset, Math.min(offset, value));
                item.shiftedPosition = clamped + base;
                item.drawPosition = this.waveHeightAt(clamped + base, reach) + origin;
            }
        }
        // When the panel is not OPEN and the wave is at most 0.5 high or no spring moves, the
        // collapse ends. Target springs are synced, the panel becomes CLOSED, the hardware glow
        // draws its final frame, and hideTask is posted, removed first so it is never queued
        // twice. Nothing else is drawn this frame.
        if (!isOpen && (maxHeight <= 0.5f || !hasActiveSpring)) {
            for (int i = 0; i < this.waveItemCount; i++) {
                Spring primaryTarget = (Spring) this.waveItems[i].primarySpring.listeners;
                if (primaryTarget != null) {
                    primaryTarget.syncFromSpring();
                }
                Spring secondaryTarget = (Spring) this.waveItems[i].secondarySpring.listeners;
                if (secondaryTarget != null) {
                    secondaryTarget.syncFromSpring();
                }
            }
            this.menu_state = PanelState.CLOSED;
            this.lastFrameTime = 0L;
            if (this.glowRenderer != null && ClassUtils.useHardwareGlow()) {
                this.glowRenderer.drawFinal(canvas, this.getWidth(), this.getHeight());
            }
            this.removeCallbacks(this.hideTask);
            this.postOnAnimation(this.hideTask);
            return;
        }
        if (maxHeight > 0.5f) {
            int activeIndex;
            if (isOpen) {
                // While open, the finger's item is active; during the collapse the last selected
                // item stays active.
                activeIndex = this.selectedIndex;
            } else {
                activeIndex = this.lastSelectedIndex;
            }
            ActionIconItem activeItem;
            if (activeIndex >= 0 && activeIndex < this.waveItemCount) {
                activeItem = this.waveItems[activeIndex].item;
            } else {
                activeItem = null;
            }
            Paint backgroundPaint;
            Paint secondaryPaint;
            // A highlighted active item switches to the highlight paints, but only when
            // highlightFillPaint is set.
            if (activeItem != null && activeItem.highlighted && this.highlightFillPaint != null) {
                backgroundPaint = this.highlightFillPaint;
                secondaryPaint = this.highlightGlowPaint;
            } else {
                backgroundPaint = this.fillPaint;
                secondaryPaint = this.glowPaint;
            }
            if (backgroundPaint != null) {
                if (secondaryPaint != null) {
                    // With hardware glow, the renderer is created on first use and given the glow
                    // strength that matches the chosen paint; if drawGlow returns false, the glow
                    // paint is drawn as a plain path instead.
                    if (ClassUtils.useHardwareGlow()) {
                        if (this.glowRenderer == null) {
                            this.glowRenderer = new GlowRenderer();
                        }
                        float glowAmount = secondaryPaint == this.highlightGlowPaint ? (float) this.subMenuGlowStrength : (float) this.glowStrength;
                        if (!this.glowRenderer.drawGlow(canvas, path, secondaryPaint, this.getWidth(), this.getHeight(), glowAmount)) {
                            canvas.drawPath(path, secondaryPaint);
                        }
                    } else {
                        canvas.drawPath(path, secondaryPaint);
                    }
                }
                canvas.drawPath(path, backgroundPaint);
                float baseLine = this.getWaveOrigin();
                float iconHalf = (float)this.iconSize / 2.0f;
                for (int itemIndex = 0; itemIndex < this.waveItemCount; itemIndex++) {
                    boolean isActive = itemIndex == activeIndex;
                    // Icons are drawn for the active item, or for every item when
                    // showUnselectedWave is on.
                    if (isActive || this.showUnselectedWave) {
                        WaveItem waveItem = this.waveItems[itemIndex];
                        if (waveItem.item != null) {
                            // Icons grow with the outline's height over the baseline and reach
                            // full size at half an icon: iconSize 48 and a height of 12 give scale
                            // 0.5. Below 0.05 the icon is skipped.
                            float scale = Math.max(0.0f, Math.min(1.0f, (waveItem.drawPosition - baseLine) / iconHalf));
                            if (!(scale < 0.05f)) {
                                float drawX;
                                if (this.isVerticalGravity()) {
                                    drawX = waveItem.drawPosition;
                                } else {
                                    drawX = waveItem.shiftedPosition;
                                }
                                float drawY;
                                if (this.isVerticalGravity()) {
                                    drawY = waveItem.shiftedPosition;
                                } else {
                                    drawY = waveItem.drawPosition;
                                }
                                int desiredAlpha = isActive ? 255 : 150;
                                Drawable iconDrawable = waveItem.item.getIcon();
                                if (iconDrawable != null) {
                                    int saveCount = canvas.save();
                                    float inset = this.sizeScale;
                                    // The cases are the values of Gravity.LEFT, RIGHT, TOP and
                                    // BOTTOM; each offsets the icon from the outline point by the
                                    // icon size and sizeScale.
                                    switch (this.gravity) {
                                        case 3:
                                            canvas.translate(drawX - this.iconSize - inset, drawY - this.iconSize / 2);
                                            break;
                                        case 5:
                                            canvas.translate(drawX - inset, drawY - this.iconSize / 2);
                                            break;
                                        case 48:
                                            canvas.translate(drawX - this.iconSize / 2, drawY - this.iconSize - inset);
                                            break;
                                        case 80:
                                            canvas.translate(drawX - this.iconSize / 2, drawY - inset);
                                            break;
                                    }
                                    // Inactive icons are drawn through a layer at alpha 150 that
                                    // spans one icon size around the translated origin.
                                    if (desiredAlpha < 255) {
                                        canvas.saveLayerAlpha(-this.iconSize, -this.iconSize, this.iconSize * 2, this.iconSize * 2, desiredAlpha);
                                    }
                                    // Undoes the canvas mirror for right and bottom edges so the
                                    // icons are not drawn flipped.
                                    switch (this.gravity) {
                                        case 5:
                                            canvas.scale(-1.0f, 1.0f);
                                            break;
                                        case 80:
                                            canvas.scale(1.0f, -1.0f);
                                            break;
                                    }
                                    float halfWidth = (float)this.iconSize / 2.0f;
                                    AppInfoLoader.drawScaled(canvas, iconDrawable, this.iconSize, this.iconSize, scale, scale, halfWidth, halfWidth);
                                    // Restoring to saveCount drops the translation, the alpha
                                    // layer and the flip together.
                                    canvas.restoreToCount(saveCount);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Redraws continue while any spring moves; once all have settled, lastFrameTime is cleared
        // so a later start uses the default step.
        if (hasActiveSpring) {
            this.postInvalidateOnAnimation();
            return;
        }
        this.lastFrameTime = 0L;
    }

    /**
     * Reads the glow strengths and sets the layer type, changing it only when it differs. It is 1
     * (View.LAYER_TYPE_SOFTWARE) when hardware glow is off and any glow paint exists, otherwise 0
     * (LAYER_TYPE_NONE).
     */
    @Override
    public final void applyPaintSettings() {
        super.applyPaintSettings();
        this.glowStrength = this.menuPref.getInt(AppSettings.MENU_GLOW_STRENGTH);
        this.subMenuGlowStrength = this.menuPref.getInt(AppSettings.SUB_MENU_GLOW_STRENGTH);
        int mode = 0;
        if (!ClassUtils.useHardwareGlow() && (this.glowPaint != null || this.highlightGlowPaint != null)) {
            mode = 1;
        }
        if (this.getLayerType() != mode) {
            this.setLayerType(mode, null);
        }
    }

    @Override
    public final void loadTriggerSettings() {
        super.loadTriggerSettings();
        this.useSpring = this.menuPref.getBoolean(AppSettings.USE_SPRING);
        this.itemSize = MenuUtils.getMenuSize(this.windowManager, this.menuPref);
        // A third of the menu size becomes padding and the rest the spacing: a menu size of 90
        // gives itemPadding 30 and itemSize 60.
        this.itemPadding = this.itemSize / 3;
        this.itemSize -= this.itemPadding;
        this.maxCurveAmplitude = MenuUtils.getCurveAmplitude(this.windowManager, this.menuPref);
        Point screenSize = MenuUtils.getScreenSize(this.windowManager);
        int edgeGravity = this.menuPref.getInt(AppSettings.EDGE_GRAVITY);
        if (edgeGravity != Gravity.TOP && edgeGravity != Gravity.BOTTOM) {
            // Integer arithmetic on the longer screen side: ratio 40 on a 1080×2400 screen gives
            // percent 20 and 20·2400/100/2 = 240. The edge only decides which ratio setting is
            // read.
            int percent = this.menuPref.getInt(AppSettings.MENU_CURVE_AMPLITUDE_WIDTH_RATIO) / 2;
            this.curveAmplitude = screenSize.x > screenSize.y ? percent * screenSize.x / 100 / 2 : percent * screenSize.y / 100 / 2;
        } else {
            int percent = this.menuPref.getInt(AppSettings.MENU_CURVE_AMPLITUDE_LENGTH_RATIO) / 2;
            this.curveAmplitude = screenSize.x > screenSize.y ? percent * screenSize.x / 100 / 2 : percent * screenSize.y / 100 / 2;
        }
        // Spring configs are built only when springs are enabled; otherwise these fields keep
        // whatever they held before.
        if (this.useSpring) {
            this.releaseSpring = new SpringConfig(this.menuPref.getInt(AppSettings.RELEASE_TENSION), this.menuPref.getInt(AppSettings.RELEASE_FRICTION));
            this.dragSpring = new SpringConfig(this.menuPref.getInt(AppSettings.DRAG_TENSION), this.menuPref.getInt(AppSettings.DRAG_FRICTION));
        }
        // With useSystemLayoutFlag, the setting defaults replace the stored values, and the bump
        // never follows the finger sideways.
        if (this.useSystemLayoutFlag) {
            this.sliderValue = (Integer) AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getDefaultValue();
            this.actionIndex = (Integer) AppSettings.SECONDARY_ACTION_DISTANCE.getDefaultValue();
            this.secondaryWaitTime = (Integer) AppSettings.SECONDARY_ACTION_WAITING_TIME.getDefaultValue();
            this.showUnselectedWave = (Boolean) AppSettings.MENU_WAVE_SHOW_UNSELECTED_WAVE.getDefaultValue();
            this.originPoint = (Integer) AppSettings.ORIGIN_POINT.getDefaultValue();
            this.touchEnabled = false;
        } else {
            this.sliderValue = this.menuPref.getInt(AppSettings.EDGE_SWIPE_ACTION_DISTANCE);
            this.actionIndex = this.menuPref.getInt(AppSettings.SECONDARY_ACTION_DISTANCE);
            this.secondaryWaitTime = this.menuPref.getInt(AppSettings.SECONDARY_ACTION_WAITING_TIME);
            this.originPoint = this.menuPref.getInt(AppSettings.ORIGIN_POINT);
            this.showUnselectedWave = this.menuPref.getBoolean(AppSettings.MENU_WAVE_SHOW_UNSELECTED_WAVE);
            this.touchEnabled = this.menuPref.getBoolean(AppSettings.ANIMATION_FOLLOW_TOUCH);
        }
        // Recomputes center for the new origin setting, then drops the wave items so the next move
        // rebuilds them with the new sizes.
        this.layoutItems();
        this.clearWaveItems();
    }

    /**
     * The fields are initialised before loadTriggerSettings, which runs last because it calls
     * layoutItems and clearWaveItems on them.
     */
    public WaveMenuView(Context context, WindowManager windowManager, int gravity, int originIndex, AllPref pref, Rect screenRect, boolean overlay, Point screenCenter, int legacyEdgePriority, AppStateHolder appStateHolder) {
        super(context, windowManager, gravity, originIndex, pref, screenRect, overlay, screenCenter, legacyEdgePriority, appStateHolder);
        this.wavePath = new Path();
        this.touchPoint = new PointF();
        this.waveItems = new WaveItem[0];
        this.waveItemCount = 0;
        this.selectedIndex = -1;
        this.lastSelectedIndex = -1;
        this.lastFrameTime = 0L;
        this.hideTask = new TaggedRunnable(5, this);
        // Three density-independent pixels: density 2.75 gives 8.25.
        this.minWaveStep = Math.max(1.0f, context.getResources().getDisplayMetrics().density * 3.0f);
        // Same layer rule as applyPaintSettings, applied to whatever glow paints exist at
        // construction.
        int layerType = (!ClassUtils.useHardwareGlow() && (this.glowPaint != null || this.highlightGlowPaint != null)) ? 1 : 0;
        if (this.getLayerType() != layerType) {
            this.setLayerType(layerType, null);
        }
        this.loadTriggerSettings();
    }
}
