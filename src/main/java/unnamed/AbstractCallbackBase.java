/*
 * Abstract base that adds nothing to the ListenerBase contract.
 */
package unnamed;

public abstract class AbstractCallbackBase implements ListenerBase {
}
