/*
 * Abstract base whose subclasses implement handle for one SimpleMapEntry event.
 */
package unnamed;

public abstract class BaseEventHandler {
    public abstract void handle(SimpleMapEntry event);
}
