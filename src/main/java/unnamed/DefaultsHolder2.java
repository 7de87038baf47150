package unnamed;

/**
 * Holds one shared MotionSpec, assigned once during class initialization.
 */
public abstract class DefaultsHolder2 {
    public static final MotionSpec sharedScope;

    static {
        // Reading this makes sure MotionDefaults is initialised first.
        MotionTokens tokens = MotionDefaults.DEFAULT_STYLE;
        sharedScope = MotionSpecs.DEFAULT;
    }
}
