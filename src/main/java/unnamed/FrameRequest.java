package unnamed;

import kotlinx.coroutines.CancellableContinuation;

/**
 * A frame request queued by a FrameAwaiter: the waiting continuation and the action run with the
 * frame time. cancel() withdraws it from the queue it was put in.
 */
public final class FrameRequest {
    public CancellableContinuation continuation;
    public OneArgFunction action;
    public LegacyDrawTask queue;

    public final void cancel() {
        synchronized (queue.requests) {
            queue.requests.remove(this);
        }
    }
}
