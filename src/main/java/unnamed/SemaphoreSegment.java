/*
 * One fixed-size segment of a semaphore's slot list; each slot in acquirers holds the state of one
 * waiting acquirer. Cancelling a waiter marks its slot with the shared CANCELLED token and then
 * reports the cleaned slot to the base Segment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment
extends Segment {
    public final AtomicReferenceArray acquirers = new AtomicReferenceArray<>(SemaphoreConstants.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public final int getNumberOfSlots() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final void onCancellation(int index, CancellationCause cause) {
        ResumeToken resumeToken = SemaphoreConstants.CANCELLED;
        this.acquirers.set(index, resumeToken);
        this.onSlotCleaned();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + this.hashCode() + "]";
    }
}
