package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ExecutorAdapter {
    /** executor, starting each task 120 ms late, so a burst of window events settles first. */
    public static Executor adapt(Executor executor) {
        return CompletableFuture.delayedExecutor(120L, TimeUnit.MILLISECONDS, executor);
    }
}
