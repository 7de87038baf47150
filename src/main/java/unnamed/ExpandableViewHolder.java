/*
 * RecyclerView holder for one help row. The row binding's root becomes the item view, and the
 * binding's expandable item is kept in a field.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.hendraanggrian.recyclerview.widget.ExpandableItem;

public final class ExpandableViewHolder extends RecyclerView.ViewHolder {
    public final ExpandableItem item;

    public ExpandableViewHolder(ItemHelpBinding row) {
        super(row.getRoot());
        this.item = row.expandableItem;
    }
}
