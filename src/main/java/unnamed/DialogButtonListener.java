package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button. The target is the action the button runs, or, for the service's own dialogs,
 * the task that opened the dialog, which the button then closes.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogButtonListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (target instanceof ActionCallback) {
            ((ActionCallback) target).onClick();
        } else {
            dialog.dismiss();
        }
    }
}
