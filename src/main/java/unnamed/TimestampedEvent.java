/*
 * BaseEvent that adds a mutable timestamp in milliseconds.
 */
package unnamed;

public final class TimestampedEvent extends BaseEvent {
    public long timeMillis;
}
