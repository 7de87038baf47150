package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import eu.galsano.preference.AppSettings;

/**
 * The app's permissions as they stand, mutable while it is built; PermissionSnapshot is the
 * read-only copy that pages and actions read. load reads the real state. INSTANCE keeps when the
 * service last reported a missing permission.
 */
public final class PermissionState {
    public static final PermissionState INSTANCE = new PermissionState();

    /** WRITE_SECURE_SETTINGS is held (granted through ADB, root or Shizuku). */
    public boolean writeSecureSettingsGranted;
    /** Settings.System may be written (the WRITE_SETTINGS app op is allowed). */
    public boolean writeSettingsAllowed;
    /** The user's root switch. */
    public boolean rootPermission;
    /** The user's Shizuku switch. */
    public boolean shizukuPermission;
    public boolean shizukuInstalled;
    public volatile long missingPermissionsTime;

    public void load(Context context) {
        writeSecureSettingsGranted = context.checkSelfPermission(Manifest.permission.WRITE_SECURE_SETTINGS)
                == PackageManager.PERMISSION_GRANTED;
        writeSettingsAllowed = Settings.System.canWrite(context);
        rootPermission = Prefs.readBoolean(AppSettings.ROOT_PERMISSION_SWITCH.getKey(), false);
        shizukuPermission = Prefs.readBoolean(AppSettings.SHIZUKU_PERMISSION_SWITCH.getKey(), false);
        try {
            context.getPackageManager().getPackageInfo("moe.shizuku.privileged.api", 0);
            shizukuInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            shizukuInstalled = false;
        }
    }

    public void recordTime(long time) {
        missingPermissionsTime = time;
    }
}
