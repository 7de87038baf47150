/*
 * Holds a scale factor paired with a timestamp in milliseconds.
 */
package unnamed;

public final class TimedScale {
    public float scale;
    public long timestampMillis;
}
