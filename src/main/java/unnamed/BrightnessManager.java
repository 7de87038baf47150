package unnamed;

import android.content.Context;

/**
 * The service's view of the permissions that settings writes (brightness, rotation, auto
 * brightness) depend on. Each read loads the current state, so a permission granted while the
 * service runs counts at once.
 */
public final class BrightnessManager {
    public final Context context;
    /** The root service's state (RootState), published by the root switch and the root callbacks. */
    public final ServiceBridge bridge = new ServiceBridge();

    public BrightnessManager(Context context) {
        this.context = context;
    }

    public static PermissionSnapshot getAccess(BrightnessManager manager) {
        return FlagUtil.createState(manager.context);
    }

    /** The root state published so far; before any, nothing is requested and nothing bound. */
    public static RootState getState(BrightnessManager manager) {
        Object value = manager.bridge.value;
        return value instanceof RootState ? (RootState) value : new RootState(false, false);
    }

    /** A root bind, ping, grant or revoke answered; result tells whether root answered yes. */
    public final void setResult(boolean result) {
        bridge.update(new RootState(getState(this).bindRequested, result));
    }

    /**
     * Nothing is cached here: getAccess reads the permission state on each call.
     */
    public void refresh() {
    }
}
