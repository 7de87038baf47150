/*
 * Queues tasks in a deque created on first use and runs one task per runNext call. activeCount
 * packs two counters into one long: plain acquires count in the low 32 bits and highPart acquires
 * count from bit 32 up. acquire and release must be paired with the same flag.
 */
package unnamed;

import kotlin.collections.ArrayDeque;

public abstract class TaskScheduler extends BasePreference {
    public static final int NONE;
    public ArrayDeque taskQueue;
    public boolean shutdownRequested;
    public long activeCount;

    public final void release(boolean highPart) {
        // Example: acquire(true) then acquire(false) leaves 0x100000001; releasing both brings it
        // back to 0, and shutdown runs once the count is zero or below while shutdownRequested is
        // set.
        long j = highPart ? 0x100000000L : 1;
        long j2 = activeCount - j;
        activeCount = j2;
        if (j2 <= 0 && shutdownRequested) {
            shutdown();
        }
    }

    public final void enqueue(QueuedTask task) {
        ArrayDeque queue = taskQueue;
        if (queue == null) {
            queue = new ArrayDeque();
            taskQueue = queue;
        }
        queue.addLast(task);
    }

    public final void acquire(boolean highPart) {
        activeCount += highPart ? 0x100000000L : 1;
        if (!highPart) {
            // Only a low-part acquire sets shutdownRequested, and no code here clears it.
            shutdownRequested = true;
        }
    }

    public abstract long getDelay();

    public final boolean runNext() {
        ArrayDeque queue = taskQueue;
        if (queue == null) {
            return false;
        }
        // Returns false both when no queue exists yet and when the queue is empty.
        QueuedTask task = (QueuedTask) queue.removeFirstOrNull();
        if (task == null) {
            return false;
        } else {
            task.run();
            return true;
        }
    }

    public abstract void shutdown();

    static {
        NONE = 0;
    }
}
