package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Iterates the live entries list, so changing it mid-iteration makes the ArrayList iterator throw.
 */
public final class EntryList implements Iterable {
    public final ArrayList entries = new ArrayList();
    public final ActivityContext owner;

    public EntryList(ActivityContext owner) {
        this.owner = owner;
    }

    @Override
    public Iterator iterator() {
        return this.entries.iterator();
    }

}
