/*
 * Waiter node: the no-argument constructor registers the current thread through ThreadStateHelper,
 * and nextWaiter links nodes.
 */
package unnamed;

public final class OwnedLock {
    // Built without registering the current thread.
    public static final OwnedLock SENTINEL = new OwnedLock(0);
    public volatile OwnedLock nextWaiter;
    public volatile Thread owningThread;

    public OwnedLock() {
        ThreadStateHelper.waiterUpdater.setWaiter(this, Thread.currentThread());
    }

    public OwnedLock(int unused) {
    }
}
