/*
 * Growable array-backed list of objects. size counts the used slots at the front of elements, and
 * slots past it are spare capacity. Every mutator first calls checkMutable, so the shared
 * EMPTY_LIST, built immutable, refuses changes, while mutableCopyWithCapacity hands out mutable
 * copies. Bad indexes are reported through VariantHandler with an Index/Size message, and each
 * change bumps modCount.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList extends AbstractMutableList implements RandomAccess {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * EMPTY_LIST and zero-capacity copies share EMPTY_ARRAY. Because its length 0 equals size 0,
     * the first add replaces it with a new array before any write.
     */
    public static final ObjectArrayList EMPTY_LIST = new ObjectArrayList(ObjectArrayList.EMPTY_ARRAY, 0, false);
    public Object[] elements;
    public int size;

    public ObjectArrayList(Object[] elements, int size, boolean isMutable) {
        super(isMutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final void add(int index, Object element) {
        this.checkMutable();
        if (index >= 0) {
            int size = this.size;
            // Insertion accepts an index equal to size, which appends; an index below 0 or above
            // size falls through to the out-of-bounds report.
            if (index <= size) {
                int next = index + 1;
                Object[] elements = this.elements;
                int length = elements.length;
                if (size < length) {
                    System.arraycopy(elements, index, elements, next, size - index);
                } else {
                    // grow by half, but to at least 10 slots
                    Object[] grown = new Object[Math.max(length * 3 / 2 + 1, 10)];
                    // The two copies leave slot index empty in the new array, so no separate shift
                    // is needed after growing.
                    System.arraycopy(this.elements, 0, grown, 0, index);
                    System.arraycopy(this.elements, index, grown, next, this.size - index);
                    this.elements = grown;
                }
                this.elements[index] = element;
                ++this.size;
                ++this.modCount;
                return;
            }
        }
        VariantHandler.throwIndexOutOfBounds(MiscUtils.concatMixed("Index:", index, ", Size:", this.size));
    }

    @Override
    public final boolean add(Object element) {
        this.checkMutable();
        int size = this.size;
        int length = this.elements.length;
        if (size == length) {
            // Worked growth: length 0 gives 10, length 10 gives 16, and length 16 gives 25.
            int capacity = Math.max(length * 3 / 2 + 1, 10);
            this.elements = Arrays.copyOf(this.elements, capacity);
        }
        this.elements[this.size++] = element;
        ++this.modCount;
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        // Lists without RandomAccess use the superclass comparison instead of per-index get.
        if (!(other instanceof RandomAccess)) {
            return super.equals(other);
        }
        List list = (List) other;
        int size = this.size;
        if (size != list.size()) {
            return false;
        }
        // Another ObjectArrayList is compared directly through its array, which skips get and its
        // index check.
        if (other instanceof ObjectArrayList) {
            ObjectArrayList otherList = (ObjectArrayList) other;
            for (int i = 0; i < size; i++) {
                if (!this.elements[i].equals(otherList.elements[i])) {
                    return false;
                }
            }
            return true;
        }
        for (int i = 0; i < size; i++) {
            if (!this.elements[i].equals(list.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        this.checkIndex(index);
        return this.elements[index];
    }

    @Override
    public final int hashCode() {
        int size = this.size;
        int hash = 1;
        for (int i = 0; i < size; i++) {
            // This is the List.hashCode formula, starting from 1 and multiplying by 31 for each
            // element, so equal lists hash alike across List implementations.
            hash = hash * 31 + this.elements[i].hashCode();
        }
        return hash;
    }

    public final void checkIndex(int index) {
        if (index >= 0 && index < this.size) {
            return;
        }
        VariantHandler.throwIndexOutOfBounds(MiscUtils.concatMixed("Index:", index, ", Size:", this.size));
    }

    @Override
    public final Object remove(int index) {
        this.checkMutable();
        this.checkIndex(index);
        Object[] elements = this.elements;
        Object removed = elements[index];
        int size = this.size;
        // Removing the last element needs no shift; otherwise the tail slides left one slot over
        // the removed element.
        if (index < size - 1) {
            System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        }
        --this.size;
        ++this.modCount;
        return removed;
    }

    @Override
    public final Object set(int index, Object element) {
        this.checkMutable();
        this.checkIndex(index);
        Object[] elements = this.elements;
        Object previous = elements[index];
        elements[index] = element;
        ++this.modCount;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int capacity) {
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        }
        // A capacity below size is refused so that no element is cut off. Capacity 0 occurs only
        // when size is 0 and reuses the shared empty array; any other capacity pads the copy with
        // nulls.
        Object[] copy = capacity == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.elements, capacity);
        return new ObjectArrayList(copy, this.size, true);
    }
}
