/*
 * Turns touches on the floating cursor into cursor moves, clicks, long clicks and drags, keeping
 * all gesture state in the shared AutoCursor. Every event except an outside touch goes to its
 * gesture detector first, and that result is returned unchanged. A press records the grab offset
 * and arms the long-press timer. A move drags the cursor by that offset and, while dragging,
 * records path points. A release picks an action from the touching, dragging and menu flags, the
 * click-type settings and the number of recorded points.
 */
package unnamed;

import android.graphics.Point;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.syvetor.model.PointPath;
import com.linroid.filtermenu.library.FilterMenuLayout;

import eu.galsano.ubktouch.service.AccessibleService;

import java.util.ArrayList;

public final class FloatingTouchListener implements View.OnTouchListener {
    public final AutoCursor cursor;

    public FloatingTouchListener(AutoCursor autoCursor) {
        this.cursor = autoCursor;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ArrayList<PointPath> arrayList = this.cursor.pendingActions;
        // Action 4 is MotionEvent.ACTION_OUTSIDE, a touch outside this window; it bypasses the
        // gesture detector and always returns false. Events that AppUtil.isInjectedTouchEvent
        // flags leave drawing and the menu alone.
        if (motionEvent.getActionMasked() == 4) {
            if (!AppUtil.isInjectedTouchEvent(motionEvent)) {
                AccessibleService.performAction(ActionType.DRAW_STOP);
            }
            if (!AppUtil.isInjectedTouchEvent(motionEvent)) {
                FilterMenuLayout filterMenuLayout = this.cursor.filterMenu;
                if (filterMenuLayout != null) {
                    filterMenuLayout.rqym(true);
                }
                AutoCursor autoCursor = this.cursor;
                // With clickOutsideType 1, any pending extraRunnable is removed before a new one
                // is posted 200 ms later, so repeated outside touches leave only one scheduled.
                if (autoCursor.clickOutsideType == 1) {
                    Handler handler = autoCursor.auxHandler;
                    LongPressRunnable longPressRunnable = autoCursor.extraRunnable;
                    if (longPressRunnable != null) {
                        handler.removeCallbacks(longPressRunnable);
                        this.cursor.extraRunnable = null;
                    }
                    this.cursor.auxHandler.postDelayed(this.cursor.extraRunnable = new LongPressRunnable(this.cursor, 1), 200);
                }
            }
            return false;
        }
        boolean result = this.cursor.gestureDetector.onTouchEvent(motionEvent);
        switch (motionEvent.getAction() & 255) {
            // ACTION_DOWN arms the long-press callback after longClickDelay and stores the touch
            // point twice: relative to the view, as the grab offset used when moving, and in
            // screen coordinates, as the start for the movement threshold.
            case 0:
                this.cursor.dragStarted = false;
                this.cursor.firstDragEvent = false;
                AccessibleService.performAction(ActionType.DRAW_STOP);
                AutoCursor autoCursor2 = this.cursor;
                autoCursor2.longPressTriggered = true;
                autoCursor2.longPressHandler.postDelayed(cursor.longPressRunnable, cursor.longClickDelay);
                this.cursor.menuOffsetPoint.x = (int) motionEvent.getX();
                this.cursor.menuOffsetPoint.y = (int) motionEvent.getY();
                this.cursor.menuOffsetPointSecond.x = (int) motionEvent.getRawX();
                this.cursor.menuOffsetPointSecond.y = (int) motionEvent.getRawY();
                this.cursor.dragging = false;
                this.cursor.touching = true;
                this.cursor.cancelTimers();
                return result;
            // ACTION_UP. touching is false here when a move past the threshold cleared it. A
            // filter menu in state 2 marks the action as done, which only resets actionDone and
            // skips both click and timers.
            case 1:
                this.cursor.cancelLongPress();
                if (!this.cursor.touching) {
                    FilterMenuLayout filterMenuLayout2 = this.cursor.filterMenu;
                    if (filterMenuLayout2 != null && filterMenuLayout2.h == 2) {
                        this.cursor.actionDone = true;
                    }
                    if (this.cursor.actionDone) {
                        this.cursor.actionDone = false;
                    } else if (this.cursor.autoClickType == 2) {
                        if (!this.cursor.menuShown) {
                            this.cursor.performClickAction();
                        }
                        this.cursor.startTimeoutTimers();
                    } else {
                        this.cursor.startTimeoutTimers();
                    }
                } else {
                    FilterMenuLayout filterMenuLayout3 = this.cursor.filterMenu;
                    if (filterMenuLayout3 == null || filterMenuLayout3.h != 2) {
                        if (!this.cursor.dragging) {
                            if (this.cursor.autoClickType == 0) {
                                this.cursor.performClickAction();
                            }
                            this.cursor.startTimeoutTimers();
                        } else if (arrayList.size() < 2) {
                            MultiHolder cursorPublisher = this.cursor.cursor;
                            if (cursorPublisher != null) {
                                if (this.cursor.longClickType == 0) {
                                    cursorPublisher.releaseNone();
                                    this.cursor.startTimeoutTimers();
                                } else {
                                    Runnable showAction = new CursorActionTask(this.cursor, 9);
                                    Runnable hideAction = new CursorActionTask(this.cursor, 1);
                                    Runnable[] runnableArr = {hideAction, showAction};
                                    if (ExperimentBuckets.hashBucket("long_click_action") != 1) {
                                        runnableArr[0].run();
                                    } else {
                                        runnableArr[(PreferencesUtil.shouldShowRatingPopup(1) ? 1 : 0)].run();
                                    }
                                }
                            }
                        } else if (this.cursor.longClickAndDragType == 0) {
                            MultiHolder cursorPublisher2 = this.cursor.cursor;
                            if (cursorPublisher2 != null) {
                                cursorPublisher2.releaseNone();
                            }
                            this.cursor.startTimeoutTimers();
                        } else {
                            Runnable runnable3 = new CursorActionTask(this.cursor, 7);
                            Runnable runnable4 = new CursorActionTask(this.cursor, 8);
                            Runnable[] runnableArr2 = {runnable4, runnable3};
                            if (ExperimentBuckets.hashBucket("drag_action") != 1) {
                                runnableArr2[0].run();
                            } else {
                                runnableArr2[(PreferencesUtil.shouldShowRatingPopup(3) ? 1 : 0)].run();
                            }
                        }
                    }
                }
                // These flags are cleared after every release branch, and a tracker view in state
                // 2 is put back to animation state 0.
                this.cursor.dragging = false;
                this.cursor.touching = false;
                this.cursor.menuShown = false;
                if (this.cursor.cursor != null && ((AutoCursorView) this.cursor.cursor.second).trackerState == 2) {
                    ((AutoCursorView) this.cursor.cursor.second).setAnimationState(0);
                }
                return result;
            case 2:
                // Example: with density 2.0, a finger 12 px from the press point is 6 dp away,
                // past the 5 dp limit. The long press is cancelled and touching cleared, which
                // sends the later release down the moved branch.
                if (this.cursor.longPressTriggered) {
                    float x1 = this.cursor.menuOffsetPointSecond.x;
                    float y1 = this.cursor.menuOffsetPointSecond.y;
                    float x2 = motionEvent.getRawX();
                    float y2 = motionEvent.getRawY();
                    float density = this.cursor.displayDensity;
                    float dx = x1 - x2;
                    float dy = y1 - y2;
                    double distance = Math.sqrt((dx * dx) + (dy * dy));
                    float distanceDp = (float) distance / density;
                    if (distanceDp > 5.0d) {
                        this.cursor.cancelLongPress();
                        this.cursor.touching = false;
                    }
                }
                // Subtracting the grab offset keeps the same spot of the view under the finger.
                this.cursor.moveCursorTo(((int) motionEvent.getRawX()) - this.cursor.menuOffsetPoint.x, ((int) motionEvent.getRawY()) - this.cursor.menuOffsetPoint.y, motionEvent.getEventTime());
                // When lastMoveTime is more than 200 ms from the current clock in either
                // direction, trackerPosition is resynced to trackerPoint.
                long timeDiff = this.cursor.lastMoveTime - System.currentTimeMillis();
                if (Math.abs(timeDiff) > 200) {
                    this.cursor.trackerPosition.x = this.cursor.trackerPoint.x;
                    this.cursor.trackerPosition.y = this.cursor.trackerPoint.y;
                }
                // After a long press (dragging), cursor points are collected. Their count decides on
                // release between long click and drag.
                if (this.cursor.dragging) {
                    // The point recorded is cursor.origin, not the raw finger position.
                    ArrayList<PointPath> pendingActions = this.cursor.pendingActions;
                    Point point = this.cursor.origin;
                    pendingActions.add(new PointPath(point.x, point.y));
                    return result;
                } else {
                    return result;
                }
            // ACTION_CANCEL drops the long press and restarts the timeout timers without choosing
            // any action.
            case 3:
                this.cursor.cancelLongPress();
                this.cursor.startTimeoutTimers();
                this.cursor.dragging = false;
                this.cursor.touching = false;
                return result;
            default:
                return result;
        }
    }
}
