/*
 * ViewGroup that reports zero children and measures to 0 by 0. Layout, layout requests and child
 * invalidation are no-ops, so it never sizes or places anything itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class EmptyViewGroup extends ViewGroup {
    public final void forceLayout() {
    }

    public int getChildCount() {
        return 0;
    }

    /**
     * Returning null stops the invalidation walk at this group instead of passing it to the
     * parent.
     */
    public final ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        return null;
    }

    /**
     * The DrawCanvas must be an AndroidDrawCanvas or the cast throws; the child is drawn on its
     * native canvas.
     */
    public final void drawChild(DrawCanvas canvas, View child, long drawingTime) {
        Canvas emptyCanvas = CanvasHolder.scratchCanvas;
        super.drawChild(((AndroidDrawCanvas) canvas).nativeCanvas, child, drawingTime);
    }

    public final void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public final void requestLayout() {
    }

    public EmptyViewGroup(Context c) {
        super(c);
    }
}
