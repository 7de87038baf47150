/*
 * An array-backed mutable list. Items live in elements[0, size); slots from size up to the array
 * length are either unused capacity or set to null when items are removed. Every change goes
 * through checkIsMutable, so a list with isReadOnly set, such as the shared EMPTY instance, throws
 * UnsupportedOperationException. Insertions go through makeRoomAt, which grows the array and
 * shifts the tail right, while removals shift the tail left with copyInto and null the freed
 * slots. Structural changes bump modCount, which modCountOf exposes to this list's iterators.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import kotlin.collections.AbstractList;
import kotlin.collections.AbstractMutableList;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * A growable, array-backed list that can be marked read-only.
 */
public final class ListBuilder<E> extends AbstractMutableList<E> implements RandomAccess, Serializable {
    /**
     * Really an Object[] cast to E[], so its runtime type is never E[]; toArray(T[]) therefore
     * copies into the caller's array type.
     */
    public E[] elements;
    /**
     * Count of live items; always at most elements.length.
     */
    public int size;
    public boolean isReadOnly;

    /**
     * Constructs a ListBuilder given an initial capacity for its backing array.
     */
    public ListBuilder(int initialCapacity) {
        // Zero is allowed and gives an empty array that grows on the first insert.
        if (initialCapacity < 0) {
            Errors.illegalArgument("capacity must be non-negative.");
            throw null;
        }
        elements = (E[]) new Object[initialCapacity];
    }

    /**
     * Exposes the modification count to this list's iterators.
     */
    public static final int modCountOf(ListBuilder list) {
        return list.modCount;
    }

    @Override
    public E get(int index) {
        // Bounds are checked against size, not the array length, so spare capacity is never read.
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, size);
        return elements[index];
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public Iterator<E> iterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        // index may equal size, which places the iterator after the last item.
        AbstractList.Companion.checkPositionIndex$kotlin_stdlib(index, size);
        return new ListIteratorImpl(this, index);
    }

    @Override
    public void add(int index, E element) {
        checkIsMutable();
        AbstractList.Companion.checkPositionIndex$kotlin_stdlib(index, size);
        ++modCount;
        // makeRoomAt has already raised size, so the slot written next lies inside the list.
        makeRoomAt(index, 1);
        elements[index] = element;
    }

    @Override
    public boolean add(E element) {
        checkIsMutable();
        ++modCount;

        int index = size;
        makeRoomAt(index, 1);
        elements[index] = element;

        return true;
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        // getClass() serves only to throw NullPointerException on a null collection.
        elements.getClass();

        checkIsMutable();
        // The count is taken once, and exactly that many items are then read from the iterator.
        int n = elements.size();
        insertAll(size, elements, n);

        return n > 0;
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> elements) {
        elements.getClass();
        checkIsMutable();
        AbstractList.Companion.checkPositionIndex$kotlin_stdlib(index, size);

        int n = elements.size();
        insertAll(index, elements, n);
        return n > 0;
    }

    public void insertAll(int i, Collection<? extends E> elements, int n) {
        modCount++;
        makeRoomAt(i, n);
        final Iterator<? extends E> iterator = elements.iterator();
        for (int j = 0; j < n; j++) {
            this.elements[i + j] = iterator.next();
        }
    }

    /**
     * Does no read-only or index check; callers must have done both.
     */
    public void insertAt(int index, E element) {
        modCount++;
        makeRoomAt(index, 1);
        this.elements[index] = element;
    }

    public void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public void makeRoomAt(int index, int n) {

        // Example: size 3, index 1 and n 2 give newSize 5. If the array holds fewer than 5 slots
        // it is copied into a larger one; then items 1 and 2 move to 3 and 4, leaving slots 1 and
        // 2 for the caller to fill.
        final int newSize = size + n;
        // Two ints whose sum overflows wrap to a negative number, which is reported as
        // OutOfMemoryError.
        if (newSize < 0) {
            // new size overflows an Int
            throw new OutOfMemoryError();
        }
        if (newSize > elements.length) {
            elements = Arrays.copyOf(elements, AbstractList.Companion.newCapacity$kotlin_stdlib(elements.length, newSize));
        }
        ArraysKt.copyInto(elements, elements, index + n, index, size);
        size += n;
    }

    @Override
    public void clear() {
        checkIsMutable();
        removeRange(0, size);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Equal to any List, not only a ListBuilder, that has the same size and pairwise equal
        // items.
        if (!(other instanceof List<?>)) return false;
        List<?> list = (List<?>) other;
        if (size != list.size()) return false;
        for (int i = 0; i < size; i++) {
            if (!NodeUtils.areEqual(elements[i], list.get(i))) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The usual List hash: for [a, b] the result is (31 + hash(a)) * 31 + hash(b), with null
        // counting as 0.
        int result = 1;
        for (int i = 0; i < size; i++) {
            Object element = elements[i];
            result = result * 31 + (element != null ? element.hashCode() : 0);
        }
        return result;
    }

    @Override
    public int indexOf(Object element) {
        for (int i = 0; i < size; i++) {
            if (NodeUtils.areEqual(elements[i], element)) return i;
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object element) {
        for (int i = size - 1; i >= 0; i--) {
            if (NodeUtils.areEqual(elements[i], element)) return i;
        }
        return -1;
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    @Override
    public ListIterator<E> listIterator() {
        return listIterator(0);
    }

    @Override
    public E removeAt(int index) {
        checkIsMutable();
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, size);
        return removeAtInternal(index);
    }

    public E removeAtInternal(int index) {
        ++modCount;
        E[] elements = this.elements;
        E old = elements[index];
        // Shifts the items after index one place left, then nulls the old last slot so the array
        // holds no stale reference. Example: removing index 1 from [a, b, c] gives [a, c] with
        // size 2.
        ArraysKt.copyInto(elements, elements, index, index + 1, size);
        this.elements[size - 1] = null;
        size--;

        return old;
    }

    /**
     * n is a count, not an end index; clear passes (0, size).
     */
    public void removeRange(int start, int n) {
        if (n > 0) modCount++;
        ArraysKt.copyInto(elements, elements, start, start + n, size);
        MathUtil.fillNulls(elements, size - n, size);
        size -= n;
    }

    @Override
    public boolean remove(Object element) {
        int index = indexOf(element);
        // A read-only list throws here whether or not the item was found.
        checkIsMutable();
        if (index >= 0) {
            removeAt(index);
        }

        return index >= 0;
    }

    @Override
    public boolean removeAll(Collection<?> elements) {
        elements.getClass();
        checkIsMutable();
        return filterRange(0, size, elements, false) > 0;
    }

    @Override
    public boolean retainAll(Collection<?> elements) {
        elements.getClass();
        checkIsMutable();
        return filterRange(0, size, elements, true) > 0;
    }

    /**
     * Compacts the range in place, keeping an item when contains() equals retain. Example:
     * removeAll({b, d}) on [a, b, c, d] keeps a and c at positions 0 and 1, so k is 2 and the
     * method returns 2.
     */
    public int filterRange(int i, int n, Collection<?> elements, boolean retain) {
        int j = 0;
        int k = 0;
        while (j < n) {
            int l = i + j;
            if (elements.contains(this.elements[l]) == retain) {
                this.elements[k + i] = this.elements[l];
                k++;
            }
            j++;
        }
        int removed = n - k;
        // Moves everything after the range down to just past the kept items, then nulls the freed
        // tail.
        ArraysKt.copyInto(this.elements, this.elements, i + k, n + i, this.size);
        MathUtil.fillNulls(this.elements, this.size - removed, this.size);
        if (removed > 0) this.modCount++;
        this.size -= removed;
        return removed;
    }

    @Override
    public E set(int index, E element) {
        checkIsMutable();
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, size);

        // Replacing an item leaves size unchanged, so modCount is not bumped.
        E[] elements = this.elements;
        E old = elements[index];
        elements[index] = element;
        return old;
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(fromIndex, toIndex, size);
        return new ArrayListSubList(elements,fromIndex,toIndex-fromIndex,null, this);
    }

    @Override
    public Object[] toArray() {
        return ArraysKt.copyOfRange(elements, 0, size);
    }

    @Override
    public <T> T[] toArray(T[] array) {
        array.getClass();
        // An array that is too small is replaced by a new one of its runtime type holding exactly
        // size items.
        if (array.length < size) {
            return (T[]) Arrays.copyOfRange(elements, 0, size, array.getClass());
        }
        ArraysKt.copyInto(elements, array, 0, 0, size);
        return CollectionsKt.terminateCollectionToArray(size, array);
    }

    @Override
    public String toString() {
        return MathUtil.arrayToString(elements, 0, size, this);
    }

    public static final ListBuilder EMPTY;
    static {
        // Capacity 0 and read-only, so every mutating call on EMPTY throws.
        ListBuilder builder = new ListBuilder(0);
        builder.isReadOnly = true;
        EMPTY = builder;
    }
}
