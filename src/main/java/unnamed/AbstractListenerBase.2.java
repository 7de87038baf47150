package unnamed;

/**
 * Adds no members; subclasses take on the ListenerBase contract through this type.
 */
public abstract class AbstractListenerBase implements ListenerBase {
}
