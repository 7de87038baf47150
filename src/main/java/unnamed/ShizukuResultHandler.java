/*
 * Handles the outcome of a permission attempt for the accessibility permission fragment, reached
 * through listener.fragment. Every outcome clears skipChecks and refreshes the permission views. A
 * failure also shows a toast saying the service cannot be reached.
 */
package unnamed;

import android.widget.Toast;

public final class ShizukuResultHandler implements OnIndexSelectedListener, ChangeCallback {
    public final PermissionClickListener listener;

    public ShizukuResultHandler(PermissionClickListener permissionClickListener) {
        this.listener = permissionClickListener;
    }

    @Override
    public void onChanged(boolean success) {
        AccessibilityPermissionFragment accessibilityPermissionFragment = this.listener.fragment;
        accessibilityPermissionFragment.skipChecks = false;
        if (success) {
            accessibilityPermissionFragment.updatePermissionViews();
            return;
        }
        accessibilityPermissionFragment.updatePermissionViews();
        UbkUtil.showToastResource(accessibilityPermissionFragment.getContext(), StringResources.shizuku_cannot_be_reached, Toast.LENGTH_SHORT);
    }

    @Override
    public void select(int position) {
        // Position 1 changes nothing; any other choice resets the flag and redraws the views, just
        // as a result callback would.
        if (position != 1) {
            AccessibilityPermissionFragment accessibilityPermissionFragment = this.listener.fragment;
            accessibilityPermissionFragment.skipChecks = false;
            accessibilityPermissionFragment.updatePermissionViews();
        }
    }
}
