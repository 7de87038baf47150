/*
 * Adapts an Iterator to the Enumeration interface by passing each call through; the iterator field
 * must be set before the first call.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Iterator;

public final class IteratorEnumeration implements Enumeration {
    public Iterator iterator;

    @Override // java.util.Enumeration
    public final boolean hasMoreElements() {
        return this.iterator.hasNext();
    }

    @Override // java.util.Enumeration
    public final Object nextElement() {
        return this.iterator.next();
    }
}
