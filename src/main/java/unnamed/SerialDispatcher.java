/*
 * Dispatcher that runs work through its own RunQueue. A runnable is queued and drained on the
 * calling thread only when GlobalHolder's shared state needs no dispatch and the queue is enabled
 * and not paused. In every other case the runnable is wrapped in a DispatchRunnable together with
 * the queue and handed to that shared state.
 */
package unnamed;

public final class SerialDispatcher extends BaseDispatcher {
    public final RunQueue queue = new RunQueue();

    @Override
    public final void dispatch(CancellationCause context, Runnable runnable) {
        // The getClass calls throw NullPointerException for a null context or runnable.
        context.getClass();
        runnable.getClass();
        RunQueue runQueue = this.queue;
        runQueue.getClass();
        MainDispatcher mainDispatcher = DispatcherHolder.main;
        ThemeState themeState = GlobalHolder.instance.state;
        if (!themeState.isDispatchNeeded(context) && !runQueue.paused && runQueue.enabled) {
            if (runQueue.queue.offer(runnable)) {
                runQueue.drain();
                return;
            }
            // A queue that refuses the runnable leads to RootServiceHelper.throwState with this
            // message.
            RootServiceHelper.throwState("cannot enqueue any more runnables");
            return;
        }
        themeState.dispatch(context, new DispatchRunnable(runQueue, runnable, 5));
    }

    @Override
    public final boolean isDispatchNeeded(CancellationCause context) {
        context.getClass();
        MainDispatcher mainDispatcher = DispatcherHolder.main;
        if (GlobalHolder.instance.state.isDispatchNeeded(context)) {
            return true;
        }
        RunQueue runQueue = this.queue;
        // Reached only when the shared state needs no dispatch: an enabled, unpaused queue gives
        // true and a paused or disabled queue gives false.
        return !(runQueue.paused || !runQueue.enabled);
    }
}
