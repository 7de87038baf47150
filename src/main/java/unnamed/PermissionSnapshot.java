package unnamed;

/**
 * Read-only snapshot of PermissionState; a change goes through toBuilder and a new snapshot.
 */
public final class PermissionSnapshot {
    public final boolean writeSecureSettingsGranted;
    public final boolean writeSettingsAllowed;
    public final boolean rootPermission;
    public final boolean shizukuPermission;
    public final boolean shizukuInstalled;

    public PermissionSnapshot(PermissionState state) {
        writeSecureSettingsGranted = state.writeSecureSettingsGranted;
        writeSettingsAllowed = state.writeSettingsAllowed;
        rootPermission = state.rootPermission;
        shizukuPermission = state.shizukuPermission;
        shizukuInstalled = state.shizukuInstalled;
    }

    /** Secure settings can be read and written: through WRITE_SECURE_SETTINGS or through root. */
    public boolean isReady() {
        return writeSecureSettingsGranted || rootPermission;
    }

    public PermissionState toBuilder() {
        PermissionState state = new PermissionState();
        state.writeSecureSettingsGranted = writeSecureSettingsGranted;
        state.writeSettingsAllowed = writeSettingsAllowed;
        state.rootPermission = rootPermission;
        state.shizukuPermission = shizukuPermission;
        state.shizukuInstalled = shizukuInstalled;
        return state;
    }
}
