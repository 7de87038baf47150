/*
 * A Map built on SimpleIndexedMap's parallel hash array and key/value array, adding bulk key
 * operations and lazily created views. The entry, key and value views are each built on first
 * request and cached in a field, so later calls return the same object backed by this map. Bulk
 * operations go through the base class's put, remove, keyAt and removeAt, and report a change by
 * comparing the size before and after.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.collections.ArraysKt;

public final class ArrayMap extends SimpleIndexedMap implements Map {
    public KeySetView keys;
    public MapSetView entries;
    public MapKeyCollection values;

    public ArrayMap(int minimumCapacity) {
        super(minimumCapacity);
    }

    public ArrayMap(SimpleIndexedMap source) {
        super(0);
        int n2 = source.size;
        this.ensureCapacity(this.size + n2);
        if (this.size == 0) {
            // Nothing stored yet: copy the hash and key/value arrays directly
            if (n2 > 0) {
                ArraysKt.c(source.hashes, this.hashes, 0, 0, n2);
                // Keys and values take two slots per entry, so n2 << 1 slots are copied; for
                // example, 3 entries copy 6 slots.
                ArraysKt.e(source.array, 0, this.array, 0, n2 << 1);
                this.size = n2;
            }
        } else {
            for (int index = 0; index < n2; index++) {
                this.put(source.keyAt(index), source.valueAt(index));
            }
        }
    }

    /**
     * Returns true for an empty collection and stops at the first element that is not a key,
     * returning false.
     */
    public boolean containsAllKeys(Collection elements) {
        Iterator iterator = elements.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return true;
            }
            Object next = iterator.next();
            if (!super.containsKey(next)) {
                break;
            }
        }
        return false;
    }

    @Override
    public Set entrySet() {
        MapSetView entriesSet = this.entries;
        if (entriesSet == null) {
            entriesSet = new MapSetView(2, this);
            this.entries = entriesSet;
        }
        return entriesSet;
    }

    @Override
    public Set keySet() {
        KeySetView keySetView = this.keys;
        if (keySetView == null) {
            keySetView = new KeySetView(this);
            this.keys = keySetView;
        }
        return keySetView;
    }

    @Override
    public void putAll(Map map) {
        int n = this.size;
        this.ensureCapacity(map.size() + n);
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            this.put(key, value);
        }
    }

    /**
     * Removes each listed key; absent or repeated keys change nothing, and the result is true only
     * if the size dropped.
     */
    public boolean removeAllKeys(Collection elements) {
        int length = this.size;
        Iterator iterator = elements.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            super.remove(next);
        }
        return length != this.size;
    }

    public boolean retainAllKeys(Collection elements) {
        int length = this.size;
        // Walks from the last index down so removeAt cannot shift an unvisited entry into an index
        // already checked.
        for (int index = length - 1; index >= 0; index--) {
            if (!elements.contains(this.keyAt(index))) {
                this.removeAt(index);
            }
        }
        return length != this.size;
    }

    @Override
    public Collection values() {
        MapKeyCollection valueCollection = this.values;
        if (valueCollection == null) {
            valueCollection = new MapKeyCollection(this);
            this.values = valueCollection;
        }
        return valueCollection;
    }

}
