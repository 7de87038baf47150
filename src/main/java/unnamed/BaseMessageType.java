/*
 * Abstract type that implements EventListener2 and adds no members of its own.
 */
package unnamed;

public abstract class BaseMessageType implements EventListener2 {
}
