package unnamed;

import java.util.function.Supplier;

/** Hands on the number of the window event that scheduled it. */
public final class DelayedEventSupplier implements Supplier<Long> {
    public final long eventId;

    public DelayedEventSupplier(long eventId) {
        this.eventId = eventId;
    }

    @Override
    public final Long get() {
        return eventId;
    }
}
