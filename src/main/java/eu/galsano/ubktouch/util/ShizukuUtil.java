package eu.galsano.ubktouch.util;

import android.content.Context;
import android.content.pm.PackageManager;

import rikka.shizuku.Shizuku;

/**
 * Tells how far Shizuku is set up: installed, running, and with this app's permission.
 */
public final class ShizukuUtil {
    public static ShizukuState getInstallStatus(Context context) {
        try {
            context.getPackageManager().getPackageInfo("moe.shizuku.privileged.api", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return ShizukuState.NOT_INSTALLED;
        }
        if (!Shizuku.pingBinder()) return ShizukuState.INSTALLED_NOT_RUNNING;
        return Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED
                ? ShizukuState.RUNNING_GRANTED : ShizukuState.RUNNING_NO_PERMISSION;
    }
}
