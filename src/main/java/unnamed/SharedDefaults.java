/*
 * Exposes one shared instance of this NodeUtils subtype through INSTANCE; it adds no members of
 * its own.
 */
package unnamed;

public final class SharedDefaults extends NodeUtils {
    public static final SharedDefaults INSTANCE = new SharedDefaults();

    public SharedDefaults() {
    }
}
