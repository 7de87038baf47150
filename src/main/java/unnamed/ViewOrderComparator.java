/*
 * Orders child views by their RecyclerLayoutParams: unpinned views come before pinned ones, then
 * by ascending order value.
 */
package unnamed;

import android.view.View;

import java.util.Comparator;

public final class ViewOrderComparator implements Comparator {
	@Override
	public final int compare(Object first, Object second) {
		View vi1 = (View)first;
		View vi2 = (View)second;
		RecyclerLayoutParams layoutParams1 = (RecyclerLayoutParams)vi1.getLayoutParams();
		RecyclerLayoutParams layoutParams2 = (RecyclerLayoutParams)vi2.getLayoutParams();
		{ boolean b1 = layoutParams1.pinned, b2 = layoutParams2.pinned;
		if(b1 != b2) return b1 ? 1 : -1; }

		// For example, orders 3 and 5 give -2, so the first view sorts earlier.
		return layoutParams1.order - layoutParams2.order;
	}
}
