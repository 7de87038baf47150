package unnamed;

import com.hendraanggrian.recyclerview.widget.ExpandableItem;

public final class ExpandableItemResetRunnable implements Runnable {
    public final int kind;
    public final ExpandableItem item;

    public ExpandableItemResetRunnable(ExpandableItem expandableItem, int i) {
        this.kind = i;
        this.item = expandableItem;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ExpandableItem expandableItem = this.item;
        // Both kinds clear the same field, so kind does not change what runs.
        switch (i) {
            case 0:
                expandableItem.a = false;
                return;
            default:
                expandableItem.a = false;
                return;
        }
    }
}
