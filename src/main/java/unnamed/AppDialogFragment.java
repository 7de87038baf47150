/*
 * Supplies the dialog for a DialogFragment. onCreateDialog returns a dialog the caller has
 * assigned, or else builds an empty AlertDialog from the host activity once and reuses it.
 * onCancel forwards cancellation to an optional listener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class AppDialogFragment extends DialogFragment {

    public DialogInterface.OnCancelListener cancelListener;
    public Dialog dialog;
    public AlertDialog alertDialog;

    public AppDialogFragment() {}

    public AppDialogFragment(int ignored) {}

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // When no dialog is assigned, setShowsDialog(false) still runs, yet the cached alertDialog
        // is returned. requireNonNull throws if the fragment is not attached to an activity.
        if (dialog == null) {
            setShowsDialog(false);
            if (alertDialog == null) {
                final Activity activity = getActivity();
                java.util.Objects.requireNonNull(activity);
                alertDialog = new AlertDialog.Builder(activity).create();
            }
            return alertDialog;
        }
        return dialog;
    }
}
