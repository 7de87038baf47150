package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;
import androidx.preference.Preference;

import eu.galsano.preference.AdvancedColorPreference;
import eu.galsano.preference.AppSettings;
import eu.galsano.preference.IndicatorSeekBarPreference;

import java.util.ArrayList;
import java.util.List;

public final class CompatHelper {

    /**
     * The ids of the enabled services, other apps' first, with this app's service (serviceId)
     * once at the end; aliasId is the short form of the same id.
     */
    public static ArrayList<String> collectAccessibilityServices(List<AccessibilityServiceInfo> enabled, String serviceId, String aliasId) {
        ArrayList<String> ids = new ArrayList<>();
        for (AccessibilityServiceInfo info : enabled) {
            String id = info.getId();
            if (id != null && !id.equals(serviceId) && !id.equals(aliasId) && !ids.contains(id)) {
                ids.add(id);
            }
        }
        ids.add(serviceId);
        return ids;
    }

    /**
     * Registers a receiver that also hears broadcasts from outside the app, such as SCREEN_OFF.
     */
    public static void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    /**
     * Shows the stored value of a global setting (its default when unset) on a seek bar preference
     * and reports its changes to listener. A missing preference is skipped.
     */
    public static void bindSeekBarPreference(IndicatorSeekBarPreference preference, AppSettings setting, SharedPreferences preferences, Preference.OnPreferenceChangeListener listener) {
        if (preference != null) {
            preference.setInitialValue(preferences.getInt(setting.getKey(), (Integer) setting.getDefaultValue()));
            preference.setOnPreferenceChangeListener(listener);
        }
    }

    /** The colour form of bindSeekBarPreference. */
    public static void bindColorPreference(AdvancedColorPreference preference, AppSettings setting, SharedPreferences preferences, Preference.OnPreferenceChangeListener listener) {
        if (preference != null) {
            preference.saveValue(preferences.getInt(setting.getKey(), (Integer) setting.getDefaultValue()));
            preference.setOnPreferenceChangeListener(listener);
        }
    }

    /** Asks the service to post the notification that leads to the call permission. */
    public static void showCallPermissionNotification(Context context) {
        AppUtil.startServiceWrapper(context, new android.content.Intent(context, eu.galsano.ubktouch.service.AccessibleService.class)
                .setAction("eu.galsano.accessibilityservice.action.SHOW_CALL_PERMISSION_NOTIFICATION"));
    }
}
