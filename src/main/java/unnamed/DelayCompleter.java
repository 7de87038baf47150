package unnamed;

import java.util.concurrent.CompletableFuture;

/** Completes future with the number of the window event that scheduled it. */
public final class DelayCompleter implements Runnable {
    public final CompletableFuture future;
    public final long eventId;

    public DelayCompleter(CompletableFuture future, long eventId) {
        this.future = future;
        this.eventId = eventId;
    }

    @Override
    public final void run() {
        future.complete(eventId);
    }
}
