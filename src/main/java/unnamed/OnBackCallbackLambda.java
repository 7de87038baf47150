/*
 * Handles two back-gesture events for the dispatcher it holds, chosen by callbackId: id 0 marks
 * the start of a gesture and any other id a progress update. On start it scans the dispatcher's
 * callbacks deque from its last element to its first. It keeps the first enabled callback as the
 * dispatcher's currentCallback and tells it the gesture began. On progress it reuses that stored
 * callback, searches again only if none is stored, and forwards the event. Both paths return
 * Unit.INSTANCE.
 */
package unnamed;

import java.util.ListIterator;

import kotlin.collections.ArrayDeque;

public final class OnBackCallbackLambda extends FragmentCallbackBase implements OneArgFunction {
    public final int callbackId;
    public final Disposable dispatcher;

    public OnBackCallbackLambda(Disposable dispatcher, int callbackId) {
        super(1);
        this.callbackId = callbackId;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke(Object obj) {
        int callbackId = this.callbackId;
        Unit unit3 = Unit.INSTANCE;
        final Disposable callbackName = this.dispatcher;
        switch (callbackId) {
            case 0:
                final BackEventCompat backEvent = (BackEventCompat) obj;
                // Dereferencing the event makes a null argument fail here with
                // NullPointerException before any callback is touched.
                backEvent.getClass();
                final ArrayDeque callbacks = callbackName.callbacks;
                // Starting the iterator at size() makes previous() walk from the last element back
                // to the first, so the last enabled callback in the deque wins.
                final ListIterator<BackPressedCallback> listIterator = callbacks.listIterator(callbacks.size());

                // Find the topmost enabled callback.
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        obj = null;
                        break;
                    } else {
                        final Object obj2 = listIterator.previous();
                        if (((BackPressedCallback) obj2).isEnabled()) {
                            obj = obj2;
                            break;
                        }
                    }
                }

                final BackPressedCallback currentCallback = (BackPressedCallback) obj;
                // Stored even when null, which clears a callback left over from an earlier
                // gesture.
                callbackName.currentCallback = currentCallback;
                if (currentCallback != null) {
                    currentCallback.handleOnBackStarted(backEvent);
                }
                return unit3;
            default:
                final BackEventCompat backEventCompat2 = (BackEventCompat) obj;
                backEventCompat2.getClass();
                BackPressedCallback currentCallback2 = callbackName.currentCallback;
                // Progress normally goes to the callback chosen at start. The fallback search
                // below finds one the same way but does not store it.
                if (currentCallback2 == null) {
                    final ArrayDeque callbacks2 = callbackName.callbacks;
                    final ListIterator<BackPressedCallback> listIterator2 = callbacks2.listIterator(callbacks2.size());

                    while (true) {
                        if (!listIterator2.hasPrevious()) {
                            obj = null;
                            break;
                        } else {
                            final Object obj2 = listIterator2.previous();
                            if (((BackPressedCallback) obj2).isEnabled()) {
                                obj = obj2;
                                break;
                            }
                        }
                    }

                    currentCallback2 = (BackPressedCallback) obj;
                }
                if (currentCallback2 != null) {
                    currentCallback2.handleOnBackProgressed(backEventCompat2);
                }
                return unit3;
        }
    }
}
