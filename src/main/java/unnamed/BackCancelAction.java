/*
 * Runs one of two back actions on the dispatcher, chosen by index: 0 and any unlisted value call
 * onBackPressed, while 1 cancels a back gesture. Cancelling targets the in-progress callback, or
 * failing that the newest enabled callback. It then clears the in-progress slot and tells the
 * target it was cancelled. Every branch returns zj2.xwzp.
 */
package unnamed;

import java.util.ListIterator;

import kotlin.collections.ArrayDeque;

public final class BackCancelAction extends FragmentCallbackBase implements fi0 {
    public final Disposable dispatcher;
    
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.dispatcher.onBackPressed();
                return zj2.xwzp;
            case 1:
                BackPressedCallback cancelled = this.dispatcher.inProgressCallback;
                if (cancelled == null) {
                    // fall back to the last enabled callback
                    ArrayDeque<BackPressedCallback> backPressedCallbacks = this.dispatcher.callbacks;
                    // Starting the iterator at size() makes previous() walk from the last-added
                    // callback back to the first; with callbacks [A, B, C] where only A and B are
                    // enabled, B is chosen.
                    ListIterator<BackPressedCallback> iterator = backPressedCallbacks.listIterator(backPressedCallbacks.size());
                    while (true) {
                        if (iterator.hasPrevious()) {
                            BackPressedCallback previous = iterator.previous();
                            if (previous.isEnabled()) {
                                cancelled = previous;
                                break;
                            }
                        } else {
                            cancelled = null;
                            break;
                        }
                    }
                }
                // Cleared whether or not a target was found, so a following cancel with no new
                // in-progress callback goes back to the enabled-callback search.
                this.dispatcher.inProgressCallback = (BackPressedCallback) null;
                if (cancelled != null) {
                    cancelled.handleOnBackCancelled();
                }
                return zj2.xwzp;
            default:
                this.dispatcher.onBackPressed();
                return zj2.xwzp;
        }
    }
    
    public BackCancelAction(Disposable disposable, int i) {
        super(0);
        this.index = i;
        this.dispatcher = disposable;
    }
    
    public final int index;
}
