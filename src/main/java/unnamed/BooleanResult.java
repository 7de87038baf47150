package unnamed;

import java.util.function.UnaryOperator;

/**
 * Sets one permission of a PermissionState to a result. Kind 1 is root access.
 */
public final class BooleanResult implements UnaryOperator<Object> {
    public final boolean value;
    public final int kind;

    public BooleanResult(boolean value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object apply(Object state) {
        PermissionState permissionState = (PermissionState) state;
        if (kind == 1) {
            permissionState.rootPermission = value;
        }
        return permissionState;
    }
}
