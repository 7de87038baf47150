package unnamed;

import java.util.Iterator;

/**
 * An iterator over map keys that also gives the value of the current entry.
 */
public interface KeyValueIterator extends Iterator {
    Object getValue();
}
