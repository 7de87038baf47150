package unnamed;

public abstract class FlowDefaults {

    /**
     * Always 0, whatever the system property holds.
     */
    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = 0;
        // The property is read, but its value is not kept
        FeatureGate.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}
