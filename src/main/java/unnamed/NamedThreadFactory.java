package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Daemon threads of the root executor, numbered from 1.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final AtomicInteger counter;

    public NamedThreadFactory(int kind, AtomicInteger counter) {
        this.kind = kind;
        this.counter = counter;
    }

    public NamedThreadFactory(int kind) {
        this(kind, new AtomicInteger());
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "RootServiceManager-" + counter.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
