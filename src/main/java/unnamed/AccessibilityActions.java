package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ContextThemeWrapper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Dialogs of the older permission page (PermissionFragment) that turn the accessibility service on,
 * and the message shown when the service could not carry out an action.
 */
public abstract class AccessibilityActions {

    /**
     * Asks before turning the service on; a confirmation tries every way the state allows
     * (permission id 5: secure settings, then Shizuku, then root). The listener is told when the
     * dialog closes.
     */
    public static void showActivateDialog(FragmentActivity activity, PermissionSnapshot permissionState, DialogInterface.OnDismissListener dismissListener) {
        new MaterialAlertDialogBuilder(new ContextThemeWrapper(activity, StyleIds.AppTheme), 0)
                .setMessage(StringResources.accessibility_service_description)
                .setPositiveButton(StringResources.i_understand, new EnableServiceClickListener(permissionState, 5, activity, null))
                .setNegativeButton(StringResources.cancel_button, null)
                .setOnDismissListener(dismissListener)
                .show();
    }

    /** Without a way to turn it on, the user is sent to the system's accessibility settings. */
    public static void requestAccessibilityService(FragmentActivity activity) {
        AccessibilityUtils.showInfoDialog(activity, StringResources.accessibility_service_description);
    }

    /**
     * An action of the service found no window to act on or was refused by the system: the user is
     * told that it needs the accessibility permission.
     */
    public static void notifyFailure(Context context) {
        AccessibilityUtils.showAccessibilityPermissionMessage(context);
    }

    /** Shows the home screen: the recent-apps panel's home entry opens it instead of an app. */
    public static void goHome(Context context) {
        context.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
