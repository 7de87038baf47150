/*
 * Passes a coroutine's completion on to a waiting cancellable continuation. Each result is first
 * converted by toResult, then handed over either directly through resumeWith or after interception
 * through resumeCancellable.
 */
package unnamed;

public class AwaitContinuation extends CoroutineBase implements CallerFrameProvider {
    public final CancellableContinuation2 continuation;

    public AwaitContinuation(ExecutionContext context, CancellableContinuation2 continuation) {
        super(context, true);
        this.continuation = continuation;
    }

    @Override
    public void onResult(Object result) {
        continuation.resumeWith(CoroutineIntrinsicsKt.toResult(result));
    }

    @Override
    public final CallerFrameProvider getCallerFrame() {
        CancellableContinuation2 cancellableContinuation2 = this.continuation;
        if (cancellableContinuation2 != null) {
            return cancellableContinuation2;
        }
        return null;
    }

    @Override
    public void resumeUndispatched(Object result) {
        // Unlike onResult, the continuation is first passed through intercept and then resumed
        // with resumeCancellable instead of resumeWith.
        Continuation2 c2 = CoroutineIntrinsicsKt.intercept(this.continuation);
        CoroutineIntrinsicsKt.resumeCancellable(CoroutineIntrinsicsKt.toResult(result), c2);
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }
}
