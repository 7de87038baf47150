/*
 * Mutable holder of padding, margin and fit flags for a view, plus a helper that sets a view's
 * four edge coordinates in one setLeftTopRightBottom call.
 */
package unnamed;

import android.view.View;

public final class ViewBounds {
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;
    public boolean fitsWidth;
    public boolean fitsHeight;

    public static void setBounds(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
