/*
 * Wraps a payload as a value key whose equality, hash and text depend on the payload and the
 * constant DEFAULT priority.
 */
package unnamed;

public final class EventKey {
    public final Payload payload;

    public EventKey(Payload payload) {
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object o) {
        // Equality rests on payload alone, since both sides use TaskPriority.DEFAULT; a null
        // payload throws here.
        if (o != this) {
            if (o instanceof EventKey) {
                EventKey other = (EventKey) o;
                if (payload.equals(other.payload)) {
                    TaskPriority priority = TaskPriority.DEFAULT;
                    if (priority.equals(priority)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 1000003 and XORs each part in, letting int overflow wrap; equal payloads
        // give equal hashes.
        int result = 1000003;
        result = (result * 1000003) ^ payload.hashCode();
        return (result * 1000003) ^ TaskPriority.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        return "Event{code=null, payload=" + payload + ", priority=" + TaskPriority.DEFAULT + "}";
    }
}
