package unnamed;

import com.hendraanggrian.recyclerview.widget.ExpandableItem;

/**
 * Runnable that clears the given item's flag a when run.
 */
public final class ExpandableCollapseTask implements Runnable {
    public final ExpandableItem item;
    public final int mode;

    public ExpandableCollapseTask(ExpandableItem expandableItem, int i) {
        this.mode = i;
        this.item = expandableItem;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ExpandableItem expandableItem = this.item;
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
