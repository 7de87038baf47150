/*
 * Mutable holder of a type, flags, a value and a timestamp.
 */
package unnamed;

public final class SavedEntry {
    public int type;
    public int flags;
    public Object value;
    public long timestamp;
}
