/*
 * Holds the anchor used by a staggered grid layout manager: an adapter position, a pixel
 * coordinate, a direction flag and per-span references, all returned to an unset state by reset.
 */
package unnamed;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Arrays;

public final class AnchorInfo {

    public int coordinate;
    public boolean invalidateOffsets;
    public boolean valid;
    public boolean fromEnd;
    public int position;
    public int[] spanReferences;
    public final StaggeredGridLayoutManager layoutManager;

    public AnchorInfo(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        reset();
    }

    /**
     * Unset means position -1 and coordinate Integer.MIN_VALUE. Span references that were already
     * allocated are filled with -1 rather than dropped.
     */
    public final void reset() {
        position = -1;
        coordinate = Integer.MIN_VALUE;
        fromEnd = false;
        valid = false;
        invalidateOffsets = false;
        if (spanReferences != null) {
            Arrays.fill(spanReferences, -1);
        }
    }

}
