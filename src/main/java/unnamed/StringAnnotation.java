/*
 * Holds one string; equality and hash follow that string, and toString shows it as
 * StringAnnotation(value=...).
 */
package unnamed;

public final class StringAnnotation {
    public final String value;

    public StringAnnotation(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        // instanceof is false for null, so null is never equal.
        if (!(other instanceof StringAnnotation)) {
            return false;
        }

        // value must be non-null here and in hashCode, or these calls throw.
        return value.equals(((StringAnnotation) other).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("StringAnnotation(value=", this.value, ")");
    }
}
