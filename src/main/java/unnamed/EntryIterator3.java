/*
 * Wraps each entry from the underlying iterator in an EntryWrapper and rejects removal.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator3 extends IteratorWrapper
{
    public EntryIterator3(Iterator iterator)
    {
        super(iterator);
    }

    @Override
    public final Object next()
    {
        // A new wrapper is made on every call, even for the same entry.
        return new EntryWrapper((Map.Entry) iterator.next());
    }

    @Override
    public final void remove() {throw new UnsupportedOperationException();}
}
