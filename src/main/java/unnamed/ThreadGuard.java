package unnamed;

public final class ThreadGuard {

    /**
     * Shared instance made with the constructor that registers nothing.
     */
    public static final ThreadGuard INSTANCE = new ThreadGuard(0);

    public volatile ThreadGuard nextInstance;
    public volatile Thread thread;

    public ThreadGuard() {
        // Hands this instance and the constructing thread to FeatureFlags.guard.
        FeatureFlags.guard.register(this, Thread.currentThread());
    }

    // Creates an instance without registering the current thread.
    public ThreadGuard(int ignored) {}
}
