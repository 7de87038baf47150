/*
 * Abstract base that adds nothing to the EventListener2 contract.
 */
package unnamed;

public abstract class AbstractObserverBase implements EventListener2 {
}
