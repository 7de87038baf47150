package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * Frames and queued tasks of one Choreographer and its Handler. Frame waiters join
 * pendingCallbacks under lock and frameCallback is posted once; on the frame, FrameDispatcher
 * swaps the lists and runs them.
 */
public final class FrameDispatchState {
    public final Choreographer choreographer;
    public final Handler handler;
    public final Object lock = new Object();
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public ArrayList pendingCallbacks = new ArrayList();
    public ArrayList spareCallbacks = new ArrayList();
    public boolean frameScheduled;
    public final FrameDispatcher frameCallback = new FrameDispatcher(this);

    public FrameDispatchState(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
    }

    /**
     * Runs the queued tasks, one at a time and outside the lock, until none is left.
     */
    public static void dispatchPending(FrameDispatchState state) {
        while (true) {
            Runnable task;
            synchronized (state.lock) {
                task = state.queue.pollFirst();
            }
            if (task == null) {
                return;
            }
            task.run();
        }
    }
}
