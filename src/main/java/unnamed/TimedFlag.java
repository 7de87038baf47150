/*
 * Pairs a boolean flag with a long timestamp; both fields are mutable.
 */
package unnamed;

public final class TimedFlag {
    public long timestamp;
    public boolean enabled;
}
