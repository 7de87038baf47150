/*
 * Acts as both the Choreographer frame callback and a Handler Runnable for one FrameDispatchState,
 * sharing its lock, its scheduled flag and its two callback lists. doFrame swaps the pending list
 * with the spare list under the lock and then runs the swapped-out callbacks outside it. Callbacks
 * added during dispatch therefore land in the fresh list and wait for the next frame.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameDispatcher implements Choreographer.FrameCallback, Runnable {

    public final FrameDispatchState owner;

    public FrameDispatcher(FrameDispatchState owner) {
        this.owner = owner;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // Removes any queued run() of this object, so the posted path does not also fire for this
        // frame.
        owner.handler.removeCallbacks(this);
        FrameDispatchState.dispatchPending(owner);
        ArrayList arrayList;
        synchronized (owner.lock) {
            if (!owner.frameScheduled) {
                return;
            }
            owner.frameScheduled = false;
            arrayList = owner.pendingCallbacks;
            owner.pendingCallbacks = owner.spareCallbacks;
            owner.spareCallbacks = arrayList;
        }

        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((Choreographer.FrameCallback) arrayList.get(i)).doFrame(frameTimeNanos);
        }
        // Clearing the swapped-out list lets it serve as the spare list on the next swap.
        arrayList.clear();
    }

    @Override
    public void run() {
        FrameDispatchState.dispatchPending(owner);
        synchronized (owner.lock) {
            // The frame callback is cancelled only when no callbacks are waiting.
            if (owner.pendingCallbacks.isEmpty()) {
                owner.choreographer.removeFrameCallback(this);
                owner.frameScheduled = false;
            }
        }
    }
}
