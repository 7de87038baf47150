package unnamed;

public final class ThreadWaiter {
    public static final ThreadWaiter NONE = new ThreadWaiter(0);
    public volatile ThreadWaiter next;
    public volatile Thread owner;

    /**
     * Records the constructing thread as owner, so create it on the thread that waits.
     */
    public ThreadWaiter() {
        FutureBase.atomicHelper.putThread(this, Thread.currentThread());
    }

    // Creates the shared sentinel without recording a thread.
    public ThreadWaiter(int ignored) {}
}
