/*
 * Consumer that forwards each accepted value to a ResultCallback. Whatever kind holds, target must
 * be a ResultCallback and value a DebugResponse, or the casts throw ClassCastException.
 */
package unnamed;

import java.util.ArrayList;

public final class CallbackDispatcher implements androidx.core.util.Consumer {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object handler) {
        this.kind = kind;
        this.target = handler;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            default:
                ((ResultCallback) this.target).onResult((DebugResponse) value);
                return;
        }
    }
}
