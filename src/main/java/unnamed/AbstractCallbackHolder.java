/*
 * Abstract base that implements ListenerBase and adds no members of its own.
 */
package unnamed;

public abstract class AbstractCallbackHolder implements ListenerBase {
}
