package unnamed;

/**
 * String building shortcuts.
 */
public final class StringHelper {
    /**
     * Appends value and suffix to the builder and returns the whole text.
     */
    public static String concat(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
