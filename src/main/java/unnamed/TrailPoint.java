package unnamed;

import android.graphics.PointF;

/**
 * One point of the cursor's line trail: its position and time, and the curve points drawn from it
 * to the next point, rebuilt when dirty.
 */
public final class TrailPoint {
    public float x;
    public float y;
    public long time;
    public boolean dirty;
    // Free for reuse in PointerTracker's pool.
    public boolean available;
    public PointF[] curvePoints;
}
