/*
 * Walks a long array from first to last element without boxing, with index holding the position of
 * the next element.
 */
package unnamed;

import kotlin.collections.LongIterator;

public final class LongArrayIterator extends LongIterator {
    public final long[] array;
    public int index;

    public LongArrayIterator(long[] array) {
        // Calling getClass() makes a null array fail here with a NullPointerException instead of
        // on first use.
        array.getClass();
        this.array = array;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return index < array.length;
    }

    @Override // kotlin.collections.LongIterator
    public final long nextLong() {
        try {
            // index++ takes effect before the read fails, so the catch steps it back to the array
            // length, hasNext stays false, and the failure goes to throwNoSuchElement.
            return array[this.index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            this.index--;
            VariantHandler.throwNoSuchElement(e.getMessage());
            return 0L;
        }
    }
}
