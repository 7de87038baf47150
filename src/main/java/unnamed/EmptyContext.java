/*
 * A singleton context element that is its own key. Folding applies the operation once, with this
 * element. plus, get and minusKey hand this element to the matching ContextSupport helper.
 */
package unnamed;

public final class EmptyContext implements ContextElement, ContextKey {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final Object fold(Object initial, Operation operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final TaskContext plus(TaskContext context) {
        return ContextSupport.plus(this, context);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return ContextSupport.getElement(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return this;
    }

    @Override
    public final TaskContext minusKey(ContextKey key) {
        return ContextSupport.minusKey(this, key);
    }
}
