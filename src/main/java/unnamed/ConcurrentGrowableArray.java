/*
 * Keeps an array of references whose length grows on demand, read and written through
 * AtomicReferenceArray slots. A read reloads the volatile array field once and works on that
 * snapshot. A write past the end copies the existing slots into a larger array and then publishes
 * it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ConcurrentGrowableArray {
    private volatile AtomicReferenceArray<Object> array;

    public ConcurrentGrowableArray(int initialSize) {
        this.array = new AtomicReferenceArray<Object>(initialSize);
    }

    public final void set(int index, Item value) {
        AtomicReferenceArray<Object> current = this.array;
        int length = current.length();
        if (index < length) {
            current.set(index, value);
        } else {
            // The new length is whichever is larger, double the old length or index + 1. For
            // length 4, index 5 gives 8 and index 10 gives 11.
            int newLength = (index + 1 < length * 2) ? length * 2 : index + 1;
            AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<Object>(newLength);
            for (int i = 0; i < length; ++i) {
                newArray.set(i, current.get(i));
            }
            newArray.set(index, value);
            array = newArray;
        }
    }

    public final Object get(int index) {
        AtomicReferenceArray<Object> atomicRefArray = this.array;
        Object result = null;
        // Indexes beyond the current length read as null instead of throwing.
        if (index < atomicRefArray.length()) {
            result = atomicRefArray.get(index);
        }
        return result;
    }

    public final int size() {
        // This is the capacity, not a count of the slots that were set.
        return this.array.length();
    }
}
