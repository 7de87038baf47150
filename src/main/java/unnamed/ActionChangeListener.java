package unnamed;

import android.content.Intent;

import androidx.preference.Preference;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.ui.settings.custom_actions.ActivitySettingsManageCustomActions;

/**
 * The custom action page's listener: a changed default action is stored and sent to the service,
 * and its icon shown again; a tap on the empty list's entry opens the custom actions manager.
 */
public final class ActionChangeListener implements OnPreferenceChangeListener, PreferenceClickListener {
    public final CustomActionsFragment fragment;

    public ActionChangeListener(CustomActionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        ((ActivitySettingsMain) fragment.requireActivity()).savePreference(newValue, preference.getKey());
        fragment.refreshDefaultIcon("CUSTOM_ACTION_DEFAULT_ACTION_" + fragment.actionId2);
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.startActivity(new Intent(fragment.requireContext(), ActivitySettingsManageCustomActions.class));
        return false;
    }
}
