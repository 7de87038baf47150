package unnamed;

import android.view.View;

public abstract class ViewBoundsHelper {
    /**
     * Passes the four ints through unchanged and in the same order.
     */
    public static void applyBounds(View view, int n, int i, int n2, int n3) {
        ViewBounds.setBounds(view, n, i, n2, n3);
    }
}
