/*
 * Callback contract for a child's layout and for the start, pre-scroll, acceptance and stop steps
 * of nested scrolling.
 */
package unnamed;

import android.view.View;

public interface NestedScrollListener {
   void onChildLayout(View child, int left, int top, int right, int bottom, int mode);

   boolean onStartNestedScroll(View child, View target, int dx, int dy);

   void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

   void onStopNestedScroll(View target, int dx);

   void onNestedScrollAccepted(View child, View target, int axes, int type);
}
