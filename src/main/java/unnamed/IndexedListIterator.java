/*
 * Bidirectional list iterator that reads elements from a zzbs list through get at a cursor. The
 * cursor sits between elements: next returns the element at it and then advances, while previous
 * steps back and then returns, so alternating calls return the same element. size is captured
 * once, so the valid range stays 0 to that size even if the list later changes.
 */
package unnamed;

import com.google.android.gms.internal.location.zzbs;

public final class IndexedListIterator extends ListIteratorBase {
    public final int size;
    public int index;
    public final zzbs list;

    public IndexedListIterator(zzbs list, int index) {
        super();
        int size = list.size();
        // The start position may equal size, which places the cursor after the last element; the
        // throw null ends this path with a NullPointerException if the helper returns.
        if (index < 0 || index > size) {
            VariantHandler.throwIndexOutOfBounds(AccessibilityActions.indexMessage(index, size, "index"));
            throw null;
        }
        this.size = size;
        this.index = index;
        this.list = list;
    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            return elementAt(index++);
        }
        RootServiceHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            return elementAt(--index);
        }
        RootServiceHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        return index - 1;
    }

    public final Object elementAt(int i) {
        return this.list.get(i);
    }
}
