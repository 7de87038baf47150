/*
 * List iterator that forwards add and set to a wrapped iterator after passing each value through a
 * collection decorator. With kind 0 the decorator is treated as a PredicatedList and its validate
 * runs first. With any other kind it is treated as a TransformedList, and the transformed value is
 * stored in place of the original. The decorator must match the kind, or the cast throws
 * ClassCastException.
 */
package unnamed;

import java.util.ListIterator;

import org.apache.commons.collections4.collection.AbstractCollectionDecorator;
import org.apache.commons.collections4.list.PredicatedList;
import org.apache.commons.collections4.list.TransformedList;

public final class DecoratedListIterator extends ForwardingListIterator {
    public final int kind;
    public final AbstractCollectionDecorator decorator;

    public DecoratedListIterator(final AbstractCollectionDecorator decorator, final ListIterator iterator, final int kind) {
        super(iterator);
        this.kind = kind;
        this.decorator = decorator;
    }

    @Override
    public final void add(final Object params) {
        final AbstractCollectionDecorator decorator;
        final ListIterator delegate;

        switch (kind) {
            // Validation comes before the add, so a value the predicate rejects never reaches the
            // underlying list.
            case 0: {
                ((PredicatedList) (decorator = this.decorator)).validate(params);
                (delegate = this.delegate).add(params);
                break;
            }
            default: {
                delegate = this.delegate;
                decorator = this.decorator;
                // Only the transformed value is added; the original params is not stored.
                delegate.add(((TransformedList) decorator).transform(params));
                break;
            }
        }
    }

    @Override
    public final void set(final Object params) {
        final AbstractCollectionDecorator decorator;
        final ListIterator delegate;

        switch (kind) {
            case 0: {
                delegate = this.delegate;
                ((PredicatedList) (decorator = this.decorator)).validate(params);
                delegate.set(params);
                break;
            }
            default: {
                delegate = this.delegate;
                decorator = this.decorator;
                delegate.set(((TransformedList) decorator).transform(params));
                break;
            }
        }
    }
}
