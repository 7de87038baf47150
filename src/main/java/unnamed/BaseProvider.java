/*
 * Abstract base that adds nothing of its own beyond implementing ListenerBase.
 */
package unnamed;

public abstract class BaseProvider implements ListenerBase {
}
