package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.widget.Toast;

import eu.galsano.preference.AppSettings;

/**
 * Hides or shows the navigation bar below Android 11 through the global immersive-mode policy,
 * which needs the secure-settings permission. setNavbarModeFlag hides the bar and
 * getNavbarModeFlag shows it again; each returns whether the setting was written, and with
 * notify a refused write asks for the permission in a toast.
 */
public final class NavbarUtils {
    public static final String POLICY_CONTROL = "policy_control";

    public static boolean setNavbarModeFlag(Context context, boolean notify) {
        return writePolicy(context, "immersive.navigation=*", notify);
    }

    public static boolean getNavbarModeFlag(Context context, boolean notify) {
        return writePolicy(context, null, notify);
    }

    public static boolean writePolicy(Context context, String policy, boolean notify) {
        try {
            return Settings.Global.putString(context.getContentResolver(), POLICY_CONTROL, policy);
        } catch (SecurityException e) {
            Logger3.tag("NavbarUtils").logError(e, "policy_control");
            if (notify) {
                Toast.makeText(context, StringResources.grant_permission_with_write_secure_settings, Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /** Hides or shows the bar as the stored navigation bar mode says. */
    public static boolean applyFromContext(Context context) {
        return PreferencesUtil.getBooleanSetting(AppSettings.NAVBAR_MODE) ? setNavbarModeFlag(context, true) : getNavbarModeFlag(context, true);
    }
}
