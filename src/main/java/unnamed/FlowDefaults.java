package unnamed;

public abstract class FlowDefaults {

    /**
     * Taken from the system property, 16 when it is not set.
     */
    public static final int DEFAULT_CONCURRENCY;

    static {
        // The property is read and its value is kept
        DEFAULT_CONCURRENCY = (int) FeatureGate.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}
