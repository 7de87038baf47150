/*
 * Base Runnable holding a mutable timestamp and enabled flag, both set at construction, for
 * subclasses to read in run.
 */
package unnamed;

public abstract class TimedRunnable implements Runnable {
    public long timestamp;

    public boolean enabled;

    public TimedRunnable(long timestamp, boolean enabled) {
        this.timestamp = timestamp;
        this.enabled = enabled;
    }
}
