/*
 * Data binding for a layout holding an AppBarLayout and a Toolbar. dirtyFlags tracks pending work
 * under the object's lock: markDirty sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarStatsBinding extends ViewDataBinding {
    public static final SparseIntArray VIEW_ID_MAP;
    public final Toolbar toolbar;
    
    public long dirtyFlags;
    
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(ViewIds4.toolbar, 1);
    }
    
    public ToolbarStatsBinding(View root) {
        super(root, 0, null);
        // mapBindings fills two slots: slot 1 from VIEW_ID_MAP's toolbar entry, and slot 0, which
        // is cast to AppBarLayout.
        final Object[] bindings = ViewDataBinding.mapBindings(root, 2, null, VIEW_ID_MAP);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[0];
        Toolbar toolbar = (Toolbar) bindings[1];
        this.toolbar = toolbar;
        // The -1 is replaced with 1 by the markDirty call that ends the constructor.
        this.dirtyFlags = -1L;
        appBarLayout.setTag(null);
        setRootTag(root);
        this.markDirty();
    }
    
    public final void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
    	// Pending work is reported while any dirty bit is set; executeBindings clears all of them.
    	boolean v = true;
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
            	v = false;
            }
        }
        return v;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
