/*
 * An immutable pair of a long t and a PairedValue v.
 */
package unnamed;

public final class IdValuePair {
    public final long t;
    public final PairedValue v;

    public IdValuePair(long t, PairedValue v) {
        this.t = t;
        this.v = v;
    }
}
