/*
 * Counts outstanding holds under one lock and, when the last one is released, submits a single
 * drain task to the executor. close stops further draining and runs every queued task once. All
 * reads and writes of pendingCount, scheduled, closed and tasks happen while holding lock.
 */
package unnamed;

import java.util.ArrayList;

public final class DeferredTaskQueue {
    public final TaskExecutor executor;
    public final Object lock;
    public final QueueCallback listener;
    public int pendingCount;
    public boolean scheduled;
    public boolean closed;
    public final ArrayList tasks;
    public final BindTimeoutTask drainRunnable;

    public DeferredTaskQueue(TaskExecutor executor, QueueCallback listener) {
        this.executor = executor;
        this.listener = listener;
        this.lock = new Object();
        this.tasks = new ArrayList();
        this.drainRunnable = new BindTimeoutTask(18, this);
    }

    public final void release() {
        Object object = this.lock;
        synchronized (object) {
            if (this.closed) {
                return;
            }
            // Releasing when closed or when the count is already zero does nothing, so the count
            // never goes negative.
            if (!(this.pendingCount > 0)) {
                return;
            }
            int n2 = this.pendingCount - 1;
            this.pendingCount = n2;
            // The drain is submitted only on the step that reaches zero, and only if none is
            // already scheduled.
            if (this.scheduled) {
                return;
            }
            if (n2 != 0) {
                return;
            }
            this.scheduled = true;
            this.executor.execute(this.drainRunnable);
        }
    }

    public final void close() {
        Object object = this.lock;
        synchronized (object) {
            this.closed = true;
            ArrayList arrayList = this.tasks;
            int n = arrayList.size();
            int n2 = 0;
            while (n2 < n) {
                Object e = arrayList.get(n2);
                ++n2;
                ((ValueProvider2) e).invoke();
            }
            this.tasks.clear();
            return;
        }
    }
}
