/*
 * Plain mutable holder for a KeyValueTriple, a count and an array of values.
 */
package unnamed;

public final class ViewSlot {
    public KeyValueTriple item;
    public int count;
    public Object[] values;

}
