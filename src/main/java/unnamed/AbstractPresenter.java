/*
 * Abstract base for EventListener2 implementations, leaving its methods to concrete subclasses.
 */
package unnamed;

public abstract class AbstractPresenter implements EventListener2 {}
