package unnamed;

/**
 * Implemented by types that supply an KeyValueIterator through mapIterator.
 */
public interface MapIterable {
    public abstract KeyValueIterator mapIterator();
}
