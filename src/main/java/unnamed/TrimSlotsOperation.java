/*
 * Removes the last count values of the current parent group's slots. Each removed value is
 * released first: holders go to outputSink.forget and items get release(). The count and range are
 * then checked, the slots are removed, and currentSlot is moved back if it lies inside the group's
 * values. instance is a shared ready-made operation.
 */
package unnamed;

public final class TrimSlotsOperation extends OperationBase {
    public static final TrimSlotsOperation instance = new TrimSlotsOperation(1, 0, 2);

    public TrimSlotsOperation(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override // unnamed.OperationBase
    public final void apply(OperationArgs args, NodeApplier applier, ExecutionContext executionContext, OutputSink outputSink, ValueSource valueSource) {
        int count = args.getInt(0);
        int parent = executionContext.parent;
        int start = executionContext.valuesStart(executionContext.groups, executionContext.groupAddress(parent));
        // end is the data index where the next group starts, which is one past the parent's last
        // value.
        int end = executionContext.dataIndex(executionContext.groups, executionContext.groupAddress(parent + 1));
        // release the trailing values of the parent group before they are removed
        for (int index = Math.max(start, end - count); index < end; index++) {
            Object slot = executionContext.slots[executionContext.slotAddress(index)];
            if (slot instanceof ReleasableHolder) {
                outputSink.forget((ReleasableHolder) slot);
            } else if (slot instanceof ReleasableItem) {
                ((ReleasableItem) slot).release();
            }
        }
        // A count of zero or less fails the check, but only after the release loop has run.
        if (count <= 0) {
            InlineClassHelper.fail("Check failed");
        }
        int currentParent = executionContext.parent;
        int valuesStart = executionContext.valuesStart(executionContext.groups, executionContext.groupAddress(currentParent));
        int removeStart = executionContext.dataIndex(executionContext.groups, executionContext.groupAddress(currentParent + 1)) - count;
        // With values at 10 to 13 and count 3, removeStart is 11; a count above 4 would start
        // before the group and fail this check.
        if (removeStart < valuesStart) {
            InlineClassHelper.fail("Check failed");
        }
        executionContext.removeSlots(removeStart, count, currentParent);
        int currentSlot = executionContext.currentSlot;
        // A cursor at or after the group's values moves back by count, so 14 with count 3 becomes
        // 11.
        if (currentSlot >= valuesStart) {
            executionContext.currentSlot = currentSlot - count;
        }
    }
}
