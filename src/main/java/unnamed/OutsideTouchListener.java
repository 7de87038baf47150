/*
 * Touch listener that lets touches inside the dialog's content pass through and sends touches
 * outside it to the dialog as a copied event.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener
implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        // Read once, at construction, from the dialog's context.
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View content = view.findViewById(android.R.id.content);
        // Content bounds in the view's coordinates, shifted by the rect's left and top. Example:
        // content at 0,0 sized 500x800, with rect left 24 and top 40, gives x 24..524 and y
        // 40..840.
        int left = content.getLeft() + this.left;
        int right = content.getWidth() + left;
        int top = content.getTop() + this.top;
        int bottom = content.getHeight() + top;
        if (new RectF(left, top, right, bottom).contains(event.getX(), event.getY())) {
            // Inside touches return false, so the view handles them normally.
            return false;
        }
        // A copy keeps the original event unchanged. ACTION_UP becomes ACTION_OUTSIDE.
        MotionEvent copy = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            copy.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Older platforms: report a press just outside the window bounds.
            copy.setAction(MotionEvent.ACTION_DOWN);
            // Example: a slop of 8 puts the press at (-9, -9), one pixel past the slop.
            float outside = -this.touchSlop - 1;
            copy.setLocation(outside, outside);
        }
        view.performClick();
        return this.dialog.onTouchEvent(copy);
    }
}
