/*
 * Values live in elements[0..size-1]; slots past size are spare capacity, and equals, hashCode and
 * toString ignore them. add grows the array before writing at index size.
 */
package unnamed;

import java.util.Arrays;

/**
 * Growable list of primitive longs backed by a {@code long[]}.
 */
public final class LongArrayList {
    public int size;
    public long[] elements;

    public LongArrayList(int capacity) {
        // A zero capacity shares EmptyArrays.LONGS instead of allocating; the first add replaces
        // it with a one-element array.
        long[] storage = capacity == 0 ? EmptyArrays.LONGS : new long[capacity];
        this.elements = storage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LongArrayList) {
            LongArrayList other = (LongArrayList) obj;
            if (other.size == size) {
                long[] internalArray = this.elements;
                long[] otherArray = other.elements;
                // Only the first size elements are compared, so lists with equal contents but
                // different capacities are equal.
                IndexRange range = RangeUtils.until(0, size);
                int i = range.first;
                int last = range.last;
                if (i <= last) {
                    while (internalArray[i] == otherArray[i]) {
                        if (i != last) {
                            i++;
                        } else {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long[] elements = this.elements;
        int size = this.size;
        int result = 0;
        for (int i = 0; i < size; i++) {
            result += Long.hashCode(elements[i]) * 31;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append((CharSequence) "[");
        long[] elements = this.elements;
        int size = this.size;
        for (int i = 0; i < size; i++) {
            long item = elements[i];
            if (i != -1) {
                // A separator goes before every element except the first.
                if (i != 0) {
                    builder.append((CharSequence) ", ");
                }
                builder.append(item);
            } else {
                builder.append((CharSequence) "...");
                return builder.toString();
            }
        }
        builder.append((CharSequence) "]");
        String text = builder.toString();
        return text;
    }

    /**
     * Appends the specified element to the end of this list.
     */
    public final void add(long value) {
        int minCapacity = this.size + 1;
        long[] current = this.elements;
        if (current.length < minCapacity) {
            // Example: length 4 with size 4 grows to max(5, 6) = 6; length 1 grows to max(2, 1) =
            // 2, so integer division never stalls growth.
            this.elements = Arrays.copyOf(current, Math.max(minCapacity, (current.length * 3) / 2));
        }
        long[] grown = this.elements;
        int i = this.size;
        grown[i] = value;
        this.size = i + 1;
    }
}
