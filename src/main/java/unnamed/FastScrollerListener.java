/*
 * Updates a FastScroller's state whenever the RecyclerView scrolls. On each scroll it decides
 * whether each axis's scrollbar should show, then recomputes thumb position and length for every
 * visible axis and writes them into the scroller's public fields. It then moves the scroller's
 * state to 1 from 0 or 1, or to 0 when neither axis is visible. The scroller is shared and mutated
 * in place, so it reads these values when it draws.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView scroll listener which
 * shows FastScroller when user scrolls RecyclerView content
 */
public final class FastScrollerListener extends RecyclerViewScrollListener {

   /**
    * Scroller whose visibility, thumb and state fields this listener writes on every scroll.
    */
   public final FastScroller scroller;

    public FastScrollerListener(FastScroller fastScroller) {
        this.scroller = fastScroller;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Offsets come from the view passed to the callback; ranges below come from the scroller's
        // own recyclerView.
        int offsetX = recyclerView.computeHorizontalScrollOffset();
        int offsetY = recyclerView.computeVerticalScrollOffset();
        final FastScroller fastScroller = this.scroller;
        final int minimumLength = fastScroller.minimumSize;
        final int rangeY = fastScroller.recyclerView.computeVerticalScrollRange();
        final int viewLength = fastScroller.viewHeight;
        // An axis shows only if its content is longer than the view and the view is at least
        // minimumSize. Later divisions by the range happen only in this case, where the range
        // exceeds the view length.
        fastScroller.verticalVisible = rangeY - viewLength > 0 && viewLength >= minimumLength;
        int rangeX = fastScroller.recyclerView.computeHorizontalScrollRange();
        int viewLength3 = fastScroller.viewWidth;
        fastScroller.horizontalVisible = rangeX - viewLength3 > 0 && viewLength3 >= minimumLength;
        boolean isVerticalScroll = fastScroller.verticalVisible;
        boolean isHorizontalScroll = fastScroller.horizontalVisible;
        if (isVerticalScroll || isHorizontalScroll) {
            if (isVerticalScroll) {
                float viewLength2 = (float) viewLength;
                // Thumb position is (half the view plus offset) scaled by view/range: view 1000,
                // range 4000, offset 0 gives (500 + 0) * 1000 / 4000 = 125.
                offsetY = (int) ((viewLength2 / 2.0f + offsetY) * viewLength2 / rangeY);
                fastScroller.verticalThumbPosition = offsetY;
                // Thumb length is proportional to the visible fraction and capped at the view
                // length: view 1000, range 4000 gives min(1000, 250) = 250.
                fastScroller.verticalThumbLength = Math.min(viewLength, (viewLength * viewLength) / rangeY);
            }
            if (fastScroller.horizontalVisible) {
                float viewLength4 = (float) viewLength3;
                offsetX = (int) ((viewLength4 / 2.0f + offsetX) * viewLength4 / rangeX);
                fastScroller.horizontalThumbPosition = offsetX;
                fastScroller.horizontalThumbLength = Math.min(viewLength3, (viewLength3 * viewLength3) / rangeX);
            }
            int state = fastScroller.state;
            // Only states 0 and 1 move to 1; any other state is left as it is while a bar is
            // visible.
            if (state == 0 || state == 1) {
                fastScroller.setState(1);
                return;
            }
            return;
        }
        // With no visible bar, the scroller returns to state 0, skipping the call if it is already
        // there.
        if (fastScroller.state != 0) {
            fastScroller.setState(0);
        }
    }

}
