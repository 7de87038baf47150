/*
 * A linked-list segment whose removal depends on one packed atomic int, changed only through a
 * field updater with CAS or atomic adds. The segment counts as removed when that int equals
 * getMaxSlots, meaning no pointers remain and every slot is cleaned, and a next segment exists.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class PointerCountedSegment extends ListSegment implements Removable {

    public static final AtomicIntegerFieldUpdater updater =
            AtomicIntegerFieldUpdater.newUpdater(PointerCountedSegment.class, "cleanedAndPointers$volatile");
    public final long segmentId;

    // Upper 16 bits hold the pointer count, lower bits the cleaned slot count.
    private volatile int cleanedAndPointers$volatile;

    public PointerCountedSegment(long id, ListNode prev, int pointers) {
        super(prev);
        this.segmentId = id;
        // Example: 2 pointers start as 2 << 16 = 131072, with zero cleaned slots.
        this.cleanedAndPointers$volatile = pointers << 16;
    }

    public abstract int getMaxSlots();

    public abstract void onSlotRemoved(int index, ExecutionContext context);

    public final void incrementPointers() {
        // Adds 1 to the low bits, and the segment removes itself once the whole value reaches
        // segmentSize.
        if (updater.incrementAndGet(this) == BufferedChannelConstants.segmentSize) {
            remove();
        }
    }

    public final boolean tryIncrementPointers() {
        int prev;
        do {
            prev = updater.get(this);
            // A removed segment can't gain a pointer. Otherwise 65536 adds one pointer, and a
            // failed CAS rereads and retries.
            if (prev == getMaxSlots() && getNext() != null) {
                return false;
            }
        } while (!updater.compareAndSet(this, prev, 65536 + prev));
        return true;
    }

    public final boolean tryMarkRemoved() {
        // Drops one pointer and reports whether the segment is now removed; with getMaxSlots 32,
        // 65568 - 65536 = 32 gives true if a next segment exists.
        return updater.addAndGet(this, -65536) == getMaxSlots() && getNext() != null;
    }

    @Override
    public final boolean isRemoved() {
        return updater.get(this) == getMaxSlots() && getNext() != null;
    }
}
