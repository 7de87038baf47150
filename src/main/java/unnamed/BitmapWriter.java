package unnamed;

/**
 * Rounding helper.
 */
public final class BitmapWriter {
    /**
     * Rounds half up to the nearest int. NaN cannot be rounded and throws.
     */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
