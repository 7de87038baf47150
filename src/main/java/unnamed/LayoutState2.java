/*
 * Mutable state for one layout pass of a list. It holds the current and previous item counts, the
 * target position, the pre-layout and measuring flags, the animation flags, and a bitmask of the
 * current layout step that assertLayoutState checks.
 */
package unnamed;

public final class LayoutState2 {
    public boolean inPreLayout;
    public int deletedInvisibleItemCount;
    public boolean isMeasuring;
    public int targetPosition;
    public boolean structureChanged;
    public int itemCount;
    public int previousLayoutItemCount;
    /**
     * A bitmask of the current layout step. assertLayoutState compares it against a mask of
     * allowed steps.
     */
    public int layoutState;
    public boolean runSimpleAnimations;
    public boolean runPredictiveAnimations;
    public int position;
    public long itemId;
    public int childId;
    public boolean flag;

    /**
     * During pre-layout the count is the previous layout's count minus the deleted invisible
     * items, e.g. 10 − 2 = 8. Outside pre-layout it is simply itemCount.
     */
    public final int getItemCount() {
        return inPreLayout
                ? previousLayoutItemCount - deletedInvisibleItemCount
                : itemCount;
    }

    @Override
    public final String toString() {
        return "State{mTargetPosition=" + targetPosition + ", mData=null, mItemCount=" + itemCount + ", mIsMeasuring=" + isMeasuring + ", mPreviousLayoutItemCount=" + previousLayoutItemCount + ", mDeletedInvisibleItemCountSincePreviousLayout=" + deletedInvisibleItemCount + ", mStructureChanged=" + structureChanged + ", mInPreLayout=" + inPreLayout + ", mRunSimpleAnimations=" + runSimpleAnimations + ", mRunPredictiveAnimations=" + runPredictiveAnimations + "}";
    }

    /**
     * Throws unless layoutState shares at least one bit with mask i. For example, with i = 0b0110,
     * a layoutState of 0b0100 passes and 0b0001 throws, and the message shows both values in
     * binary.
     */
    public final void assertLayoutState(int i) {
        if ((i & layoutState) == 0) {
            throw new IllegalStateException("Layout state should be one of " + Integer.toBinaryString(i) + " but it is " + Integer.toBinaryString(layoutState));
        }
    }
}
