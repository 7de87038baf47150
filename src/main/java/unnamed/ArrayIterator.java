/*
 * Base for read-only iterators over a slice of an Object array; subclasses supply next, while
 * reset repoints the array, the bound and the position so one iterator can be reused.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMutableIterator;

import java.util.Iterator;

public abstract class ArrayIterator implements Iterator, KMutableIterator {
    public int index;
    public int size;
    /**
     * Starts on the shared empty buffer with size 0, so hasNext is false until reset is called.
     */
    public Object[] array = HashNode.EMPTY.buffer;

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void reset(Object[] storage, int length, int index) {
        this.array = storage;
        this.size = length;
        this.index = index;
    }
}
