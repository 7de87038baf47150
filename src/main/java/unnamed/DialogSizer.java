/*
 * Show listener that sizes a dialog to the display minus its window background padding, capped by
 * the host's maxSize, then installs the content view at that same size.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public final class DialogSizer
implements DialogInterface.OnShowListener {
    public final IconPickerDialog host;
    public final Dialog dialog;
    public final View content;

    public DialogSizer(IconPickerDialog host, Dialog dialog, View content) {
        this.host = host;
        this.dialog = dialog;
        this.content = content;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Rect rect = new Rect();
        Dialog dialog = this.dialog;
        // Writes the decor background's padding into rect, so the subtraction below reserves room
        // for it on every side.
        dialog.getWindow().getDecorView().getBackground().getPadding(rect);
        IconPickerDialog host = this.host;
        DisplayMetrics displayMetrics = host.context.getResources().getDisplayMetrics();
        int top = rect.top;
        int bottom = rect.bottom;
        int height = displayMetrics.heightPixels - top - bottom;
        // Example: a 1080x2340 display with padding of 16 on each side gives 1048x2308. A
        // maxSize of {900, 1600} then caps this to 900x1600.
        int width = displayMetrics.widthPixels - rect.left - rect.right;
        // maxSize must hold at least two entries, width then height, in pixels.
        int[] maxSize = host.maxSize;
        int maxWidth = maxSize[0];
        if (width > maxWidth) {
            width = maxWidth;
        }
        int maxHeight = maxSize[1];
        if (height > maxHeight) {
            height = maxHeight;
        }
        // The window and the content view get the same width and height. The content is set only
        // after its layout params, so it is laid out at the capped size.
        dialog.getWindow().setLayout(width, height);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        View content = this.content;
        content.setLayoutParams(params);
        dialog.setContentView(content);
    }
}
