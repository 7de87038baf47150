/*
 * Walks a set of map entries, returning keys from next() while remembering the last entry, so
 * getValue() can read that entry's value without advancing. The constructor calls reset(), which
 * takes a fresh iterator from the set and lets iteration restart. remove() deletes the current
 * entry through that iterator and forgets it.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Iterates over the keys of a set of map entries, keeping the current entry so that its
 * value can be read without advancing.
 */
public class EntryKeyIterator implements KeyValueIterator, Iterator {
    public final Set source;
    public transient Iterator delegate;
    public transient Map.Entry currentEntry;

    public EntryKeyIterator(Set source) {
        this.source = source;
        reset();
    }

    @Override
    public final Object getValue() {
        Map.Entry entry;
        synchronized (this) {
            entry = currentEntry;
            if (entry == null) throw new IllegalStateException();
        }
        return entry.getValue();
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        // The element is cast to Map.Entry, so the set must hold only entries; a null element
        // makes next() throw IllegalStateException.
        currentEntry = (Map.Entry) delegate.next();

        Map.Entry entry;
        synchronized (this) {
            entry = currentEntry;
            if (entry == null) throw new IllegalStateException();
        }
        return entry.getKey();
    }

    @Override
    public final void remove() {
        delegate.remove();
        currentEntry = null;
    }

    /**
     * Leaves currentEntry alone, so getValue() keeps returning the last value until next() runs.
     */
    public synchronized void reset() {
        delegate = source.iterator();
    }
}
