package unnamed;

/**
 * Declares nothing itself; concrete subclasses must implement ListenerBase's abstract methods.
 */
public abstract class AbstractCallbackHolder2 implements ListenerBase {}
