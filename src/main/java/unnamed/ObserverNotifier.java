/*
 * Sends change events to each ChangeCallback registered in the platform Observable's mObservers
 * list. Every dispatch goes from the last registered observer to the first, so an observer that
 * unregisters itself during a callback does not shift the entries still to be visited.
 */
package unnamed;

import android.database.Observable;

public final class ObserverNotifier extends Observable {
    /**
     * Both ints go unchanged to each observer's onInserted; with no observers registered, the loop
     * does nothing.
     */
    public final void dispatchItemRangeInserted(int i, int i2) {
        for (int i3 = this.mObservers.size() - 1; i3 >= 0; i3--) {
            ((ChangeCallback) this.mObservers.get(i3)).onInserted(i, i2);
        }
    }

    public final void dispatchItemRangeRemoved(int i, int i2) {
        for (int i3 = this.mObservers.size() - 1; i3 >= 0; i3--) {
            ((ChangeCallback) this.mObservers.get(i3)).onRemoved(i, i2);
        }
    }

    public final void dispatchChangeComplete() {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((ChangeCallback) this.mObservers.get(size)).onChangeComplete();
        }
    }

    public final void dispatchItemRangeChanged(int i, int i2) {
        for (int i3 = this.mObservers.size() - 1; i3 >= 0; i3--) {
            ((ChangeCallback) this.mObservers.get(i3)).onMoved(i, i2);
        }
    }

    public final void dispatchInvalidated() {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((ChangeCallback) this.mObservers.get(size)).onDispatchStart();
        }
    }

    /**
     * The payload is passed to every observer as it is, including null.
     */
    public final void dispatchItemRangeChangedWithPayload(int i, int i2, Object obj) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((ChangeCallback) this.mObservers.get(size)).onChanged(i, i2, obj);
        }
    }

    /**
     * False only while no observer is registered.
     */
    public final boolean hasAnyObservers() {
        return !this.mObservers.isEmpty();
    }
}
