package unnamed;

import androidx.preference.Preference;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

/**
 * Click on a warning that DispatchTask kind 20 adds to the permission screen. Kind 0 (accessibility
 * off) starts the grant, as the accessibility permission's manual grant button does; kind 1 (app
 * not running) starts the app, as the same warning on the edges screen does.
 */
public final class PermissionClickHandler implements Preference.OnPreferenceClickListener {
    public final DispatchTask task;
    public final int kind;

    public PermissionClickHandler(DispatchTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        PermissionSettingsFragment fragment = (PermissionSettingsFragment) task.target;
        if (kind == 0) {
            new PermissionSettingsListener(fragment, 2).callback();
        } else {
            ((ActivitySettingsMain) fragment.requireActivity()).enableAppStart();
        }
        return false;
    }
}
