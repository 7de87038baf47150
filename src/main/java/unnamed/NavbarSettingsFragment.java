package unnamed;

import androidx.preference.PreferenceScreen;

import eu.galsano.preference.AdvancedSwitchPreference;
import eu.galsano.preference.AppSettings;

/**
 * The navigation bar page. Its preferences go through changeListener, which asks before the bar is
 * hidden and saves the others through the activity. Without the secure settings permission the
 * NAVBAR_MODE switch is deactivated, and a tap on it says that the permission is missing.
 */
public class NavbarSettingsFragment extends TipsFragment {
    public final DelegateHolder changeListener = new DelegateHolder(11, this);
    public final DispatchClickListener permissionListener = new DispatchClickListener(14, this);

    @Override
    public final void updateSupportState() {
        super.updateSupportState();
        PreferenceScreen screen = getPreferenceScreen();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            screen.getPreference(i).setOnPreferenceChangeListener(changeListener);
        }
        AdvancedSwitchPreference navbarPreference = (AdvancedSwitchPreference) findPreference(AppSettings.NAVBAR_MODE.getKey());
        if (navbarPreference != null && !AccessibilityUtils.hasSecureSettingsPermission(requireContext())) {
            navbarPreference.deactivate(permissionListener);
        }
    }
}
