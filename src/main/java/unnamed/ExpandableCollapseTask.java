/*
 * Runnable that sets the item's field a to false; both switch branches do the same thing, so the
 * mode never changes the result.
 */
package unnamed;

import com.hendraanggrian.recyclerview.widget.ExpandableItem;

public final class ExpandableCollapseTask implements Runnable {
    public final ExpandableItem item;
    public final int mode;

    public ExpandableCollapseTask(ExpandableItem item, int mode) {
        this.mode = mode;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                item.a = false;
                return;
            default:
                item.a = false;
                return;
        }
    }
}
