/*
 * Static entry point that passes a view and its four edge coordinates to ViewBounds.setBounds.
 */
package unnamed;

import android.view.View;

public abstract class ViewBoundsHelper {
    public static void applyBounds(View view, int left, int top, int right, int bottom) {
        ViewBounds.setBounds(view, left, top, right, bottom);
    }
}
