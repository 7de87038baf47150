package unnamed;

/**
 * A constructor and method of DrawableLoader that nothing reaches: a node lookup chained for
 * CustomController (get, its FutureSupplier). No DrawableLoader is built for it, CustomController
 * itself is built nowhere, and the consumer class it names exists nowhere in the project. Moved
 * unchanged out of DrawableLoader; this file stays out of the build.
 */
public abstract class DrawableLoaderOrphanBranches {
    public DrawableLoader(CustomController controller, String itemId, int partnerId, AccessibilityNodeInfo node) {
        this.source = controller;
        this.name = itemId;
        this.index = partnerId;
        this.extra = node;
    }

    @Override
    public CompletableFuture get() {
        CustomController controller = (CustomController) this.source;
        String itemId = (String) this.name;
        AccessibilityNodeInfo node = (AccessibilityNodeInfo) this.extra;

        // Runs the lookup asynchronously, then applies `ix` on the background executor. The
        // accessibility callback receives the node whether the chain succeeds or fails.
        return ToastUtils.runAsync(controller.target, itemId).thenAcceptAsync(new ix(this.index, 0, controller), ThreadPoolManager.executor)
                .whenComplete(new AccessibilityCallback(0, node));
    }
}
