/*
 * Read-only key view over a HashTrieMap: membership and size are answered by the map, and
 * iteration runs through a KeyIterator that starts from rootKey.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.AbstractSet;

public final class MapKeySet extends AbstractSet implements Set, Collection, CollectionMarker {
    public static final MapKeySet EMPTY;
    public final HashTrieMap map;
    public final Object rootKey;
    public final Object rootValue;

    static {
        // EMPTY uses the NONE marker as both root key and root value over the empty map.
        EmptyValue emptyValue = EmptyValue.NONE;
        EMPTY = new MapKeySet(emptyValue, emptyValue, HashTrieMap.EMPTY);
    }

    public MapKeySet(Object rootKey, Object rootValue, HashTrieMap map) {
        this.rootKey = rootKey;
        this.rootValue = rootValue;
        this.map = map;
    }

    @Override
    public boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public int getSize() {
        return this.map.size();
    }

    @Override
    public Iterator iterator() {
        return new KeyIterator(this.map, this.rootKey);
    }
}
