/*
 * Abstract base for ListenerBase implementations, leaving its methods to concrete subclasses.
 */
package unnamed;

public abstract class AbstractListener implements ListenerBase {}
