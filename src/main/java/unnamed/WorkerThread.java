package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * The tutorial's test button after a tap (FlingRunnable kind 1: first the badge, second the
 * button): off the main thread it waits as long as the other steps' countdown (900 ms), then on
 * the main thread clears the badge and enables the button again.
 */
public final class WorkerThread extends Thread {
    public final FlingRunnable task;

    public WorkerThread(FlingRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        TextView badge = (TextView) this.task.first;
        View button = (View) this.task.second;
        try {
            Thread.sleep(900L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        button.post(() -> {
            badge.setText("");
            button.setEnabled(true);
        });
    }
}
