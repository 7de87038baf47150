package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import np.NPFog;

// Gives the view a layout weight of 1 so it fills the remaining space
public final class DialogShowListener implements DialogInterface.OnShowListener {

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Every exception is swallowed, including a failed cast of the dialog or its layout
        // params, so the dialog then shows unchanged.
        try {
            Dialog settingsDialog = (AlertDialogWrapper) dialogInterface;
            if (settingsDialog.getWindow() != null) {
                View findViewById = settingsDialog.getWindow().findViewById(
                    NPFog.d(2132694303)
                );
                if (findViewById != null) {
                    ((BaseLayoutParams) findViewById.getLayoutParams()).weight =
                        1.0f;
                }
            }
        } catch (Exception unused) {}
    }
}
