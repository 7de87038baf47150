/*
 * Continuation that lets a result through at most once, tracked by an atomic decision state.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeOnce extends AwaitContinuation {
    private volatile int _decision$volatile;

    public static final AtomicIntegerFieldUpdater decisionUpdater =
            AtomicIntegerFieldUpdater.newUpdater(ResumeOnce.class, "_decision$volatile");

    public ResumeOnce(CoroutineContext context, CancellableContinuation2 continuation) {
        super(context, continuation);
    }

    @Override
    public final void onResult(Object result) {
        // The loop retries when the compare-and-set loses a race. State 0 becomes 2 and returns
        // without resuming, state 1 resumes the intercepted continuation with the recovered
        // result, and any other state logs and drops the result.
        while (true) {
            int i = decisionUpdater.get(this);
            if (i == 0) {
                if (decisionUpdater.compareAndSet(this, 0, 2))
                    return;
            } else if (i != 1) {
                Logger4.error("Already resumed");
                return;
            } else {
                Continuation2 intercepted = ActivityPermissions.intercepted(continuation);
                ActivityPermissions.resumeCancellableWith(ActivityPermissions.recoverResult(result), intercepted);
                return;
            }
        }
    }

    @Override
    public final void resumeUndispatched(Object result) {
        onResult(result);
    }
}
