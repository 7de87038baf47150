/*
 * Abstract base with no members of its own that implements ListenerBase.
 */
package unnamed;

public abstract class AbstractSerializer implements ListenerBase {

}
