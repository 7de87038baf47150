/*
 * A Future that can also run a Runnable on an Executor the caller supplies.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutableFuture extends Future {
    void execute(Runnable command, Executor executor);
}
