/*
 * Adapts a Runnable to the Callbacks2 lifecycle: only onComplete runs it, once for each call.
 */
package unnamed;

public final class RunnableCompletionListener implements Callbacks2 {
    public final Runnable action;

    public RunnableCompletionListener(Runnable runnable) {
        this.action = runnable;
    }

    @Override
    public final void onStart(Cleanup cleanup) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onComplete(Cleanup cleanup) {
        this.action.run();
    }

    @Override
    public final void onError(Cleanup cleanup) {
    }
}
