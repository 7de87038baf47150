/*
 * Abstract base that implements EventListener2 but declares no members, leaving the interface's
 * methods to subclasses.
 */
package unnamed;

public abstract class AbstractEventListener implements EventListener2 {
}
