/*
 * Empty abstract base; concrete subclasses must implement any ListenerBase methods themselves.
 */
package unnamed;

public abstract class AbstractTaskBase implements ListenerBase {
}
