/*
 * Empty coroutine context shared as one instance. It has no elements, so lookups find nothing,
 * folds return the initial value, and removing a key changes nothing.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final CoroutineElement get(CoroutineKey coroutineKey) {
        // getClass() throws NullPointerException on a null key, so null is rejected even though
        // the key is otherwise unused.
        coroutineKey.getClass();
        return null;
    }

    @Override
    public final Object fold(Object obj, BinaryFunction binaryFunction) {
        return obj;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineKey coroutineKey) {
        coroutineKey.getClass();
        return this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        coroutineContext.getClass();
        // Adding anything to an empty context yields the other context unchanged.
        return coroutineContext;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
