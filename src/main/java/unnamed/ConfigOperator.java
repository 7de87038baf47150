/*
 * Unary operator whose kind picks one of two jobs. Kind 0 loads a PermissionState from the
 * application context held in argument and returns it. Any other kind runs the wrapped operator on
 * a PermissionSnapshot's builder and wraps the result in a new snapshot.
 */
package unnamed;

import android.content.Context;

import java.util.function.UnaryOperator;

public final class ConfigOperator implements UnaryOperator {
    public final int kind;
    public final Object argument;
    
    public ConfigOperator(int kind, Object argument) {
        this.kind=kind;
        this.argument=argument;
    }
    
    @Override public final Object apply(Object obj) {
        switch (kind) {
            case 0: {
                Context context=(Context) argument;
                PermissionState state=(PermissionState) obj;
        state.load(context.getApplicationContext());
        return state;
            }
            default: {
        PermissionState state=(PermissionState) ((UnaryOperator) argument).apply(((PermissionSnapshot) obj).toBuilder());
        // A null result from the wrapped operator fails here, before a snapshot is built.
        state.getClass(); // null check
        return new PermissionSnapshot(state);
            }
        }
    }
}
