/*
 * List iterator wrapper that keeps the list size fixed: add and remove throw
 * UnsupportedOperationException, and the remaining operations are left to ForwardingListIterator.
 */
package unnamed;

import java.util.ListIterator;

import org.apache.commons.collections4.list.FixedSizeList;

public final class FixedSizeListIterator extends ForwardingListIterator {
    public FixedSizeListIterator(ListIterator listIterator) {
        super(listIterator);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException("List is fixed size");
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("List is fixed size");
    }
}
