package unnamed;

import eu.galsano.preference.AdvancedSwitchPreference;
import eu.galsano.preference.AppSettings;

/**
 * The navigation bar page. Its NAVBAR_MODE switch goes through changeListener, which asks before
 * the bar is hidden. Without the secure settings permission the switch is deactivated, and a tap
 * on it says that the permission is missing.
 */
public class NavbarSettingsFragment extends TipsFragment {
    public final DelegateHolder changeListener = new DelegateHolder(11, this);
    public final DispatchClickListener permissionListener = new DispatchClickListener(14, this);

    @Override
    public final void updateSupportState() {
        super.updateSupportState();
        AdvancedSwitchPreference navbarPreference = (AdvancedSwitchPreference) findPreference(AppSettings.NAVBAR_MODE.getKey());
        if (navbarPreference != null) {
            navbarPreference.setOnPreferenceChangeListener(changeListener);
            if (!AccessibilityUtils.hasSecureSettingsPermission(requireContext())) {
                navbarPreference.deactivate(permissionListener);
            }
        }
    }
}
