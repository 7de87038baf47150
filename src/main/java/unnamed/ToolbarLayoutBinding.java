package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarLayoutBinding extends BaseDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final Toolbar toolbar;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The toolbar id maps to slot 1 of the bindings array, and slot 0 holds the root
        // AppBarLayout.
        sparseIntArray.put(ViewIds.toolbar, 1);
    }

    public ToolbarLayoutBinding(View view) {
        // Collects two views: the root at index 0 and the toolbar at index 1.
        this(view, BaseDataBinding.mapBindings(view, 2, null, sViewsWithIds));
    }

    public final void markAllDirty() {
        synchronized (this) {
            // Only one dirty bit is used. Any nonzero value means a rebind is pending.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private ToolbarLayoutBinding(View view, Object[] bindings) {
        super(view, 0, null);
        // Starts with all bits set, and markAllDirty then narrows this to the single bit.
        this.mDirtyFlags = -1L;
        ((AppBarLayout) bindings[0]).setTag(null);
        Toolbar toolbar = (Toolbar) bindings[1];
        this.toolbar = toolbar;
        setRootTag(view);
        markAllDirty();
    }
}
