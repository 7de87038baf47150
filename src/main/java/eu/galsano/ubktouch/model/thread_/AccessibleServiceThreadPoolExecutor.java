/*
 * A scheduled executor whose execute is redirected to a main-looper Handler, so commands given to
 * execute run on the main thread. The submit and schedule methods of ScheduledThreadPoolExecutor
 * do not call execute, so their tasks still run on the pool threads. close shuts the executor down
 * and blocks until it terminates.
 */
package eu.galsano.ubktouch.model.thread_;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class AccessibleServiceThreadPoolExecutor extends ScheduledThreadPoolExecutor
        implements AutoCloseable {

    /**
     * Created when the executor is constructed, so the main looper must already exist at that
     * point.
     */
    private final Handler handler =
            new Handler(Looper.getMainLooper());

    public AccessibleServiceThreadPoolExecutor(final int corePoolSize) {
        super(corePoolSize);
    }

    public AccessibleServiceThreadPoolExecutor(final int corePoolSize, final int maximumPoolSize,
            final long keepAliveTime, final TimeUnit unit, final BlockingQueue<Runnable> workQueue) {
        super(corePoolSize);
    }

    @Override
    public void afterExecute(final Runnable r, final Throwable t) {
        super.afterExecute(r, t);
    }

    @Override
    public final void close() {
        if ((ExecutorService) this != ForkJoinPool.commonPool()) {
            var termination = isTerminated();
            if (!termination) {
                shutdown();
                var interrupted = false;
                while (!termination) {
                    try {
                        // Waits in one-day slices until the executor terminates. The first
                        // interrupt escalates to shutdownNow, later interrupts are absorbed, and
                        // the interrupt flag is restored once waiting ends.
                        termination = awaitTermination(1L, TimeUnit.DAYS);
                    } catch (final InterruptedException e) {
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    // Tasks are handed to the main thread rather than the pool threads
    @Override
    public void execute(final Runnable command) {
        handler.post(command);
    }
}
