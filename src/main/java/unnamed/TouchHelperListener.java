/*
 * Forwards RecyclerView item-touch callbacks into the drag helper mr0 and its shared state. xwzp
 * sees each event first: on a down it records the active pointer and start point, starts a fresh
 * velocity tracker and, when nothing is selected, can pick up an item whose recover animation is
 * still in the list. While a holder is selected it returns true, so later events go to rqym, which
 * tracks moves, hands off the active pointer and ends the selection on up or cancel. nvkl drops
 * the selection when a child disallows interception.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class TouchHelperListener implements ct1 {
    public final mr0 touchHelper;

    public TouchHelperListener(mr0 itemTouchHelper) {
        this.touchHelper = itemTouchHelper;
    }


    @Override
    public final void nvkl(boolean disallow) {

        // Only a request to disallow interception deselects; a false value leaves the current
        // state alone.
        if (!disallow) {
            return;
        }
        touchHelper.h(null, 0);

    }

    @Override
    public final void rqym(RecyclerView recyclerView, MotionEvent motionEvent) {
        mr0 touchHelper = this.touchHelper;
        // This task is removed from k's callbacks and run at once on each move, so any queued run
        // is replaced by an immediate one.
        final DispatchTask itemTouchHelper = this.touchHelper.l;


        // q and the velocity tracker receive every event, even when no pointer is active.
        touchHelper.q.onTouchEvent(motionEvent);
        VelocityTracker velocityTracker = touchHelper.m;
        if (velocityTracker != null) {
            velocityTracker.addMovement(motionEvent);


        }
        // An active pointer id of -1 means no gesture is being followed.
        if (touchHelper.e == -1) {
            return;
        }


        int actionMasked = motionEvent.getActionMasked();
        int findPointerIndex = motionEvent.findPointerIndex(touchHelper.e);


        // findPointerIndex is negative when the active pointer is not part of this event, so a is
        // skipped.
        if (findPointerIndex >= 0) {
            touchHelper.a(actionMasked, findPointerIndex, motionEvent);
        }


        androidx.recyclerview.widget.RecyclerView.ViewHolder selected = touchHelper.nvkl;
        if (selected != null) {


            // Action codes follow MotionEvent: 1 up, 2 move, 3 cancel, 6 pointer up; up and cancel
            // fall through to the deselect below, and cancel also clears the tracker.
            if (actionMasked != 1) {
                if (actionMasked == 2) {
                    if (findPointerIndex >= 0) {
                        touchHelper.i(touchHelper.h, findPointerIndex, motionEvent);
                        touchHelper.g(selected);
                        touchHelper.k.removeCallbacks(itemTouchHelper);
                        itemTouchHelper.run();
                        touchHelper.k.invalidate();
                    }
                    return;
                } else if (actionMasked != 3) {
                    if (actionMasked == 6) {
                        int actionIndex = motionEvent.getActionIndex();
                        if (motionEvent.getPointerId(actionIndex) == touchHelper.e) {
                            // When the active pointer lifts, tracking moves to the other first
                            // pointer: if index 0 lifted, pointer 1's id is taken, otherwise
                            // pointer 0's. Another finger lifting changes nothing.
                            touchHelper.e = motionEvent.getPointerId(actionIndex == 0 ? 1 : 0);
                            touchHelper.i(touchHelper.h, actionIndex, motionEvent);
                            return;
                        }
                        return;
                    }
                    return;
                } else {


                    VelocityTracker velocityTracker2 = touchHelper.m;
                    if (velocityTracker2 != null) {
                        velocityTracker2.clear();
                    }
                }
            }
            // Ending the gesture clears the selection and marks no pointer as active.
            touchHelper.h(null, 0);
            touchHelper.e = -1;


        }
    }

    @Override
    public final boolean xwzp(RecyclerView recyclerView, MotionEvent motionEvent) {
        mr0 itemTouchHelper = this.touchHelper;

        itemTouchHelper.q.onTouchEvent(motionEvent);
        int actionMasked = motionEvent.getActionMasked();
        // Action 0 is a down: the start point and pointer id are reset and the old tracker is
        // recycled before a new one is obtained.
        if (actionMasked == 0) {
            itemTouchHelper.e = motionEvent.getPointerId(0);
            itemTouchHelper.tfhs = motionEvent.getX();
            itemTouchHelper.bgdu = motionEvent.getY();
            VelocityTracker velocityTracker = itemTouchHelper.m;
            if (velocityTracker != null) {
                velocityTracker.recycle();
            }
            itemTouchHelper.m = VelocityTracker.obtain();
            if (itemTouchHelper.nvkl == null) {


                ArrayList arrayList = itemTouchHelper.i;
                jr0 recoverAnimation = null;
                if (!arrayList.isEmpty()) {

                    View vu = itemTouchHelper.d(motionEvent);


                    // The list is searched from its end, and the first animation whose item view
                    // is the view under the touch is taken.
                    for (int size = arrayList.size() - 1; size >= 0; size--) {


                        jr0 recoverAnimation2 = (jr0) arrayList.get(size);
                        if (recoverAnimation2.bgdu.itemView == vu) {
                            recoverAnimation = recoverAnimation2;
                            break;
                        }
                    }
                }
                if (recoverAnimation != null) {
                    androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = recoverAnimation.bgdu;
                    // The recorded start point is reduced by the animation's b and c before the
                    // holder is selected again.
                    itemTouchHelper.tfhs -= recoverAnimation.b;
                    itemTouchHelper.bgdu -= recoverAnimation.c;
                    itemTouchHelper.c(viewHolder, true);
                    // clearView runs only when the item view was present in xwzp and has just been
                    // removed from it.
                    if (itemTouchHelper.xwzp.remove(viewHolder.itemView)) {
                        itemTouchHelper.f.getClass();
                        SwipeDeleteCallback.clearView(viewHolder);
                    }
                    itemTouchHelper.h(viewHolder, recoverAnimation.cjea);
                    itemTouchHelper.i(itemTouchHelper.h, 0, motionEvent);
                }
            }
        } else if (actionMasked != 3 && actionMasked != 1) {
            int i = itemTouchHelper.e;
            if (i != -1) {
                int findPointerIndex = motionEvent.findPointerIndex(i);


                if (findPointerIndex >= 0) {
                    itemTouchHelper.a(actionMasked, findPointerIndex, motionEvent);
                }
            }
        } else {
            itemTouchHelper.e = -1;
            itemTouchHelper.h(null, 0);
        }

        // The tracker gets the event after handling, so on a down the new tracker starts with that
        // down.
        VelocityTracker velocityTracker2 = itemTouchHelper.m;
        if (velocityTracker2 != null) {


            velocityTracker2.addMovement(motionEvent);
        }
        return itemTouchHelper.nvkl != null;
    }
}
