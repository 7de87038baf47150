package unnamed;

import android.content.Context;

/**
 * The service's view of the permissions that settings writes (brightness, rotation, auto
 * brightness) depend on. Each read loads the current state, so a permission granted while the
 * service runs counts at once.
 */
public final class BrightnessManager {
    public final Context context;

    public BrightnessManager(Context context) {
        this.context = context;
    }

    public static PermissionState2 getAccess(BrightnessManager manager) {
        PermissionState state = new PermissionState();
        state.load(manager.context);
        return new PermissionState2(state);
    }
}
