package unnamed;

import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Dialogs of the older permission page (PermissionFragment) that turn the accessibility service on.
 */
public abstract class AccessibilityActions {

    /**
     * Asks before turning the service on; a confirmation tries every way the state allows
     * (permission id 5: secure settings, then Shizuku, then root). The listener is told when the
     * dialog closes.
     */
    public static void showActivateDialog(FragmentActivity activity, PermissionState2 permissionState, DialogInterface.OnDismissListener dismissListener) {
        new MaterialAlertDialogBuilder(new ContextThemeWrapper(activity, StyleIds.AppTheme), 0)
                .setMessage(StringResources.accessibility_service_description)
                .setPositiveButton(StringResources.i_understand, new ConfirmClickListener2(permissionState, 5, activity, null))
                .setNegativeButton(StringResources.cancel_button, null)
                .setOnDismissListener(dismissListener)
                .show();
    }

    /** Without a way to turn it on, the user is sent to the system's accessibility settings. */
    public static void requestAccessibilityService(FragmentActivity activity) {
        AccessibilityUtils.showInfoDialog(activity, StringResources.accessibility_service_description);
    }
}
