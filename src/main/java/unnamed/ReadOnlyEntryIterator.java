/*
 * Wraps another map-entry iterator, passing through iteration and value reads while refusing
 * removal.
 */
package unnamed;

public final class ReadOnlyEntryIterator implements MapEntry, UnmodifiableMarker {
    /**
     * The Iterator being wrapped.
     */
    public final MapEntry delegate;

    /**
     * Constructs a new ReadOnlyEntryIterator.
     *
     * @param entryIterator Iterator being wrapped.
     */
    public ReadOnlyEntryIterator(final MapEntry entryIterator) {
        delegate = entryIterator;
    }

    /**
     * Always throws, regardless of iteration state, so no entry can be removed through this
     * wrapper.
     */
    @Override
    public final void remove() {
        throw new UnsupportedOperationException("remove() is not supported");
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return this.delegate.next();
    }
}
