package unnamed;

public abstract class Rects {
    public static final int ZERO = 0;

    static {
        // Constructed only for its initialization side effects.
        new NamedMarker("");
    }

    /**
     * Returns true if the range from [a1] to [a2] overlaps the range from [b1] to [b2], or if either
     * range is empty (same start and end) and both ranges start at the same point.
     */
    public static final boolean intersects(int a1, int a2, int b1, int b2) {
        // The non-short-circuit operators evaluate every comparison. (0,5) and (4,9) intersect;
        // (3,3) and (3,7) count because both start at 3; (0,5) and (5,9) do not.
        return a1 < b2 & b1 < a2 | (a1 == a2 | b1 == b2) & a1 == b1;
    }
}
