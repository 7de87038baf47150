/*
 * Menu overlay view whose behaviour depends on a mode fixed by the constructor used: the first
 * constructor sets mode 0 and loads settings, and the second, which takes a curved flag, sets mode
 * 1. In mode 0 a touch passes through onDown, then onMove calls, then onRelease. The first move
 * after a down starts cursor dragging unless swipes are disabled, and the release either runs the
 * trigger action for a tap or finishes the drag. In mode 1 the touch callbacks and action hooks do
 * nothing, and prepareMenu and onDraw do nothing in either mode.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.WindowManager;

import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.ui.menu.BaseMenuView;

public final class TouchMenuOverlayView extends BaseMenuView {
  public final int mode;
  // Set to ignore the rest of a touch; cleared on the next down.
  public boolean gestureBlocked;

  public TouchMenuOverlayView(Context context, WindowManager wm, int menuDisplayId, int gravity, AllPref prefs, Rect bounds, Point screenSize, int displayRotation, BrightnessManager brightnessManager) {
        super(context, wm, menuDisplayId, gravity, prefs, bounds, false, screenSize, displayRotation, brightnessManager);
        this.mode = 0;
        this.loadSettings();
    }

  public TouchMenuOverlayView(Context context, WindowManager wm, int menuDisplayId, int gravity, AllPref prefs, Rect bounds, boolean curved, Point screenSize, int displayRotation, BrightnessManager brightnessManager) {
        super(context, wm, menuDisplayId, gravity, prefs, bounds, curved, screenSize, displayRotation, brightnessManager);
        this.mode = 1;
    }

  private final void drawContent(Canvas canvas) {
  }

  @Override
  public void performCurrentAction(MotionEvent event) {
    switch (this.mode) {
            case 1: {
                
                return;
            }
            default: {

                super.performCurrentAction(event);
                return;
            }
        }
  }

  @Override
  public void loadLongClickWaitingTime() {
    switch (this.mode) {
            case 1: {
                
                return;
            }
            default: {

                super.loadLongClickWaitingTime();
                return;
            }
        }
  }

  @Override
  public final void prepareMenu() {
    switch (this.mode) {
            case 1: {
                
                return;
            }
            default: {
                
                return;
            }
        }
  }

  @Override
  public final boolean onMove(MotionEvent event) {
    switch (this.mode) {
            case 0: {
                
                // A blocked gesture returns true on every move, so the rest of that touch does
                // nothing here.
                if (gestureBlocked) {
                    return true;
                }
                // The first move after a down clears the edge reveal and edge colour, starts the
                // cursor, cancels the pending long click and sets longPressTriggered, so later
                // moves only track the cursor; with swipes disabled the move is ignored and the
                // flag stays clear.
                if (!longPressTriggered) {
                    if (!isSwipeEnabled()) return false;
                    cancelEdgeReveal();
                    sendRestoreEdgeColor();
                    startCursor(event);
                    cancelLongClick();
                    longPressTriggered = true;
                }
                // The cursor follows raw screen coordinates stamped with the event time, and a
                // redraw is posted for the next animation frame.
                gesture.moveCursorTo((int)event.getRawX(), (int)event.getRawY(), event.getEventTime());
                postInvalidateOnAnimation();
                return false;
            }
            default: {

                return false;
            }
        }
  }

  @Override
  public final void onRelease(MotionEvent event) {
    switch (this.mode) {
            case 0: {
                
                // Edge reveal and edge colour are reset before the blocked check, so even a
                // blocked gesture restores the edge.
                cancelEdgeReveal();
                sendRestoreEdgeColor();
                if (gestureBlocked) return;
                // If no drag was started, the release counts as a tap and runs the trigger action;
                // otherwise the pending long click and trigger are cleared and the drag finishes,
                // told whether a gesture is active.
                if (!longPressTriggered) {
                    handleTriggerAction(event);
                    return;
                }
                cancelLongClick();
                triggerPending = false;
                postInvalidateOnAnimation();
                finishDrag(isGestureActive());
                return;
            }
            default: {

                return;
            }
        }
  }

  @Override
  public final void onDraw(Canvas canvas) {
   switch (this.mode) {
            case 0: {
                
                return;
            }
            case 1: {
                
                return;
            }
        }
  }

  @Override
  public final void onDown(MotionEvent event) {
    switch (this.mode) {
            case 0: {
                
                scheduleEdgeReveal();
                // Each down clears the block left by the previous touch, and a long click is
                // scheduled only when long-trigger actions exist.
                this.gestureBlocked = false;
                if (menuPrefs.hasLongTriggerActions()) scheduleLongClick();
                // The previous copy is recycled before it is replaced, so one pooled MotionEvent
                // is held per touch; obtainNoHistory keeps a copy because the dispatched event can
                // be recycled by the framework.
                if (this.previousEvent != null) {
                    this.previousEvent.recycle();
                }
                this.previousEvent = MotionEvent.obtainNoHistory(event);
                
                return;
            }
            default: {

                return;
            }
        }
  }

  private final void drawOverlay(Canvas canvas) {
  }

  private final void onTouchDrag(MotionEvent event) {
  }

  private final void onTouchHover(MotionEvent event) {
  }

  private final void onTouchCancel(MotionEvent event) {
  }

  private final void resetState() {
  }

  private final void hideMenuOverlay() {
  }

  private final void showMenu() {
  }
}
