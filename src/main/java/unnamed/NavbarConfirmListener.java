package unnamed;

import androidx.preference.Preference;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

/**
 * A confirm button of the hide-navigation-bar warning: the hub stores NAVBAR_MODE on and sends it
 * to the service. Kind 0 (ok with notification) first turns the persistent notification on, from
 * which the bar can be brought back; kind 1 leaves the notification setting as it is.
 */
public final class NavbarConfirmListener implements ActionCallback {
    public final DelegateHolder owner;
    public final Preference preference;
    public final int kind;

    public NavbarConfirmListener(DelegateHolder owner, Preference preference, int kind) {
        this.owner = owner;
        this.preference = preference;
        this.kind = kind;
    }

    @Override
    public boolean onClick() {
        ActivitySettingsMain activity = (ActivitySettingsMain) ((NavbarSettingsFragment) owner.target).requireActivity();
        if (kind == 0) {
            activity.savePreference(Boolean.TRUE, AppSettings.PERSISTENT_NOTIFICATION.getKey());
        }
        activity.savePreference(Boolean.TRUE, preference.getKey());
        return true;
    }
}
