package unnamed;

import java.util.ArrayList;

/**
 * One listener for several callbacks. kind decides both how target is cast and what accept does.
 */
public final class CallbackDispatcher implements PictureInPictureListener {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object handler) {
        this.kind = kind;
        this.target = handler;
    }

    /**
     * matcher is not stored; this form always uses kind 3.
     */
    public CallbackDispatcher(SwitchedTask task, LiteralMatcher matcher) {
        this.kind = 3;
        this.target = task;
    }

    @Override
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
            case 2: {
                DebugResponse billingResult = (DebugResponse) value;
                ArrayList items = new ArrayList<>();
                new ArrayList<>();
                // The billing flow receives an empty item list.
                ItemList list = new ItemList(items);
                ((SwitchedTask) this.target).launchBillingFlow(billingResult, list);
                return;
            }
            case 3:
                ((SwitchedTask) this.target).onPurchaseResult((DebugResponse) value);
                return;
            default:
                ((ResultCallback) this.target).onResult((DebugResponse) value);
                return;
        }
    }
}
