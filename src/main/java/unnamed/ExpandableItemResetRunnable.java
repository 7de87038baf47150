/*
 * A Runnable that clears the flag a on an ExpandableItem. Both kind values do exactly the same
 * thing.
 */
package unnamed;

import com.hendraanggrian.recyclerview.widget.ExpandableItem;

public final class ExpandableItemResetRunnable implements Runnable {
    public final int kind;
    public final ExpandableItem item;

    public ExpandableItemResetRunnable(ExpandableItem item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                item.a = false;
                return;
            default:
                item.a = false;
                return;
        }
    }
}
