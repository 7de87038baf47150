package unnamed;

/**
 * An {@link java.util.Iterator Iterator} over the keys of a map that also exposes the current value.
 *
 */
public final class KeyIterator extends org.apache.commons.collections4.map.rqym
	implements
    KeyValueIterator {

    /**
     * Constructs a {@code KeyIterator}.
     *
     * @param map  the map to iterate over
     */
    public KeyIterator(final org.apache.commons.collections4.map.nvkl map) {
        super(map);
    }

    @Override
    public Object getValue() {
        // This is null before the first next() and after remove(), and getValue then fails with a
        // state error.
        final org.apache.commons.collections4.map.xwzp mentry = this.cjea;
        if (mentry != null) {
            return mentry.getValue();
        }
        RootServiceHelper.throwState("getValue() can only be called after next() and before remove()");
        return null; // unreachable code
    }

    @Override
    public Object next() {
        // Only the key is returned; the current value stays reachable through getValue().
        return xwzp().getKey();
    }
}
