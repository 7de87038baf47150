/*
 * Drives the cursor pointer view and the optional glow tracker view through gesture events by
 * queuing spring-animation steps. Each gesture method reads spring configs and the clickEffect
 * mode from cursorView, enqueues AnimationSteps that move the cursor level between CursorLevel
 * targets, then calls start so the queued chain runs. Flags shared between methods tie them
 * together: fling sets hidden on the pointer and flinging on the tracker, disAppearance reads both
 * to remove views instead of fading them, and appearance and endDraw clear them again. Once
 * destroyAnimation has nulled tracker, the tracker branches of the other methods are skipped.
 */
package eu.galsano.ubktouch.ui.menu.cursor;

import android.view.View;
import android.view.WindowManager;

import java.util.WeakHashMap;

import unnamed.SpringConfig;
import unnamed.ViewModelCloseable;
import unnamed.AnimationStep;
import unnamed.AutoCursor;
import unnamed.CursorOverlay;
import unnamed.Logger;
import unnamed.SpringAnimator;
import unnamed.ViewAttachHelper;
import unnamed.AppUtil;

/**
 * Turns gestures into animations. Each method queues steps on the view's spring chain
 * (ViewModelCloseable) and starts it. tracker may be null and becomes null after destroyAnimation; cursorView is always used without a
 * check.
 */
public final class CursorController {
    /**
     * Optional glow tracker. Its pressed, disappearing and flinging flags are reset by appearance
     * and endDraw and read by disAppearance.
     */
    public GlowCursorView tracker;
    /**
     * The pointer view whose animator, spring configs, clickEffect mode and disappearing and
     * hidden flags every gesture method reads or changes.
     */
    public CursorPointerView cursorView;

    /**
     * Ends a long press that resolves as a click. With clickEffect 1 the cursor first dips to MIN
     * on the tight spring, then settles to NORMAL on the medium spring. Any other mode only
     * settles to NORMAL on the medium spring.
     */
    public final void longClickReleaseClick() {
        CursorPointerView cursorPointerView = this.cursorView;
        SpringConfig secondLayer = cursorPointerView.springMedium;
        Logger.tag("UBK_CursorView").debug("longClickReleaseClick");
        int finalActionMode = cursorPointerView.clickEffect;
        ViewModelCloseable motionMachine = cursorPointerView.cursorAnimator;
        // Both branches end on the same NORMAL step, so mode 1 only adds the MIN dip in front of
        // it.
        if (finalActionMode == 1) {
            motionMachine.enqueue(new AnimationStep(cursorPointerView.springTight, Float.valueOf(CursorLevel.getLevel(CursorLevel.MIN))));
            motionMachine.enqueue(new AnimationStep(secondLayer, Float.valueOf(CursorLevel.getLevel(CursorLevel.NORMAL)), 0));
            motionMachine.start();
            return;
        }
        motionMachine.enqueue(new AnimationStep(secondLayer, Float.valueOf(CursorLevel.getLevel(CursorLevel.NORMAL)), 0));
        motionMachine.start();
    }

    /**
     * Same shape as longClickReleaseClick, but each step uses a looser spring: the MIN dip uses
     * the medium spring and the settle to NORMAL uses the loose spring.
     */
    public final void longClickReleaseLongClick() {
        CursorPointerView cursorPointerView = this.cursorView;
        SpringConfig mainLayer = cursorPointerView.springLoose;
        Logger.tag("UBK_CursorView").debug("longClickReleaseLongClick");
        int finalActionMode = cursorPointerView.clickEffect;
        ViewModelCloseable motionMachine = cursorPointerView.cursorAnimator;
        if (finalActionMode == 1) {
            motionMachine.enqueue(new AnimationStep(cursorPointerView.springMedium, Float.valueOf(CursorLevel.getLevel(CursorLevel.MIN))));
            motionMachine.enqueue(new AnimationStep(mainLayer, Float.valueOf(CursorLevel.getLevel(CursorLevel.NORMAL)), 0));
            motionMachine.start();
            return;
        }
        motionMachine.enqueue(new AnimationStep(mainLayer, Float.valueOf(CursorLevel.getLevel(CursorLevel.NORMAL)), 0));
        motionMachine.start();
    }

    /**
     * Finishes a draw gesture. With force the cursor goes to NORMAL and then down to 0 on the
     * loose spring; otherwise it only settles to NORMAL. The tracker flags are cleared either way,
     * so a later disAppearance fades the tracker rather than tearing it down.
     */
    public final void endDraw(boolean force) {
        CursorPointerView cursorPointerView = this.cursorView;
        SpringConfig mainLayer = cursorPointerView.springLoose;
        Logger.tag("UBK_CursorView").debug("endDraw");
        ViewModelCloseable motionMachine = cursorPointerView.cursorAnimator;
        if (force) {
            motionMachine.enqueue(new AnimationStep(mainLayer, Float.valueOf(CursorLevel.getLevel(CursorLevel.NORMAL))));
            // The second step drives the level down to zero once NORMAL is reached.
            motionMachine.enqueue(new AnimationStep(mainLayer, Float.valueOf(0.0F)));
            motionMachine.start();
        } else {
            motionMachine.enqueue(new AnimationStep(mainLayer, Float.valueOf(CursorLevel.getLevel(CursorLevel.NORMAL)), 0));
            motionMachine.start();
        }
        GlowCursorView glowCursorView = this.tracker;
        if (glowCursorView != null) {
            glowCursorView.pressed = false;
            glowCursorView.disappearing = false;
            glowCursorView.flinging = false;
        }
    }

    /**
     * Settles the cursor back to NORMAL on the medium spring without changing the cursor state.
     */
    public final void releaseNone() {
        CursorPointerView cursorPointerView = this.cursorView;
        Logger.tag("UBK_CursorView").debug("releaseNone");
        ViewModelCloseable motionMachine = cursorPointerView.cursorAnimator;
        motionMachine.enqueue(new AnimationStep(cursorPointerView.springMedium, Float.valueOf(CursorLevel.getLevel(CursorLevel.NORMAL)), 0));
        motionMachine.start();
    }

    public final void fling() {
        Logger.tag("UBK_AutoCursorView").debug("fling");
        Logger.tag("UBK_CursorView").debug("fling");
        // This flag makes the next disAppearance remove the cursor view at once.
        this.cursorView.hidden = true;
        // tracker is null after destroyAnimation, and the tracker work is then skipped.
        GlowCursorView glowCursorView = this.tracker;
        if (glowCursorView == null) {
            return;
        }
        Logger.tag("UBK_TrackerView").debug("fling ---");
        // disAppearance reads this flag and tears the tracker down through its overlay instead of
        // fading it.
        glowCursorView.flinging = true;
        // With flingEffect 0 the tracker also drops to its MIN level on minAnimation; any other
        // value only marks it as flinging.
        if (glowCursorView.flingEffect == 0) {
            ViewModelCloseable animationQueue = glowCursorView.animationQueue;
            animationQueue.enqueue(new AnimationStep(glowCursorView.minAnimation, Float.valueOf(TrackerCursorLevel.getLevel(TrackerCursorLevel.MIN))));
            animationQueue.start();
        }
    }

    /**
     * Stops and frees the tracker's spring animator, removes the tracker view from wm and nulls
     * tracker, so a second call does nothing. levelDriver.target is cast to SpringAnimator, so it
     * must hold one.
     */
    public final void destroyAnimation(WindowManager wm) {
        GlowCursorView glowCursorView = this.tracker;
        if (glowCursorView != null) {
            Logger.tag("UBK_CursorView").debug("destroyAnimation");
            ((SpringAnimator) glowCursorView.levelDriver.target).cancel();
            ((SpringAnimator) glowCursorView.levelDriver.target).destroy();
            AppUtil.removeViewSafely(wm, this.tracker);
            this.tracker = null;
        }
    }

    /**
     * Moves the cursor to (x, y) without animating. Each non-null axis animator is cancelled, and
     * both its position and its target are set to the new coordinate, so it rests there instead of
     * springing from the old spot. For example, resize(100, 40) leaves every x animator at 100
     * with target 100 and every y animator at 40 with target 40.
     */
    public final void resize(int x, int y) {
        CursorPointerView cursorPointerView = this.cursorView;
        SpringAnimator[] trackY = cursorPointerView.yAnimators;
        SpringAnimator[] trackX = cursorPointerView.xAnimators;

        cursorPointerView.cursorX = x;
        cursorPointerView.cursorY = y;

        // Indices come from xAnimators and are reused for yAnimators, so yAnimators must be at
        // least as long. Null slots are skipped on each axis separately.
        for (int i = 0; i < trackX.length; i++) {
            if (trackX[i] != null) {
                trackX[i].cancel();
                float position = x;
                trackX[i].setPosition(position);
                trackX[i].setTarget(position);
            }

            if (trackY[i] != null) {
                trackY[i].cancel();
                trackY[i].setPosition(y);
                trackY[i].setTarget(y);
            }
        }

    }

    /**
     * Passes n straight to the tracker. This requires tracker to be set, and it is null after
     * destroyAnimation.
     */
    public final void updateTrackerTick(int n) {
        this.tracker.setTrackerTick(n);
    }

    /**
     * Enters cursor state 2, snaps the animator to NORMAL, then queues a tight-spring step to
     * NORMAL followed by a loose-spring rise to MAX_LONG_CLICK.
     */
    public final void startDraw() {
        CursorPointerView cursorPointerView = this.cursorView;
        Logger.tag("UBK_CursorView").debug("startDraw");
        cursorPointerView.setCursorState(2);
        ViewModelCloseable motionMachine = cursorPointerView.cursorAnimator;
        CursorLevel level = CursorLevel.NORMAL;
        // jumpTo takes an int, so the cast drops any fraction of the level, while the enqueued
        // steps keep the float value.
        motionMachine.jumpTo((int) CursorLevel.getLevel(level));
        motionMachine.enqueue(new AnimationStep(cursorPointerView.springTight, Float.valueOf(CursorLevel.getLevel(level))));
        motionMachine.enqueue(new AnimationStep(cursorPointerView.springLoose, Float.valueOf(CursorLevel.getLevel(CursorLevel.MAX_LONG_CLICK))));
        motionMachine.start();
    }

    /**
     * Sets cursor state 2 and raises the cursor to MAX_LONG_CLICK on the loose spring. With
     * final_draw, begin is called first and a drop to 0 is queued after the rise, so the long
     * press also ends within this call.
     */
    public final void longClick(boolean final_draw) {
        CursorPointerView cursorPointerView = this.cursorView;
        SpringConfig mainLayer = cursorPointerView.springLoose;
        Logger.tag("UBK_CursorView").debug("longClick");
        cursorPointerView.setCursorState(2);
        ViewModelCloseable motionMachine = cursorPointerView.cursorAnimator;
        if (final_draw) {
            motionMachine.begin();
            motionMachine.enqueue(new AnimationStep(mainLayer, Float.valueOf(CursorLevel.getLevel(CursorLevel.MAX_LONG_CLICK))));
            motionMachine.enqueue(new AnimationStep(mainLayer, Float.valueOf(0.0F), 0));
            motionMachine.start();
            return;
        }
        motionMachine.enqueue(new AnimationStep(mainLayer, Float.valueOf(CursorLevel.getLevel(CursorLevel.MAX_LONG_CLICK))));
        motionMachine.start();
    }

    /**
     * Hides the pointer and the tracker independently. The pointer is skipped while it is already
     * disappearing; otherwise a hidden (flung) pointer is removed, and any other pointer is marked
     * disappearing and sprung to 0 on the loose spring. The tracker is likewise skipped while
     * disappearing: a flinging tracker tears down its overlay's controller, and a still one fades
     * to NORMAL and then to 0.
     */
    public final void disAppearance() {
        Float zero = 0.0F;
        Object[] args = new Object[1];
        CursorPointerView cursorPointerView = this.cursorView;
        args[0] = cursorPointerView.disappearing;
        Logger.tag("UBK_CursorView").debug("disAppearance disappearing%s", args);
        if (!cursorPointerView.disappearing) {
            // hidden is set by fling, so a flung cursor is removed from its overlay instead of
            // being faded here.
            if (cursorPointerView.hidden) {
                cursorPointerView.cursorOverlay.removeCursorView();
            } else {
                // The flag is set before queuing, so repeated calls during the fade do not queue
                // it a second time.
                cursorPointerView.disappearing = true;
                Logger.tag("UBK_CursorView").debug("disAppearance A");
                ViewModelCloseable motionMachine = cursorPointerView.cursorAnimator;
                motionMachine.enqueue(new AnimationStep(cursorPointerView.springLoose, zero));
                motionMachine.start();
                Logger.tag("UBK_CursorView").debug("disAppearance B");
            }
        }

        GlowCursorView glowCursorView = this.tracker;
        if (glowCursorView != null) {
            Logger.tag("UBK_TrackerView").debug("disAppearance %s", glowCursorView.disappearing);
            if (!glowCursorView.disappearing) {
                if (glowCursorView.flinging) {
                    // The tracker's overlay is marked as not shown before its controller, if any,
                    // is torn down.
                    CursorOverlay overlay = glowCursorView.cursorConfig;
                    overlay.cursorShown = false;
                    CursorController controller = overlay.controller;
                    if (controller != null) {
                        // destroyAnimation runs on the overlay's controller, which need not be
                        // this instance, and uses the overlay's window manager.
                        controller.destroyAnimation(overlay.windowManager);
                        View view = overlay.controller.cursorView;
                        if (view != null) {
                            WeakHashMap animatorMap = ViewAttachHelper.animatorMap;
                            // If the controller's cursor view is still attached, the method
                            // returns here and the overlay keeps its controller.
                            if (view.isAttachedToWindow()) {
                                return;
                            }
                        }
                        // the overlay only drops its controller once the cursor view is detached
                        overlay.controller = null;
                        return;
                    }
                } else {
                    // The flag is set first, so later calls skip the tracker while this fade runs.
                    // The fade goes to NORMAL and then to zero on the slow spring.
                    glowCursorView.disappearing = true;
                    ViewModelCloseable animationQueue = glowCursorView.animationQueue;
                    animationQueue.enqueue(new AnimationStep(glowCursorView.slowAnimation, Float.valueOf(TrackerCursorLevel.getLevel(TrackerCursorLevel.NORMAL))));
                    animationQueue.enqueue(new AnimationStep(glowCursorView.slowAnimation, zero));
                    animationQueue.start();
                }
            }
        }

    }

    /**
     * Sets cursor state 1 and plays a click chosen by clickEffect and has_touch. Mode 1 dips to
     * MIN on the tight spring and bounces to MAX on the medium spring, then lands on 0 with touch
     * or on NORMAL without it. Other modes go straight to 0 or NORMAL on the loose spring.
     */
    public final void click(boolean has_touch) {
        CursorPointerView cursorPointerView = this.cursorView;
        Float zero = 0.0F;
        SpringConfig secondLayer = cursorPointerView.springMedium;
        SpringConfig firstLayer = cursorPointerView.springTight;
        ViewModelCloseable motionMachine = cursorPointerView.cursorAnimator;
        SpringConfig mainLayer = cursorPointerView.springLoose;
        Logger.tag("UBK_CursorView").debug("click");
        cursorPointerView.setCursorState(1);
        if (cursorPointerView.clickEffect == 1) {
            if (has_touch) {
                // With touch the animator is first snapped to NORMAL, so the dip starts from a
                // known level; the other paths call begin instead.
                motionMachine.jumpTo((int) CursorLevel.getLevel(CursorLevel.NORMAL));
                motionMachine.enqueue(new AnimationStep(firstLayer, Float.valueOf(CursorLevel.getLevel(CursorLevel.MIN))));
                motionMachine.enqueue(new AnimationStep(secondLayer, Float.valueOf(CursorLevel.getLevel(CursorLevel.MAX))));
                motionMachine.enqueue(new AnimationStep(mainLayer, zero, 0));
                motionMachine.start();
                return;
            }
            motionMachine.begin();
            motionMachine.enqueue(new AnimationStep(firstLayer, Float.valueOf(CursorLevel.getLevel(CursorLevel.MIN))));
            motionMachine.enqueue(new AnimationStep(secondLayer, Float.valueOf(CursorLevel.getLevel(CursorLevel.MAX))));
            motionMachine.enqueue(new AnimationStep(mainLayer, Float.valueOf(CursorLevel.getLevel(CursorLevel.NORMAL)), 0));
            motionMachine.start();
            return;
        }
        if (has_touch) {
            motionMachine.begin();
            motionMachine.enqueue(new AnimationStep(mainLayer, zero, 0));
            motionMachine.start();
            return;
        }
        motionMachine.begin();
        motionMachine.enqueue(new AnimationStep(mainLayer, Float.valueOf(CursorLevel.getLevel(CursorLevel.NORMAL)), 0));
        motionMachine.start();
    }

    /**
     * Sets cursor state 1. With clickEffect 1 it plays the MIN-to-MAX dip and bounce twice,
     * reusing the two stored levels, before settling to NORMAL on the loose spring. Other modes
     * only settle to NORMAL.
     */
    public final void doubleClick() {
        CursorPointerView cursorPointerView = this.cursorView;
        SpringConfig mainLayer = cursorPointerView.springLoose;
        SpringConfig secondLayer = cursorPointerView.springMedium;
        SpringConfig firstLayer = cursorPointerView.springTight;
        Logger.tag("UBK_CursorView").debug("doubleClick");
        cursorPointerView.setCursorState(1);
        int finalActionMode = cursorPointerView.clickEffect;
        ViewModelCloseable motionMachine = cursorPointerView.cursorAnimator;
        if (finalActionMode == 1) {
            CursorLevel minLevel;
            motionMachine.enqueue(new AnimationStep(firstLayer, Float.valueOf(CursorLevel.getLevel(minLevel = CursorLevel.MIN))));
            CursorLevel maxLevel;
            motionMachine.enqueue(new AnimationStep(secondLayer, Float.valueOf(CursorLevel.getLevel(maxLevel = CursorLevel.MAX))));
            motionMachine.enqueue(new AnimationStep(firstLayer, Float.valueOf(CursorLevel.getLevel(minLevel))));
            motionMachine.enqueue(new AnimationStep(secondLayer, Float.valueOf(CursorLevel.getLevel(maxLevel))));
            motionMachine.enqueue(new AnimationStep(mainLayer, Float.valueOf(CursorLevel.getLevel(CursorLevel.NORMAL)), 0));
            motionMachine.start();
            return;
        }
        motionMachine.enqueue(new AnimationStep(mainLayer, Float.valueOf(CursorLevel.getLevel(CursorLevel.NORMAL)), 0));
        motionMachine.start();
    }

    /**
     * Clears the pointer's disappearing and hidden flags, so the next disAppearance fades the
     * pointer again instead of removing it. Only an AutoCursor overlay animates in, rising to
     * MAX_LONG_CLICK on the medium spring and settling to NORMAL on the loose one. Tracker flags
     * are reset the same way as in endDraw.
     */
    public final void appearance() {
        CursorPointerView cursorView = this.cursorView;
        Logger.tag("UBK_CursorView").debug("appearance");
        cursorView.disappearing = false;
        cursorView.hidden = false;
        if (cursorView.cursorOverlay instanceof AutoCursor) {
            ViewModelCloseable motionMachine = cursorView.cursorAnimator;
            motionMachine.enqueue(new AnimationStep(cursorView.springMedium, Float.valueOf(CursorLevel.getLevel(CursorLevel.MAX_LONG_CLICK))));
            motionMachine.enqueue(new AnimationStep(cursorView.springLoose, Float.valueOf(CursorLevel.getLevel(CursorLevel.NORMAL)), 0));
            motionMachine.start();
        }

        GlowCursorView tv = this.tracker;
        if (tv != null) {
            tv.pressed = false;
            tv.disappearing = false;
            tv.flinging = false;
        }

    }
}
