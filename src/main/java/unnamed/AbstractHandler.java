package unnamed;

/**
 * Declares no members of its own; concrete subclasses must implement all of Handler2.
 */
public abstract class AbstractHandler implements Handler2 {}
