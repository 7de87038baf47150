/*
 * Handles the success or failure reported for a permission request made from a
 * PermissionsFragment. On failure it shows a short toast from a string resource and resets the
 * fragment's root permission. On success it stores the secure-settings grant flag in the
 * fragment's permissionState, as false when flag is 0 and true otherwise, then rebuilds the
 * preferences.
 */
package unnamed;

import android.widget.Toast;

public final class FlagResultCallback implements ClickCallback {

    /**
     * Picks the branch in onResult: 0 records the grant flag as false, any other value records it
     * as true.
     */
    public final int flag;
    public final PermissionPrefClickHandler host;

    public FlagResultCallback(PermissionPrefClickHandler host, int flag) {
        this.flag = flag;
        this.host = host;
    }

    @Override
    public final void onResult(boolean success) {
        switch (flag){
            case 0:{
                PermissionsFragment fragment=host.fragment;
                // Skips all work once the fragment is detached, since requireContext would throw
                // and preferences cannot be rebuilt.
                if (fragment.isAdded()) {
                    if (!success) {
                        UbkUtil.showToastResource(fragment.requireContext(), 2131952856, Toast.LENGTH_SHORT);
                        fragment.resetRootPermission();
                    } else {
                        fragment.permissionState = FlagUtil.withSecureSettingsGranted(fragment.permissionState, false);
                        // Rebuilds the preference screen with a null saved state so it reflects
                        // the updated permissionState.
                        fragment.onCreatePreferences(null);
                    }
                }
            }
            break;
            default:{
                PermissionsFragment fragment=host.fragment;
                if (fragment.isAdded()) {
                    if (!success) {
                        UbkUtil.showToastResource(fragment.requireContext(), 2131952856, Toast.LENGTH_SHORT);
                        fragment.resetRootPermission();
                    } else {
                        fragment.permissionState = FlagUtil.withSecureSettingsGranted(fragment.permissionState, true);
                        fragment.onCreatePreferences(null);
                    }
                }
            }
            break;
        }
    }
}
