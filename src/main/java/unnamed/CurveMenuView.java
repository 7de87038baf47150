/*
 * Draws an edge-swipe menu as a curved bulge that grows out of one screen edge, follows the finger
 * and shows the selected item's icon at its tip. Touch callbacks build and update a shared
 * WaveState: either plain tip points, or a pair of active springs that swap between drag and
 * release settings. onDraw rebuilds curvePath from that state through getCurve, draws glow and
 * stroke, then the icon. After release, the curve retracts to the edge, stepped per frame or
 * driven by the springs. The spring callbacks invalidate the view and stop the springs once they
 * settle at the edge.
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
import android.view.View;
import android.view.WindowManager;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.model.preferences.MenuPref;

/**
 * The view works in the coordinates of a LEFT or TOP edge: onDraw mirrors the canvas for RIGHT and
 * BOTTOM. The horizontal branches treat x as the bulge depth and y as the position along the edge;
 * the vertical branches swap the two axes.
 */
public final class CurveMenuView extends BaseMenuView implements SpringListener {
    /**
     * Built once and reset before each rebuild in getCurve, so no new Path is allocated per frame.
     */
    public final  Path                  curvePath;
    /**
     * Scratch point that toPolar fills on each move before itemAt looks up the item under the
     * finger.
     */
    public final  PointF                touchPoint   = new PointF();
    public        boolean               useSpring;
    /**
     * curveRange and curveMargin come from the curve size in loadTriggerSettings. The curve spans
     * baseline ± (curveRange + curveMargin), and its tip is held within baseline ± (curveRange −
     * curveMargin).
     */
    public        int                   curveRange;
    public        int                   curveMargin;
    /**
     * Read by layoutItems for the anchor coordinate. The value 0 makes onTouchDown move the anchor
     * to the touch position along the edge.
     */
    public        int                   originPoint;
    /**
     * Delay passed to scheduleOpen before a secondary item opens. When it is zero or less, the
     * secondary item opens on the spot.
     */
    public        int                   secondaryWaitingTime;
    public        int                   glowStrength;
    public        int                   subMenuGlowStrength;
    /**
     * Created lazily in drawGlowPath, and only on the hardware glow path.
     */
    public        GlowRenderer          glowRenderer;
    /**
     * Spring settings used by WaveState's release springs while the curve retracts; dragSpring
     * drives the drag springs while the finger moves. Both are built only when useSpring is set.
     */
    public        SpringConfig          releaseSpring;
    public        SpringConfig          dragSpring;
    /**
     * Uptime of the previous retraction frame. Zero means no previous frame, so the next step uses
     * a delta of 1.
     */
    public        long                  lastFrameTime    = 0L;
    /**
     * Current curve state: tip points, baseline, curve tip, and optional springs. It is null until
     * the first move opens the menu, and after destroyAnimation or a settings reload.
     */
    public        WaveState             wave;
    /**
     * Posted from onDraw once a retracting curve has reached the edge.
     */
    public final  TaggedRunnable        frameCallback    = new TaggedRunnable(4, this);

    public CurveMenuView(Context context, WindowManager windowManager, int coreSize, int coreInset, AllPref allPref, Rect bounds, boolean useBottomGesture,
                         Point screenCenter, int dimOverlayFlag, MenuConfig menuConfig) {
        super(context, windowManager, coreSize, coreInset, allPref, bounds, useBottomGesture, screenCenter, dimOverlayFlag, menuConfig);
        // Uses a software layer only when glow must be drawn without hardware glow and at least
        // one glow paint exists. Otherwise the layer type is cleared. It is set only when it
        // differs, to avoid needless layer changes.
        int layerType = View.LAYER_TYPE_NONE;
        if(!ClassUtils.useHardwareGlow() && (this.menuGlowPaint != null || this.subMenuGlowPaint != null)) {
            layerType = View.LAYER_TYPE_SOFTWARE;
        }
        if(this.getLayerType() != layerType) {
            this.setLayerType(layerType,null);
        }
        // Must be assigned before loadTriggerSettings, which calls layoutItems and can trigger an
        // invalidate.
        curvePath = new Path();
        this.loadTriggerSettings();
    }

    /**
     * Rebuilds curvePath as two cubic Béziers from one end on the edge, through the tip, to the
     * other end, and stores the rounded tip in wave.curveX/curveY for drawCurrentItem. With
     * useSpring the tip comes from the springs' current values; otherwise it comes from
     * wave.pointX/pointY. Callers must ensure wave is not null.
     */
    private void getCurve() {
        if (this.isHorizontal()) {
            // R and L are both center.x − 5, so probeCL is always zero. The two control points
            // next to the tip then share its x, and the curve meets the tip with a tangent along
            // the edge.
            float R = center.x - 5;
            float L = center.x - 5;
            float targetX;
            if (this.useSpring) {
                targetX = wave.xSpring.value;
            } else {
                targetX = wave.pointX;
            }
            // velocityX is the tip's depth away from the edge, and T is its position along the
            // edge.
            float velocityX = targetX;
            float targetY = wave.baseline - curveRange;
            float velocityY = wave.baseline - curveRange + curveMargin;
            float controlRefY = wave.baseline + curveRange - curveMargin;
            float T;
            if (this.useSpring) {
                T = wave.ySpring.value;
            } else {
                T = wave.pointY;
            }
            // Holds the tip inside the curve's ends. Example: baseline 500, curveRange 200,
            // curveMargin 100 gives targetY 300 and K 700. T is clamped to 400..600, and the path
            // runs from y 200 to y 800.
            if (T < velocityY) {
                T = velocityY;
            } else if (T > controlRefY) {
                T = controlRefY;
            }
            float K = wave.baseline + curveRange;
            float probeCL = R - L;
            // Each control point sits 1/4.2 of the way from an end toward the tip, or 1/4.2 of the
            // span away from the tip. A larger divisor keeps the control points closer and gives a
            // sharper bump.
            float controlX1 = L + ((velocityX - L) / 4.2F);
            float ratioY = K - targetY;
            float controlY1 = targetY + ((T - targetY) / 4.2F);
            float controlX2 = velocityX - (probeCL / 4.2F);
            float controlY2 = T - (ratioY / 4.2F);
            float controlX3 = velocityX + (probeCL / 4.2F);
            float controlY3 = T + (ratioY / 4.2F);
            float controlX4 = R - (R - velocityX) / 4.2F;
            float controlY4 = K - (K - T) / 4.2F;
            curvePath.reset();
            // The path starts and ends curveMargin beyond targetY and K, so the flat tails reach
            // past the bump on both sides.
            curvePath.moveTo(L, targetY - curveMargin);
            curvePath.cubicTo(controlX1, controlY1, controlX2, controlY2, velocityX, T);
            curvePath.cubicTo(controlX3, controlY3, controlX4, controlY4, R, K + curveMargin);
            wave.curveX = (int) velocityX;
            wave.curveY = (int) T;
        } else {
            // Same construction with the axes swapped: the y spring or pointY gives the depth, the
            // x spring or pointX gives the position along the edge, and the divisor is 3.2 instead
            // of 4.2.
            float R = center.y - 5.0f;
            float L = center.y - 5.0f;
            float targetX;
            if (this.useSpring) {
                targetX = wave.ySpring.value;
            } else {
                targetX = wave.pointY;
            }
            float velocityX = targetX;
            float targetY = wave.baseline - curveRange;
            float velocityY = wave.baseline - curveRange + curveMargin;
            float K = wave.baseline + curveRange - curveMargin;
            float T;
            if (this.useSpring) {
                T = wave.xSpring.value;
            } else {
                T = wave.pointX;
            }
            // Same clamp as the horizontal branch: controlRefY stays between baseline − curveRange
            // + curveMargin and baseline + curveRange − curveMargin.
            float controlRefY = T;
            if (controlRefY < velocityY) {
                controlRefY = velocityY;
            } else if (controlRefY > K) {
                controlRefY = K;
            }
            float targetLeft = wave.baseline + curveRange;
            float probeCL = R - L;
            float controlX1 = targetY + ((controlRefY - targetY) / 3.2F);
            float ratioY = targetLeft - targetY;
            float controlY1 = L + ((velocityX - L) / 3.2F);
            float controlX2 = controlRefY - (ratioY / 3.2F);
            float controlY2 = velocityX - (probeCL / 3.2F);
            float controlX3 = controlRefY + (ratioY / 3.2F);
            float controlY3 = velocityX + (probeCL / 3.2F);
            float controlX4 = targetLeft - (targetLeft - controlRefY) / 3.2F;
            float controlY4 = R - (R - velocityX) / 3.2F;
            curvePath.reset();
            curvePath.moveTo(targetY - curveMargin, L);
            curvePath.cubicTo(controlX1, controlY1, controlX2, controlY2, controlRefY, velocityX);
            curvePath.cubicTo(controlX3, controlY3, controlX4, controlY4, targetLeft + curveMargin, R);
            wave.curveX = (int) controlRefY;
            wave.curveY = (int) velocityX;
        }
    }

    @Override
    public final void applyPaintSettings() {
        super.applyPaintSettings();
        this.glowStrength = this.menuPref.getInt(AppSettings.MENU_GLOW_STRENGTH);
        this.subMenuGlowStrength = this.menuPref.getInt(AppSettings.SUB_MENU_GLOW_STRENGTH);
        int layerType = View.LAYER_TYPE_NONE;
        if(!ClassUtils.useHardwareGlow() && (this.menuGlowPaint != null || this.subMenuGlowPaint != null)) {
            layerType = View.LAYER_TYPE_SOFTWARE;
        }
        if(this.getLayerType() != layerType) {
            this.setLayerType(layerType,null);
        }
    }

    @Override
    public final void loadLongClickWaitingTime() {}

    @Override
    public final void loadTriggerSettings() {
        super.loadTriggerSettings();
        this.useSpring = this.menuPref.getBoolean(AppSettings.USE_SPRING);
        int baseCurveRange = AppUtil.getCurveSize(this.windowManager, this.menuPref);
        // The curve size is split one third margin and two thirds range. Example: a size of 300
        // gives curveMargin 100 and curveRange 200, so the curve spans ±300 around its baseline
        // and the tip moves within ±100.
        this.curveMargin = baseCurveRange / 3;
        this.curveRange = baseCurveRange - this.curveMargin;
        this.curveAmplitude = AppUtil.getCurveAmplitude(this.windowManager, this.menuPref);
        // Spring configs are built only in spring mode, which is also the only mode where
        // onTouchMove creates springs.
        if (this.useSpring) {
            int tension = this.menuPref.getInt(AppSettings.RELEASE_TENSION);
            int friction = this.menuPref.getInt(AppSettings.RELEASE_FRICTION);
            this.releaseSpring = new SpringConfig(tension, friction);
            int tension1 = this.menuPref.getInt(AppSettings.DRAG_TENSION);
            int friction1 = this.menuPref.getInt(AppSettings.DRAG_FRICTION);
            this.dragSpring = new SpringConfig(tension1, friction1);
        }
        // The icon-swap spring is created once, with a fast config. It starts at 0 with a target
        // of 0.01 and survives later reloads until destroyAnimation sets it to null.
        if (this.springAnimation == null) {
            SpringConfig fastSpringConfig = SpringConfig.FAST_SPRING;
            Spring spring = new Spring(0.0f);
            spring.setConfig(fastSpringConfig);
            this.springAnimation = spring;
            spring.setTarget(0.01f);
        }
        // Removing this listener before adding it keeps repeated reloads from registering it more
        // than once.
        this.springAnimation.removeListener(this);
        this.springAnimation.addListener(this);
        // The old wave was built with the old spring configs, so it is destroyed. The next move
        // creates a new one.
        if (this.wave != null) {
            this.wave.destroy();
            this.wave = null;
        }
        // With useSystemLayoutFlag set, the stored preferences are ignored: the setting defaults
        // are used and the curve does not follow the finger across the edge.
        if (this.useSystemLayoutFlag) {
            this.sliderValue = ((Integer) AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getDefaultValue());
            this.actionIndex = ((Integer) AppSettings.SECONDARY_ACTION_DISTANCE.getDefaultValue());
            this.secondaryWaitingTime = ((Integer) AppSettings.SECONDARY_ACTION_WAITING_TIME.getDefaultValue());
            this.originPoint = ((Integer) AppSettings.ORIGIN_POINT.getDefaultValue());
            this.touchEnabled = false;
        } else {
            this.sliderValue = this.menuPref.getInt(AppSettings.EDGE_SWIPE_ACTION_DISTANCE);
            this.actionIndex = this.menuPref.getInt(AppSettings.SECONDARY_ACTION_DISTANCE);
            this.secondaryWaitingTime = this.menuPref.getInt(AppSettings.SECONDARY_ACTION_WAITING_TIME);
            this.originPoint = this.menuPref.getInt(AppSettings.ORIGIN_POINT);
            this.touchEnabled = this.menuPref.getBoolean(AppSettings.ANIMATION_FOLLOW_TOUCH);
        }
        // Recomputes the anchor because originPoint may have changed above.
        layoutItems();
    }

    @Override
    public final void layoutItems() {
        if (this.isHorizontal()) {
            // In the horizontal case, originPoint 2 also forces the panel to CLOSED and redraws
            // before re-anchoring.
            if(this.originPoint == 2) {
                this.menuState = PanelState.CLOSED;
                this.invalidate();
            }
            final float radius = AppUtil.getAnchorCoordinate(this.originPoint,this.gravity,this.screenCenter,this.screenRect);
            this.center.y = (int) radius;
        } else {
            final float radius = AppUtil.getAnchorCoordinate(this.originPoint,this.gravity,this.screenCenter,this.screenRect);
            this.center.x = (int) radius;
        }
    }

    @Override
    public final void onTouchDown(MotionEvent event) {
        Logger2.tag("MenuCurve").debug("actionDown");
        this.scheduleEdgeReveal();
        this.pendingTriggerFired = false;
        this.dragging = false;
        if(this.menuPref.hasLongTriggerActions()) {
            this.scheduleLongPress();
        }
        if (this.springAnimation != null) {
            this.springAnimation.syncFromSpring();
        }
        this.upTouch.update(event);
        // With originPoint 0 the anchor follows where the finger lands, so the curve grows from
        // the touch point rather than a fixed spot.
        if (this.originPoint == 0) {
            if (this.isHorizontal()) {
                this.center.y = (int) this.toAxisYOfEvent(event);
            } else {
                this.center.x = (int) this.toAxisXOfEvent(event);
            }
        }
    }

    @Override
    public final boolean onTouchMove(MotionEvent event) {
        // While no drag is running and no trigger has fired, the first qualifying move opens the
        // menu and creates or refreshes the wave. It sets longPressHandled, which stops this block
        // from running again until that flag is cleared. onActionUp also reads the flag to choose
        // between onTriggerRelease and cancelling the long press.
        if(!this.dragging && !this.pendingTriggerFired){
            if(!this.longPressHandled) {
                // If the menu may not open, the move is ignored entirely, with no wave and no
                // selection.
                if(!this.canOpenMenu()) return false;
                this.cancelEdgeReveal();
                this.sendRestoreEdgeColor();
                this.openMenu();
                WaveState currentWave;
                currentWave = this.wave;
                Logger2.tag("MenuCurve").debug("createWave useSpring:%s", this.useSpring);
                if (this.useSpring) {
                    Spring xSpringObject;
                    Spring ySpringObject;
                    // A new spring wave gets four springs: drag and release pairs for x and y,
                    // each starting at 0. The active xSpring/ySpring are taken from them by
                    // WaveState, and later swapped by setCurrentX/setCurrentY.
                    if (currentWave == null) {
                        if (this.isHorizontal()) {
                            xSpringObject = new Spring(0.0f);
                            xSpringObject.setConfig(this.dragSpring);
                            Spring dragXSpring = xSpringObject;
                            ySpringObject = new Spring(0.0f);
                            ySpringObject.setConfig(this.dragSpring);
                            Spring dragYSpring = ySpringObject;
                            xSpringObject = new Spring(0.0f);
                            xSpringObject.setConfig(this.releaseSpring);
                            Spring releaseXSpring = xSpringObject;
                            ySpringObject = new Spring(0.0f);
                            ySpringObject.setConfig(this.releaseSpring);
                            Spring releaseYSpring = ySpringObject;
                            float pointX = this.center.x;
                            float pointY = this.toAxisYOfEvent(event);
                            float baseline = this.center.y;
                            currentWave = new WaveState(dragXSpring, dragYSpring, releaseXSpring, releaseYSpring, pointX, pointY, baseline);
                        } else {
                            xSpringObject = new Spring(0.0f);
                            xSpringObject.setConfig(this.dragSpring);
                            Spring dragXSpring = xSpringObject;
                            ySpringObject = new Spring(0.0f);
                            ySpringObject.setConfig(this.dragSpring);
                            Spring dragYSpring = ySpringObject;
                            xSpringObject = new Spring(0.0f);
                            xSpringObject.setConfig(this.releaseSpring);
                            Spring releaseXSpring = xSpringObject;
                            ySpringObject = new Spring(0.0f);
                            ySpringObject.setConfig(this.releaseSpring);
                            Spring releaseYSpring = ySpringObject;
                            float pointX = this.toAxisXOfEvent(event);
                            float pointY = this.center.y;
                            float baseline = this.center.x;
                            currentWave = new WaveState(dragXSpring, dragYSpring, releaseXSpring, releaseYSpring, pointX, pointY, baseline);
                        }
                        // Set a target on the new springs and register this view, so
                        // onSpringUpdate receives their frames.
                        currentWave.xSpring.setTarget(8.0f);
                        currentWave.ySpring.setTarget(8.0f);
                        currentWave.xSpring.addListener(this);
                        currentWave.ySpring.addListener(this);
                    } else {
                        // A reused wave gets the new anchor and touch points, and its springs are
                        // stopped where they are.
                        if (this.isHorizontal()) {
                            currentWave.pointX = this.center.x;
                            currentWave.pointY = this.toAxisYOfEvent(event);
                            currentWave.baseline = this.center.y;
                        } else {
                            currentWave.pointX = this.toAxisXOfEvent(event);
                            currentWave.pointY = this.center.y;
                            currentWave.baseline = this.center.x;
                        }
                        currentWave.xSpring.syncFromSpring();
                        currentWave.ySpring.syncFromSpring();
                    }
                    // Snap the active springs to rest so the curve starts flat. Horizontal: depth
                    // at the edge (center.x), along-edge at the baseline. Vertical: along-edge x
                    // at the touch, depth at the edge (center.y).
                    if (this.isHorizontal()) {
                        float pointX = this.center.x;
                        float pointY = currentWave.baseline;
                        currentWave.xSpring.snapTo(pointX);
                        currentWave.ySpring.snapTo(pointY);
                    } else {
                        float pointX = this.toAxisXOfEvent(event);
                        float pointY = this.center.y;
                        currentWave.xSpring.snapTo(pointX);
                        currentWave.ySpring.snapTo(pointY);
                    }
                } else if (this.isHorizontal()) {
                    if (currentWave == null) {
                        float pointX = this.center.x;
                        float pointY = this.toAxisYOfEvent(event);
                        float baseline = this.center.y;
                        currentWave = new WaveState(null, null, null, null, pointX, pointY, baseline);
                    } else {
                        currentWave.pointX = this.center.x;
                        currentWave.pointY = this.toAxisYOfEvent(event);
                        currentWave.baseline = this.center.y;
                    }
                } else if (currentWave == null) {
                    float pointX = this.toAxisXOfEvent(event);
                    float pointY = this.center.y;
                    float baseline = this.center.x;
                    currentWave = new WaveState(null, null, null, null, pointX, pointY, baseline);
                } else {
                    currentWave.pointX = this.toAxisXOfEvent(event);
                    currentWave.pointY = this.center.y;
                    currentWave.baseline = this.center.x;
                }
                this.wave = currentWave;
                this.longPressHandled = true;
            }
            // downTouch records each move after the menu has opened.
            this.downTouch.update(event);
            // In cursor mode, raw screen coordinates are relayed to the cursor and the curve and
            // selection are left alone.
            if(this.isCursorActive()){
                this.gestureRelay.relayTouch((int) event.getRawX(), (int) event.getRawY(), event.getEventTime());
                return false;
            } else {
                float touchX = this.toAxisXOfEvent(event);
                float touchY = this.toAxisYOfEvent(event);
                // Item lookup works in polar form around the menu center. touchPoint is reused for
                // each move.
                this.toPolar(touchX, touchY, this.touchPoint);
                ActionIconItem newSelectedItem = this.itemAt(this.touchPoint);
                this.recordGesture(event);
                float x = this.toAxisXOfEvent(event);
                this.downPoint.x = x;
                x = this.toAxisYOfEvent(event);
                this.downPoint.y = x;
                // A null item leaves the previous selection as it is.
                if (newSelectedItem != null) {
                    int newIndex = this.indexOfItem(newSelectedItem);
                    // Selecting a different item cancels any pending secondary open for the old
                    // one before switching.
                    if (this.selectedState.index != newIndex) {
                        this.cancelOpen();
                        this.selectItem(newSelectedItem);
                        this.postInvalidateOnAnimation();
                    }
                    // Secondary items open in one of two ways. With actionIndex > 0, they open
                    // only past that distance from the trigger, and moving back inside closes them
                    // and cancels a pending open. With actionIndex 0 or less, they open at any
                    // distance. In both cases, a positive secondaryWaitingTime delays opening
                    // through scheduleOpen.
                    if (newSelectedItem.hasSecondaryItem()) {
                        if (this.actionIndex > 0) {
                            if(this.isOutsideTrigger(event, this.actionIndex)){
                                if (this.secondaryWaitingTime > 0) {
                                    this.scheduleOpen(this.secondaryWaitingTime, newSelectedItem);
                                } else if (!newSelectedItem.secondaryOpen) {
                                    newSelectedItem.secondaryOpen = true;
                                    this.postInvalidateOnAnimation();
                                }
                            } else {
                                if (newSelectedItem.secondaryOpen) {
                                    newSelectedItem.secondaryOpen = false;
                                    this.postInvalidateOnAnimation();
                                }
                                this.cancelOpen();
                            }
                        } else if (this.secondaryWaitingTime > 0) {
                            this.scheduleOpen(this.secondaryWaitingTime, newSelectedItem);
                        } else if (!newSelectedItem.secondaryOpen) {
                            newSelectedItem.secondaryOpen = true;
                            this.postInvalidateOnAnimation();
                        }
                    }
                }
                // A swipe action runs during the move only when the configured distance exceeds
                // its default. Once the finger passes that distance, the current item action runs
                // without waiting for release.
                if(this.sliderValue > ((Integer) AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getDefaultValue()).intValue()) {
                    if (this.isOutsideTrigger(event, this.sliderValue)) {
                        this.clickTouch.update(event);
                        this.handleItemAction(this.clickTouch);
                    }
                }
                // Moves the curve tip with the finger. The depth is clamped to curveAmplitude; for
                // example, amplitude 120 and a touch depth of 200 give a tip depth of 120. Without
                // touchEnabled, the along-edge coordinate stays at the anchor, so the bump only
                // grows and shrinks.
                if (!this.isCursorActive() && !this.dragging) {
                    if (this.isHorizontal()) {
                        // Without springs the tip points are written directly and a redraw is
                        // requested. With springs, moveTo sets targets and the spring callbacks do
                        // the redrawing.
                        if (!this.useSpring) {
                            if (this.wave != null) {
                                if (this.touchEnabled) {
                                    float newPointX = this.toAxisXOfEvent(event);
                                    float amplitudeX = this.curveAmplitude;
                                    if (newPointX > amplitudeX) {
                                        newPointX = amplitudeX;
                                    }
                                    float pointY = this.toAxisYOfEvent(event);
                                    this.wave.pointX = newPointX;
                                    this.wave.pointY = pointY;
                                } else {
                                    float newPointX = this.toAxisXOfEvent(event);
                                    float amplitudeX = this.curveAmplitude;
                                    if (newPointX > amplitudeX) {
                                        newPointX = amplitudeX;
                                    }
                                    float pointY = this.center.y;
                                    this.wave.pointX = newPointX;
                                    this.wave.pointY = pointY;
                                }
                            }
                            postInvalidateOnAnimation();
                        } else if (this.wave != null) {
                            // Switch back to the drag springs in case a release had begun,
                            // carrying their current positions over.
                            this.setCurrentX(0);
                            this.setCurrentY(0);
                            if (this.touchEnabled) {
                                float newPointX = this.toAxisXOfEvent(event);
                                float amplitudeX = this.curveAmplitude;
                                if (newPointX > amplitudeX) {
                                    newPointX = amplitudeX;
                                }
                                float pointY = this.toAxisYOfEvent(event);
                                this.wave.moveTo(newPointX, pointY);
                            } else {
                                float newPointX = this.toAxisXOfEvent(event);
                                float amplitudeX = this.curveAmplitude;
                                if (newPointX > amplitudeX) {
                                    newPointX = amplitudeX;
                                }
                                this.wave.moveTo(newPointX, this.center.y);
                            }
                        }
                    } else if (this.useSpring) {
                        if (this.wave != null) {
                            this.setCurrentX(0);
                            this.setCurrentY(0);
                            if (this.touchEnabled) {
                                float pointX = this.toAxisXOfEvent(event);
                                float pointY = this.toAxisYOfEvent(event);
                                float amplitudeY = this.curveAmplitude;
                                if (pointY > amplitudeY) {
                                    pointY = amplitudeY;
                                }
                                this.wave.moveTo(pointX, pointY);
                            } else {
                                float pointX = this.center.x;
                                float pointY = this.toAxisYOfEvent(event);
                                float amplitudeY = this.curveAmplitude;
                                if (pointY > amplitudeY) {
                                    pointY = amplitudeY;
                                }
                                this.wave.moveTo(pointX, pointY);
                            }
                        }
                    } else {
                        if (this.wave != null) {
                            if (this.touchEnabled) {
                                float newPointX = this.toAxisXOfEvent(event);
                                float newPointY = this.toAxisYOfEvent(event);
                                float amplitudeY = this.curveAmplitude;
                                if (newPointY > amplitudeY) {
                                    newPointY = amplitudeY;
                                }
                                this.wave.pointX = newPointX;
                                this.wave.pointY = newPointY;
                            } else {
                                float newPointX = this.center.x;
                                float newPointY = this.toAxisYOfEvent(event);
                                float amplitudeY = this.curveAmplitude;
                                if (newPointY > amplitudeY) {
                                    newPointY = amplitudeY;
                                }
                                this.wave.pointX = newPointX;
                                this.wave.pointY = newPointY;
                            }
                        }
                        postInvalidateOnAnimation();
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final void onActionUp(TouchPoint upTouch) {
        Logger2.tag("MenuCurve").debug("actionUp triggerHasBeenClicked:%s state:%s", this.pendingTriggerFired, this.menuState);
        this.cancelEdgeReveal();
        this.sendRestoreEdgeColor();
        if (this.pendingTriggerFired) {
            return;
        }
        // longPressHandled is false when the menu never opened during this gesture, so the touch
        // is handled as a trigger release.
        if(!this.longPressHandled) {
            this.onTriggerRelease(upTouch);
        } else {
            this.cancelLongPress();
            this.longPressArmed = false;
        }
        if (this.menuState == PanelState.OPEN) {
            final ActionIconItem selected = this.getCurrentItem();
            // With no selection, the curve is still released and the cursor is stopped, but no
            // action runs.
            if(selected == null) {
                this.cancelPendingOpen();
                this.stopCursor(this.isCursorActive());
                return;
            }
            final boolean wasActivated = selected.secondaryOpen;
            // The action runs only when shouldSwitchSide allows it and the item is still the one
            // at the selected index. The secondary item wins when it is open and exists.
            if (this.shouldSwitchSide() && selected == this.items[this.selectedState.index]) {
                if (wasActivated && selected.hasSecondaryItem()) {
                    this.runItemAction(selected.secondaryItem);
                } else {
                    this.runItemAction(selected);
                }
            }
            // Starts the release: the state becomes RELEASED and the curve retracts.
            this.cancelPendingOpen();
        }
        this.stopCursor(this.isCursorActive());
    }

    @Override
    public final void destroyAnimation() {
        Logger2.tag("MenuCurve").debug("destroyAnimation");
        if (this.springAnimation != null) {
            this.springAnimation.clearListeners();
            this.springAnimation.cancel();
            this.springAnimation = null;
        }
        if (this.wave != null) {
            this.wave.destroy();
            this.wave = null;
        }
    }

    @Override
    public final void onDestroyMenu() {
        super.onDestroyMenu();
        if(this.glowRenderer != null && ClassUtils.useHardwareGlow()) {
            glowRenderer.renderNode.discardDisplayList();
        }
        Logger2.tag("MenuCurve").debug("clear");
        if (this.curvePath != null) {
            this.curvePath.reset();
        }
        this.destroyAnimation();
        this.wave = null;
        this.postInvalidateOnAnimation();
    }

    /**
     * On the hardware glow path, the glow is drawn through glowRenderer with the submenu strength
     * for subMenuGlowPaint and the menu strength for any other paint. If drawGlow returns false,
     * or hardware glow is not in use, the path is drawn plainly with the glow paint.
     */
    public final void drawGlowPath(Canvas canvas, Path path, Paint paint) {
        if(ClassUtils.useHardwareGlow()) {
            if(this.glowRenderer == null) {
                this.glowRenderer = new GlowRenderer();
            }
            float fontSize = paint == this.subMenuGlowPaint ? this.subMenuGlowStrength : this.glowStrength;
            if(this.glowRenderer.drawGlow(canvas, path, paint, this.getWidth(), this.getHeight(), fontSize)) return;
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (this.gravity) {
            case Gravity.RIGHT:
                canvas.translate(this.getWidth(),0);
                canvas.scale(-1.0f,1.0f);
                break;
            case Gravity.BOTTOM:
                canvas.translate(0,this.getHeight());
                canvas.scale(1.0f,-1.0f);
                break;
        }
        final Paint mainPaint;
        final Paint glowPaint;
        // Once the menu is no longer open, the curve is checked to see whether it has returned to
        // the edge. Spring mode asks the active depth spring. Plain mode compares the tip depth
        // with the anchor. Any gravity other than the four edges counts as not reached.
        boolean shouldRecoil = this.wave != null && (this.menuState != PanelState.OPEN);
        if (shouldRecoil) {
            boolean isTargetReached;
            switch (this.gravity) {
                case Gravity.LEFT:
                case Gravity.RIGHT:
                    if (this.wave.xSpring != null) {
                        isTargetReached = this.wave.xSpring.isWithin(this.center.x, this.wave.xSpring.target);
                    } else {
                        isTargetReached = this.wave.pointX <= this.center.x;
                    }
                    break;
                case Gravity.BOTTOM:
                case Gravity.TOP:
                    if (this.wave.ySpring != null) {
                        isTargetReached = this.wave.ySpring.isWithin(this.center.y, this.wave.ySpring.target);
                    } else {
                        isTargetReached = this.wave.pointY <= this.center.y;
                    }
                    break;
                default:
                    isTargetReached = false;
                    break;
            }
            // When back at the edge, the springs are stopped and the curve is not drawn. Only the
            // cached hardware glow is drawn, and frameCallback is reposted, removing any pending
            // copy first so only one is queued.
            if (isTargetReached) {
                if (this.wave.xSpring != null) {
                    this.wave.xSpring.syncFromSpring();
                }
                if (this.wave.ySpring != null) {
                    this.wave.ySpring.syncFromSpring();
                }
                if(this.glowRenderer != null && ClassUtils.useHardwareGlow()) {
                    glowRenderer.drawCached(canvas, this.getWidth(), this.getHeight());
                }
                this.removeCallbacks(this.frameCallback);
                this.postOnAnimation(this.frameCallback);
                return;
            }
        }
        // Animação de recuo ou estado normal (Abrindo)
        ActionIconItem currentItem = getCurrentItem();
        // An open secondary item switches both stroke and glow to the submenu paints.
        if (currentItem != null && currentItem.secondaryOpen) {
            mainPaint = this.subPaint;
            glowPaint = this.subMenuGlowPaint;
        } else {
            mainPaint = this.normalPaint;
            glowPaint = this.menuGlowPaint;
        }
        boolean notReached = false;
        // Falls back to normalPaint when subPaint is missing. The glow paint has no fallback and
        // is skipped when null.
        Paint paint = mainPaint == null ? normalPaint : mainPaint;
        if (this.wave != null && paint != null) {
            // Spring mode always draws, because the springs move the tip themselves. Plain mode
            // draws directly while open and retracts by hand after release.
            if (this.useSpring) {
                this.getCurve();
                if(glowPaint != null) {
                    this.drawGlowPath(canvas, this.curvePath, glowPaint);
                }
                canvas.drawPath(this.curvePath, paint);
                this.drawCurrentItem(canvas);
            } else if (this.menuState == PanelState.OPEN) {
                this.getCurve();
                if(glowPaint != null) {
                    this.drawGlowPath(canvas, this.curvePath, glowPaint);
                }
                canvas.drawPath(this.curvePath, paint);
                this.drawCurrentItem(canvas);
            } else {
                switch (this.gravity) {
                    case Gravity.LEFT:
                    case Gravity.RIGHT:
                        notReached = this.wave.pointX > this.center.x;
                        break;
                    case Gravity.BOTTOM:
                    case Gravity.TOP:
                        notReached = this.wave.pointY > this.center.y;
                        break;
                    default:
                        notReached = false;
                        break;
                }
                // Plain retraction: the tip moves 25 px toward the edge per 60 fps frame, scaled
                // by the time since the previous frame and clamped to 0.25–4 frames. Example: 33
                // ms since the last frame gives delta ≈ 2, a 50 px step. The along-edge coordinate
                // steps toward the baseline by the same amount, but only while it is more than one
                // step away.
                if (notReached) {
                    long now = SystemClock.uptimeMillis();
                    float delta = this.lastFrameTime != 0L ? (float) (now - this.lastFrameTime) / 16.666666F : 1.0f;
                    delta = Math.max(0.25F, Math.min(delta, 4.0F));
                    this.lastFrameTime = now;
                    final float speedMax = 25.0F * delta;
                    if (this.isHorizontal()) {
                        this.wave.pointX -= speedMax;
                        if (Math.abs(this.wave.pointY - this.wave.baseline) > speedMax) {
                            this.wave.pointY = (this.wave.pointY > this.wave.baseline) ? (this.wave.pointY - speedMax) : (this.wave.pointY + speedMax);
                        }
                    } else {
                        this.wave.pointY -= speedMax;
                        if (Math.abs(this.wave.pointX - this.wave.baseline) > speedMax) {
                            this.wave.pointX = (this.wave.pointX > this.wave.baseline) ? (this.wave.pointX - speedMax) : (this.wave.pointX + speedMax);
                        }
                    }
                    this.getCurve();
                    if(glowPaint != null) {
                        this.drawGlowPath(canvas, this.curvePath, glowPaint);
                    }
                    canvas.drawPath(this.curvePath, paint);
                    this.drawCurrentItem(canvas);
                    // Keeps requesting frames until the depth reaches the anchor, when the recoil
                    // check above takes over.
                    this.postInvalidateOnAnimation();
                }
            }
        }
    }

    /**
     * Draws the selected item's icon next to the curve tip stored by getCurve, and cross-fades to
     * a new icon through the icon-swap spring. It is only called after getCurve, while wave is not
     * null.
     */
    public final void drawCurrentItem(Canvas canvas) {
        final ActionIconItem currentItem = this.getCurrentItem();
        if (currentItem == null) {
            return;
        }
        float curveCurrentX = this.wave.curveX;
        float curveCurrentY = this.wave.curveY;
        DialogBuilder previousState = this.previousState;
        // The first draw with no recorded state records the current item, so no swap animation is
        // played for it.
        if (previousState.index == -1) {
            previousState.index = this.indexOfItem(currentItem);
        }
        boolean animating = this.springAnimation != null;
        // When the spring has settled and the selection or its icon differs from what
        // previousState holds, the spring is reset with snapTo(1) and setPosition(0) to animate
        // the change.
        if (animating && this.springAnimation.isFinished() && (previousState.index != this.selectedState.index || (Drawable) previousState.payload != currentItem.getIcon())) {
            this.springAnimation.snapTo(1.0f);
            this.springAnimation.setPosition(0.0f);
        }
        final int size = this.iconSize;
        float padding = this.sizeScale;
        float translateX = 0.0f;
        float translateY = 0.0f;
        // Offsets place the icon beside the tip on the screen side of the curve, centred along the
        // edge, with sizeScale as a gap. Example: LEFT, tip (120, 500), size 48, gap 8 gives a
        // translation of (64, 476). The half size uses integer division.
        switch (this.gravity) {
            case Gravity.LEFT:
                translateX = curveCurrentX - size - padding;
                translateY = curveCurrentY - size / 2;

                break;
            case Gravity.TOP:
                translateX = curveCurrentX - size / 2;
                translateY = curveCurrentY - size - padding;
                break;
            case Gravity.RIGHT:
                translateX = curveCurrentX - padding;
                translateY = curveCurrentY - size / 2;
                break;
            case Gravity.BOTTOM:
                translateX = curveCurrentX - size / 2;
                translateY = curveCurrentY - padding;
                break;
        }
        canvas.translate(translateX, translateY);
        // While the spring runs, values above 0.5 draw the old icon at scale springVal and lower
        // values draw the new icon at 1 − springVal. So 0.8 shows the old icon at 0.8, and 0.3
        // shows the new one at 0.7.
        if (animating && !this.springAnimation.isFinished()) {
            float springVal = this.springAnimation.value;
            if (springVal > 0.5D) {
                this.drawIcon(canvas, (Drawable) previousState.payload, springVal, springVal);
            } else {
                this.drawIcon(canvas, currentItem.getIcon(), (1.0F - springVal), (1.0F - springVal));
            }
        } else {
            this.drawIcon(canvas, currentItem.getIcon(), 1.0F, 1.0F);
        }
    }

    /**
     * Undoes the canvas mirror from onDraw for RIGHT and BOTTOM so the icon is not drawn reversed.
     * Half the icon size is passed for both of the last two arguments of drawScaled. A null icon
     * draws nothing.
     */
    public final void drawIcon(Canvas canvas, Drawable icon, float scaleX, float scaleY) {
        if (icon == null) {
            return;
        }
        switch (this.gravity) {
            case Gravity.RIGHT:
                canvas.scale(-1.0f, 1.0f);
                break;
            case Gravity.BOTTOM:
                canvas.scale(1.0f, -1.0f);
                break;
        }
        float size = this.iconSize;
        final float customAlpha = size / 2.0F;
        AppInfoLoader.drawScaled(canvas, icon, this.iconSize, this.iconSize, scaleX, scaleY, customAlpha, customAlpha);
    }

    /**
     * Swaps the active x spring between drag (0) and release (1) settings. The new spring is
     * snapped to the old one's current value so the tip does not jump. The listener moves to the
     * spring that becomes active, and nothing changes when the state is already the requested one
     * or the wave has no springs.
     */
    public void setCurrentX(int currentX) {
        if (this.wave != null && this.wave.xSpring != null && this.wave.xState != currentX) {
            this.wave.xSpring.removeListener(this);
            if (this.wave.xState != currentX) {
                this.wave.xState = currentX;
                Spring Ref = (currentX == 0) ? this.wave.dragXSpring : this.wave.releaseXSpring;
                float pos = this.wave.xSpring.value;
                Logger2.tag("Wave").debug("setCurrentX | %s | pos=%.1f → target.current=%.1f",
                        (currentX == 1)?"DRAG→RELEASE":"RELEASE→DRAG", pos, Ref.value);
                Ref.snapTo(pos);
                this.wave.xSpring = Ref;
            }
            this.wave.xSpring.addListener(this);
        }
    }

    /**
     * Same swap for the y spring, using drag (0) and release (1) settings and carrying over the
     * current value.
     */
    public void setCurrentY(int currentY) {
        if (this.wave != null && this.wave.ySpring != null && this.wave.yState != currentY) {
            this.wave.ySpring.removeListener(this);
            if (this.wave.yState != currentY) {
                this.wave.yState = currentY;
                Spring Ref = (currentY == 0) ? this.wave.dragYSpring : this.wave.releaseYSpring;
                float pos = this.wave.ySpring.value;
                Ref.snapTo(pos);
                this.wave.ySpring = Ref;
            }
            this.wave.ySpring.addListener(this);
        }
    }

    @Override
    public final void cancelPendingOpen() {
        super.cancelPendingOpen();
        this.menuState = PanelState.RELEASED;
        this.lastFrameTime = 0L;
        if(this.useSpring) {
            if(this.wave != null) {
                this.setCurrentX(1);
                this.setCurrentY(1);
                if(this.isHorizontal()) {
                    this.wave.moveTo(this.center.x, this.wave.baseline);
                }else {
                    this.wave.moveTo(this.wave.baseline, this.center.y);
                }
            }
        } else {
            this.postInvalidateOnAnimation();
        }
        this.cancelOpen();
    }

    @Override
    public final void onSpringUpdate(float value, Spring spring) {
        this.postInvalidateOnAnimation();
        if (this.isHorizontal()) {
            if (this.wave != null && this.wave.xState == 1 && spring == this.wave.xSpring
                    && spring.isWithin(this.center.x, spring.target)) {
                spring.syncFromSpring();
            }
        } else if (this.wave != null && ((SpringConfig) spring.config).equals(this.releaseSpring)
                && spring == this.wave.ySpring && spring.isWithin(this.center.y, spring.target)) {
            spring.syncFromSpring();
        }
        // When the icon-swap spring is near its target at 0, the current selection and icon are
        // recorded as previousState, so the next change animates from them. The spring is then
        // stopped.
        if (spring == this.springAnimation && spring.isWithin(0.0F, spring.target)) {
            if (this.selectedState.index != -1 && this.items[this.selectedState.index] != null) {
                this.previousState.index = this.selectedState.index;
                this.previousState.payload = items[selectedState.index].getIcon();
            }
            spring.syncFromSpring();
        }
    }

    @Override
    public final void onSpringUpdate(Spring spring) {
        if (this.isHorizontal()) {
            if (this.wave != null && spring == this.wave.xSpring && spring.isWithin(this.center.x, spring.target)) {
                float pointX = this.center.x;
                float pointY = this.wave.baseline;
                this.wave.xSpring.snapTo(pointX);
                this.wave.ySpring.snapTo(pointY);
                this.postInvalidateOnAnimation();
            }
        } else if (this.wave != null && spring == this.wave.ySpring && spring.isWithin(this.center.y, spring.target)) {
            float pointX = this.wave.baseline;
            float pointY = this.center.y;
            this.wave.xSpring.snapTo(pointX);
            this.wave.ySpring.snapTo(pointY);
            this.postInvalidateOnAnimation();
        }
    }
}
