/*
 * Records one line of a flex layout: its item range, grow and shrink totals, and a bounding box.
 * includeView widens that box as each child view is added, counting the view's margins and the
 * given offsets.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class FlexLine {
    public int end;
    public int firstItemIndex;
    public float flexGrow;
    public float flexShrink;
    public boolean isLastLine;
    public boolean isWrapped;
    public int itemCountInLine;
    public final ArrayList items = new ArrayList();
    public int itemsBeforeWrap;
    public int lastItemIndex;
    public int lineCount;
    /**
     * The max bounds start at Integer.MIN_VALUE and the minLeft2 and minTop2 bounds at
     * Integer.MAX_VALUE, so the first includeView call replaces each of them with that view's
     * edges.
     */
    public int maxBottom = Integer.MIN_VALUE;
    public int maxRight = Integer.MIN_VALUE;
    public int minLeft;
    public int minLeft2 = Integer.MAX_VALUE;
    public int minTop;
    public int minTop2 = Integer.MAX_VALUE;
    public int start;

    public final int getSize() {
        return this.end - this.start;
    }

    public final void includeView(View view, int leftOffset, int topOffset, int rightOffset, int bottomOffset) {
        FlexItem flexItem = (FlexItem) view.getLayoutParams();
        this.minLeft2 = Math.min(this.minLeft2, (view.getLeft() - flexItem.getMarginLeft()) - leftOffset);
        this.minTop2 = Math.min(this.minTop2, (view.getTop() - flexItem.getMarginTop()) - topOffset);
        this.maxRight = Math.max(this.maxRight, rightOffset + view.getRight() + flexItem.getMarginRight());
        this.maxBottom = Math.max(this.maxBottom, bottomOffset + view.getBottom() + flexItem.getMarginBottom());
    }
}
