package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Positive button of the permission dialog: marks the shared count with 1 (a grant is under way,
 * so the dismiss handler keeps the row loading) and enables the service the chosen way.
 */
public final class GrantClickListener implements DialogInterface.OnClickListener {
    public final int[] count;
    public final PermissionSnapshot permissionState;
    public final int permissionId;
    public final Activity activity;
    public final ChangeCallback callback;

    public GrantClickListener(int[] count, PermissionSnapshot permissionState, int permissionId, Activity activity, ChangeCallback callback) {
        this.count = count;
        this.permissionState = permissionState;
        this.permissionId = permissionId;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        count[0] = 1;
        AccessibilityUtils.enableAccessibilityService(permissionState, permissionId, activity, callback, true);
    }
}
