/*
 * Binds an actions screen layout in the same way: mapBindings fills four slots, and the included
 * toolbar binding and the draggable tree view are kept. The constructor marks the binding dirty
 * and requests a rebind. invalidateAll resets the dirty word to 2, flushes the toolbar's pending
 * bindings and requests a rebind again. hasPendingBindings is true while this word is non-zero or
 * the toolbar has work pending.
 */
package unnamed;

import eu.galsano.ubktouch.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.syvetor.draggabletreeview.DraggableTreeView;

public final class ToolbarActionsBinding extends ViewDataBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray sparseIds;
    public final ToolbarActionsBinding2 appBarLayout;
    public long mDirtyFlags;
    public final DraggableTreeView treeView;

    static {
        // Slot 0 is the root CoordinatorLayout, 1 the banner, 2 the included toolbar_actions
        // layout, and 3 the tree_view id, cast to DraggableTreeView.
        IncludedLayouts valueArray = new IncludedLayouts(4);
        includes = valueArray;
        valueArray.setRow(0, new String[]{"toolbar_actions"}, new int[]{2}, new int[]{2131558645});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIds = sparseIntArray;
        sparseIntArray.put(R.id.banner, 1);
        sparseIds.put(R.id.tree_view, 3);
    }

    public ToolbarActionsBinding(View view) {
        super(view, 1, null);
        Object[] objArrMapBindings = ViewDataBinding.mapBindings(view, 4, includes, sparseIds);
        ToolbarActionsBinding2 toolbarActionsBinding = (ToolbarActionsBinding2) objArrMapBindings[2];
        View bannerView = (View) objArrMapBindings[1];
        DraggableTreeView draggableTreeView = (DraggableTreeView) objArrMapBindings[3];
        View rootLayout = (CoordinatorLayout) objArrMapBindings[0];
        this.appBarLayout = toolbarActionsBinding;
        this.treeView = draggableTreeView;
        this.mDirtyFlags = -1L;
        if (this.appBarLayout != null) {
            this.appBarLayout.containingBinding = this;
        }
        // Clears the tag the root carried from inflation before setRootTag is called on the view.
        rootLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.appBarLayout.executeBindings();
        requestRebind();
    }

    @Override // unnamed.LayoutBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.appBarLayout.executePendingBindings();
        requestRebind();
    }

    @Override // unnamed.LayoutBinding
    public final boolean hasPendingBindings() {
        // The lock matches the writes in the constructor and invalidateAll, so this read never
        // races a reset of the flags.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.appBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
