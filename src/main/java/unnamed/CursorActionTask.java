/*
 * Runs one cursor action on an AutoCursor, chosen by the actionId given at construction. Most
 * branches first check that the controller's origin point has positive coordinates and lies
 * outside the cursor's radius. They then queue spring animation steps on the CursorView, send the
 * gesture with a payload to AccessibleService, and give vibration and sound feedback from the
 * controller's settings. Branches also cancel or restart the controller's timeout timers, and some
 * remove the cursor or release its state.
 */
package unnamed;

import android.graphics.Point;
import android.os.Build;

import com.syvetor.model.PointPath;

import eu.galsano.ubktouch.service.AccessibleService;

import java.util.ArrayList;

public final class CursorActionTask implements Runnable {
    /**
     * Selects the branch in run: 1 finishes a long press, 2 clicks, 4 double-clicks, 5 copies
     * text, 6 removes the cursor, 8 draws the pending path; 0, 3, 7 and any other value release
     * the cursor and raise the Play Store alert.
     */
    public final int actionId;
    public final AutoCursor controller;

    public CursorActionTask(AutoCursor controller, int actionId) {
        this.actionId = actionId;
        this.controller = controller;
    }

    @Override
    public final void run() {
        AutoCursor controller = this.controller;
        ClickPayload payload;
        switch (actionId) {
            // Cases 0 and 3 release the cursor and raise the alert but leave the timers as they
            // are.
            case 0: {
                controller.cursor.releaseNone();
                AccessibleService.performAction(ActionType.ALERT_PLAY_STORE);
                return;
            }
            case 1: {
                // Scale targets passed to AnimationStep: the full one settles on the final
                // config, the small one is the brief pressed or released step before it.
                Float duration = 1000.0F;
                Float duration2 = 200.0F;
                // The tracker view, when present, is put in animation state 2 whatever
                // longClickType turns out to be.
                AutoCursorView cursorView = (AutoCursorView) controller.cursor.second;
                if (cursorView != null) {
                    cursorView.setAnimationState(2);
                }
                // Timers are cancelled while the release is handled and restarted at the end for
                // every type but 4.
                controller.cancelTimers();
                Point point = controller.origin;
                // A zero or negative coordinate means there is no target: no type runs, but the
                // timers still restart below.
                if (point.x > 0 && point.y > 0) {
                    // longClickType picks the release behaviour: 1 clicks, 2 long-clicks, 3
                    // removes the cursor, 4 releases and shows the action menu. Any other value does nothing here.
                    int longClickType = controller.longClickType;
                    if (longClickType != 1) {
                        if (longClickType != 2) {
                            if (longClickType != 3) {
                                if (longClickType == 4) {
                                    controller.cursor.releaseNone();
                                    controller.showActionMenu(1, false);
                                }
                            } else {
                                // Tracker position (-1, -1) and the current time are stored before
                                // removeCursor runs.
                                controller.trackerPosition.x = -1;
                                controller.trackerPosition.y = -1;
                                controller.lastMoveTime = System.currentTimeMillis();
                                controller.removeCursor();
                            }
                        } else if (controller.isOutsideRadius()) {
                            CursorView clickView = (CursorView) controller.cursor.first;
                            SpringConfig idleShape = clickView.ringSpring;
                            Logger2.tag("CursorView").log("longClickReleaseLongClick");
                            int animationMode = clickView.clickEffect;
                            AnimationQueue queue = clickView.scaleUpdater;
                            // With clickEffect 1 the pointer spring plays for 200 before the ring
                            // spring's 1000 step; any other effect plays only the ring step.
                            if (animationMode == 1) {
                                queue.enqueue(new AnimationStep(clickView.pointerSpring, duration2));
                                queue.enqueue(new AnimationStep(idleShape, duration, 0));
                                queue.start();
                            } else {
                                queue.enqueue(new AnimationStep(idleShape, duration, 0));
                                queue.start();
                            }
                            // The click lands on the origin point the controller recorded, not on
                            // the tracker position.
                            payload = new ClickPayload(point);
                            AccessibleService.performActionWithData(ActionType.PERFORM_LONG_CLICK, payload);
                        }
                    } else if (controller.isOutsideRadius()) {
                        CursorView clickView = (CursorView) controller.cursor.first;
                        SpringConfig releasedShape = clickView.pointerSpring;
                        Logger2.tag("CursorView").log("longClickReleaseClick");
                        int animationMode = clickView.clickEffect;
                        AnimationQueue queue = clickView.scaleUpdater;
                        // Same two-step pattern as the long click, but pressing with the trail
                        // spring and settling on the pointer spring.
                        if (animationMode == 1) {
                            queue.enqueue(new AnimationStep(clickView.trailSpring, duration2));
                            queue.enqueue(new AnimationStep(releasedShape, duration, 0));
                            queue.start();
                        } else {
                            queue.enqueue(new AnimationStep(releasedShape, duration, 0));
                            queue.start();
                        }
                        payload = new ClickPayload(point);
                        AccessibleService.performActionWithData(ActionType.PERFORM_CLICK, payload);
                    }
                }
                // longClickType is read again here; type 4 leaves the timers off after showing the
                // action menu.
                if (controller.longClickType != 4) {
                    controller.startTimeoutTimers();
                }
                return;
            }
            case 2: {
                // The click animation starts even when the origin check below fails and nothing is
                // sent.
                controller.cursor.animateClick(false);
                Point point = controller.origin;
                if (point.x > 0 && point.y > 0 && controller.isOutsideRadius()) {
                    // Perform the single tap action
                    payload = new ClickPayload(point);
                    AccessibleService.performActionWithData(ActionType.PERFORM_CLICK, payload);
                    // Handle feeling of vibrations and sound
                    AppUtil.vibrateClick(controller.shortPressVibratePeriod, controller.context, controller.shortPressVibrateFollowSystem);
                    // Sound plays only for a non-zero shortPressSound, while vibrateClick is
                    // called on every sent click.
                    if (controller.shortPressSound.intValue() != 0) {
                        AccessibleService.performAction(ActionType.SOUND_CURSOR_CLICK);
                    }
                }
                return;
            }
            case 3: {
                controller.cursor.releaseNone();
                AccessibleService.performAction(ActionType.ALERT_PLAY_STORE);
                return;
            }
            case 4: {
                // The double click checks the same origin and radius conditions; when they fail
                // nothing animates or vibrates.
                Point point = controller.origin;
                if (point.x > 0 && point.y > 0 && controller.isOutsideRadius()) {
                    CursorView clickView = (CursorView) controller.cursor.first;
                    Float idleDuration = 1000.0F;
                    SpringConfig idleShape = clickView.ringSpring;
                    Float releaseDuration = 1500.0F;
                    SpringConfig releasedShape = clickView.pointerSpring;
                    Float pressDuration = 200.0F;
                    SpringConfig pressedShape = clickView.trailSpring;
                    Logger2.tag("CursorView").log("doubleClick");
                    clickView.setCursorState(1);
                    int animationMode = clickView.clickEffect;
                    AnimationQueue queue = clickView.scaleUpdater;
                    // Two press/release pairs, then idle.
                    if (animationMode == 1) {
                        queue.enqueue(new AnimationStep(pressedShape, pressDuration));
                        queue.enqueue(new AnimationStep(releasedShape, releaseDuration));
                        queue.enqueue(new AnimationStep(pressedShape, pressDuration));
                        queue.enqueue(new AnimationStep(releasedShape, releaseDuration));
                        queue.enqueue(new AnimationStep(idleShape, idleDuration, 0));
                        queue.start();
                    } else {
                        queue.enqueue(new AnimationStep(idleShape, idleDuration, 0));
                        queue.start();
                    }
                    // The double click reuses the same origin point; its first constructor
                    // argument is always 0 here.
                    DoubleClickPayload doublePayload = new DoubleClickPayload(0, point);
                    AccessibleService.performActionWithData(ActionType.PERFORM_DOUBLE_CLICK, doublePayload);
                    AppUtil.vibrateClick(controller.shortPressVibratePeriod, controller.context, controller.shortPressVibrateFollowSystem);
                    if (controller.shortPressSound.intValue() != 0) {
                        AccessibleService.performAction(ActionType.SOUND_CURSOR_CLICK);
                    }
                }
                return;
            }
            case 5: {
                Point point = controller.origin;
                // Copying text uses the same target checks as a click but gives no animation or
                // feedback.
                if (point.x > 0 && point.y > 0
                        && controller.isOutsideRadius()) {
                    payload = new ClickPayload(point);
                    AccessibleService.performActionWithData(ActionType.PERFORM_COPY_TEXT, payload);
                }
                return;
            }
            case 6: {
                // setTick(-1) runs only when a cursor exists; the tracker reset and removeCursor
                // run either way.
                if (controller.cursor != null) {
                    controller.cursor.setTick(-1);
                }
                controller.trackerPosition.x = -1;
                controller.trackerPosition.y = -1;
                controller.removeCursor();
                return;
            }
            case 7: {
                if (controller.cursor != null) {
                    controller.cursor.releaseNone();
                }
                AccessibleService.performAction(ActionType.ALERT_PLAY_STORE);
                // Unlike cases 0 and 3, this release restarts the timeout timers.
                controller.startTimeoutTimers();
                return;
            }
            case 8: {
                ArrayList pointPathList = controller.pendingActions;
                // Timers are cancelled for the draw and are not restarted in this branch, on
                // success or on failure.
                controller.cancelTimers();
                try {
                    Logger2.tag("AutoCursor").log("Launch action draw");

                    if (controller.cursor != null) {
                        controller.cursor.startDraw();
                    }
                    // Becomes true when any path point is within the tracker's radius of the
                    // tracker's last position, which removes the handler view before drawing.
                    boolean isRemoveLine = false;
                    AutoCursorView tracker = (AutoCursorView) controller.cursor.second;
                    if (tracker != null) {
                        double trackerLastX = tracker.getTrackerLastX();
                        double trackerLastY = ((AutoCursorView) controller.cursor.second).getTrackerLastY();
                        double trackerRadius = ((AutoCursorView) controller.cursor.second).getTrackerRadius();
                        for (Object item : pointPathList) {
                            PointPath point = (PointPath) item;
                            double dx = point.x - trackerLastX;
                            double dy = point.y - trackerLastY;
                            // An inclusive Euclidean test: a tracker at (100, 100) with radius 50
                            // and a point at (130, 140) give dx 30, dy 40 and distance 50, so the
                            // line is removed.
                            if (Math.sqrt((dy * dy) + (dx * dx)) <= trackerRadius) {
                                isRemoveLine = true;
                                break;
                            }
                        }
                    }
                    if (isRemoveLine && controller.handler != null) {
                        AppUtil.removeViewSafely(controller.windowManager, controller.handler);
                    }
                    // The removal flag is passed along with the cursor size argument and the whole
                    // path list.
                    DrawPayload drawPayload = new DrawPayload(controller.cursorSizeArg, pointPathList, isRemoveLine);
                    AccessibleService.performActionWithData(ActionType.ACTION_DRAW, drawPayload);
                    // Below API 26 a LegacyDrawTask is also started on the same path, in addition
                    // to the service action.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        new LegacyDrawTask(controller, pointPathList).start();
                    }
                } catch (Exception unused) {
                    if (controller.cursor != null) {
                        controller.cursor.releaseNone();
                    }
                    UbkUtil.showToastResource(controller.context, StringResources.unable_to_perform_the_action_message_is_too_large, 0);
                }
                return;
            }
            default: {
                // The default branch matches case 7: release, Play Store alert, then timers
                // restarted.
                controller.cursor.releaseNone();
                AccessibleService.performAction(ActionType.ALERT_PLAY_STORE);
                controller.startTimeoutTimers();
                return;
            }
        }
    }
}
