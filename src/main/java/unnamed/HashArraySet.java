/*
 * Array-backed Set that keeps each element's hash in hashes and the element at the same index in
 * elements, with count marking the used prefix. Lookups go through InsetsControllerBase.findIndex,
 * which returns the slot of a present element or the bitwise complement of the slot where a new
 * one belongs. add opens that slot by moving the tail up, growing the arrays first if they are
 * full. removeAt moves the tail down and shrinks the arrays when they are mostly empty. Mutators
 * compare count before and after their array work and call
 * VariantHandler.throwConcurrentModification when it changed.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class HashArraySet implements Collection, Set, MappedMarker {
    public int count;
    public int[] hashes;

    /**
     * A non-positive capacity leaves the shared empty arrays from Preconditions in place until the
     * first add.
     */
    public HashArraySet(int initialCapacity) {
        int[] emptyHashes = Preconditions.EMPTY_INTS;

        this.hashes = emptyHashes;
        this.elements = Preconditions.EMPTY_OBJECTS;
        if (initialCapacity > 0) {
            this.hashes = new int[initialCapacity];
            this.elements = new Object[initialCapacity];
        }
    }

    public Object[] elements;

    @Override
    public final boolean add(Object element) {
        int oldSize = this.count;
        int newHash;
        int index;
        if (element == null) {
            newHash = 0;
            index = InsetsControllerBase.findIndex(this, (Object) null, 0);
        } else {
            newHash = element.hashCode();
            index = InsetsControllerBase.findIndex(this, element, newHash);
        }
        if (index >= 0) {
            return false;
        }
        // Despite the name, this is the insertion slot: a findIndex result of -3 gives slot 2.
        int newCapacity = ~index;
        // Growth picks 4 below four elements, 8 from four to seven, and otherwise one and a half
        // times the size, e.g. 8 gives 12 and 12 gives 18.
        if (oldSize >= this.hashes.length) {
            int newCapacity2 = 4;
            if (oldSize >= 8) {
                newCapacity2 = (oldSize >> 1) + oldSize;
            } else if (oldSize >= 4) {
                newCapacity2 = 8;
            }
            int[] oldHashes = this.hashes;
            Object[] array = this.elements;
            this.hashes = new int[newCapacity2];
            this.elements = new Object[newCapacity2];
            if (oldSize != this.count) {
                VariantHandler.throwConcurrentModification();
                return false;
            }
            int[] grownHashes = this.hashes;
            if (grownHashes.length != 0) {
                ArraysKt.f(oldHashes, grownHashes, oldHashes.length);
                ArraysKt.g(array, this.elements, array.length, 6);
            }
        }
        if (newCapacity < oldSize) {
            int[] currentHashes = this.hashes;
            ArraysKt.c(currentHashes, currentHashes, newCapacity + 1, newCapacity, oldSize);
            Object[] currentElements = this.elements;
            ArraysKt.e(currentElements, newCapacity + 1, currentElements, newCapacity, oldSize);
        }
        // The write goes ahead only if no other change to count happened and the slot lies inside
        // the arrays.
        if (oldSize != this.count || newCapacity >= this.hashes.length) {
            VariantHandler.throwConcurrentModification();
            return false;
        }
        this.hashes[newCapacity] = newHash;
        this.elements[newCapacity] = element;
        this.count = this.count + 1;
        return true;
    }

    @Override
    public final boolean addAll(Collection elements) {
        int oldSize = this.count;
        int newSize = elements.size() + oldSize;
        int oldCount = this.count;
        // Pre-sizing to the current count plus the incoming size avoids repeated growth inside
        // add; duplicates in the argument can leave capacity larger than the final count.
        if (this.hashes.length < newSize) {
            int[] oldHashes = this.hashes;
            Object[] oldArray = this.elements;
            this.hashes = new int[newSize];
            this.elements = new Object[newSize];
            if (oldCount > 0) {
                ArraysKt.f(oldHashes, this.hashes, oldCount);
                ArraysKt.g(oldArray, this.elements, this.count, 6);
            }
        }
        if (oldCount != this.count) {
            VariantHandler.throwConcurrentModification();
            return false;
        }
        boolean changed = false;
        for (Iterator iterator = elements.iterator(); iterator.hasNext(); ) {
            // Each element still goes through add, so duplicates and already present elements are
            // skipped and the result is true only if at least one was inserted.
            if (add(iterator.next())) {
                changed |= true;
            }
        }
        return changed;
    }

    @Override
    public final void clear() {
        // The arrays are dropped in favour of the shared empty ones only when something was
        // stored.
        if (this.count != 0) {
            this.hashes = Preconditions.EMPTY_INTS;
            this.elements = Preconditions.EMPTY_OBJECTS;
            this.count = 0;
        }

        if (this.count != 0) {
            VariantHandler.throwConcurrentModification();
        }
    }

    @Override
    public final boolean contains(Object element) {
        int index;
        if (element == null) {
            index = InsetsControllerBase.findIndex(this, (Object) null, 0);
        } else {
            index = InsetsControllerBase.findIndex(this, element, element.hashCode());
        }
        return index >= 0;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        Iterator iterator = elements.iterator();
        while (iterator.hasNext()) {
            if (!this.contains(iterator.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two sets are equal when the sizes match and the other contains every stored element; a
        // NullPointerException or ClassCastException from the other set's contains counts as not
        // equal.
        if (other instanceof Set) {
            if (this.count != ((Set) other).size()) {
                return false;
            }
            try {
                int size = this.count;
                for (int i = 0; i < size; i++) {
                    if (!((Set) other).contains(this.elements[i])) {
                        return false;
                    }
                }
                return true;
            } catch (NullPointerException e) {
                return false;
            } catch (ClassCastException e2) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The sum of stored hashes, with null counted as 0, is the sum of element hashCodes that
        // the Set contract requires.
        int[] hashes = this.hashes;
        int hash = 0;
        int last = this.count;
        for (int i = 0; i < last; i++) {
            hash += hashes[i];
        }
        return hash;
    }

    @Override
    public final boolean isEmpty() {
        return this.count <= 0;
    }

    @Override
    public final Iterator iterator() {
        return new MapIterator(this);
    }

    public final Object removeAt(int index) {
        int oldSize = this.count;
        Object[] oldArray = this.elements;
        Object old = oldArray[index];
        // Removing the last remaining element resets the set through clear.
        if (oldSize <= 1) {
            clear();
            return old;
        }
        int newSize = oldSize - 1;

        int[] oldHashes;
        // Arrays stay in place when capacity is 8 or less or the set still fills at least a third
        // of them.
        if (this.hashes.length <= 8 || oldSize >= this.hashes.length / 3) {
            if (index < newSize) {
                int i = index + 1;
                ArraysKt.c(this.hashes, this.hashes, index, i, oldSize);
                Object[] currentElements = this.elements;
                ArraysKt.e(currentElements, index, currentElements, i, oldSize);
            }
            // Nulling the vacated last slot keeps the removed object from staying reachable
            // through the array.
            this.elements[newSize] = null;
        } else {
            // shrink the backing arrays when they are mostly empty
            int n = 8;
            // The shrunken capacity is 8, or one and a half times the old size above 8, e.g.
            // capacity 30 with 9 elements is below a third and shrinks to 13.
            if (oldSize > 8) {
                n = oldSize + (oldSize >> 1);
            }
            oldHashes = this.hashes;
            Object[] oldArray1 = this.elements;
            this.hashes = new int[n];
            this.elements = new Object[n];
            if (index > 0) {
                ArraysKt.f(oldHashes, this.hashes, index);
                ArraysKt.g(oldArray1, this.elements, index, 6);
            }
            if (index < newSize) {
                int[] hs = this.hashes;
                int st = index + 1;
                ArraysKt.c(oldHashes, hs, index, st, oldSize);
                Object[] array = this.elements;
                ArraysKt.e(oldArray1, index, array, st, oldSize);
            }
        }
        if (oldSize != this.count) {
            VariantHandler.throwConcurrentModification();
            return null;
        }
        this.count = newSize;
        return old;
    }

    @Override
    public final boolean remove(Object element) {
        int index;
        if (element == null) {
            index = InsetsControllerBase.findIndex(this, (Object) null, 0);
        } else {
            index = InsetsControllerBase.findIndex(this, element, element.hashCode());
        }
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        boolean changed = false;
        for (Iterator iterator = elements.iterator(); iterator.hasNext(); ) {
            if (remove(iterator.next())) {
                changed |= true;
            }
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        boolean changed = false;
        // Walking from the end means each removeAt only moves elements already visited, so none is
        // skipped.
        for (int i = this.count - 1; -1 < i; i--) {
            if (!CollectionsKt.contains(elements, this.elements[i])) {
                removeAt(i);
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final Object[] toArray() {
        return ArraysKt.copyOfRange(this.elements, 0, this.count);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        // Follows the Collection contract: a too-small array is replaced by a new one of the same
        // component type, and a larger one gets null right after the last element.
        if (array.length < this.count) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), this.count);
        } else if (array.length > this.count) {
            array[this.count] = null;
        }
        ArraysKt.e(this.elements, 0, array, 0, this.count);
        return array;
    }

    @Override
    public final String toString() {
        if (isEmpty()) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.count * 14);
        sb.append('{');
        int size = this.count;
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object obj = this.elements[i];
            // A set that contains itself prints "(this Set)" instead of recursing into its own
            // toString.
            if (obj != this) {
                sb.append(obj);
            } else {
                sb.append("(this Set)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
