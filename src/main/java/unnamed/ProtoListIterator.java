/*
 * Walks a zzfp by index, from 0 up to the size read through zzd() when the iterator is built. Each
 * element is fetched with zza, and removal is refused.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfp;

import java.util.Iterator;

/**
 * Iterates over a {@link zzfp} by index.
 */
public final class ProtoListIterator implements Iterator {

   public int currentPosition;
   public final int size;

   public final zzfp list;

    public ProtoListIterator(zzfp input) {
        this.list = input;
        this.currentPosition = 0;
        // Size is fixed here, so elements added to the list later are not visited.
        this.size = input.zzd();
    }

    @Override
    public final boolean hasNext() {
        return currentPosition < size;
    }

    @Override
    public final Object next() {
        // Past the end, it calls RootServiceHelper.throwNoSuchElement instead of reading the list.
        if (currentPosition >= size) {
            RootServiceHelper.throwNoSuchElement();
            return null;
        }
        return list.zza(currentPosition++);
    }

    @Override
    public final void remove() {
        // The iterator is read-only; remove always throws.
        throw new UnsupportedOperationException();
    }
}
