package unnamed;

import java.util.Map;

/**
 * Immutable entry that also carries list links. Key and value must not be null, because equals and
 * hashCode call methods on both.
 */
public final class MapEntryNode implements Map.Entry<Object, Object> {
    public final Object key;
    public final Object value;
    public MapEntryNode next;
    public MapEntryNode previous;

    public MapEntryNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equal only to another MapEntryNode with equal key and equal value.
        if (obj instanceof MapEntryNode) {
            MapEntryNode entry = (MapEntryNode) obj;
            if (this.key.equals(entry.key) && this.value.equals(entry.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // Same key-XOR-value formula that Map.Entry specifies for its hash.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object obj) {
        // Entries are read-only, so the value can never be replaced.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
