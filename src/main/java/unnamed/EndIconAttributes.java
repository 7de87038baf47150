/*
 * Small holder that pairs a resource id, passed in as leftIconResId but stored as endIconResId,
 * with a Point and a new empty Rect; passwordToggleResId starts at zero and is the only mutable
 * field.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.SparseArray;

public final class EndIconAttributes {
    public int passwordToggleResId;
    public final Object bounds;
    public final Object points;
    public final int endIconResId;

    public EndIconAttributes(int leftIconResId, Point minimumSizeForPort) {
        this.bounds = new Rect();
        this.points = minimumSizeForPort;
        this.endIconResId = leftIconResId;
        this.passwordToggleResId = 0;
    }

}
