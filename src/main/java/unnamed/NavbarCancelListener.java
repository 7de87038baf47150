package unnamed;

import androidx.preference.SwitchPreference;

import eu.galsano.preference.AppSettings;

/**
 * Runs when the hide-navigation-bar warning is cancelled (back or outside tap): NAVBAR_MODE stays
 * off and the switch goes back off.
 */
public final class NavbarCancelListener implements ActionCallback {
    public final DelegateHolder owner;
    public final SwitchPreference preference;

    public NavbarCancelListener(DelegateHolder owner, SwitchPreference preference) {
        this.owner = owner;
        this.preference = preference;
    }

    @Override
    public boolean onClick() {
        NavbarSettingsFragment fragment = (NavbarSettingsFragment) owner.target;
        PreferencesUtil.putSettingValue(fragment.prefs.edit(), AppSettings.NAVBAR_MODE, Boolean.FALSE, true);
        preference.setChecked(false);
        preference.setSummary(StringResources.navigation_bar_state_summary_off);
        return true;
    }
}
