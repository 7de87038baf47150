package unnamed;

import java.util.function.Consumer;

/**
 * Hangs a loaded item under its parent as the secondary item and stores the parent in its slot.
 */
public final class PieItemConsumer implements Consumer {
    public final MenuItem2 parent;
    public final MenuItem2[] items;
    public final int index;

    public PieItemConsumer(MenuItem2 parent, MenuItem2[] items, int index) {
        this.parent = parent;
        this.items = items;
        this.index = index;
    }

    @Override
    public final void accept(Object loaded) {
        parent.subItem = (MenuItem2) loaded;
        items[index] = parent;
    }
}
