/*
 * Runs submitted tasks one at a time on a delegate executor, in submission order. Each task is
 * wrapped before it is queued, and active is the wrapper most recently handed to the delegate. A
 * new submission starts dispatch only when active is null.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public final Executor delegate;
    public final Object lock = new Object();
    public final ArrayDeque pending = new ArrayDeque();
    public Runnable active;

    public SerialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable runnable) {
        synchronized (lock) {
            pending.add(new TaskRunnable(this, 12, runnable));
            if (active == null) {
                scheduleNext();
            }
        }
    }

    public final void scheduleNext() {
        synchronized (lock) {
            // An empty queue leaves active null, so the next execute call starts dispatch again.
            Runnable next = (Runnable) pending.poll();
            active = next;
            if (next != null) {
                delegate.execute(next);
            }
        }
    }
}
