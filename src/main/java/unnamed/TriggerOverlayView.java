/*
 * Menu view that draws nothing and lays out nothing, and only turns touches into trigger
 * behaviour. A touch down resets the fired flag, schedules the edge reveal and, when long-trigger
 * actions exist, a long press. Moves are ignored until a submenu shows, after which the pending
 * reveal and long press are cancelled and longPressHandled is set. At gesture end, the trigger
 * fires on release unless a long press was handled or a trigger already fired.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.WindowManager;

import eu.galsano.ubktouch.model.preferences.AllPref;

public final class TriggerOverlayView extends BaseMenuView {
    @Override
    public final void layoutItems() {
    }

    @Override
    public final boolean onTouchMove(MotionEvent motionEvent) {
        // Once a trigger has fired, moves are consumed.
        if (this.pendingTriggerFired) {
            return true;
        }
        if (!this.longPressHandled) {
            // Before a long press is handled, moves pass through unless a submenu is showing.
            if (!isSubMenuShown()) {
                return false;
            }
            cancelEdgeReveal();
            sendRestoreEdgeColor();
            cancelLongPress();
            // Setting this makes later moves skip this block and stops the gesture end from firing
            // the trigger.
            this.longPressHandled = true;
        }
        postInvalidateOnAnimation();
        return false;
    }

    @Override
    public final void onGestureEvent(TouchPoint touchPoint) {
        // The edge reveal is cancelled and the colour restored before any early return, so every
        // gesture end undoes them.
        cancelEdgeReveal();
        sendRestoreEdgeColor();
        if (this.pendingTriggerFired) {
            return;
        }
        if (!this.longPressHandled) {
            // A normal release with no long press handled fires the trigger at the touch point.
            onTriggerRelease(touchPoint);
            return;
        }
        cancelLongPress();
        // Disarms the long press after one that was already handled.
        this.longPressArmed = false;
        postInvalidateOnAnimation();
    }

    @Override
    public final void onDraw(Canvas canvas) {
    }

    @Override
    public final void onTouchDown(MotionEvent motionEvent) {
        scheduleEdgeReveal();
        // The flag is reset per gesture so a trigger fired earlier does not swallow this gesture's
        // moves.
        this.pendingTriggerFired = false;
        if (this.menuPref.hasLongTriggerActions()) {
            scheduleLongPress();
        }
        this.upTouch.handleTouchDown(motionEvent);
    }

    public TriggerOverlayView(Context context, WindowManager windowManager, int i, int i2, AllPref allPref, Rect rect, boolean z, Point point, int i3, MenuConfig menuConfig) {
        super(context, windowManager, i, i2, allPref, rect, z, point, i3, menuConfig);
    }
}
