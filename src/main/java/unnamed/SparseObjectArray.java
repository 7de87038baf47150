/*
 * Growable array of int-indexed slots backed by an AtomicReferenceArray. put swaps in a larger
 * copy when the index lies past the end; get returns null for any index beyond the current length.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SparseObjectArray {
    private volatile AtomicReferenceArray<Object> array;

    public SparseObjectArray(int capacity) {
        this.array = new AtomicReferenceArray<>(capacity);
    }

    public final void put(int index, SlotEntry value) {
        AtomicReferenceArray<Object> currentArray = this.array;
        int currentLength = currentArray.length();
        if (index < currentLength) {
            currentArray.set(index, value);
        } else {
            // Grow to at least index + 1, doubling when that is larger.
            int newLength = index + 1;
            int doubledLength = currentLength * 2;
            // Example: length 4, index 5 gives newLength 6 and doubled 8, so 8 slots; index 20
            // gives 21. With capacity 0, doubling stays 0, so the length is index + 1.
            int finalLength = newLength < doubledLength ? doubledLength : newLength;
            AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<>(finalLength);

            for(int i = 0; i < currentLength; ++i) {
                newArray.set(i, currentArray.get(i));
            }

            newArray.set(index, value);
            // The field is assigned only after the copy and the new value are in place, so readers
            // see the new array fully filled.
            this.array = newArray;
        }
    }

    public final Object get(int index) {
        AtomicReferenceArray<Object> currentArray = this.array;
        return index < currentArray.length() ? currentArray.get(index) : null;
    }

    /**
     * Returns the capacity, not the number of non-null slots.
     */
    public final int size() {
        return this.array.length();
    }
}
