/*
 * An abstract base type that adds nothing to what ListenerBase declares.
 */
package unnamed;

public abstract class AbstractSlideHolder implements ListenerBase {
}
