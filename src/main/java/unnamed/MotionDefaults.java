package unnamed;

public abstract class MotionDefaults {
    /**
     * Every reader gets the same MotionTokens.DEFAULT instance.
     */
    public static final MotionTokens DEFAULT_STYLE = MotionTokens.DEFAULT;

    static {
        // Reads the constant so ItemConstants is initialized together with this class.
        int none = ItemConstants.NONE;
    }
}
