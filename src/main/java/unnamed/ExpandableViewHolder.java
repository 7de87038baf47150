package unnamed;

import com.hendraanggrian.recyclerview.widget.ExpandableItem;

public final class ExpandableViewHolder extends androidx.recyclerview.widget.mpow {
    public final ExpandableItem item;

    /**
     * Keeps the row's expandable item next to its item view.
     */
    public ExpandableViewHolder(ExpandableRow row) {
        super(row.itemView);
        this.item = row.expandableItem;
    }
}
