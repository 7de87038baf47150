/*
 * Tracks activity starts for a process-wide lifecycle kept in one shared instance and forwards
 * events to its registry. The first start dispatches ON_RESUME directly. Each later change from
 * zero to one started activity instead cancels delayedPause on the handler.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.Lifecycle$Event;

public final class ProcessLifecycleTracker implements LifecycleProvider {
    public static final ProcessLifecycleTracker instance = new ProcessLifecycleTracker();
    public Handler handler;
    public final MultiTypeListener delayedStop;
    /**
     * Cleared after the first zero-to-one start, so ON_RESUME is sent from here only once.
     */
    public boolean firstResume = true;
    public boolean stopSent = true;
    public int startedCount;
    public int resumedCount;
    public final BindTimeoutTask delayedPause;
    public final LifecycleImpl registry = new LifecycleImpl(this);

    public ProcessLifecycleTracker() {
        BindTimeoutTask bindTimeoutTask = new BindTimeoutTask(22, this);
        this.delayedPause = bindTimeoutTask;
        MultiTypeListener multiTypeListener = new MultiTypeListener(27, this);
        this.delayedStop = multiTypeListener;
    }

    @Override
    public final ItemSource getLifecycle() {
        return this.registry;
    }

    public final void onActivityStarted() {
        int count = this.startedCount + 1;
        this.startedCount = count;
        // Only the change from zero to one started activity acts; further starts just raise the
        // count.
        if (count == 1) {
            if (this.firstResume) {
                this.registry.dispatchEvent(Lifecycle$Event.ON_RESUME);
                this.firstResume = false;
            } else {
                // The handler must be set before a later start reaches here, or removeCallbacks
                // throws NullPointerException.
                Handler handler = this.handler;
                handler.removeCallbacks(this.delayedPause);
            }
        }
    }
}
