/*
 * A preference click listener that, unless disabled, asks the hosting settings activity to query
 * the pro purchase. Both kinds take the same action. Every path returns false, so the click is
 * never reported as handled.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

public final class SettingsPreferenceListener2 implements PreferenceClickListener {
    public final int kind;
    public final Fragment fragment;
    public final boolean disabled;

    public SettingsPreferenceListener2(Fragment settingsFragment, boolean z, int i) {
        this.kind = i;
        this.fragment = settingsFragment;
        this.disabled = z;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        int i = this.kind;
        boolean z = this.disabled;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                // The null check skips the call when the fragment has no activity. The cast throws
                // ClassCastException if the host is not ActivitySettingsMain.
                if (!z && fragment.getActivity() != null) {
                    ((ActivitySettingsMain) fragment.getActivity()).queryProPurchase();
                    return false;
                }
                break;
            default:
                if (!z && fragment.getActivity() != null) {
                    ((ActivitySettingsMain) fragment.getActivity()).queryProPurchase();
                    break;
                }
                break;
        }
        return false;
    }
}
