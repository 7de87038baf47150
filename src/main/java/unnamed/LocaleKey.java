package unnamed;

import java.util.Locale;

/**
 * Wrapper class for {@link Locale} objects that provides custom
 * {@code equals()} and {@code hashCode()} implementations based on
 * the locale's language tag.
 */
public final class LocaleKey {

    /** The underlying Locale object. */
    public final Locale locale;

    /**
     * Constructs a {@code LocaleKey} wrapping the given {@link Locale}.
     *
     * @param locale The locale to wrap.
     */
    public LocaleKey(Locale locale) {
        // The locale must be non-null: toString, equals and hashCode all call toLanguageTag on it.
        this.locale = locale;
    }

    /**
     * Returns a string representation of the wrapped locale's language tag.
     *
     * @return The language tag of the locale (e.g., "en-US").
     */
    @Override
    public String toString() {
        return locale.toLanguageTag();
    }

    /**
     * Checks equality based on the locale's language tag.
     *
     * @param obj The object to compare with.
     * @return {@code true} if both objects represent the same language tag,
     * {@code false} otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        // Null or not a LocaleKey?
        if (obj == null || !(obj instanceof LocaleKey)) return false;

        // Object is the same?
        if (this == obj) return true;

        // Compare by language tag
        return java.util.Objects.equals(
                locale.toLanguageTag(),
                ((LocaleKey) obj).locale.toLanguageTag()
        );
    }

    /**
     * Computes the hash code based on the locale's language tag.
     *
     * @return The hash code of the locale's language tag.
     */
    @Override
    public int hashCode() {
        // Hashes the same tag that equals compares, so keys equal by tag always share a hash code;
        // two separate Locale instances for en-US act as one map key.
        return locale.toLanguageTag().hashCode();
    }
}
