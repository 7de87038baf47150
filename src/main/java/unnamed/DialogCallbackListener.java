/*
 * Dialog button listener that closes the dialog when no callback is set, or when the callback's
 * onClick returns true; a false result keeps the dialog open. Each kind value runs the same logic,
 * and the pressed button index is never read.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCallbackListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final ActionCallback callback;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind)
        {
            case 0:
            // When a callback is present, only a true result from it dismisses; a null callback
            // dismisses unconditionally.
            if (this.callback != null) {
                if (this.callback.onClick()) {
                    dialogInterface.dismiss();
                }
            } else {
                dialogInterface.dismiss();
            }
            return;
            case 1:
            if (this.callback != null) {
                if (this.callback.onClick()) {
                    dialogInterface.dismiss();
                }
            } else {
                dialogInterface.dismiss();
            }
            return;
            default:
            if (this.callback != null) {
                if (this.callback.onClick()) {
                    dialogInterface.dismiss();
                }
            } else {
                dialogInterface.dismiss();
            }
        }
    }

    public DialogCallbackListener(ActionCallback actionCallback, int kind) {
        this.kind = kind;
        this.callback = actionCallback;
    }
}
