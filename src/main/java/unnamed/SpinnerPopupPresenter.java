/*
 * Shows a spinner's choices as a single-choice dialog instead of a dropdown. setAdapter and
 * setPrompt store the adapter and title, and show builds the dialog from them with the spinner's
 * current selection checked. A click updates the spinner and closes the dialog. Offset and
 * background calls are accepted but have no effect, and the matching getters report 0 or null.
 */
package unnamed;
import androidx.appcompat.app.AppCompatDialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public final class SpinnerPopupPresenter
        implements PopupPresenter, DialogInterface.OnClickListener {

    public final SpinnerView spinner;
    public AlertDialogWrapper popup;
    public CharSequence title;
    public PopupAdapter adapter;

    public SpinnerPopupPresenter(final SpinnerView view) {
        spinner = view;
    }

    @Override
    public final Drawable getBackground() {
        return null;
    }

    @Override
    public final void setBackgroundDrawable(final Drawable drawable) {
        // Ignore unsupported
    }

    @Override
    public final int getVerticalOffset() {
        return 0;
    }

    @Override
    public final void setHorizontalOffset(final int offset) {
        // Ignore unsupported
    }

    @Override
    public final void setVerticalOffset(final int offset) {
        // Ignore unsupported
    }

    @Override
    public final void setPrompt(final CharSequence value) {
        title = value;
    }

    @Override
    public final CharSequence getPrompt() {
        return title;
    }

    /**
     * Returns without showing anything until an adapter is set, and a null title leaves the
     * builder's title unset. A new dialog is created on each call and kept in popup, so dismiss
     * and isShowing act on the latest one.
     */
    @Override
    public final void show(int textDirection, int textAlignment) {
        if (adapter == null) {
            return;
        }

        var inflater = new DialogBuilder(spinner.getPopupContext());
        var builder = (AlertDialogParams)inflater.payload;

        final CharSequence eTitle = title;

        if (eTitle != null) {
            builder.title = eTitle;
        }

        final PopupAdapter eAdapter = adapter;
        final int checkedItem = spinner.getSelectedItemPosition();

        builder.adapter = eAdapter;
        builder.onClickListener = this;
        builder.checkedItem = checkedItem;
        builder.checked = true;

        popup = inflater.create();

        // Apply the spinner's text direction and alignment to the dialog's list.
        var view = popup.controller.listView;

        view.setTextDirection(textDirection);
        view.setTextAlignment(textAlignment);
        popup.show();
    }

    @Override
    public final void setHorizontalOriginalOffset(int offset) {
        // Ignore unsupported
    }

    @Override
    public final int getHorizontalOffset() {
        return 0;
    }

    /**
     * Only PopupAdapter instances are accepted; any other adapter fails the cast.
     */
    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        adapter = (PopupAdapter)listAdapter;
    }

    /**
     * Clears popup after dismissing, so isShowing then reports false and a second dismiss does
     * nothing.
     */
    @Override
    public final void dismiss() {
        AppCompatDialog dialog = popup;

        if (dialog != null) {
            dialog.dismiss();
            popup = null;
        }
    }

    @Override
    public final boolean isShowing() {
        Dialog dialog = popup;
        return (dialog != null) && dialog.isShowing();
    }

    /**
     * The selection is set before the item click is dispatched. The click runs only when the
     * spinner has an item click listener, and it passes a null view with the adapter's item id for
     * the chosen position.
     */
    @Override
    public final void onClick(final DialogInterface dialog,
                              final int which) {
        var view = spinner;

        view.setSelection(which);

        AdapterView.OnItemClickListener listener = view.getOnItemClickListener();

        if (listener != null) {
            view.performItemClick(null, which, adapter.getItemId(which));
        }

        dismiss();
    }
}
