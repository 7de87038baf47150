/*
 * View binding for a layout whose root is an app bar holding one toolbar. The layout has no bound
 * variables, so executeBindings only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarBinding3 extends BindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Toolbar toolbar;
    public long mDirtyFlags;

    static {
        // The toolbar id maps to slot 1 of the two-slot bindings array, and slot 0 holds the root
        // app bar.
        sViewsWithIds.put(IdResources.toolbar, 1);
    }

    public ToolbarBinding3(View view) {
        this(view, ViewDataBinding.mapBindings(view, 2, null, sViewsWithIds));
    }

    private ToolbarBinding3(View view, Object[] bindings) {
        super(view, 0, null);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[0];
        Toolbar toolbar = (Toolbar) bindings[1];
        this.toolbar = toolbar;
        // Starts dirty, and the invalidateAll call below sets the flag to 1 and requests a rebind.
        this.mDirtyFlags = -1;
        appBarLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag means a rebind is pending until executeBindings resets it to
            // zero.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
