/*
 * Draws the theme's list divider drawable under each child of a RecyclerView. getItemOffsets
 * reserves the same space below every item, so the divider sits in that gap rather than over
 * content. The drawable and orientation are read once in the constructor, and onDraw and
 * getItemOffsets both size the divider from its intrinsic height.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * A single attribute, so the drawable is read at index 0.
     */
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    public Drawable divider;
    /**
     * Scratch rectangle reused for each child's bounds during onDraw.
     */
    public final Rect bounds = new Rect();

    public final int orientation;

    public ListDividerDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        // Null when the theme defines no list divider; in that case nothing is drawn and items get
        // no offset.
        this.divider = a.getDrawable(0);
        // The TypedArray must be recycled once it has been read.
        a.recycle();
        // Always vertical, so dividers go below each child and take their height from the drawable.
        this.orientation = RecyclerView.VERTICAL;
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView list) {
        // Nothing is drawn without a layout manager or a drawable.
        if (list.getLayoutManager() != null) {
            if (this.divider != null) {
                int k;
                int bottom;
                int top;
                int left;
                int right;
                int childCount;
                if (this.orientation == RecyclerView.VERTICAL) {
                    // save and restore bracket the clip so that it does not affect later drawing
                    // on the canvas.
                    c.save();
                    // With clipToPadding, dividers span the inner width and are clipped to the
                    // padded area. Otherwise they span the full width.
                    if (list.getClipToPadding()) {
                        left = list.getPaddingLeft();
                        right = list.getWidth() - list.getPaddingRight();
                        c.clipRect(left, list.getPaddingTop(), right, list.getHeight() - list.getPaddingBottom());
                    } else {
                        left = 0;
                        right = list.getWidth();
                    }

                    childCount = list.getChildCount();

                    for (int i = 0; i < childCount; ++i) {
                        View child = list.getChildAt(i);
                        // These bounds include the offset added by getItemOffsets, so
                        // bounds.bottom is the bottom of the reserved gap. For example, bottom
                        // 200, translationY 10.4 and divider height 2 give bottom 210 and top 208.
                        list.getDecoratedBoundsWithMargins(child, this.bounds);
                        // Adding the rounded translation keeps each divider with an item that is
                        // being animated.
                        bottom = this.bounds.bottom + Math.round(child.getTranslationY());
                        top = bottom - this.divider.getIntrinsicHeight();
                        this.divider.setBounds(left, top, right, bottom);
                        this.divider.draw(c);
                    }

                    c.restore();
                } else {
                    c.save();
                    if (list.getClipToPadding()) {
                        top = list.getPaddingTop();
                        bottom = list.getHeight() - list.getPaddingBottom();
                        c.clipRect(list.getPaddingLeft(), top, list.getWidth() - list.getPaddingRight(), bottom);
                    } else {
                        top = 0;
                        bottom = list.getHeight();
                    }

                    childCount = list.getChildCount();

                    for (k = 0; k < childCount; ++k) {
                        View child = list.getChildAt(k);
                        list.getLayoutManager().getDecoratedBoundsWithMargins(child, this.bounds);
                        int right1 = this.bounds.right + Math.round(child.getTranslationX());
                        int left1 = right1 - this.divider.getIntrinsicWidth();
                        this.divider.setBounds(left1, top, right1, bottom);
                        this.divider.draw(c);
                    }

                    c.restore();
                }

            }
        }
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A null divider leaves no gap, matching onDraw, which draws nothing.
        if (this.divider == null) {
            outRect.set(0, 0, 0, 0);
        } else {
            if (this.orientation == RecyclerView.VERTICAL) {
                // The bottom inset equals the height onDraw uses, so the divider fills exactly the
                // reserved gap.
                outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
            }

        }
    }
}
