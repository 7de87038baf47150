package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import np.NPFog;

// Gives the view a layout weight of 1 so it fills the remaining space
public final class DialogShowListener implements DialogInterface.OnShowListener {
    // Set for the broadcast dialog, whose save and test buttons check the fields before acting.
    public final BroadcastActionDialog fragment;
    public final AlertDialogWrapper dialog;

    public DialogShowListener() {
        this(null, null);
    }

    public DialogShowListener(BroadcastActionDialog fragment, AlertDialogWrapper dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The buttons get their own click handlers, so an invalid entry doesn't close the dialog.
        if (fragment != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickHandler(fragment, 3));
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new ClickHandler(fragment, 4));
            return;
        }
        // Every exception is swallowed, including a failed cast of the dialog or its layout
        // params, so the dialog then shows unchanged.
        try {
            Dialog settingsDialog = (Dialog) dialogInterface;
            if (settingsDialog.getWindow() != null) {
                View view = settingsDialog.getWindow().findViewById(
                    NPFog.d(2132694303)
                );
                if (view != null) {
                    ((LinearLayout.LayoutParams) view.getLayoutParams()).weight =
                        1.0f;
                }
            }
        } catch (Exception unused) {}
    }
}
