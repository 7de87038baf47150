/*
 * Holds a zero constant set in the static initializer.
 */
package unnamed;

public abstract class ZeroConstants {
    public static final int zero;

    static {
        zero = 0;
        ZeroConstants.class.getClassLoader();
    }
}
