/*
 * Sits as the pending value inside a TaskFuture and, when run, moves the listener future's result
 * into that future.
 */
package unnamed;

public final class CompletionRunnable implements Runnable {

    public final TaskFuture future;

    public final ExecutableFuture listener;

    public CompletionRunnable(TaskFuture future, ExecutableFuture listener) {
        this.future = future;
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (future.value == this) {
            Object cause = TaskFuture.getFutureValue(listener);
            // The compare-and-set replaces only this placeholder, so completion fires once and is
            // skipped if another value was stored first.
            if (FailableFuture.atomicHelper.casValue(future, this, cause))
                TaskFuture.complete(future);
        }
    }
}
