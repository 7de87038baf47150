package unnamed;

import androidx.preference.Preference;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

/**
 * A confirm button of the hide-navigation-bar warning of the secure permission page: the hub
 * stores the switch on and sends it to the service. Kind 0 (ok with notification) first turns the
 * persistent notification on, from which the bar can be brought back; kind 1 leaves it as it is.
 */
public final class PreferenceDialogAction implements ActionCallback {
    public final SecurePermissionListener owner;
    public final Preference preference;
    public final int kind;

    public PreferenceDialogAction(SecurePermissionListener owner, Preference preference, int kind) {
        this.owner = owner;
        this.preference = preference;
        this.kind = kind;
    }

    @Override
    public boolean onClick() {
        ActivitySettingsMain activity = (ActivitySettingsMain) owner.fragment.requireActivity();
        if (kind == 0) {
            activity.savePreference(Boolean.TRUE, AppSettings.PERSISTENT_NOTIFICATION.getKey());
        }
        activity.savePreference(Boolean.TRUE, preference.getKey());
        return true;
    }
}
