/*
 * Insertion-ordered map that refuses writes once its mutable flag is off and compares byte-array
 * values by content. Every mutator calls checkMutable first, and put and putAll throw
 * NullPointerException through getClass() for a null key or value. equals and hashCode treat
 * byte[] values by their contents, so two maps holding equal arrays in different objects are equal
 * and hash alike. EMPTY_MAP is frozen at class load, so any write to it throws.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap {
    public static final ImmutableLinkedMap EMPTY_MAP;
    /**
     * Starts true in both constructors; when false, clear, put, putAll and remove throw
     * UnsupportedOperationException.
     */
    public boolean mutable;

    static {
        ImmutableLinkedMap immutableLinkedMap = new ImmutableLinkedMap();
        EMPTY_MAP = immutableLinkedMap;
        immutableLinkedMap.mutable = false;
    }

    public ImmutableLinkedMap() {
        this.mutable = true;
    }

    public ImmutableLinkedMap(Map map) {
        super(map);
        this.mutable = true;
    }

    // Byte arrays are hashed by content; a zero hash is mapped to 1.
    public static int computeHash(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            int length = bArr.length;
            int hash = HashUtil.hash(length, bArr, 0, length);
            return hash == 0 ? 1 : hash;
        }
        // Values of this type refuse hashing, so hashCode on a map holding one throws.
        if (obj instanceof UnhashableValue) {
            throw new UnsupportedOperationException();
        }
        return obj.hashCode();
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        // An empty map reports the shared empty set instead of a live view.
        if (isEmpty()) {
            return Collections.EMPTY_SET;
        }
        return super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this == map) {
            return true;
        }
        if (size() != map.size()) {
            return false;
        }
        Iterator it = entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry next = (Map.Entry) it.next();
            if (!map.containsKey(next.getKey())) {
                return false;
            }
            Object value = next.getValue();
            // Byte arrays have identity equals, so they are matched with Arrays.equals, and the
            // other map's value must also be a byte[].
            if (!(value instanceof byte[])) {
                if (!value.equals(map.get(next.getKey()))) {
                    return false;
                }
            } else if (!(map.get(next.getKey()) instanceof byte[]) || !Arrays.equals((byte[]) value, (byte[]) map.get(next.getKey()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            int keyHash = computeHash(entry.getKey());
            // Each entry adds key hash XOR value hash; because addition is order-independent, the
            // sum does not depend on iteration order.
            i += computeHash(entry.getValue()) ^ keyHash;
        }
        return i;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        checkMutable();
        obj.getClass();
        obj2.getClass();
        return super.put(obj, obj2);
    }

    @Override
    public final void putAll(Map map) {
        checkMutable();
        for (Object obj : map.keySet()) {
            obj.getClass();
            map.get(obj).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

}
