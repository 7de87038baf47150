/*
 * Static slots: a shared EmptyValue built with 23, and a volatile instance that starts null.
 */
package unnamed;

public final class SharedHolder {
    public static final EmptyValue defaultHolder = new EmptyValue(23);
    public static volatile SharedHolder instance = null;
}
