package unnamed;

import android.view.Choreographer;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

/**
 * One FrameAwaiter waiter: on the frame it resumes the continuation with what the synchronizer
 * returns for the frame time, or with the exception it throws.
 */
public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final CancellableContinuation continuation;
    public final Object awaiter;
    public final OneArgFunction synchronizer;

    public FrameCallbackAdapter(CancellableContinuation continuation, Object awaiter, OneArgFunction synchronizer) {
        this.continuation = continuation;
        this.awaiter = awaiter;
        this.synchronizer = synchronizer;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        Object result;
        try {
            result = synchronizer.invoke(frameTimeNanos);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        continuation.resumeWith(result);
    }
}
