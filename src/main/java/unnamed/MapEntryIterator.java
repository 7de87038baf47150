/*
 * Walks a MutableArrayMap by index and returns itself from next(), so one object is both the
 * iterator and the current Map.Entry. Entry methods read through to the map at the current index
 * and are valid only between next() and remove(). Outside that window they report and return null,
 * false or 0.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator, Map.Entry {
    public boolean hasCurrent;
    /**
     * index starts at -1 so the first next() lands on 0; lastIndex is fixed at construction and
     * lowered only by remove().
     */
    public int index = -1;
    public int lastIndex;
    public final MutableArrayMap map;

    public MapEntryIterator(MutableArrayMap map) {
        this.map = map;
        lastIndex = map.size - 1;
    }

    @Override
    public final boolean equals(Object object) {
        if (hasCurrent) {
            if (object instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) object;
                if (Intrinsics.areEqual(entry.getKey(), map.keyAt(index)) && Intrinsics.areEqual(entry.getValue(), map.valueAt(index))) {
                    return true;
                }
            }
            return false;
        }
        Logger4.report("This container does not support retaining Map.Entry objects");
        return false;
    }

    @Override
    public final Object getKey() {
        if (hasCurrent) {
            return map.keyAt(index);
        }
        Logger4.report("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final Object getValue() {
        if (hasCurrent) {
            return map.valueAt(index);
        }
        Logger4.report("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final boolean hasNext() {
        return index < lastIndex;
    }

    @Override
    public final int hashCode() {
        // Follows the Map.Entry hashing rule: key hash XOR value hash, with 0 for null.
        int valueHash;
        if (hasCurrent) {
            Object key = map.keyAt(index);
            Object value = map.valueAt(index);
            int keyHash = key == null ? 0 : key.hashCode();
            valueHash = value == null ? 0 : value.hashCode();
            return keyHash ^ valueHash;
        }
        Logger4.report("This container does not support retaining Map.Entry objects");
        return 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            index++;
            hasCurrent = true;
            return this;
        }
        // Past the end it logs and returns null instead of throwing.
        Logger4.logError();
        return null;
    }

    @Override
    public final void remove() {
        if (hasCurrent) {
            map.removeAt(index);
            // Both counters drop by one so the following next() revisits the same slot and
            // iteration ends one entry earlier. Example: size 3, removing at index 0 leaves index
            // -1 and lastIndex 1, and next() then reads index 0.
            index--;
            lastIndex--;
            hasCurrent = false;
            return;
        }
        throw new IllegalStateException();
    }

    @Override
    public final Object setValue(Object value) {
        if (hasCurrent) {
            return map.setValueAt(index, value);
        }
        Logger4.report("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
