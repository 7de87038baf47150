package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import kotlin.collections.AbstractList;
import kotlin.collections.AbstractMutableList;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * A view over a range of the root list's backing array. Structural changes travel up the parent
 * chain to the root, and every level adjusts its own size and modCount on the way back.
 */
public final class ArrayListSubList extends AbstractMutableList implements RandomAccess, Serializable {
    public Object[] array;
    public final int offset;
    public final ArrayListSubList parent;
    public final tw0 root;
    public int size;

    public ArrayListSubList(Object[] array, int offset, int size, ArrayListSubList parent, tw0 root) {
        super();
        // Throws NullPointerException early if the array or root is null.
        array.getClass();
        root.getClass();
        this.array = array;
        this.offset = offset;
        this.size = size;
        this.parent = parent;
        this.root = root;
        // Snapshot of the root's modification count. Every access compares against it.
        this.modCount = tw0.rqym(root);
    }

    public static final int getModCount(ArrayListSubList subList) {
        return subList.modCount;
    }

    /**
     * `i` is an absolute index into the backing array and `i2` is the number of items. modCount
     * moves only when something is removed.
     */
    public final void removeRangeInternal(int i, int i2) {
        if (i2 > 0) {
            this.modCount++;
        }
        ArrayListSubList parent = this.parent;
        if (parent != null) {
            parent.removeRangeInternal(i, i2);
        } else {
            tw0 companion = tw0.mpow;
            this.root.a(i, i2);
        }
        // Each ancestor shrinks by the same count as the range is forwarded up.
        this.size -= i2;
    }

    @Override
    public final void add(int index, Object element) {
        checkIsMutable();
        checkForComodification();
        AbstractList.Companion.checkPositionIndex$kotlin_stdlib(index, this.size);
        // Converts the view-relative index to an absolute position before forwarding.
        addInternal(this.offset + index, element);
    }

    @Override
    public final boolean add(Object element) {
        checkIsMutable();
        checkForComodification();
        // Appends at offset+size, which is right after this view's last item, not at the end of
        // the root.
        addInternal(this.offset + this.size, element);
        return true;
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        elements.getClass();
        checkIsMutable();
        checkForComodification();
        AbstractList.Companion.checkPositionIndex$kotlin_stdlib(index, this.size);
        int size2 = elements.size();
        addAllInternal(this.offset + index, elements, size2);
        // Returns true only for a non-empty collection. The size is read once, before the
        // insertion.
        return size2 > 0;
    }

    @Override
    public final boolean addAll(Collection elements) {
        elements.getClass();
        checkIsMutable();
        checkForComodification();
        int size = elements.size();
        addAllInternal(this.offset + this.size, elements, size);
        return size > 0;
    }

    /**
     * Callers pass the absolute offset and this view's length. Returns the number of items
     * removed.
     */
    public final int batchRemove(int startIndex, int endIndex, Collection elements, boolean retain) {
        ArrayListSubList parent = this.parent;
        int batchRemove = parent != null ? parent.batchRemove(startIndex, endIndex, elements, retain)
                : this.root.b(startIndex, endIndex, elements, retain);
        if (batchRemove > 0) {
            this.modCount++;
        }
        this.size -= batchRemove;
        return batchRemove;
    }

    public final void checkForComodification() {
        // Any structural change made through the root or another view, and not routed through this
        // one, makes every later access throw.
        if (tw0.rqym(this.root) != this.modCount) {
            throw new ConcurrentModificationException();
        }
    }

    public final void checkIsMutable() {
        // When the root's flag is set, every mutator throws UnsupportedOperationException.
        if (this.root.cjea) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        checkIsMutable();
        checkForComodification();
        removeRangeInternal(this.offset, this.size);
    }

    @Override
    public final boolean equals(Object other) {
        checkForComodification();
        if (other != this) {
            if (other instanceof List) {
                List<?> list = (List<?>) other;
                Object[] objArr = this.array;
                int i = this.size;
                if (i == list.size()) {
                    for (int i2 = 0; i2 < i; i2++) {
                        // Compares item by item at absolute positions. Lists of different size are
                        // never equal.
                        if (!Intrinsics.areEqual(objArr[this.offset + i2], list.get(i2))) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        checkForComodification();
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, this.size);
        return this.array[this.offset + index];
    }

    @Override
    public final int getSize() {
        checkForComodification();
        return this.size;
    }

    @Override
    public final int hashCode() {
        checkForComodification();
        Object[] objArr = this.array;
        int i = this.size;
        int i2 = 1;
        for (int i3 = 0; i3 < i; i3++) {
            Object obj = objArr[this.offset + i3];
            // Same formula as java.util.List.hashCode. For example, [1, 2] gives (31 + 1) * 31 + 2
            // = 994.
            i2 = (i2 * 31) + (obj != null ? obj.hashCode() : 0);
        }
        return i2;
    }

    @Override
    public final int indexOf(Object element) {
        checkForComodification();
        for (int i = 0; i < this.size; i++) {
            if (Intrinsics.areEqual(this.array[this.offset + i], element)) {
                // Returned indices are relative to this view, not the backing array.
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        checkForComodification();
        return this.size == 0;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object element) {
        checkForComodification();
        for (int i = this.size - 1; i >= 0; i--) {
            if (Intrinsics.areEqual(this.array[this.offset + i], element)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator(int index) {
        checkForComodification();
        AbstractList.Companion.checkPositionIndex$kotlin_stdlib(index, this.size);
        return new ListIteratorImpl(this, index);
    }

    @Override
    public final boolean remove(Object element) {
        checkIsMutable();
        checkForComodification();
        int indexOf = indexOf(element);
        if (indexOf >= 0) {
            removeAt(indexOf);
        }
        return indexOf >= 0;
    }

    @Override
    public final Object removeAt(int index) {
        checkIsMutable();
        checkForComodification();
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, this.size);
        return removeAtInternal(this.offset + index);
    }

    @Override
    public final boolean removeAll(Collection elements) {
        elements.getClass();
        checkIsMutable();
        checkForComodification();
        return batchRemove(this.offset, this.size, elements, false) > 0;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        elements.getClass();
        checkIsMutable();
        checkForComodification();
        return batchRemove(this.offset, this.size, elements, true) > 0;
    }

    @Override
    public final Object set(int index, Object element) {
        checkIsMutable();
        checkForComodification();
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, this.size);
        Object[] objArr = this.array;
        int i2 = this.offset;
        Object obj = objArr[i2 + index];
        objArr[i2 + index] = element;
        return obj;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // The new view keeps this one as parent, so its changes also update this view's size and
        // count.
        AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(fromIndex, toIndex, this.size);
        return new ArrayListSubList(this.array, this.offset + fromIndex, toIndex - fromIndex, this, this.root);
    }

    public final Object removeAtInternal(int i) {
        // Every level bumps its own counter once per structural change. This keeps each view's
        // count equal to the root's afterwards.
        this.modCount++;
        ArrayListSubList parent = this.parent;
        Object removeAtInternal = parent != null ? parent.removeAtInternal(i) : this.root.mpow(i);
        this.size--;
        return removeAtInternal;
    }

    public final void addInternal(int i, Object obj) {
        this.modCount++;
        tw0 root = this.root;
        ArrayListSubList parent = this.parent;
        if (parent != null) {
            parent.addInternal(i, obj);
        } else {
            tw0 companion = tw0.mpow;
            root.tfhs(i, obj);
        }
        // Re-read the array because the insertion may have replaced the root's backing array.
        this.array = root.tfhs;
        this.size++;
    }

    public final void addAllInternal(int i, Collection collection, int i2) {
        this.modCount++;
        tw0 root = this.root;
        ArrayListSubList parent = this.parent;
        if (parent != null) {
            parent.addAllInternal(i, collection, i2);
        } else {
            tw0 companion = tw0.mpow;
            root.nvkl(i, collection, i2);
        }
        this.array = root.tfhs;
        this.size += i2;
    }

    @Override
    public final Object[] toArray() {
        checkForComodification();
        Object[] objArr = this.array;
        int i = this.size;
        int i2 = this.offset;
        // Offset 2 with size 3 copies slots 2, 3 and 4.
        return ArraysKt.copyOfRange(objArr, i2, i + i2);
    }

    @Override
    public final Object[] toArray(Object[] dst) {
        dst.getClass();
        checkForComodification();
        int length = dst.length;
        int i = this.size;
        Object[] objArr = this.array;
        int i2 = this.offset;
        // A destination that is too small is replaced by a new array of its runtime type.
        // Otherwise items are copied to its start, and any larger array is terminated after the
        // last item.
        if (length < i) {
            Object[] copyOfRange = Arrays.copyOfRange(objArr, i2, i + i2, dst.getClass());
            copyOfRange.getClass();
            return copyOfRange;
        }
        ArraysKt.copyInto(objArr, dst, 0, i2, i2 + i);
        return CollectionsKt.terminateCollectionToArray(this.size, dst);
    }

    @Override
    public final String toString() {
        checkForComodification();
        return MathUtil.arrayToString(this.array, this.offset, this.size, this);
    }
}
