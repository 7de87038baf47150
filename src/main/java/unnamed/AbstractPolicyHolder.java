/*
 * An abstract base type that adds nothing to what EventListener2 declares.
 */
package unnamed;

public abstract class AbstractPolicyHolder implements EventListener2 {
}
