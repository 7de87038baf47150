package unnamed;

/**
 * A method of TaskHandler that nothing reaches: a node action run asynchronously for CustomController (get, its FutureSupplier). No TaskHandler is built for it, and its consumer class exists nowhere in the project. Moved unchanged out of TaskHandler; this file stays out of the build.
 */
public abstract class TaskHandlerOrphanBranches {
    @Override
    public CompletableFuture get() {
        CustomController customController = (CustomController) owner;
        AccessibilityNodeInfo node = (AccessibilityNodeInfo) payload;
        // The node action runs asynchronously on BackgroundExecutor, not on the caller's thread.
        return CompletableFuture.completedFuture(null)
                .thenAcceptAsync(new NodeActionConsumer(customController, node, 0), ThreadPoolManager.executor);
    }
}
