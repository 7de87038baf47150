/*
 * Immutable list of up to 32 elements held in one array. Every change copies the array into a new
 * instance and leaves this one untouched. When an insert or append would go past 32 elements, the
 * result becomes a TrieVector whose 32-slot tail starts with the element that did not fit, and
 * appendAll hands larger results to a VectorBuilder. Index checks run through UiCompatUtils before
 * any array access.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

import kotlin.collections.ArraysKt;

public final class SmallPersistentList extends ImmutableListBase {
    /**
     * Shared empty instance, returned whenever a removal leaves no elements.
     */
    public static final SmallPersistentList EMPTY = new SmallPersistentList(new Object[0]);
    public final Object[] elements;

    public SmallPersistentList(Object[] elements) {
        // Stored without copying; every call inside this class passes a freshly made array.
        this.elements = elements;
        int length = elements.length;
    }

    @Override
    public final ImmutableListBase removeAt(int i) {
        UiCompatUtils.checkIndex(i, size());
        if (size() == 1) {
            return EMPTY;
        }
        int size = size() - 1;
        Object[] source = this.elements;
        Object[] copy = Arrays.copyOf(source, size);
        // Shifts the elements after i one slot left, over the removed one. Removing index 1 from
        // [a,b,c,d] first copies [a,b,c], then c and d land at slots 1 and 2, giving [a,c,d].
        ArraysKt.copyInto(source, copy, i, i + 1, size());
        return new SmallPersistentList(copy);
    }

    @Override
    public final ImmutableListBase set(int i, Object obj) {
        UiCompatUtils.checkIndex(i, size());
        Object[] source = this.elements;
        Object[] copy = Arrays.copyOf(source, source.length);
        copy[i] = obj;
        return new SmallPersistentList(copy);
    }

    @Override
    public final ImmutableListBase appendAll(Collection collection) {
        int size = size();
        // Up to 32 elements in total stay in a plain array: 30 plus 2 fits, while 30 plus 3 goes
        // through the builder.
        if (collection.size() + size <= 32) {
            Object[] copy = Arrays.copyOf(this.elements, size() + collection.size());
            int index = size();
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                // Fills the slots after the old elements in iteration order. This relies on the
                // collection's size matching the number of elements it iterates.
                copy[index] = it.next();
                index++;
            }
            return new SmallPersistentList(copy);
        }
        VectorBuilder builder = builder();
        builder.addAll(collection);
        return builder.build();
    }

    @Override
    public final VectorBuilder builder() {
        return new VectorBuilder(this, null, this.elements, 0);
    }

    @Override
    public final Object get(int i) {
        UiCompatUtils.checkIndex(i, size());
        return this.elements[i];
    }

    @Override
    public final int getSize() {
        return this.elements.length;
    }

    @Override
    public final int indexOf(Object obj) {
        return ArraysKt.indexOf(this.elements, obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return ArraysKt.lastIndexOf(this.elements, obj);
    }

    @Override
    public final ListIterator listIterator(int i) {
        UiCompatUtils.checkPositionIndex(i, size());
        // The position check allows i to equal size, so an iterator can start just past the last
        // element.
        return new ArrayListIterator(this.elements, i, size());
    }

    @Override
    public final ImmutableListBase removeMatching(ElementFilter filter) {
        int newSize = size();
        int size = size();
        Object[] source = this.elements;
        // target refers to the source array until the first match, so a filter that matches
        // nothing never copies.
        Object[] target = source;
        boolean copied = false;
        for (int i = 0; i < size; i++) {
            Object obj = source[i];
            if ((Boolean) filter.invoke(obj)) {
                if (!copied) {
                    target = Arrays.copyOf(source, source.length);
                    copied = true;
                    // From the first match on, newSize is the write position for kept elements.
                    // For [a,b,c,d] with b dropped, c and d are written to slots 1 and 2, and
                    // newSize ends at 3.
                    newSize = i;
                }
            } else if (copied) {
                target[newSize] = obj;
                newSize++;
            }
        }
        if (newSize == size()) {
            return this;
        }
        if (newSize == 0) {
            return EMPTY;
        }
        // Trims the working array down to the kept elements.
        return new SmallPersistentList(ArraysKt.copyOfRange(target, 0, newSize));
    }

    @Override
    public final ImmutableListBase insertAt(int i, Object obj) {
        UiCompatUtils.checkPositionIndex(i, size());
        if (i == size()) {
            // Inserting at the end is the same as appending, and append also handles the full
            // case.
            return append(obj);
        }
        if (size() < 32) {
            Object[] grown = new Object[size() + 1];
            ArraysKt.j(i, this.elements, grown);
            Object[] source = this.elements;
            // Moves the elements from i onward one slot right, leaving slot i free for the new
            // element.
            ArraysKt.copyInto(source, grown, i + 1, i, size());
            grown[i] = obj;
            return new SmallPersistentList(grown);
        }
        // With 32 or more elements one element has to move out, so the last one spills into a new
        // tail.
        Object[] source = this.elements;
        Object[] copy = Arrays.copyOf(source, source.length);
        Object[] original = this.elements;
        // Shifts elements i to size-2 one slot right and drops the last slot. Inserting x at 0
        // into e0..e31 gives x,e0..e30 here, and e31 goes to the tail, for 33 elements in total.
        ArraysKt.copyInto(original, copy, i + 1, i, size() - 1);
        copy[i] = obj;
        Object overflow = original[31];
        Object[] tail = new Object[32];
        tail[0] = overflow;
        return new TrieVector(copy, tail, size() + 1, 0);
    }

    @Override
    public final ImmutableListBase append(Object obj) {
        if (size() < 32) {
            Object[] copy = Arrays.copyOf(this.elements, size() + 1);
            copy[size()] = obj;
            return new SmallPersistentList(copy);
        }
        Object[] source = this.elements;
        Object[] tail = new Object[32];
        tail[0] = obj;
        // The full array is passed on as it is, without copying, and the new element opens the
        // tail.
        return new TrieVector(source, tail, size() + 1, 0);
    }
}
