/*
 * Acts as a coroutine context element that holds no data and is identified by
 * ModelType.contextKey; combining, removing and lookup all go through shared helpers.
 */
package unnamed;

public final class ContextElement implements ContextItem {
    @Override
    public final Object fold(Object initial, Operation operation) {
        // As a single element, fold applies the operation once, to the initial value and this
        // element.
        return operation.invoke(initial, this);
    }

    @Override
    public ContextKey getKey() {
        return ModelType.contextKey;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineIntrinsicsKt.plusContext(this, context);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return CoroutineIntrinsicsKt.minusByKey(this, key);
    }

    @Override
    public final ContextItem get(ContextKey key) {
        return CoroutineIntrinsicsKt.getByKey(this, key);
    }
}
