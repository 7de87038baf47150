package unnamed;

import android.view.View;

public abstract class ViewBounds {
    /**
     * Right and bottom are absolute edges in the parent, not width and height.
     */
    public static void setBounds(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
