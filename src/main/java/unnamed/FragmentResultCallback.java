/*
 * Reports a permission result to the owner's PermissionsFragment and does nothing when the
 * fragment is not added. The mode decides what success does. Mode 0 only refreshes the
 * system-write button. Any other mode first stores a new PermissionSnapshot with
 * writeSettingsAllowed set, then refreshes the button.
 */
package unnamed;

import android.widget.Toast;
import eu.galsano.ubktouch.R;

public final class FragmentResultCallback implements ClickCallback {
    public final int mode;
    public final PermissionPrefClickHandler owner;

    public FragmentResultCallback(PermissionPrefClickHandler owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onResult(boolean success) {
        switch (mode) {
            case 0:
                PermissionsFragment permissionsFragment = owner.fragment;
                // The isAdded check comes before requireContext, which throws when the fragment
                // has no context.
                if (permissionsFragment.isAdded()) {
                    if (!success) {
                        UbkUtil.showToastResource(permissionsFragment.requireContext(), StringResources.root_rights_fail, Toast.LENGTH_SHORT);
                        // A denial is handled the same way in both modes: a message, then
                        // resetRootPermission.
                        permissionsFragment.resetRootPermission();
                    } else {
                        permissionsFragment.updateSystemWriteButton();
                    }
                }
                return;
            // Every mode other than 0 takes this branch, not just 1.
            default:
                PermissionsFragment permissionsFragment2 = owner.fragment;

                if (permissionsFragment2.isAdded()) {
                    if (!success) {
                        UbkUtil.showToastResource(permissionsFragment2.requireContext(), StringResources.root_rights_fail, Toast.LENGTH_SHORT);
                        permissionsFragment2.resetRootPermission();
                    } else {
                        // Success replaces permissionState with system writes allowed and keeps
                        // the rest.
                        PermissionState state = permissionsFragment2.permissionState.toBuilder();
                        state.writeSettingsAllowed = true;
                        permissionsFragment2.permissionState = new PermissionSnapshot(state);
                        // The button is refreshed only after the new snapshot has been assigned.
                        permissionsFragment2.updateSystemWriteButton();
                    }
                }
                return;
        }
    }
}
