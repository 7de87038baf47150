/*
 * Holds an ActionMenuController given at construction in a public final field.
 */
package unnamed;

public final class DelegatingWrapper extends WrapperBase {
    public final ActionMenuController delegate;

    public DelegatingWrapper(ActionMenuController delegate) {
        this.delegate = delegate;
    }
}
