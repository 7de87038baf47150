package unnamed;

public abstract class SemaphoreConstants {

    /**
     * The spin limit and segment size are read through the named kotlinx.coroutines property keys,
     * so those key strings must stay unchanged.
     */
    public static final int MAX_SPIN_CYCLES = DeviceInfo2.getIntProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final LiteralMatcher PERMIT = new LiteralMatcher("PERMIT", 4);
    public static final LiteralMatcher TAKEN = new LiteralMatcher("TAKEN", 4);
    public static final LiteralMatcher BROKEN = new LiteralMatcher("BROKEN", 4);
    public static final LiteralMatcher CANCELLED = new LiteralMatcher("CANCELLED", 4);
    public static final int SEGMENT_SIZE = DeviceInfo2.getIntProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");

}
