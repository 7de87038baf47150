/*
 * Data binding for the custom-actions management screen: it finds the included toolbar, the
 * bottom-sheet view and the draggable tree view in the inflated root and keeps them as public
 * fields. Invalidation, pending checks and execution are passed on to the toolbar binding. The
 * constructor leaves itself dirty and requests a rebind, so executeBindings runs after creation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.syvetor.draggabletreeview.DraggableTreeView;

public final class ActivitySettingsManageCustomActionsBinding extends ViewDataBinding {
    public final ToolbarBinding toolbarActions;

    public final View bottomSheet;

    public final DraggableTreeView treeView;

    public long mDirtyFlags;

    /**
     * Four slots: root layout 0, bottom sheet 1, included toolbar 2 and tree view 3, the same
     * count that mapBindings receives.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(4);

    public static final SparseIntArray sViewsWithIds;

    static {
        IncludedLayouts includes = sIncludes;
        includes.setRow(0, new String[]{"toolbar_actions"}, new int[]{2}, new int[]{LayoutResources.toolbar_actions});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds4.bottom_sheet, 1);
        sViewsWithIds.put(ViewIds4.dtv, 3);
    }

    public ActivitySettingsManageCustomActionsBinding(View rootView) {
        super(rootView, 1, null);
        mDirtyFlags = -1;
        final Object[] mapBindings = ViewDataBinding.mapBindings(rootView, 4, sIncludes, sViewsWithIds);
        final ToolbarBinding toolbarActions = (ToolbarBinding) mapBindings[2];
        final View bottomSheet = (View) mapBindings[1];
        final DraggableTreeView treeView = (DraggableTreeView) mapBindings[3];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) mapBindings[0];
        this.toolbarActions = toolbarActions;
        this.bottomSheet = bottomSheet;
        this.treeView = treeView;
        // Only this assignment is null-guarded. toolbarActions.invalidateAll() below still needs the include
        // to exist.
        if (toolbarActions != null) {
            toolbarActions.containingBinding = this;
        }
        // The root CoordinatorLayout's tag is cleared before setRootTag attaches this binding to
        // the root view.
        coordinatorLayout.setTag(null);
        setRootTag(rootView);
        synchronized (this) {
            // Flag value 2 marks pending work, and hasPendingBindings keeps returning true until
            // executeBindings resets the flags to 0.
            mDirtyFlags = 2;
        }
        toolbarActions.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is also reported when only the included toolbar is dirty.
        if (toolbarActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        toolbarActions.executePendingBindings();
    }
}
