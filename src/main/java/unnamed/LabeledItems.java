/*
 * Immutable LabeledOptions carrier that holds a label, an item list, a count and an index, all set
 * once in the constructor; the list is kept by reference.
 */
package unnamed;

import java.util.ArrayList;

public final class LabeledItems implements LabeledOptions {
    public final String label;
    public final ArrayList items;
    public final int count;
    public final int index;

    public LabeledItems(ArrayList items, int count, int index, String label) {
        this.items = items;
        this.count = count;
        this.index = index;
        this.label = label;
    }
}
