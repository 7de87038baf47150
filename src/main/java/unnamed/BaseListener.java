package unnamed;

/**
 * Declares nothing itself, so concrete subclasses must implement all of EventListener2.
 */
public abstract class BaseListener implements EventListener2 {
}
