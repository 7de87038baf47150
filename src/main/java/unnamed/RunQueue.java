/*
 * Runs queued Runnables from the head of the queue in drain.
 */
package unnamed;

import java.util.ArrayDeque;

public final class RunQueue {
    public final ArrayDeque queue = new ArrayDeque();
    public boolean enabled = true;
    public boolean paused;
    public boolean draining;

    public final void drain() {
        if (draining) {
            return;
        }
        draining = true;
        try {
            // Tasks run only while paused is set or enabled is cleared, checked before each task;
            // a nested drain call returns at once.
            while (!queue.isEmpty() && (paused || !enabled)) {
                Runnable next = (Runnable) queue.poll();
                if (next != null)
                    next.run();
            }
        } finally {
            draining = false;
        }
    }

}
