package unnamed;

/**
 * Mutable holder with no constructor. Fields start as null, 0, 0 and 0L.
 */
public final class PositionState {
    public Object data;
    public int mode;
    public int revision;
    public long timeMillis;
}
