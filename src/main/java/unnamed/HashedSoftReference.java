/*
 * Soft reference registered with a queue that also carries a value and a precomputed hash. Both
 * stay readable through getValue and getHash after the referent has been cleared.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

public final class HashedSoftReference extends SoftReference implements HashedReference {
    public final int hash;
    public final Object value;

    public HashedSoftReference(Object referent, Object value, int hash, ReferenceQueue referenceQueue) {
        super(referent, referenceQueue);
        this.value = value;
        this.hash = hash;
    }

    @Override // unnamed.HashedReference
    public final int getHash() {
        return this.hash;
    }

    @Override // unnamed.HashedReference
    public final Object getValue() {
        return this.value;
    }
}
