// Stand-in for the FilterMenu library's layout (com.linroid.filtermenu, not served): the round menu
// the cursor opens. A centre circle; when expanded, the item views stand on an arc around it.
// Only the members the app calls are here, under the names the app calls them.
package com.linroid.filtermenu.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FilterMenuLayout extends ViewGroup {
    public static final int STATE_COLLAPSED = 1;
    public static final int STATE_EXPANDED = 2;

    /** STATE_COLLAPSED or STATE_EXPANDED. */
    public int h = STATE_COLLAPSED;
    /** Paints the centre circle in the primary colour. */
    public final Paint j = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Start and end of the items' arc, in degrees clockwise from the right (screen y points down). */
    public double tfhs = 0.0d;
    public double bgdu = 360.0d;
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FilterMenuLayout(Context context) {
        this(context, null);
    }

    public FilterMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        ring.setStyle(Paint.Style.STROKE);
    }

    public void setPrimaryColor(int color) {
        j.setColor(color);
        invalidate();
    }

    public void setPrimaryDarkColor(int color) {
        ring.setColor(color);
        invalidate();
    }

    /** Lays the items out again, for angles changed since the last layout. */
    public void xwzp() {
        requestLayout();
    }

    /** Expands: the items show on the arc. */
    public void nvkl(boolean animate) {
        h = STATE_EXPANDED;
        showItems(true);
    }

    /** Collapses: only the centre circle stays. */
    public void rqym(boolean animate) {
        h = STATE_COLLAPSED;
        showItems(false);
    }

    /** Wires each item's view to the menu, so a tap on it reaches the menu's listener. */
    public void setMenu(FilterMenu filterMenu) {
        for (FilterMenu.Item item : filterMenu.items) {
            item.view.setOnClickListener(v -> filterMenu.onItemClick(item));
        }
    }

    private void showItems(boolean shown) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(shown ? VISIBLE : INVISIBLE);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    /** Spreads the children evenly from tfhs to bgdu on a circle that keeps them inside the view. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int cx = (r - l) / 2;
        int cy = (b - t) / 2;
        int largest = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            largest = Math.max(largest, Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
        }
        int radius = Math.min(cx, cy) - largest / 2;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            double fraction = count == 1 ? 0.5d : (double) i / (count - 1);
            double angle = Math.toRadians(tfhs + (bgdu - tfhs) * fraction);
            int x = cx + (int) Math.round(radius * Math.cos(angle));
            int y = cy + (int) Math.round(radius * Math.sin(angle));
            int halfW = child.getMeasuredWidth() / 2;
            int halfH = child.getMeasuredHeight() / 2;
            child.layout(x - halfW, y - halfH, x + halfW, y + halfH);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float collapsed = Math.min(cx, cy) / 4f;
        canvas.drawCircle(cx, cy, collapsed, j);
        if (h == STATE_EXPANDED) {
            ring.setStrokeWidth(collapsed / 3f);
            canvas.drawCircle(cx, cy, collapsed, ring);
        }
    }
}
