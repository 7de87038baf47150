/*
 * Map entry whose key and value are each stored either directly or through a soft or weak
 * reference, as chosen by the owner's keyType and valueType. The constructor wraps both with
 * createReference, and getKey and getValue unwrap them. Soft and weak references are registered on
 * the owner's queue, tagged with the entry's hash. equals and hashCode read through these
 * accessors and pass the comparison and hashing to the owner.
 */
package unnamed;

import java.lang.ref.Reference;
import java.util.Map;

import org.apache.commons.collections4.map.AbstractReferenceMap$ReferenceStrength;

public final class ReferenceEntry extends org.apache.commons.collections4.map.xwzp {
    public final org.apache.commons.collections4.map.b owner;

    public ReferenceEntry(org.apache.commons.collections4.map.b owner, org.apache.commons.collections4.map.xwzp entry, int hash, Object key, Object value) {
        // The superclass receives null for key and value; both are set right after through
        // createReference, which reads owner, so owner must be assigned first.
        super(entry, hash, null, null);
        this.owner = owner;
        this.cjea = createReference(owner.keyType, key, hash);
        this.mpow = createReference(owner.valueType, value, hash);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                Object value = entry.getValue();
                // A null key or value in the other entry means not equal; getKey and getValue
                // return null here once a referent has been collected.
                if (key == null || value == null) {
                    return false;
                }
                org.apache.commons.collections4.map.b map = this.owner;
                // The owner's isEqualKey and isEqualValue decide the comparison.
                if (map.isEqualKey(key, this.cjea) && map.isEqualValue(value, getValue())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object getKey() {
        // HARD keys are stored as they are; otherwise cjea holds a Reference whose get() returns
        // null once the referent has been collected.
        return this.owner.keyType == AbstractReferenceMap$ReferenceStrength.HARD ? this.cjea : ((Reference) this.cjea).get();
    }

    @Override
    public final Object getValue() {
        return this.owner.valueType == AbstractReferenceMap$ReferenceStrength.HARD ? this.mpow : ((Reference) this.mpow).get();
    }

    @Override
    public final int hashCode() {
        // The hash is recomputed from the current key and value on each call, so it changes once a
        // soft or weak referent is cleared.
        Object key = getKey();
        Object value = getValue();
        return this.owner.hashEntry(key, value);
    }

    @Override
    public final Object setValue(Object value) {
        Object value2 = getValue();
        org.apache.commons.collections4.map.b map = this.owner;
        // The old reference is cleared before it is replaced, so the old value can no longer be
        // reached through it.
        if (map.valueType != AbstractReferenceMap$ReferenceStrength.HARD) {
            ((Reference) this.mpow).clear();
        }
        this.mpow = createReference(map.valueType, value, this.bgdu);
        // Returns the previous value, which is null if its referent had already been collected.
        return value2;
    }

    public final Object createReference(AbstractReferenceMap$ReferenceStrength abstractReferenceMap$ReferenceStrength, Object obj, int i) {
        // Dispatches on the ReferenceStrength ordinal: 0 (HARD) returns obj itself, 1 (SOFT)
        // builds an IntKeySoftReference and 2 (WEAK) an IntKeyWeakReference, each with hash i and
        // the owner's queue; any other ordinal throws Error.
        int ordinal = abstractReferenceMap$ReferenceStrength.ordinal();
        org.apache.commons.collections4.map.b map = this.owner;
        if (ordinal == 0) {
            return obj;
        }
        if (ordinal == 1) {
            return new IntKeySoftReference(i, obj, map.queue);
        }
        if (ordinal == 2) {
            return new IntKeyWeakReference(i, obj, map.queue);
        }
        throw new Error();
    }
}
