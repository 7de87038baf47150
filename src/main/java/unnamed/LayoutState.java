/*
 * Mutable holder for the values a flex layout pass reads and updates while filling lines. toString
 * prints every field and reports the item direction as a fixed 1, since no field stores it.
 */
package unnamed;

public final class LayoutState {
    public int available;
    public int flexLinePosition;
    public int position;
    public int offset;
    public int scrollingOffset;
    public int lastScrollDelta;
    public int layoutDirection;
    public boolean recycle;
    public boolean isPreLayout;

    @Override
    public final String toString() {
        return "LayoutState{mAvailable=" + available + ", mFlexLinePosition=" + flexLinePosition + ", mPosition=" + position + ", mOffset=" + offset + ", mScrollingOffset=" + scrollingOffset + ", mLastScrollDelta=" + lastScrollDelta + ", mItemDirection=1, mLayoutDirection=" + layoutDirection + "}";
    }
}
