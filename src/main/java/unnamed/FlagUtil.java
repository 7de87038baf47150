package unnamed;

import android.content.Context;

public final class FlagUtil {
    /** state with bindRequested set to flag; a null state counts as not bound. */
    public static RootState withFlag(RootState state, boolean flag) {
        return new RootState(flag, state != null && state.bound);
    }

    /** A copy of state with rootPermission set to granted. */
    public static PermissionSnapshot withRootGranted(PermissionSnapshot state, boolean granted) {
        PermissionState builder = state.toBuilder();
        builder.rootPermission = granted;
        return new PermissionSnapshot(builder);
    }

    /** A copy of state with writeSecureSettingsGranted set to granted. */
    public static PermissionSnapshot withSecureSettingsGranted(PermissionSnapshot state, boolean granted) {
        PermissionState builder = state.toBuilder();
        builder.writeSecureSettingsGranted = granted;
        return new PermissionSnapshot(builder);
    }

    /** The permission state as it stands now. */
    public static PermissionSnapshot createState(Context context) {
        PermissionState state = new PermissionState();
        state.load(context);
        return new PermissionSnapshot(state);
    }
}
