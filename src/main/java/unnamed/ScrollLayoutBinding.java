/*
 * Data-binding class for a ScrollView layout: mapBindings fills a seven-slot array with the root
 * and six views found by id, and the constructor passes four of them to the base class.
 * mDirtyFlags marks a pending rebind; it is set to 1 under the instance lock and followed by
 * requestRebind, both on creation and on invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollLayoutBinding extends ScrollLayoutBindingBase {

public static final SparseIntArray sViewsWithIds;
	static {
		// Each view id maps to its slot in the bindings array, slots 1 to 6.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131362271, 1);
		sViewsWithIds.put(2131362707, 2);
		sViewsWithIds.put(2131362068, 3);
		sViewsWithIds.put(2131362674, 4);
		sViewsWithIds.put(2131362743, 5);
		sViewsWithIds.put(2131362208, 6);
	}
	
	// variables
	public long mDirtyFlags = -1L;
	
	public ScrollLayoutBinding(View root) {
		this(root, ViewDataBinding.mapBindings(root, 7, null, sViewsWithIds));
	}
	
	// Views found by mapBindings; index 0 is the root ScrollView
	private ScrollLayoutBinding(View root, Object[] bindings) {
		super(null, root, (TextView) bindings[3], (TextView) bindings[6], (AppCompatImageView) bindings[4], (RecyclerView) bindings[5]);
		ConstraintLayout layout = (ConstraintLayout) bindings[1];
		TextView label = (TextView) bindings[2];
		((ScrollView) bindings[0]).setTag(null);
		setRootTag(root);
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		this.requestRebind();
	}
	
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		this.requestRebind();
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero flag, including the initial -1, counts as pending.
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	
}
