/*
 * Keeps two floats packed in one long and offers static arithmetic, formatting and equality that
 * work on the raw long, so callers can compute without creating instances. The instance wrapper
 * stores the long and bases equals and hashCode on its bits, so 0.0 and -0.0 count as different
 * and equal NaN bit patterns count as equal.
 */
package unnamed;

/**
 * Offset packed into a long: x as float bits in the high 32 bits, y in the low 32 bits.
 */
public final class OffsetValue {
    public static final long minus(long p, long p1) {
        // Shifting right by 32 and narrowing to int keeps only the high half; masking with
        // 0xffffffffL keeps only the low half.
        float x = Float.intBitsToFloat((int) (p >> 32)) - Float.intBitsToFloat((int) (p1 >> 32));
        float y = Float.intBitsToFloat((int) (p & 0xffffffffL)) - Float.intBitsToFloat((int) (p1 & 0xffffffffL));
        // The mask stops a negative y from sign-extending over the x half; for example y = -1.0f
        // has bits 0xBF800000, which without the mask would set all 32 high bits.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final long plus(long p, long p1) {
        float x = Float.intBitsToFloat((int) (p1 >> 32)) + Float.intBitsToFloat((int) (p >> 32));
        float y = Float.intBitsToFloat((int) (p1 & 0xffffffffL)) + Float.intBitsToFloat((int) (p & 0xffffffffL));
        long xBits = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
    }

    public static String toDisplayString(long p) {
        // Both coordinates NaN marks an unspecified offset
        if ((0x7fffffff7fffffffL & p) != 9205357640488583168L) {
            // Each coordinate is formatted separately, giving a string such as Offset(1.5, -2.0)
            // depending on formatFloat.
            return "Offset(" + AppCompatResources.formatFloat(Float.intBitsToFloat((int) (p >> 32))) + ", "
                    + AppCompatResources.formatFloat(Float.intBitsToFloat((int) (p & 0xffffffffL))) + ")";
        }
        return "Offset.Unspecified";
    }

    public final long packedValue;

    public OffsetValue(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof OffsetValue) {
            long otherValue = ((OffsetValue) other).packedValue;
            // Compares raw bits rather than float values, matching hashCode so equal objects
            // always hash alike.
            if (packedValue == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return toDisplayString(packedValue);
    }

    public static final boolean areEqual(long p0, long p1) {
        return p0 == p1;
    }
}
