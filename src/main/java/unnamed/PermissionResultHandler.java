/*
 * Reacts to a permission request made from the permission settings screen, reaching the fragment
 * through listener.host. Whatever the result, the accessibility buttons leave their loading state.
 * On success it shows a toast, refreshes the buttons and rebuilds the preferences; otherwise it
 * only shows a toast saying the permission was refused.
 */
package unnamed;

import android.widget.Toast;

public final class PermissionResultHandler implements OnIndexSelectedListener, ChangeCallback {
    public final PermissionSettingsListener listener;

    public PermissionResultHandler(PermissionSettingsListener permissionPreferenceListener2) {
        this.listener = permissionPreferenceListener2;
    }

    @Override
    public void onChanged(boolean success) {
        PermissionSettingsFragment permissionSettingsFragment = this.listener.host;
        permissionSettingsFragment.accessibilityButtons.setLoading(false);
        if (success) {
            UbkUtil.showToastResource(permissionSettingsFragment.getContext(), StringResources.permission_granted, Toast.LENGTH_SHORT);
            permissionSettingsFragment.refreshAccessibilityButtons();
            permissionSettingsFragment.onCreatePreferences(null);
            return;
        }
        UbkUtil.showToastResource(permissionSettingsFragment.getContext(), StringResources.permission_not_granted, Toast.LENGTH_SHORT);
    }

    @Override
    public void select(int position) {
        // Any choice other than position 1 ends the loading state, while position 1 leaves it
        // running.
        if (position != 1) {
            this.listener.host.accessibilityButtons.setLoading(false);
        }
    }
}
