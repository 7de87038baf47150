package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert dialog: appcompat's AlertDialog, themed with the dialog theme resolved for its
 * context. DialogBuilder fills it from its AlertDialogParams.
 */
public final class AlertDialogWrapper extends AlertDialog {
    public AlertDialogWrapper(ContextThemeWrapper wrapper, int i) {
        super(wrapper, resolveDialogTheme(wrapper, i));
    }

    /**
     * A resource id carries its package in the top 8 bits, so a nonzero high byte marks a real
     * theme id and it is used as is; for example 0x7f0f0123 >>> 24 = 0x7f. Any value with a zero
     * high byte, including 0, falls back to the current theme's alertDialogTheme attribute.
     */
    public static int resolveDialogTheme(Context context, int i) {
        if (((i >>> 24) & 255) >= 1) {
            return i;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, typedValue, true);
        return typedValue.resourceId;
    }
}
