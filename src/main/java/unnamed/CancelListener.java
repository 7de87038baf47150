package unnamed;

import android.content.DialogInterface;

/**
 * Cancel of the permission dialog (back or a touch outside): kind 0 marks the shared count with 3,
 * so the dismiss handler ends the loading state.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final int[] count;

    public CancelListener(int kind, int[] count) {
        this.kind = kind;
        this.count = count;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        count[0] = 3;
    }
}
