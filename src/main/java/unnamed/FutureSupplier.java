package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * Starts one step of an asynchronous chain and gives the future that completes when it is done.
 */
public interface FutureSupplier {
    CompletableFuture get();
}
