package unnamed;

/**
 * A cubic Hermite segment of the cursor's line trail: its two end points, their tangents and the
 * number of points drawn along it.
 */
public final class CurveSegment {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float startTangentX;
    public float startTangentY;
    public float endTangentX;
    public float endTangentY;
    public int steps;
}
