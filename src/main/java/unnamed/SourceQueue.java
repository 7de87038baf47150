/*
 * Pairs an ItemSource with its own item list, which starts empty on construction.
 */
package unnamed;

import java.util.ArrayList;

public final class SourceQueue {

    public final ItemSource source;
    public final ArrayList items;

    public SourceQueue(ItemSource source) {
        this.source = source;
        items = new ArrayList();
    }
}
