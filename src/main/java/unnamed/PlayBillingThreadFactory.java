/*
 * Wraps the platform's default thread factory and names each thread it creates
 * PlayBillingLibrary-N, with N counting up from 1.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlayBillingThreadFactory implements ThreadFactory {

    public final ThreadFactory delegate = Executors.defaultThreadFactory();

    /**
     * Atomic, so concurrent newThread calls still get distinct numbers: 1, 2, 3 and so on.
     */
    public final AtomicInteger threadCount = new AtomicInteger(1);

    public PlayBillingThreadFactory(BillingHost host) {}

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = delegate.newThread(r);
        thread.setName("PlayBillingLibrary" + "-" + threadCount.getAndIncrement());
        return thread;
    }

}
