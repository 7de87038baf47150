/*
 * Binding for a ConstraintLayout with no bound variables. markDirty sets a flag and requests a
 * rebind, executeBindings only clears that flag, and hasPendingBindings reports whether the flag
 * is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContentLayoutBinding extends ConstraintLayoutBinding {

	public final static SparseIntArray VIEW_IDS;
	public long mDirtyFlags;

	static {
		// Maps three view resource ids to the indices 1 to 3.
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(2131362707, 1);
		VIEW_IDS.put(2131362206, 2);
		VIEW_IDS.put(2131362068, 3);
	}

	public ContentLayoutBinding(BindingComponent binding, View view, ConstraintLayout vg) {
		super(binding, view, vg);
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}

		return false;
	}

	public final void markDirty() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}

		this.requestRebind();
	}
}
