package unnamed;

/**
 * A font request's result hand-off copied into CallbackDispatcher (kinds 0 and 1: loading the typeface, notifying the callbacks waiting on one request). Nothing in the app builds a CallbackDispatcher of these kinds and they cannot compile here. Moved unchanged out of CallbackDispatcher; this file stays out of the build.
 */
public abstract class CallbackDispatcherLibraryCopies {
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                FontSpec spec = (FontSpec) value;
                // A null result becomes FontSpec(-3), so loadTypeface always gets a value.
                FontSpec result = spec == null ? new FontSpec(-3) : spec;
                ((MultiTypeHolder) this.target).loadTypeface(result);
                return;
            }
            case 1: {
                FontSpec spec = (FontSpec) value;
                ArrayList callbacks;
                int index;
                // The pending list is taken and removed under the lock, so it is delivered at most
                // once. A missing list means nothing is waiting.
                synchronized (FontLoader.lock) {
                    LookupMap store = FontLoader.store;
                    callbacks = (ArrayList) store.get((String) this.target);
                    if (callbacks == null) {
                        return;
                    }
                    store.remove((String) this.target);
                    index = 0;
                }
                // notify outside the lock
                for (; index < callbacks.size(); index++) {
                    ((PictureInPictureListener) callbacks.get(index)).accept(spec);
                }
                return;
            }
        }
    }
}
