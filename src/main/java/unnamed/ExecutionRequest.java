/*
 * Pairs a Runnable with the Executor to run it on; next links requests into a chain, and EMPTY
 * holds null for both.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutionRequest {
    public static final ExecutionRequest EMPTY = new ExecutionRequest();
    public ExecutionRequest next;
    public final Runnable task;
    public final Executor executor;

    public ExecutionRequest() {
        this.task = null;
        this.executor = null;
    }

    public ExecutionRequest(Runnable runnable, Executor executor) {
        this.task = runnable;
        this.executor = executor;
    }
}
