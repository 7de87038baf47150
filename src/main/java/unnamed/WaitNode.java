package unnamed;

public final class WaitNode {
    public static final WaitNode SHARED = new WaitNode(0);
    public volatile WaitNode next;
    public volatile Thread thread;

    public WaitNode() {
        FailableFuture.atomicHelper.putThread(this, Thread.currentThread());
    }

    // Creates a node without registering the current thread.
    public WaitNode(int marker) {
    }
}
