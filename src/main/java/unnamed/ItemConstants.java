/*
 * Abstract BasePreference subclass whose only declared member is NONE, equal to 0.
 */
package unnamed;

public abstract class ItemConstants extends BasePreference {
    public static final int NONE = 0;
}
