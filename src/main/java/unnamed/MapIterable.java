package unnamed;

/**
 * Implemented by types that supply an EntryIterator2 through mapIterator.
 */
public interface MapIterable {
    public abstract EntryIterator2 mapIterator();
}
