/*
 * Records a dropped log event as a timestamp and the reason it was dropped.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public final class DroppedEvent {
    public final LogEventDropped.Reason reason;
    public final long timestamp;

    public DroppedEvent(long timestamp, LogEventDropped.Reason reason) {
        this.timestamp = timestamp;
        this.reason = reason;
    }
}
