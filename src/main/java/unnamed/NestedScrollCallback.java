/*
 * Adds to NestedScrollListener one pre-scroll dispatch that carries a target view, deltas, axes
 * and a consumed array.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallback extends NestedScrollListener {
    void dispatchNestedPreScroll(View target, int dx, int dy, int sx, int sy, int axes, int[] consumed);
}
