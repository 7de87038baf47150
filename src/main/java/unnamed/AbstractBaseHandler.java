/*
 * Abstract base for handlers; adds nothing to the EventListener2 contract.
 */
package unnamed;

public abstract class AbstractBaseHandler implements EventListener2 {
}
