/*
 * Walks the entries of a wg1 map through a MapEntriesIterator built with eight EntryArrayIterator
 * instances, each holding a reference back to this iterator. Removal also goes through that
 * delegate.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class PersistentHashMapIterator implements Iterator, CollectionMarker {

    public final MapEntriesIterator iterator;

    public PersistentHashMapIterator(wg1 map) {
        ArrayIterator[] nodeIterators = new ArrayIterator[8];
        for (var i = 0; i < 8; ++i) {
            nodeIterators[i] = new EntryArrayIterator(this);
        }
        this.iterator = new MapEntriesIterator(map, nodeIterators);
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext;
    }

    @Override
    public final Object next() {
        return (Map.Entry) iterator.next();
    }

    @Override
    public final void remove() {
        iterator.remove();
    }
}
