/*
 * Empty abstract base whose only role is to make every subclass a ListenerBase, with no state or
 * behavior of its own.
 */
package unnamed;

public abstract class AbstractItemHolder implements ListenerBase {
}
