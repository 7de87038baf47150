/*
 * Single-slot menu that turns a tap into the first slot's action and a drag into cursor movement.
 * onTouchDown posts holdRunnable after delay, the value last given to onSliceChosen, and a lift or
 * the start of a drag cancels it. A lift without a drag runs the slot action, or its sub-item's
 * action when useSubItem is set; if nothing runs, it shows a touch hint, up to five until a down
 * with a known tool type. Once the touch moves past slop, or at once when the slot is empty, the
 * menu is reattached at the touch and cursorView follows the finger.
 */
package eu.galsano.ubktouch.ui.menu;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatDelegateImpl;

@SuppressLint("ViewConstructor")
public class MenuCursor extends MenuLeftRight {
    public MotionEvent downEvent;
    public Handler handler2;
    public Runnable holdRunnable;
    public int delay;
    public boolean dragStarted;
    public boolean useSubItem;
    public int tapCount;

    @Override
    public boolean onTouchDown(MotionEvent event) {
        if (event.getToolType(0) > 0) {
            tapCount = 0;
        }

        fired = false;

        handler2.postDelayed(holdRunnable, delay);
        dragStarted = false;
        downEvent = MotionEvent.obtainNoHistory(event);

        return false;
    }

    @Override
    public boolean onTouchUp() {
        if (fired) {
            return false;
        }

        if (!dragStarted) {
            boolean consumed = false;

            // useSubItem lasts for one lift only; both exits of onTouchUp clear it.
            if (useSubItem) {
                if (itemSlots[0] != null && itemSlots[0].subItem != null) {
                    AppCompatDelegateImpl.j.performSecondaryFeedback(context);

                    fired = true;
                    itemSlots[0].subItem.action.perform(context);
                    consumed = true;
                }
            } else {
                if (itemSlots[0] != null && !itemSlots[0].disabled) {
                    AppCompatDelegateImpl.j.performActionFeedback(context);

                    fired = true;
                    itemSlots[0].action.perform(context);
                    consumed = true;
                }
            }

            if (!consumed && tapCount < 5) {
                AppCompatDelegateImpl.j.showTouchHint(getContext(), Math.round(axisPosition(downEvent)),
                        Math.round(downEvent.getRawY()), direction);
                tapCount++;
            }

            cancelHold();
            useSubItem = false;

            return false;
        }

        cancelHold();
        useSubItem = false;
        postInvalidateOnAnimation();
        pauseCursor();

        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {

    }

    @Override
    public void cancelGesture() {

    }

    @Override
    public void onSliceChosen(int source) {
        delay = source;
    }

    public final void cancelHold() {
        handler2.removeCallbacks(holdRunnable);
    }

    @Override
    public boolean onTouchMove(MotionEvent event) {
        if (fired) {
            // Once an action has fired, later moves in the gesture are reported as handled.
            return true;
        }

        if (!dragStarted) {
            // An empty first slot starts the drag on any movement, without the slop check.
            if (itemSlots[0] != null && !isMovedBeyondSlop(downEvent, event)) {
                return false;
            }

            reattachToMenu((int) axisPosition(event), (int) event.getRawY());

            cancelHold();
            dragStarted = true;
        }

        cursorView.moveTo((int) axisPosition(event), (int) event.getRawY());
        postInvalidateOnAnimation();

        return false;
    }

    protected MenuCursor() {
        super(null, 0, null, false);
    }
}
