/*
 * Immutable shadow description: a color and an offset, each packed into a long, plus a blur
 * radius. Equality compares color and offset through their value helpers and the radius with ==.
 * toString prints all three in readable form.
 */
package unnamed;

public final class Shadow {
    public final long color;

    public final long offset;

    public final float blurRadius;

    public static final int UNSET;

    static {
        UNSET = 0;
        // Runs the color check once on a fixed value when the class is first loaded.
        MathUtil.checkColor(4278190080L);
    }

    public Shadow(long color, long offset, float blurRadius) {
        super();
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object instanceof Shadow) {
            final Shadow shadow = (Shadow) object;
            return ColorValue.isSameColor(color, shadow.color) && OffsetValue.areEqual(offset, shadow.offset) && blurRadius == shadow.blurRadius;
        } else {
            return false;
        }
    }

    public final int hashCode() {
        final int hashSeed = ColorValue.HASH_SEED;
        // Combines the three fields as (hash(color) * 31 + hash(offset)) * 31 + hash(blurRadius),
        // the usual 31-multiplier scheme.
        int result = Long.hashCode(color) * 31;
        result = (Long.hashCode(offset) + result) * 31;
        return Float.hashCode(blurRadius) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Shadow(color=");
        builder.append(ColorValue.colorToString(color));
        builder.append(", offset=");
        builder.append(OffsetValue.toDisplayString(offset));
        builder.append(", blurRadius=");
        builder.append(blurRadius);
        builder.append(')');
        return builder.toString();
    }
}
