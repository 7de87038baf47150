package unnamed;

/**
 * The cursor's line trail: up to 64 trail points, the segment being computed and the line buffer
 * handed to drawLines.
 */
public final class CursorAnimator {
    public float minWidth;
    public float maxWidth;
    public int pointCount;
    public int step;
    public final TrailPoint[] points = new TrailPoint[64];
    public final CurveSegment segment = new CurveSegment();
    public float[] lineBuffer = new float[64];

    public CursorAnimator() {
        for (int i = 0; i < points.length; i++) {
            points[i] = new TrailPoint();
        }
    }

    /**
     * Returns the point at index, clamped to the first or last point in use.
     */
    public final TrailPoint getPoint(int index) {
        if (index < 0) {
            return points[0];
        }
        if (index >= pointCount) {
            return points[pointCount - 1];
        }
        return points[index];
    }
}
