/*
 * Coordinator behavior that lets the parent lay the child out, then reapplies offsets through a
 * ViewOffsetHelper created on the first layout pass. A nonzero tempTopBottomOffset is handed to
 * that helper once through setOffsetTop and then cleared.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends CoordinatorBehavior {
	public ViewOffsetHelper viewOffsetHelper;
	public int tempTopBottomOffset = 0;

	public ViewOffsetBehavior() {
	}

	public ViewOffsetBehavior(int ignored) {
	}

	@Override
	public boolean onLayoutChild(final CoordinatorLayout parent, final View child, final int layoutDirection) {

		this.layoutChild(parent, child, layoutDirection);

		if (this.viewOffsetHelper == null) {
			this.viewOffsetHelper = new ViewOffsetHelper(child);
		}

		ViewOffsetHelper helper = this.viewOffsetHelper;

		View view = helper.view;
		// Records the fresh layout position as the baseline before applyOffsets re-adds the stored
		// offset.
		helper.layoutTop = view.getTop();
		helper.layoutLeft = view.getLeft();

		this.viewOffsetHelper.applyOffsets();

		final int pendingOffset = this.tempTopBottomOffset;

		// Apply an offset requested before the helper existed
		if (pendingOffset != 0) {
			this.viewOffsetHelper.setOffsetTop(pendingOffset);
			this.tempTopBottomOffset = 0;
		}

		return true;
	}

	/**
	 * Returns 0 until the first onLayoutChild has created the helper.
	 */
	public final int getTopAndBottomOffset() {
		final ViewOffsetHelper offsetHelper = this.viewOffsetHelper;
		if (offsetHelper != null) {
			return offsetHelper.offsetTop;
		} else {
			return 0;
		}
	}

	public void layoutChild(final CoordinatorLayout parent, final View child, final int layoutDirection) {
		parent.onLayoutChild(child, layoutDirection);
	}
}
