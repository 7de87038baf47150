/*
 * Pairs a PathMeasure with a long length value. It holds data only and has no behaviour.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathMeasureState {
    public PathMeasure pathMeasure;

    public long length;
}
