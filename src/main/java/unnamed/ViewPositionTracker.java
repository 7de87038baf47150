/*
 * Tracks the position to lay out next: next returns the view at currentPosition, from scrapList
 * when set or else from the recycler, and updatePositionFromScrap moves currentPosition to the
 * nearest remaining scrapped item. The two methods share currentPosition, itemDirection and
 * scrapList; the other fields are not read by either.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class ViewPositionTracker
{
    public int offset;
    public int available;
    public int itemDirection;
    public int layoutDirection;
    public int scrollingOffset;
    public List scrapList;
    public boolean infinite;
    public int extraFillSpace;
    public int noRecycleSpace;
    public int lastScrollDelta;
    public int currentPosition;
    public boolean recycle;

    /**
     * Moves the current position to the closest scrapped view in the item direction,
     * ignoring the given view, or to -1 when there is none.
     */
    public final void updatePositionFromScrap(final View view) {
        final int size = this.scrapList.size();
        View view2 = null;
        // Best distance so far; a candidate must be strictly closer, so ties keep the first one
        // found.
        int n = Integer.MAX_VALUE;
        for (int i = 0; i < size; i++) {
            final View itemView = ((androidx.recyclerview.widget.RecyclerView.ViewHolder) this.scrapList.get(i)).itemView;
            final ItemLayoutParams layoutParams = (ItemLayoutParams)itemView.getLayoutParams();
            if (itemView != view && !layoutParams.spanInfo.isRemoved()) {
                // Distance along itemDirection: at position 5 with itemDirection -1, an item at 3
                // gives 2 and one at 7 gives -2, which is skipped as behind.
                final int n2 = (layoutParams.spanInfo.getLayoutPosition() - this.currentPosition) * this.itemDirection;
                if (n2 < 0 || n2 >= n) {
                    continue;
                }
                view2 = itemView;
                // Distance 0 cannot be beaten, so the search stops.
                if (n2 == 0) {
                    break;
                }
                n = n2;
            }
        }
        if (view2 == null) {
            this.currentPosition = -1;
        } else {
            this.currentPosition = ((ItemLayoutParams)view2.getLayoutParams()).spanInfo.getLayoutPosition();
        }
    }

    /**
     * Returns the view for the current position, from the scrap list when one is set,
     * otherwise from the recycler.
     */
    public final View next(final androidx.recyclerview.widget.cjea recycler) {
        final List scrapList = this.scrapList;
        // With a scrap list the recycler is never asked; null means no non-removed scrapped view
        // sits at currentPosition.
        if (scrapList != null) {
            final int size = scrapList.size();
            for (int i = 0; i < size; i++) {
                final View itemView = ((androidx.recyclerview.widget.RecyclerView.ViewHolder) this.scrapList.get(i)).itemView;
                final ItemLayoutParams layoutParams = (ItemLayoutParams)itemView.getLayoutParams();
                if (!layoutParams.spanInfo.isRemoved() && this.currentPosition == layoutParams.spanInfo.getLayoutPosition()) {
                    this.updatePositionFromScrap(itemView);
                    return itemView;
                }
            }
            return null;
        }
        // Here the cursor steps by itemDirection after the fetch, for example from 4 to 3 when
        // itemDirection is -1.
        final View view = recycler.tfhs(this.currentPosition);
        this.currentPosition += this.itemDirection;
        return view;
    }
}
