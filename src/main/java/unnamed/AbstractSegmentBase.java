/*
 * Empty abstract base whose only role is to make subclasses CompletionHandler implementations.
 */
package unnamed;

public abstract class AbstractSegmentBase implements CompletionHandler {
}
