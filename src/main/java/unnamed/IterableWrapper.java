/*
 * Lets an ObjectSequence or an Iterator be used as a CustomIterable. Each constructor sets kind to
 * 0 or 1, and iterator() branches on it.
 */
package unnamed;

import java.util.Iterator;

public final class IterableWrapper implements CustomIterable 
{
    public final int kind;
    public final Object source;

    public IterableWrapper(ObjectSequence sequence)
    {
        this.kind = 0;
        DefaultHolder defHolder = DefaultHolder.DEFAULT;
        this.source = sequence;
    }

    public IterableWrapper(Iterator iterator)
    {
        this.kind = 1;
        this.source = iterator;
    }

    @Override
    public final Iterator iterator()
    {
        Iterator iterator;
        // Kind 0 makes a new SequenceIterator on every call. Otherwise the stored Iterator itself
        // is returned each time, so it can be traversed only once.
        switch(this.kind)
        {
            case 0:
                iterator = new SequenceIterator(this);
                return iterator;
            default:
                iterator = (Iterator)this.source;
                return iterator;
        }
    }
}
