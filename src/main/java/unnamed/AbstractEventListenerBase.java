/*
 * Declares an empty abstract base implementing EventListener2, adding no members of its own.
 */
package unnamed;

public abstract class AbstractEventListenerBase implements EventListener2 {
}
