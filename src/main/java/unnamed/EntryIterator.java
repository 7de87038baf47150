/*
 * Iterates in one of two modes chosen by the constructor. Mode 0 wraps an iterator of map entries,
 * hands out each entry wrapped in an EntryWrapper, and allows one remove per next. Mode 1 yields
 * source a single time while hasCurrent is set.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator {
    public final int kind;
    public boolean hasCurrent;
    public Object source;

    public EntryIterator(Iterator iterator)
    {
        this.kind = 0;
        source = iterator;
    }

    /**
     * Leaves source and hasCurrent unset, so the caller must assign source and set hasCurrent
     * before next can return anything.
     */
    public EntryIterator()
    {
        this.kind = 1;

    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0: {
                return ((Iterator) source).hasNext();
            }
            default:
                return hasCurrent;
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0: {
                // next sets hasCurrent and this clears it, so a second remove after the same next
                // goes to Log2.throwState instead.
                if (hasCurrent) {
                    ((Iterator) source).remove();
                    hasCurrent = false;
                } else {
                    Log2.throwState("Iterator remove() can only be called once after next()");
                }
                return;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }
    
    @Override
    public final Object next() {
        switch (kind) {
            case 0: {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) ((Iterator) source).next();
                EntryWrapper wrapped = new EntryWrapper(entry, 0);
                hasCurrent = true;
                return wrapped;
            }
            default: {
                if (hasCurrent) {
                    hasCurrent = false;
                } else {
                    Log2.throwNoSuchElement();
                    return null;
                }
                return source;
            }
        }
    }
}
