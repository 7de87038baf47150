/*
 * Binding for a layout whose root is an AppBarLayout. Views are gathered into an array by the slot
 * ids set here, and the toolbar and collapsing layout are kept as fields. mDirtyFlags records
 * whether a rebind is pending. The constructor marks the binding dirty and requests a rebind, and
 * executeBindings only clears the flag because no variables are bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;

public final class ToolbarPieBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final Toolbar toolbar;
    public final SubtitleCollapsingToolbarLayout collapsingToolbar;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 0 holds the root AppBarLayout; the collapsing layout, its image and the toolbar
        // take slots 1 to 3.
        sparseIntArray.put(IdResources.toolbar_layout, 1);
        sparseIntArray.put(IdResources.expandedImage, 2);
        sparseIntArray.put(IdResources.toolbar, 3);
    }

    public ToolbarPieBinding(View view) {
        // Collects four views: the root at index 0 and the three mapped views.
        this(view, ViewDataBinding.mapBindings(view, 4, null, sViewsWithIds));
    }

    public final void markAllDirty() {
        synchronized (this) {
            // Setting the flag to 1 before requestRebind makes hasPendingBindings report true
            // until executeBindings runs.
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
            // Nothing is bound, so running the bindings just clears the pending state.
            this.mDirtyFlags = 0L;
        }
    }

    private ToolbarPieBinding(View view, Object[] bindings) {
        super(view, 0, null);
        // The flag starts with every bit set and then becomes 1 in markAllDirty below.
        this.mDirtyFlags = -1L;
        ((AppBarLayout) bindings[0]).setTag(null);
        Toolbar toolbar = (Toolbar) bindings[3];
        this.toolbar = toolbar;
        this.collapsingToolbar = (SubtitleCollapsingToolbarLayout) bindings[1];
        setRootTag(view);
        markAllDirty();
    }
}
