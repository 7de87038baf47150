/*
 * Abstract base type that only ties subclasses to EventListener2; it adds no members.
 */
package unnamed;

public abstract class AbstractServiceTask implements EventListener2 {
}
