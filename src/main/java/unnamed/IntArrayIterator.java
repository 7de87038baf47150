/*
 * Iterates an int array in order from index 0; hasNext stays true while index is below the array
 * length.
 */
package unnamed;

import kotlin.collections.IntIterator;

public final class IntArrayIterator extends IntIterator {
    public final int[] array;
    public int index;

    public IntArrayIterator(int[] array) {

        array.getClass();
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public final int nextInt() {
        try {
            int[] values = this.array;
            int current = this.index;
            this.index = current + 1;
            return values[current];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment so index stays at the length after an overrun, then hands the
            // message to VariantHandler.throwNoSuchElement.
            this.index--;
            VariantHandler.throwNoSuchElement(e.getMessage());
            return 0;
        }
    }
}
