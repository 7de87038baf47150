/*
 * Immutable key/value pair usable as a Map.Entry; setValue always throws. The next and prev fields
 * let entries be linked in both directions.
 */
package unnamed;

import java.util.Map;

public final class SimpleMapEntry<K, V> implements Map.Entry<K, V> {
    public final K key;
    public SimpleMapEntry<K, V> next;
    public SimpleMapEntry<K, V> prev;
    public final V value;

    public SimpleMapEntry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override // java.util.Map.Entry
    public final K getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final V getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final V setValue(V v) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches only another SimpleMapEntry, comparing key and value with equals and ignoring
        // the next and prev links; hashCode uses the same two fields.
        return (o instanceof SimpleMapEntry) && this.key.equals(((SimpleMapEntry) o).key) && this.value.equals(((SimpleMapEntry) o).value);
    }

    public final int hashCode() {
        return this.key.hashCode() ^ this.value.hashCode();
    }

    public final String toString() {
        return this.key + "=" + this.value;
    }
}
