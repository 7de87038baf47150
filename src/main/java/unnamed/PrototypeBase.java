/*
 * Empty abstract base whose subclasses are Cloneable, so Object.clone may copy them.
 */
package unnamed;

public abstract class PrototypeBase implements Cloneable {
    public PrototypeBase() {
    }
}
