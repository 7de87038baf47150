/*
 * A continuation that reports EmptyCoroutineContext and discards whatever result resumeWith
 * receives; INSTANCE is its shared object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    @Override
    public final void resumeWith(Object result) {

    }

    /**
     * getContext reads this at call time, so it returns the set value once class initialization
     * has finished.
     */
    public static final EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
}
