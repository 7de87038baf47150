/*
 * Keeps a multi-choice dialog list in sync with its state. On each item click it copies the list
 * view's checked state for that position into holder.checkedItems, when that array exists. It then
 * reports the position and the new state to holder.selectionListener along with the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import android.widget.ListView;

public final class MultiChoiceItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertDialogParams holder;
    public final ListView listView;
    public final AlertDialogController dialog;

    public MultiChoiceItemClickListener(AlertDialogParams holder, ListView listView, AlertDialogController dialog) {
        this.holder = holder;
        this.listView = listView;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        boolean[] checked = holder.checkedItems;
        AbsListView lv = listView;
        if (checked != null) {
            // The array is indexed by list position, so it must be at least as long as the list.
            checked[position] = lv.isItemChecked(position);
        }
        // The listener is called even when checkedItems is null, with the state read from the list
        // view itself.
        holder.selectionListener.onClick(dialog.dialog, position, lv.isItemChecked(position));
    }
}
