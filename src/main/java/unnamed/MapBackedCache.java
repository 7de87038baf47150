/*
 * Keeps a HashMap from key to MapEntryNode beside the parent map for direct lookups, and evict
 * removes the key from both so the two stay in step.
 */
package unnamed;

import java.util.HashMap;

public final class MapBackedCache extends IterableMap {
    public final HashMap wrapped = new HashMap();

    @Override
    public final Object evict(Object obj) {
        Object evict = super.evict(obj);
        this.wrapped.remove(obj);
        return evict;
    }

    @Override
    public final MapEntryNode getWrapped(Object obj) {
        return (MapEntryNode) this.wrapped.get(obj);
    }
}
