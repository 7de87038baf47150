/*
 * Forwards every ListIterator call to a wrapped iterator, so subclasses can override only next,
 * previous, remove, set or add. hasNext, nextIndex, hasPrevious and previousIndex are final, so
 * they always report the delegate's own position.
 */
package unnamed;

import java.util.ListIterator;
import java.util.Objects;

public abstract class ForwardingListIterator implements ListIterator
{
    public final ListIterator delegate;

    public ForwardingListIterator(ListIterator delegate)
    {
        // Fails at construction with a NullPointerException labelled iterator, rather than on the
        // first forwarded call.
        Objects.requireNonNull(delegate, "iterator");
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext(){return delegate.hasNext();}
    @Override
    public Object next(){return delegate.next();}
    @Override
    public final int nextIndex(){return delegate.nextIndex();}
    @Override
    public final boolean hasPrevious(){return delegate.hasPrevious();}
    @Override
    public Object previous(){return delegate.previous();}
    @Override
    public final int previousIndex(){return delegate.previousIndex();}
    @Override
    public void remove(){delegate.remove();}
    @Override
    public void set(Object element){delegate.set(element);}
    @Override
    public void add(Object element){delegate.add(element);}
}
