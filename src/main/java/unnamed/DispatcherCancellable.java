/*
 * Undoes one back-callback registration: cancel detaches the callback from the dispatcher, cancels
 * it if it is the one in progress, and clears its enabled-changed hook.
 */
package unnamed;

public final class DispatcherCancellable implements Cancellable {
    public final BackPressedCallback callback;
    public final Disposable dispatcher;

    public DispatcherCancellable(Disposable dispatcher, BackPressedCallback callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public final void cancel() {
        Disposable dispatcher$activity_release = this.dispatcher;
        dispatcher$activity_release.callbacks.remove(this.callback);
        // Only the callback currently handling a back gesture is told it was cancelled, and
        // current is cleared so the dispatcher stops pointing at it.
        if (Intrinsics.areEqual(dispatcher$activity_release.current, this.callback)) {
            this.callback.handleOnBackCancelled();
            dispatcher$activity_release.current = null;
        }
        this.callback.removeCancellable(this);
        Invocable enabledChangedCallback = this.callback.getEnabledChangedCallback$activity_release();
        if (enabledChangedCallback != null) {
            enabledChangedCallback.invoke();
        }
        this.callback.setEnabledChangedCallback$activity_release(null);
    }
}
