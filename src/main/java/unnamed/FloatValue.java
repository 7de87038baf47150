package unnamed;

/**
 * Mutable box for one float, so one shared instance carries a changing value.
 */
public final class FloatValue {
    public float value;
}
