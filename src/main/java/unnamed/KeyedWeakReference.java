/*
 * Weak reference tagged with an int key that stays readable after the referent is cleared and
 * queued.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class KeyedWeakReference extends WeakReference implements HashedReference
{
    public final int key;

    @Override
    public final Object getReference() {
        return this;
    }

    @Override
    public final int getKey() {
        return this.key;
    }

    public KeyedWeakReference(int key, Object referent, ReferenceQueue queue) {
        super(referent, queue);
        this.key = key;
    }
}
