/*
 * Handles touches on the cursor overlay by updating a shared AutoCursor controller, whose fields
 * carry the gesture state from one event to the next. ACTION_DOWN arms the long-press timer and
 * records where the finger went down. ACTION_MOVE moves the cursor and, while dragging, appends
 * the cursor point to the controller's path list. ACTION_UP picks a click, a long-press release, a
 * menu or a path replay from the controller's tracker settings. Touches outside the window only
 * update flags and may schedule a LongPressRunnable; for every other event the return value comes
 * from the controller's gesture detector.
 */
package unnamed;

import eu.galsano.ubktouch.R;

import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.syvetor.model.PointPath;
import com.linroid.filtermenu.library.FilterMenuLayout;

import java.util.ArrayList;

/**
 * Keeps no gesture state of its own: every flag, point and the path list live on controller, so
 * anything else reading those fields sees this listener's updates.
 */
public final class CursorTouchListener implements View.OnTouchListener {
   public final AutoCursor controller;
   /**
    * Static, so one main-looper handler is shared by all instances; removeCallbacks on it cancels
    * only the controller's stored runnable.
    */
   private static final Handler trackerDelayHandler = new Handler(Looper.getMainLooper());

   public CursorTouchListener(AutoCursor controller) {
      this.controller = controller;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      boolean consumed;
      // This is controller.currentPoint, not controller.cursorPoint: the long-click branches and
      // the path recorder read currentPoint, while ACTION_DOWN and the move threshold use
      // cursorPoint.
      Point cursorPoint = this.controller.currentPoint;
      // The controller's listeners list doubles as the drag path; this listener reads it and
      // appends to it but never clears it.
      ArrayList<PointPath> pointPaths = this.controller.listeners;
      
      int action = event.getActionMasked();
      
      // ACTION_OUTSIDE: touch landed outside the overlay window
      if (action == 4) {
         // Sets gestureCancelled unless AppUtil.isUnknownTouch returns true; the same test guards
         // the menu and tracker handling below.
         if (!AppUtil.isUnknownTouch(event)) {
            ((ServiceState) BaseAccessibleService.instance).gestureCancelled = true;
         }
         if (!AppUtil.isUnknownTouch(event)) {
            if (this.controller.menuLayout != null) {
               this.controller.menuLayout.rqym(true);
            }
            // With trackerClickOutside at 1, the stored runnable is cleared and replaced by a new
            // LongPressRunnable posted on the main looper 200 ms later.
            if (this.controller.trackerClickOutside == 1) {
               if (this.controller.trackerDelayRunnable != null) {
                  // Removing before reposting keeps repeated outside taps within 200 ms from
                  // queuing several runnables.
                  trackerDelayHandler.removeCallbacks(this.controller.trackerDelayRunnable);
                  this.controller.trackerDelayRunnable = null;
               }
               this.controller.trackerDelayRunnable = new LongPressRunnable(this.controller, 1);
               trackerDelayHandler.postDelayed(this.controller.trackerDelayRunnable, 200L);
            }
         }
         // Outside touches are never reported as consumed and never reach the gesture detector.
         consumed = false;
      }  else {
          // The detector sees every non-outside event before the switch, and its result becomes
          // the return value whatever the switch does.
          boolean shouldConsume =  this.controller.gestureDetector.onTouchEvent(event);

          // Masking with 255 (0xFF) keeps the action code and drops the pointer index, so cases 0,
          // 1, 2 and 3 are MotionEvent's DOWN, UP, MOVE and CANCEL.
          switch (event.getAction() & 255) {
            case 0:
               ((ServiceState) BaseAccessibleService.instance).gestureCancelled = true;
               Logger3.forTag("UBK_AutoCursor").log("startLongPressTimer");
               // longPressPending tells ACTION_MOVE that the timer is armed; the delay comes from
               // the controller's cursorLongClickDelay.
               this.controller.longPressPending = true;
               this.controller.longPressHandler.postDelayed(this.controller.longPressRunnable, this.controller.cursorLongClickDelay);
               // touchDownPoint holds the finger's offset inside the view and cursorPoint its
               // screen position; ACTION_MOVE uses the first to place the view and the second for
               // the move threshold.
               this.controller.touchDownPoint.x = (int) event.getX();
               this.controller.touchDownPoint.y = (int) event.getY();
               this.controller.cursorPoint.x = (int) event.getRawX();
               this.controller.cursorPoint.y = (int) event.getRawY();
               this.controller.dragging = false;
               // flinging starts true, and this listener clears it only on a move past the
               // threshold, on ACTION_UP or on ACTION_CANCEL, so within this listener a true value
               // at ACTION_UP means no move crossed the threshold.
               this.controller.flinging = true;
               Logger3.forTag("UBK_AutoCursor").log("stopTimeoutTimer actionDown");
               this.controller.stopTimeoutTimer();
               Logger3.forTag("UBK_AutoCursor").log("actionDown %s %s %s %s",  event.getRawX(),  event.getRawY(), this.controller.touchDownPoint.x, this.controller.touchDownPoint.y);
               break;

            case 1:
               this.controller.stopLongPressTimer();
               // This branch runs after a move crossed the threshold; the else branch below
               // handles taps, long presses and drag paths.
               if (!this.controller.flinging) {
                  if (this.controller.menuLayout != null) {
                     // When menuLayout.h is 2, the skip flag is forced so that the click below is
                     // suppressed.
                     if (this.controller.menuLayout.h == 2) {
                        this.controller.skipNextClick = true;
                     }
                  }

                  // skipNextClick is used up once: it suppresses one auto-click and is then reset,
                  // and on this path the timeout timer is not restarted.
                  if (this.controller.skipNextClick) {
                     this.controller.skipNextClick = false;
                  } else if (this.controller.trackerMode == 2) {
                     if (!this.controller.menuShown) {
                        Logger3.forTag("UBK_AutoCursor").log("actionUp Auto Click %s %s %s %s", event.getX(), event.getY(),
                            event.getRawX(),  event.getRawY());
                        this.controller.onLongPress();
                     } else {
                        Logger3.forTag("UBK_AutoCursor").log("actionUp Auto Click FLING !");
                     }

                     Logger3.forTag("UBK_AutoCursor").log("startTimeoutTimer ACTION_UP1");
                     this.controller.startTimeoutTimer();
                  } else {
                     Logger3.forTag("UBK_AutoCursor").log("startTimeoutTimer ACTION_UP2");
                     this.controller.startTimeoutTimer();
                  }
               } else {
                  // With menuLayout.h at 2, nothing happens on this branch beyond the common reset
                  // after the if.
                  if (this.controller.menuLayout == null || this.controller.menuLayout.h != 2) {
                     if (this.controller.dragging) {
                        boolean nativeCursor = this.controller.useNativeCursor;
                        // Fewer than two recorded points do not make a path, so the gesture is
                        // treated as a long-press release rather than a drag.
                        if (pointPaths.size() < 2) {
                           if (this.controller.cursorController != null) {
                              // trackerLongClick 0 releases without any action and only restarts
                              // the timeout.
                              if (this.controller.trackerLongClick == 0) {
                                 Logger3.forTag("UBK_AutoCursor").log("startTimeoutTimer actionLongPress1");
                                 this.controller.cursorController.releaseNone();
                                 this.controller.startTimeoutTimer();
                              } else {
                                 // For a non-native cursor, shouldShowRatingPopup(1) returning
                                 // true diverts to a plain release with pending tasks cancelled,
                                 // instead of the long-click action.
                                 if (!nativeCursor && PreferencesUtil.shouldShowRatingPopup(1)) {
                                    Logger3.forTag("UBK_AutoCursor").log("startTimeoutTimer actionLongPress2");
                                    this.controller.cursorController.releaseNone();
                                    BaseAccessibleService.instance.cancelTasks();
                                    this.controller.startTimeoutTimer();
                                 } else {
                                    if (this.controller.cursorController.tracker != null) {
                                       // State 2 is set back to 0 by the common code at the end of
                                       // ACTION_UP.
                                       this.controller.cursorController.tracker.animateState(2);
                                    }

                                    Logger3.forTag("UBK_AutoCursor").log("stopTimeoutTimer actionLongPress");
                                    this.controller.stopTimeoutTimer();
                                    // The long-click actions need a positive currentPoint; with x
                                    // or y at 0 or below, none of the four cases runs, but the
                                    // timeout still restarts unless trackerLongClick is 4.
                                    if (cursorPoint.x > 0 && cursorPoint.y > 0) {
                                       switch (this.controller.trackerLongClick) {
                                          case 1:
                                             // Cases 1 and 2 act only when the cursor lies outside
                                             // the tracker, so a long press on the tracker itself
                                             // does nothing.
                                             if (this.controller.isCursorOutsideTracker()) {
                                                this.controller.cursorController.longClickReleaseClick();
                                                BaseAccessibleService.instance.tapAt(new Point(cursorPoint.x, cursorPoint.y));
                                             }
                                             break;

                                          case 2:
                                             if (this.controller.isCursorOutsideTracker()) {
                                                this.controller.cursorController.longClickReleaseLongClick();
                                                BaseAccessibleService.instance.showFeedbackAt(new Point(cursorPoint.x, cursorPoint.y));
                                             }
                                             break;

                                          case 3:
                                             // Setting lastEventTime with menuPoint at -1 stops
                                             // ACTION_MOVE from overwriting menuPoint for the next
                                             // 200 ms.
                                             this.controller.menuPoint.x = -1;
                                             this.controller.menuPoint.y = -1;
                                             this.controller.lastEventTime = System.currentTimeMillis();
                                             this.controller.removeCursor2();
                                             break;

                                          case 4:
                                             // Case 4 shows the menu and, by the check below,
                                             // leaves the timeout timer stopped.
                                             this.controller.cursorController.releaseNone();
                                             this.controller.showMenu(1, false);
                                       }
                                    }

                                    if (this.controller.trackerLongClick != 4) {
                                       Logger3.forTag("UBK_AutoCursor").log("startTimeoutTimer actionLongPress3");
                                       this.controller.startTimeoutTimer();
                                    }
                                 }
                              }
                           }
                        } else if (this.controller.trackerLongClickAndDrag == 0) {
                           Logger3.forTag("UBK_AutoCursor").log("startTimeoutTimer actionDrag");
                           if (this.controller.cursorController != null) {
                              this.controller.cursorController.releaseNone();
                           }

                           this.controller.startTimeoutTimer();
                        } else if (!nativeCursor && PreferencesUtil.shouldShowRatingPopup(3)) {
                           if (this.controller.cursorController != null) {
                              this.controller.cursorController.releaseNone();
                           }
                           BaseAccessibleService.instance.cancelTasks();
                           Logger3.forTag("UBK_AutoCursor").log("startTimeoutTimer actionDrag1");
                           this.controller.startTimeoutTimer();
                        } else {
                           Logger3.forTag("UBK_AutoCursor").log("stopTimeoutTimer actionDrag");
                           this.controller.stopTimeoutTimer();

                           try {
                              Logger3.forTag("UBK_AutoCursor").log("Launch action draw");
                              if (this.controller.cursorController != null) {
                                 this.controller.cursorController.startDraw();
                              }

                              // true when any point of the path passes over the tracker
                              boolean trackerOverlap = false;
                              // Overlap is tested only when a tracker exists; otherwise
                              // trackerOverlap stays false.
                              if (this.controller.cursorController != null && this.controller.cursorController.tracker != null) {
                                 double trackerX = this.controller.cursorController.tracker.getTrackerLastX();
                                 double trackerY = this.controller.cursorController.tracker.getTrackerLastY();
                                 double trackerRadius = this.controller.cursorController.tracker.getTrackerRadius();

                                 for (PointPath point : pointPaths) {
                                    // Euclidean distance from each path point to the tracker
                                    // centre. For example, a tracker at (100,100) with radius 50
                                    // and a point at (130,140) give sqrt(900+1600) = 50, which
                                    // counts as overlap because the test is inclusive; the loop
                                    // stops at the first hit.
                                    double distance = Math.sqrt((point.x - trackerX) * (point.x - trackerX) +
                                        (point.y - trackerY) * (point.y - trackerY));
                                    if (distance <= trackerRadius) {
                                       trackerOverlap = true;
                                       break;
                                    }
                                 }
                              }

                              if (trackerOverlap && this.controller.highlight != null) {
                                 // The highlight view is taken off the window only when the path
                                 // touches the tracker.
                                 AppUtil.removeViewSafely(this.controller.windowManager, this.controller.highlight);
                              }

                              int menuId = this.controller.menuId;
                              ((ServiceState) BaseAccessibleService.instance).gestureCancelled = false;
                              // The controller's own list is passed, not a copy, together with
                              // menuId and the overlap flag.
                              Runnable runnable = new ListActionTask(BaseAccessibleService.instance, pointPaths, menuId, trackerOverlap);
                              ThreadPoolManager.runTask(runnable, 2);
                              // Below API level 26, a CursorAnimationState over the same path is
                              // started alongside the task.
                              if (Build.VERSION.SDK_INT < 26) {
                                 CursorAnimationState animation = new CursorAnimationState(this.controller, pointPaths);
                                 animation.start();
                              }
                           } catch (Exception e) {
                              if (this.controller.cursorController != null) {
                                 this.controller.cursorController.releaseNone();
                              }

                              UbkUtil.showToastResource(this.controller.context, R.string.template_error, 0);
                           }
                        }
                     } else {
                        // A tap without a drag clicks through onLongPress only when
                        // trackerDoubleClick is 0; the timeout restarts either way.
                        if (this.controller.trackerDoubleClick == 0) {
                           Logger3.forTag("UBK_AutoCursor").log("actionUp True Click %s %s %s %s", event.getX(),
                               event.getY(), event.getRawX(),  event.getRawY());
                           this.controller.onLongPress();
                        }

                        Logger3.forTag("UBK_AutoCursor").log("startTimeoutTimer ACTION_UP2");
                        this.controller.startTimeoutTimer();
                     }
                  }
               }

               // Runs after every UP branch: the flags return to idle, and a tracker left in state
               // 2 is animated back to 0.
               this.controller.dragging = false;
               this.controller.flinging = false;
               this.controller.menuShown = false;
               if (this.controller.cursorController != null) {
                  if (this.controller.cursorController.tracker != null && this.controller.cursorController.tracker.trackerState == 2) {
                     this.controller.cursorController.tracker.animateState(0);
                  }
               }
               break;
            case 2:
               // The move threshold is checked only while the long-press timer is armed.
               if (this.controller.longPressPending) {
                  float distance = (float) Math.sqrt(
                          (this.controller.cursorPoint.x - event.getRawX()) * (this.controller.cursorPoint.x - event.getRawX()) +
                                  (this.controller.cursorPoint.y - event.getRawY()) * (this.controller.cursorPoint.y - event.getRawY()));
                  // Distance is measured in pressRadius units: with pressRadius 10, a 60 px move
                  // gives 6.0, which exceeds 5.0, stops the timer and clears flinging.
                  double scaledDistance = distance / this.controller.pressRadius;
                  if (scaledDistance > 5.0) {
                     this.controller.stopLongPressTimer();
                     this.controller.flinging = false;
                  }
               }

               // Passes the raw position minus the in-view offset taken at ACTION_DOWN: touched at
               // (20,30) inside the view and now at (500,800) on screen gives moveTo(480,770).
               this.controller.moveTo((int) event.getRawX() - this.controller.touchDownPoint.x,
                       (int) event.getRawY() - this.controller.touchDownPoint.y);
               // menuPoint follows cursorTargetPoint only when lastEventTime is more than 200 ms
               // away; Math.abs makes the check work the same if lastEventTime lies in the future.
               if (Math.abs(this.controller.lastEventTime - System.currentTimeMillis()) > 200L) {
                  this.controller.menuPoint.x = this.controller.cursorTargetPoint.x;
                  this.controller.menuPoint.y = this.controller.cursorTargetPoint.y;
               }

               if (this.controller.dragging) {
                  // Points are appended only while dragging, and this listener only ever sets
                  // dragging to false.
                  pointPaths.add(new PointPath(cursorPoint.x, cursorPoint.y));
               }
               break;
            // Cancel clears dragging and flinging but, unlike ACTION_UP, leaves menuShown and the
            // tracker state as they are.
            case 3:
               this.controller.stopLongPressTimer();
               Logger3.forTag("UBK_AutoCursor").log("startTimeoutTimer ACTION_CANCEL");
               this.controller.startTimeoutTimer();
               this.controller.dragging = false;
               this.controller.flinging = false;
               break;
         }

          consumed = shouldConsume;
      }

      return consumed;
   }
}
