package unnamed;

import java.util.Iterator;

/**
 * An iterator over map keys that also gives the value of the current entry.
 */
public interface EntryIterator2 extends Iterator {
    Object getValue();
}
