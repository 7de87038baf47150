/*
 * Writes and reads Android system, secure and global settings, choosing a path from a
 * PermissionSnapshot. When the matching permission flag is set it makes a direct Settings call,
 * otherwise it sends a command through RootServiceManager when rootPermission is set. The
 * secure-setting methods report their outcome through a ClickCallback. The system and global
 * writers return nothing and do nothing when neither flag is set. putSecureSettingWithRoot reads
 * the root switch from preferences instead, and can hand off to PutSecureSettingCallback to
 * reconnect the root service.
 */
package eu.galsano.ubktouch.util;

import android.content.ContentResolver;
import android.content.Context;
import android.os.RemoteException;
import android.provider.Settings;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.service.AccessibleService;

import unnamed.PermissionSnapshot;
import unnamed.ClickCallback;
import unnamed.ErrorReporter;
import unnamed.PreferencesUtil;
import unnamed.RootServiceManager;
import unnamed.ServiceState;
import unnamed.ThrowHelper;

public abstract class SettingsWriter {

    public static void putSystemInt(PermissionSnapshot callback, Context context, String setting, int value) {
        if (callback.writeSettingsAllowed) {
            Settings.System.putInt(context.getContentResolver(), setting, value);
        } else if (callback.rootPermission) {
            // Builds a shell command string; for example, setting screen_brightness with value 120
            // gives "settings put system screen_brightness 120". The outcome is not checked.
            RootServiceManager.hasPermission(null, "settings put system " + setting + " " + value);
        }
    }

    public static int getSystemInt(PermissionSnapshot callback, Context context, String setting, int def) {

        if (callback.writeSettingsAllowed) {
            return Settings.System.getInt(context.getContentResolver(), setting, def);
        }
        if (callback.rootPermission) {
            final String settingStr = RootServiceManager.getProperty(null, "settings get system " + setting);
            // Integer.parseInt throws NumberFormatException if the shell output is not a plain
            // integer, while a null output falls through to def.
            if (settingStr != null) return Integer.parseInt(settingStr);
        }
        return def;
    }

    /**
     * The consumer is called once on every path; the root path waits for the root service (up to
     * 4 s).
     */
    public static void putSecureSettingAsync(PermissionSnapshot callback, Context context, String setting, String value, ClickCallback consumer) {

        if (callback.writeSecureSettingsGranted) {
            final ContentResolver contentResolver = context.getContentResolver();
            boolean success = false;
            try {
                // A SecurityException is swallowed, which leaves success false so the consumer is
                // still told the write failed.
                success = Settings.Secure.putString(contentResolver, setting, value);
            } catch (SecurityException se) {
                // setting has not been changed
            }
            consumer.onResult(success);
        } else if (callback.rootPermission) {
            consumer.onResult(RootServiceManager.putSecureSetting(setting, value));
        } else consumer.onResult(false);
    }

    public static void putSecureSettingWithRoot(AccessibleService service, ContentResolver contentResolver, String setting, String value, ClickCallback consumer) {
        boolean success = false;
        // The direct write is tried first with no permission check, and if it succeeds the root
        // path is skipped entirely.
        try {
            success = Settings.Secure.putString(contentResolver, setting, value);
        } catch (SecurityException se) {
            // setting has not been changed
        }
        if (success) {
            consumer.onResult(true);
            return;
        }
        if (PreferencesUtil.getBooleanSetting(AppSettings.ROOT_PERMISSION_SWITCH)) {
            // A root write that succeeds ends here; only a failed one goes on to reconnecting the
            // root service.
            if (RootServiceManager.putSecureSetting(setting, value)) {
                consumer.onResult(true);
                return;
            }
            // The callback keeps the setting, value and consumer so the write can be repeated once
            // the service answers.
            final PutSecureSettingCallback callback = new PutSecureSettingCallback(setting, value, consumer);
            try {
                // If this throws RemoteException, the exception is reported and the consumer is
                // told the write failed.
                RootServiceManager.retryConnection(service, callback);
            } catch (RemoteException e) {
                ErrorReporter.report(e);
                consumer.onResult(false);
            }
        } else {
            consumer.onResult(false); // setting has not been changed
        }
    }

    public static void putStayAwakeSetting(PermissionSnapshot callback, ServiceState serviceState, String answer) {
        // Direct write needs secure-settings permission, else root. The answer is passed through as a raw string.
        if (callback.writeSecureSettingsGranted) {
            Settings.Global.putString(serviceState.getContentResolver(),
                    Settings.Global.STAY_ON_WHILE_PLUGGED_IN, answer);
        } else if (callback.rootPermission) {
            RootServiceManager.hasPermission(null, "settings put global " + Settings.Global.STAY_ON_WHILE_PLUGGED_IN + " " + answer);
        }
    }
}
