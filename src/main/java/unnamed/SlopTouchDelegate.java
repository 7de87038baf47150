/*
 * Touch delegate that forwards gestures which start inside a given area to a target view. The
 * gesture is kept while the finger stays within that area grown by the touch slop. pressed carries
 * gesture state between events. Points outside the child rectangle but within the slop area go to
 * the target's centre; other points are shifted by the child's top-left corner.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

public final class SlopTouchDelegate extends TouchDelegate {
    public final Rect bounds = new Rect();
    public final Rect slopBounds = new Rect();
    public final Rect childBounds = new Rect();
    public final int touchSlop;
    public final View delegateView;
    public boolean pressed;

    public SlopTouchDelegate(final View view, final Rect rect, final Rect rect2) {
        super(rect, view);
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.bounds.set(rect);
        this.slopBounds.set(rect);
        // A negative inset grows the rectangle by touchSlop on every side; with a slop of 8,
        // (10,10,50,50) becomes (2,2,58,58).
        this.slopBounds.inset(-this.touchSlop, -this.touchSlop);
        this.childBounds.set(rect2);
        this.delegateView = view;
    }

    @Override
	public final boolean onTouchEvent(final MotionEvent motionEvent) {
        final int x = (int)motionEvent.getX();
        final int y = (int)motionEvent.getY();
        final int action = motionEvent.getAction();
        boolean sendToDelegate = true;
        boolean hit = true;
        // Actions 0 to 3 are down, up, move and cancel. Pointer actions carry extra index bits,
        // reach default, and are not forwarded.
        switch (action) {
            case 0:
                if (this.bounds.contains(x, y)) {
                    this.pressed = true;
                } else {
                    sendToDelegate = false;
                }
                break;
            case 1:
            case 2:
                sendToDelegate = this.pressed;
                if (sendToDelegate && !this.slopBounds.contains(x, y)) {
                    hit = false;
                }
                break;
            case 3:
                sendToDelegate = this.pressed;
                this.pressed = false;
                break;
            default:
                sendToDelegate = false;
                break;
        }
        if (sendToDelegate) {
            // A point that leaves the slop area skips the centring and keeps its real offset from
            // the child rectangle.
            if (hit && !childBounds.contains(x, y)) {
                motionEvent.setLocation(delegateView.getWidth() / 2, delegateView.getHeight() / 2);
            }
            else {
                motionEvent.setLocation(x - childBounds.left, y - childBounds.top);
            }
            return delegateView.dispatchTouchEvent(motionEvent);
        }
        return false;
    }
}
