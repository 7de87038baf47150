/*
 * Immutable pair of an integer index and a float offset.
 */
package unnamed;

public final class IndexOffset {
    public final int index;
    public final float offset;

    public IndexOffset(int index, float offset) {
        this.index = index;
        this.offset = offset;
    }
}
