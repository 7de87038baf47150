/*
 * Handles clicks that close a sheet dialog: kind 0 cancels only when the dialog is cancelable,
 * showing and allowed to close on outside touch, while any other kind dismisses unconditionally.
 */
package unnamed;

import android.content.res.TypedArray;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final SheetDialog dialog;

    public DialogDismissClickListener(SheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SheetDialog dialog = this.dialog;
        switch (kind) {
            case 0:
                if (dialog.cancelable && dialog.isShowing()) {
                    // The theme attribute is read once and cached; if the theme leaves it unset
                    // the default true applies, so outside clicks cancel.
                    if (!dialog.closeOnTouchOutsideResolved) {
                        TypedArray obtainStyledAttributes = dialog.getContext()
                                .obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog.closeOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        obtainStyledAttributes.recycle();
                        dialog.closeOnTouchOutsideResolved = true;
                    }
                    if (dialog.closeOnTouchOutside) {
                        dialog.cancel();
                    }
                }
                return;
            default:
                // Dismiss skips the cancelable check, so it closes even a non-cancelable dialog.
                dialog.dismiss();
                return;
        }
    }
}
