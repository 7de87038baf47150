package unnamed;

/**
 * Declares nothing itself, so concrete subclasses must implement all of EventListener2.
 */
public abstract class BaseCallback3 implements EventListener2 {
}
