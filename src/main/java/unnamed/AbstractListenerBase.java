package unnamed;

/**
 * Declares nothing of its own. Concrete subclasses must still implement every abstract method of
 * EventListener2 and ListenerBase.
 */
public abstract class AbstractListenerBase implements EventListener2, ListenerBase
{
}
