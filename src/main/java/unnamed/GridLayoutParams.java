/*
 * Layout params that add per-child grid flags and counts to WeightedLayoutParams. The constructors
 * only forward to the parent, so every added field starts false or 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class GridLayoutParams extends WeightedLayoutParams {

    public boolean pinned;

    public boolean expandable;

    public int extraSpace;

    public int cellCount;

    public boolean keepEdge;

    public boolean expanded;

    public GridLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public GridLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public GridLayoutParams(int width, int height) {
        super(width, height);
    }
}
