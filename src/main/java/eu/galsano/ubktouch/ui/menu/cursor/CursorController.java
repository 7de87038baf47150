package eu.galsano.ubktouch.ui.menu.cursor;

import android.view.View;
import android.view.WindowManager;

import java.util.WeakHashMap;

import unnamed.SpringConfig;
import unnamed.AnimationQueue;
import unnamed.AnimationStep;
import unnamed.AutoCursor;
import unnamed.CursorOverlay;
import unnamed.Logger;
import unnamed.SpringAnimator;
import unnamed.ViewAttachHelper;
import unnamed.AppUtil;

/**
 * Turns gestures into animations. Each method queues steps on an AnimationQueue and starts it.
 * tracker may be null and becomes null after destroyAnimation; cursorView is always used without a
 * check.
 */
public final class CursorController {
    public GlowCursorView tracker;
    public CursorPointerView cursorView;

    public final void longClickReleaseClick() {
        CursorPointerView cursorPointerView = this.cursorView;
        SpringConfig secondLayer = cursorPointerView.secondLayer;
        Logger.tag("UBK_CursorView").debug("longClickReleaseClick");
        int finalActionMode = cursorPointerView.finalActionMode;
        AnimationQueue motionMachine = cursorPointerView.motionMachine;
        // In finalActionMode 1, firstLayer drops to MIN before secondLayer returns to NORMAL.
        // Other modes only restore secondLayer.
        if (finalActionMode == 1) {
            motionMachine.enqueue(new AnimationStep(cursorPointerView.firstLayer, Float.valueOf(CursorView$CursorLevel.getLevel(CursorView$CursorLevel.MIN))));
            motionMachine.enqueue(new AnimationStep(secondLayer, Float.valueOf(CursorView$CursorLevel.getLevel(CursorView$CursorLevel.NORMAL)), 0));
            motionMachine.start();
            return;
        }
        motionMachine.enqueue(new AnimationStep(secondLayer, Float.valueOf(CursorView$CursorLevel.getLevel(CursorView$CursorLevel.NORMAL)), 0));
        motionMachine.start();
    }

    public final void longClickReleaseLongClick() {
        CursorPointerView cursorPointerView = this.cursorView;
        SpringConfig mainLayer = cursorPointerView.mainLayer;
        Logger.tag("UBK_CursorView").debug("longClickReleaseLongClick");
        int finalActionMode = cursorPointerView.finalActionMode;
        AnimationQueue motionMachine = cursorPointerView.motionMachine;
        // Mirrors longClickReleaseClick with the layers swapped: secondLayer drops to MIN and
        // mainLayer returns to NORMAL.
        if (finalActionMode == 1) {
            motionMachine.enqueue(new AnimationStep(cursorPointerView.secondLayer, Float.valueOf(CursorView$CursorLevel.getLevel(CursorView$CursorLevel.MIN))));
            motionMachine.enqueue(new AnimationStep(mainLayer, Float.valueOf(CursorView$CursorLevel.getLevel(CursorView$CursorLevel.NORMAL)), 0));
            motionMachine.start();
            return;
        }
        motionMachine.enqueue(new AnimationStep(mainLayer, Float.valueOf(CursorView$CursorLevel.getLevel(CursorView$CursorLevel.NORMAL)), 0));
        motionMachine.start();
    }

    public final void endDraw(boolean force) {
        CursorPointerView cursorPointerView = this.cursorView;
        SpringConfig mainLayer = cursorPointerView.mainLayer;
        Logger.tag("UBK_CursorView").debug("endDraw");
        AnimationQueue motionMachine = cursorPointerView.motionMachine;
        // When forced, mainLayer passes through NORMAL and then goes to 0.
        if (force) {
            motionMachine.enqueue(new AnimationStep(mainLayer, Float.valueOf(CursorView$CursorLevel.getLevel(CursorView$CursorLevel.NORMAL))));
            motionMachine.enqueue(new AnimationStep(mainLayer, Float.valueOf(0.0F)));
            motionMachine.start();
        } else {
            motionMachine.enqueue(new AnimationStep(mainLayer, Float.valueOf(CursorView$CursorLevel.getLevel(CursorView$CursorLevel.NORMAL)), 0));
            motionMachine.start();
        }
        // Clearing these flags lets the next gesture start with no hold, release or fling pending.
        GlowCursorView glowCursorView = this.tracker;
        if (glowCursorView != null) {
            glowCursorView.holdTarget = false;
            glowCursorView.pressedLastRelease = false;
            glowCursorView.isFlinging = false;
        }
    }

    public final void releaseNone() {
        CursorPointerView cursorPointerView = this.cursorView;
        Logger.tag("UBK_CursorView").debug("releaseNone");
        AnimationQueue motionMachine = cursorPointerView.motionMachine;
        motionMachine.enqueue(new AnimationStep(cursorPointerView.secondLayer, Float.valueOf(CursorView$CursorLevel.getLevel(CursorView$CursorLevel.NORMAL)), 0));
        motionMachine.start();
    }

    public final void fling() {
        Logger.tag("UBK_AutoCursorView").debug("fling");
        CursorPointerView cursorPointerView = this.cursorView;
        Logger.tag("UBK_CursorView").debug("fling");
        // This flag sends the next disAppearance to autoCursor.fling.
        cursorPointerView.cursorHidden = true;
        // Expects tracker to be set; destroyAnimation clears it.
        GlowCursorView glowCursorView = this.tracker;
        Logger.tag("UBK_TrackerView").debug("fling ---");
        glowCursorView.isFlinging = true;
        // Only shape 0 gets the fling animation; isFlinging is set for every shape.
        if (glowCursorView.shape == 0) {
            AnimationQueue animationQueue = glowCursorView.animationQueue;
            animationQueue.enqueue(new AnimationStep(glowCursorView.flingSlowAnimation, Float.valueOf(TrackerView$CursorLevel.getLevel(TrackerView$CursorLevel.MIN))));
            animationQueue.start();
        }
    }

    public final void destroyAnimation(WindowManager wm) {
        GlowCursorView glowCursorView = this.tracker;
        if (glowCursorView != null) {
            Logger.tag("UBK_CursorView").debug("destroyAnimation");
            ((SpringAnimator) glowCursorView.levelDriver.animator).stop();
            ((SpringAnimator) glowCursorView.levelDriver.animator).destroy();
            AppUtil.removeViewSafely(wm, this.tracker);
            // A null tracker marks teardown as done: a second call does nothing, and the other
            // methods skip their tracker work.
            this.tracker = null;
        }
    }

    public final void resize(int x, int y) {
        CursorPointerView cursorPointerView = this.cursorView;
        SpringAnimator[] trackY = cursorPointerView.trackY;
        SpringAnimator[] trackX = cursorPointerView.trackX;

        cursorPointerView.pointerX = x;
        cursorPointerView.pointerY = y;

        // trackY is indexed with trackX's length, so it must be at least as long. Null slots are
        // skipped.
        for (int i = 0; i < trackX.length; i++) {
            if (trackX[i] != null) {
                // Cancelling and setting equal position and target leaves the spring at rest on
                // the new coordinate. For example, resize(100, 40) leaves each X spring at 100
                // with target 100, without animating there.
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

    public final void updateTrackerTick(int n) {
        // Expects tracker to be set, as in fling.
        this.tracker.setTrackerTick(n);
    }

    public final void startDraw() {
        CursorPointerView cursorPointerView = this.cursorView;
        Logger.tag("UBK_CursorView").debug("startDraw");
        cursorPointerView.setCursorState(2);
        AnimationQueue motionMachine = cursorPointerView.motionMachine;
        CursorView$CursorLevel level = CursorView$CursorLevel.NORMAL;
        // The queue jumps straight to the NORMAL value, truncated to int, before the steps below
        // are added.
        motionMachine.jumpTo((int) CursorView$CursorLevel.getLevel(level));
        motionMachine.enqueue(new AnimationStep(cursorPointerView.firstLayer, Float.valueOf(CursorView$CursorLevel.getLevel(level))));
        motionMachine.enqueue(new AnimationStep(cursorPointerView.mainLayer, Float.valueOf(CursorView$CursorLevel.getLevel(CursorView$CursorLevel.MAX_LONG_CLICK))));
        motionMachine.start();
    }

    public final void longClick(boolean final_draw) {
        CursorPointerView cursorPointerView = this.cursorView;
        SpringConfig mainLayer = cursorPointerView.mainLayer;
        Logger.tag("UBK_CursorView").debug("longClick");
        cursorPointerView.setCursorState(2);
        AnimationQueue motionMachine = cursorPointerView.motionMachine;
        if (final_draw) {
            // Clearing drops steps left by earlier gestures, so the final long click runs to
            // MAX_LONG_CLICK and then 0 without waiting on them.
            motionMachine.begin();
            motionMachine.enqueue(new AnimationStep(mainLayer, Float.valueOf(CursorView$CursorLevel.getLevel(CursorView$CursorLevel.MAX_LONG_CLICK))));
            motionMachine.enqueue(new AnimationStep(mainLayer, Float.valueOf(0.0F), 0));
            motionMachine.start();
            return;
        }
        motionMachine.enqueue(new AnimationStep(mainLayer, Float.valueOf(CursorView$CursorLevel.getLevel(CursorView$CursorLevel.MAX_LONG_CLICK))));
        motionMachine.start();
    }

    public final void disAppearance() {
        Float zero = 0.0F;
        Object[] args = new Object[1];
        CursorPointerView cursorPointerView = this.cursorView;
        args[0] = cursorPointerView.disappearing;
        Logger.tag("UBK_CursorView").debug("disAppearance disappearing%s", args);
        // The disappearing flag stops repeated calls from queuing another mainLayer fade. Only
        // appearance clears it.
        if (!cursorPointerView.disappearing) {
            // cursorHidden is set by fling, so a flung cursor is handed to autoCursor instead of
            // being faded here.
            if (cursorPointerView.cursorHidden) {
                cursorPointerView.autoCursor.fling();
            } else {
                cursorPointerView.disappearing = true;
                Logger.tag("UBK_CursorView").debug("disAppearance A");
                AnimationQueue motionMachine = cursorPointerView.motionMachine;
                motionMachine.enqueue(new AnimationStep(cursorPointerView.mainLayer, zero));
                motionMachine.start();
                Logger.tag("UBK_CursorView").debug("disAppearance B");
            }
        }

        GlowCursorView glowCursorView = this.tracker;
        if (glowCursorView != null) {
            Logger.tag("UBK_TrackerView").debug("disAppearance %s", glowCursorView.pressedLastRelease);
            // pressedLastRelease makes the tracker part run once per release. The first call fades
            // the tracker and sets the flag; later calls do nothing until endDraw or appearance
            // clear it.
            if (!glowCursorView.pressedLastRelease) {
                // After a fling the tracker is torn down instead of faded. destroyAnimation nulls
                // the controller's tracker, so later tracker resets are skipped.
                if (glowCursorView.isFlinging) {
                    CursorOverlay overlay = glowCursorView.cursorConfig;
                    overlay.visible = false;
                    CursorController controller = overlay.controller;
                    if (controller != null) {
                        controller.destroyAnimation(overlay.windowManager);
                        View view = overlay.controller.cursorView;
                        if (view != null) {
                            WeakHashMap animatorMap = ViewAttachHelper.animatorMap;
                            // While the cursor view is still attached, the overlay keeps its
                            // controller.
                            if (view.isAttachedToWindow()) {
                                return;
                            }
                        }
                        // the overlay only drops its controller once the cursor view is detached
                        overlay.controller = null;
                        return;
                    }
                } else {
                    glowCursorView.pressedLastRelease = true;
                    AnimationQueue animationQueue = glowCursorView.animationQueue;
                    animationQueue.enqueue(new AnimationStep(glowCursorView.slowAnimation, Float.valueOf(TrackerView$CursorLevel.getLevel(TrackerView$CursorLevel.NORMAL))));
                    animationQueue.enqueue(new AnimationStep(glowCursorView.fadeAnimation, zero));
                    animationQueue.start();
                }
            }
        }

    }

    public final void click(boolean has_touch) {
        CursorPointerView cursorPointerView = this.cursorView;
        Float zero = 0.0F;
        SpringConfig secondLayer = cursorPointerView.secondLayer;
        SpringConfig firstLayer = cursorPointerView.firstLayer;
        AnimationQueue motionMachine = cursorPointerView.motionMachine;
        SpringConfig mainLayer = cursorPointerView.mainLayer;
        Logger.tag("UBK_CursorView").debug("click");
        cursorPointerView.setCursorState(1);
        // In finalActionMode 1, firstLayer and secondLayer animate too. Other modes move only
        // mainLayer.
        if (cursorPointerView.finalActionMode == 1) {
            if (has_touch) {
                // This branch keeps pending steps and uses jumpTo; every other branch clears the
                // queue first.
                motionMachine.jumpTo((int) CursorView$CursorLevel.getLevel(CursorView$CursorLevel.NORMAL));
                motionMachine.enqueue(new AnimationStep(firstLayer, Float.valueOf(CursorView$CursorLevel.getLevel(CursorView$CursorLevel.MIN))));
                motionMachine.enqueue(new AnimationStep(secondLayer, Float.valueOf(CursorView$CursorLevel.getLevel(CursorView$CursorLevel.MAX))));
                motionMachine.enqueue(new AnimationStep(mainLayer, zero, 0));
                motionMachine.start();
                return;
            }
            motionMachine.begin();
            motionMachine.enqueue(new AnimationStep(firstLayer, Float.valueOf(CursorView$CursorLevel.getLevel(CursorView$CursorLevel.MIN))));
            motionMachine.enqueue(new AnimationStep(secondLayer, Float.valueOf(CursorView$CursorLevel.getLevel(CursorView$CursorLevel.MAX))));
            motionMachine.enqueue(new AnimationStep(mainLayer, Float.valueOf(CursorView$CursorLevel.getLevel(CursorView$CursorLevel.NORMAL)), 0));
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
        motionMachine.enqueue(new AnimationStep(mainLayer, Float.valueOf(CursorView$CursorLevel.getLevel(CursorView$CursorLevel.NORMAL)), 0));
        motionMachine.start();
    }

    public final void doubleClick() {
        CursorPointerView cursorPointerView = this.cursorView;
        SpringConfig mainLayer = cursorPointerView.mainLayer;
        SpringConfig secondLayer = cursorPointerView.secondLayer;
        SpringConfig firstLayer = cursorPointerView.firstLayer;
        Logger.tag("UBK_CursorView").debug("doubleClick");
        cursorPointerView.setCursorState(1);
        int finalActionMode = cursorPointerView.finalActionMode;
        AnimationQueue motionMachine = cursorPointerView.motionMachine;
        if (finalActionMode == 1) {
            CursorView$CursorLevel minLevel;
            // Two MIN/MAX pairs make two pulses, one per click, before mainLayer settles at
            // NORMAL.
            motionMachine.enqueue(new AnimationStep(firstLayer, Float.valueOf(CursorView$CursorLevel.getLevel(minLevel = CursorView$CursorLevel.MIN))));
            CursorView$CursorLevel maxLevel;
            motionMachine.enqueue(new AnimationStep(secondLayer, Float.valueOf(CursorView$CursorLevel.getLevel(maxLevel = CursorView$CursorLevel.MAX))));
            motionMachine.enqueue(new AnimationStep(firstLayer, Float.valueOf(CursorView$CursorLevel.getLevel(minLevel))));
            motionMachine.enqueue(new AnimationStep(secondLayer, Float.valueOf(CursorView$CursorLevel.getLevel(maxLevel))));
            motionMachine.enqueue(new AnimationStep(mainLayer, Float.valueOf(CursorView$CursorLevel.getLevel(CursorView$CursorLevel.NORMAL)), 0));
            motionMachine.start();
            return;
        }
        motionMachine.enqueue(new AnimationStep(mainLayer, Float.valueOf(CursorView$CursorLevel.getLevel(CursorView$CursorLevel.NORMAL)), 0));
        motionMachine.start();
    }

    public final void appearance() {
        CursorPointerView cursorView = this.cursorView;
        Logger.tag("UBK_CursorView").debug("appearance");
        // Clearing both flags lets the next disAppearance fade or fling again.
        cursorView.disappearing = false;
        cursorView.cursorHidden = false;
        // Only an AutoCursor gets the appear animation; the flags are reset either way.
        if (cursorView.autoCursor instanceof AutoCursor) {
            AnimationQueue motionMachine = cursorView.motionMachine;
            motionMachine.enqueue(new AnimationStep(cursorView.secondLayer, Float.valueOf(CursorView$CursorLevel.getLevel(CursorView$CursorLevel.MAX_LONG_CLICK))));
            motionMachine.enqueue(new AnimationStep(cursorView.mainLayer, Float.valueOf(CursorView$CursorLevel.getLevel(CursorView$CursorLevel.NORMAL)), 0));
            motionMachine.start();
        }

        GlowCursorView tv = this.tracker;
        if (tv != null) {
            tv.holdTarget = false;
            tv.pressedLastRelease = false;
            tv.isFlinging = false;
        }

    }
}
