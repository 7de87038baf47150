/*
 * Holds one fixed-size block of channel cells, each an element plus a state, packed into a single
 * atomic array and linked to neighbouring segments through LinkedSegment. cancelCell moves a
 * waiting cell to an interrupted marker, then clears its element and releases the slot. casState,
 * getState, setElement and setState are the per-cell accessors that cancelCell and the channel
 * share.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlinx.coroutines.channels.BufferedChannel;

public final class Segment extends LinkedSegment {
    // Cell i keeps its element at 2 * i and its state at 2 * i + 1.
    public final AtomicReferenceArray cells;
    public final BufferedChannel channel;

    public Segment(long id, Segment segment, BufferedChannel bufferedChannel, int pointers) {
        super(id, segment, pointers);
        this.channel = bufferedChannel;
        this.cells = new AtomicReferenceArray(ChannelConstants.SEGMENT_SIZE * 2);
    }

    @Override // unnamed.LinkedSegment
    public final int segmentSize() {
        return ChannelConstants.SEGMENT_SIZE;
    }

    @Override // unnamed.LinkedSegment
    public final void cancelCell(int index, CancellationContext context) {
        // Indices at or above SEGMENT_SIZE denote the sender side and are shifted back into range;
        // if SEGMENT_SIZE were 32, index 35 would become cell 3 for a sender.
        boolean isSender = index >= ChannelConstants.SEGMENT_SIZE;
        if (isSender) {
            index -= ChannelConstants.SEGMENT_SIZE;
        }
        this.cells.get(index * 2);
        // Loops until the state is swapped for an interrupted marker or found in a state needing
        // no swap; a lost CAS re-reads the state.
        while (true) {
            Object state = getState(index);
            if (state instanceof Waiter || (state instanceof ExpandBufferWaiter)) {
                Object value = isSender ? ChannelConstants.INTERRUPTED_SEND : ChannelConstants.INTERRUPTED_RCV;
                if (casState(index, state, value)) {
                    setElement(index, null);
                    // Only a receiver-side cancellation passes true here, so only receivers report
                    // the cell to the channel.
                    releaseSlot(index, !isSender);
                    return;
                }
            } else {
                if (state == ChannelConstants.INTERRUPTED_SEND || state == ChannelConstants.INTERRUPTED_RCV) {
                    setElement(index, null);
                } else if (state == ChannelConstants.RESUMING_BY_EB || state == ChannelConstants.RESUMING_BY_RCV) {
                    continue;
                } else if (state != ChannelConstants.DONE_RCV && state != ChannelConstants.BUFFERED && state != ChannelConstants.CHANNEL_CLOSED) {
                    Failures.illegalState(state, "unexpected state: ");
                }
                return;
            }
        }
    }

    public final boolean casState(int index, Object expect, Object update) {
        // State of cell index sits at the odd slot 2 * index + 1; cell 3 uses slot 7, its element
        // slot 6.
        int actualIndex = (index * 2) + 1;

        while (true) {
            AtomicReferenceArray atomicReferenceArray = this.cells;
            if (atomicReferenceArray.compareAndSet(actualIndex, expect, update)) {
                return true;
            }

            // False is returned only once the slot holds something other than expect; while it
            // still holds expect, the compareAndSet is retried.
            if (atomicReferenceArray.get(actualIndex) != expect) {
                return false;
            }
        }
    }

    public final Object getState(int index) {
        return this.cells.get((index * 2) + 1);
    }

    public final void releaseSlot(int index, boolean isReceiver) {
        if (isReceiver) {
            BufferedChannel channel = this.channel;
            // Global cell number is segment id times SEGMENT_SIZE plus index; id 2, size 32, index
            // 5 gives 69.
            channel.M(this.id * ChannelConstants.SEGMENT_SIZE + index);
        }
        // Runs for both senders and receivers, after the optional channel notification.
        onSlotCleaned();
    }

    public final void setElement(int index, Object element) {
        this.cells.set(index * 2, element);
    }

    public final void setState(int index, Object state) {
        this.cells.set((index * 2) + 1, state);
    }

}
