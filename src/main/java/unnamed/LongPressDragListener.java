/*
 * Starts dragging a RecyclerView item on a long press: onLongPress finds the child under the
 * touch, maps it to its holder and, when the shared ItemTouchHelper allows it, resets that
 * helper's touch origin and offsets to the press point before selecting the holder.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** A simple {@link GestureDetector.OnGestureListener} to detect when a ViewHolder has been long pressed. */
public final class LongPressDragListener extends GestureDetector.SimpleOnGestureListener {

    public final ItemTouchHelper helper;
    /**
     * Set this to false to ignore long presses without detaching the listener; it is checked on
     * every press.
     */
    public boolean longPressEnabled = true;

    public LongPressDragListener(ItemTouchHelper helper) {
        this.helper = helper;
    }

    @Override public final boolean onDown(MotionEvent e) {
        return true;
    }

    @Override public final void onLongPress(MotionEvent e) {
        var helper = this.helper;

        if (longPressEnabled) {
            var child = helper.findChildView(e);
            var holder = (child != null) ? helper.recyclerView.G(child) : null;

            if (holder != null) {
                var recyclerView = helper.recyclerView;

                if ((SwipeDeleteCallback.toRelativeDirection(3084, recyclerView.getLayoutDirection()) & 0xff0000) != 0) {
                    // Only the first pointer can start a drag, and only when it is the pointer the
                    // helper already tracks; presses by any other pointer are ignored.
                    if (e.getPointerId(0) == helper.activePointerId) {
                        var activePointerIndex = e.findPointerIndex(helper.activePointerId);
                        float x = e.getX(activePointerIndex);
                        float y = e.getY(activePointerIndex);
                        // The press point becomes the new origin and both offsets are zeroed
                        // before select, so the drag starts with no displacement from where the
                        // finger rests.
                        helper.initialTouchX = x;
                        helper.initialTouchY = y;
                        helper.dX = 0f;
                        helper.dY = 0f;
                        helper.select(holder, 2);
                    }
                }
            }
        }
    }
}
