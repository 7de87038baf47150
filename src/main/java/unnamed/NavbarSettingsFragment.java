package unnamed;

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
        for (AppSettings setting : new AppSettings[]{AppSettings.NAVBAR_MODE, AppSettings.SHOW_NAVBAR_FOR_BLACKLISTED_APPS, AppSettings.SHOW_NAVBAR_KEYBOARD}) {
            ToastUtils.setupSwitch((AdvancedSwitchPreference) findPreference(setting.getKey()), setting, prefs, changeListener, null);
        }
        AdvancedSwitchPreference navbarPreference = (AdvancedSwitchPreference) findPreference(AppSettings.NAVBAR_MODE.getKey());
        if (navbarPreference != null && !AccessibilityUtils.hasSecureSettingsPermission(requireContext())) {
            navbarPreference.deactivate(permissionListener);
        }
    }
}
