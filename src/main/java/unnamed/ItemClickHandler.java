/*
 * Handles list item clicks for three kinds of target, chosen by kind: a spinner popup, a dropdown
 * text view, or a SearchView whose g method receives the position. The first two forward the click
 * to the list's own listener and then dismiss their popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                SpinnerPopup popup = (SpinnerPopup) obj;
                popup.listView.setSelection(i);
                if (popup.listView.getOnItemClickListener() != null) {
                    popup.listView.performItemClick(view, i, popup.adapter.getItemId(i));
                }
                popup.dismiss();
                return;
            case 1:
                DropdownTextView textView = (DropdownTextView) obj;
                ListMenuView listMenuView = textView.menu;
                // A negative position means no adapter row was given, so the text comes from the
                // popup list's selected item, or is null when the popup is hidden.
                textView.setText(DropdownTextView.convertSelection(textView, i < 0 ? !listMenuView.popup.isShowing() ? null : listMenuView.list.getSelectedItem() : textView.getAdapter().getItem(i)), false);
                AdapterView.OnItemClickListener onItemClickListener = textView.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // A missing view or negative position is replaced by the popup list's current
                    // selection; with the popup hidden this gives null, -1 and Long.MIN_VALUE.
                    if (view == null || i < 0) {
                        view = !listMenuView.popup.isShowing() ? null : listMenuView.list.getSelectedView();
                        i = !listMenuView.popup.isShowing() ? -1 : listMenuView.list.getSelectedItemPosition();
                        j = !listMenuView.popup.isShowing() ? Long.MIN_VALUE : listMenuView.list.getSelectedItemId();
                    }
                    onItemClickListener.onItemClick(listMenuView.list, view, i, j);
                }
                listMenuView.dismiss();
                return;
            default:
                ((SearchView) obj).g(i);
                return;
        }
    }
}
