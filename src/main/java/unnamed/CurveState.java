package unnamed;

/**
 * One segment of the cursor trail between two points: its ends, the tangents at each end and the
 * number of samples the view draws along it.
 */
public final class CurveState {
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
