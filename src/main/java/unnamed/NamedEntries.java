/*
 * Plain holder, exposed through the Holder interface, that keeps a list of entries with an index,
 * a count and a name in final fields.
 */
package unnamed;

import java.util.ArrayList;

public final class NamedEntries implements Holder {
    public final ArrayList entries;
    public final int index;
    public final int count;
    public final String name;

    public NamedEntries(ArrayList entries, int index, int count, String name) {
        this.entries = entries;
        this.index = index;
        this.count = count;
        this.name = name;
    }
}
