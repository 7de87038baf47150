package unnamed;

/**
 * The data-binding component that a binding may be built with; the app declares no binding
 * adapters, so it has no members and the bindings are built with null.
 */
public interface BindingComponent {
}
