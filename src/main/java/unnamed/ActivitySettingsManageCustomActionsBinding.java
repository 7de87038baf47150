package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.syvetor.draggabletreeview.DraggableTreeView;

/**
 * Slot 0 is the root, slot 1 the bottom sheet, slot 2 the included toolbar and slot 3 the tree
 * view, for 4 slots in all.
 */
public final class ActivitySettingsManageCustomActionsBinding extends qm2 {
    public final ToolbarBinding toolbarActions;

    public final View bottomSheet;

    public final DraggableTreeView treeView;

    public long mDirtyFlags;

    public static final Holder sIncludes = new Holder(4);

    public static final SparseIntArray sViewsWithIds;

    static {
        Holder includes = sIncludes;
        // The toolbar include sits at slot 2, between the two plain views.
        includes.storeLayoutIds(0, new String[]{"toolbar_actions"}, new int[]{2}, new int[]{LayoutResources.toolbar_actions});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds4.bottom_sheet, 1);
        sViewsWithIds.put(ViewIds4.dtv, 3);
    }

    public ActivitySettingsManageCustomActionsBinding(View rootView) {
        super(rootView, 1, null);
        // Marks everything dirty until the constructor finishes.
        mDirtyFlags = -1;
        final Object[] mapBindings = qm2.mpow(rootView, 4, sIncludes, sViewsWithIds);
        final ToolbarBinding toolbarActions = (ToolbarBinding) mapBindings[2];
        final View bottomSheet = (View) mapBindings[1];
        final DraggableTreeView treeView = (DraggableTreeView) mapBindings[3];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) mapBindings[0];
        this.toolbarActions = toolbarActions;
        this.bottomSheet = bottomSheet;
        this.treeView = treeView;
        // Only this assignment is null-guarded. toolbarActions.c() below still needs the include
        // to exist.
        if (toolbarActions != null) {
            toolbarActions.a = this;
        }
        coordinatorLayout.setTag(null);
        this.b(rootView);
        synchronized (this) {
            // Written under the lock because tfhs and xwzp read and clear these flags under the
            // same lock.
            mDirtyFlags = 2;
        }
        toolbarActions.c();
        a();
    }

    @Override
    public final boolean tfhs() {
        synchronized (this) {
            // Pending work exists if this binding's flags are set or the toolbar include has any.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarActions.tfhs()) {
            return true;
        }
        return false;
    }

    @Override
    public final void xwzp() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        toolbarActions.rqym();
    }
}
