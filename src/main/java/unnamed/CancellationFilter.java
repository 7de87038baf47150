/*
 * Resume continuation that counts a ChildCancelledException as a cancellation outright and passes
 * every other throwable to cancelImpl.
 */
package unnamed;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

public final class CancellationFilter extends ResumeContinuation {
    @Override
    public final boolean isCancellation(Throwable th) {
        return th instanceof ChildCancelledException ? true : cancelImpl(th);
    }

    public CancellationFilter(CoroutineContext context, CancellationCause continuation) {
        super(context, continuation);
    }
}
