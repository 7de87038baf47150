package unnamed;

import android.widget.Toast;
import eu.galsano.ubktouch.R;

/**
 * Handles a root-permission result for the permissions screen; mode picks which state is updated
 * on success.
 */
public final class FragmentResultCallback implements ClickCallback {
    public final int mode;
    public final PermissionPrefClickHandler owner;

    public FragmentResultCallback(PermissionPrefClickHandler PermissionPrefClickHandler, int i) {
        this.mode = i;
        this.owner = PermissionPrefClickHandler;
    }

    @Override
    public final void onResult(boolean z) {
        int i = this.mode;
        PermissionPrefClickHandler PermissionPrefClickHandler = this.owner;
        switch (i) {
            case 0:
                PermissionsFragment permissionsFragment = PermissionPrefClickHandler.fragment;
                // The result can arrive after the fragment is detached, and requireContext would
                // throw then, so the result is ignored.
                if (permissionsFragment.isAdded()) {
                    if (!z) {
                        UbkUtil.showToastResource(permissionsFragment.requireContext(), StringResources.root_rights_fail, Toast.LENGTH_SHORT);
                        // A denial is handled the same way in both modes: a message, then
                        // resetRootPermission.
                        permissionsFragment.resetRootPermission();
                    } else {
                        permissionsFragment.updateSystemWriteButton();
                    }
                }
                return;
            default:
                PermissionsFragment permissionsFragment2 = PermissionPrefClickHandler.fragment;

                if (permissionsFragment2.isAdded()) {
                    if (!z) {
                        UbkUtil.showToastResource(permissionsFragment2.requireContext(), StringResources.root_rights_fail, Toast.LENGTH_SHORT);
                        permissionsFragment2.resetRootPermission();
                    } else {
                        // Success replaces permissionState with system writes allowed and keeps
                        // the rest.
                        PermissionState state = permissionsFragment2.permissionState.toBuilder();
                        state.writeSettingsAllowed = true;
                        permissionsFragment2.permissionState = new PermissionState2(state);
                        permissionsFragment2.updateSystemWriteButton();
                    }
                }
                return;
        }
    }
}
