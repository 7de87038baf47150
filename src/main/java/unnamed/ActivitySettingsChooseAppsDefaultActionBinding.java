/*
 * Binds a layout made of a coordinator root, a bottom sheet, a list and an included toolbar
 * layout, taking each view from the array that ViewDataBinding.mapBindings fills using the static
 * include and id tables. The constructor links the toolbar binding back to this one, marks both as
 * dirty and asks for a rebind. Bindings stay pending while this binding's flags or the toolbar's
 * are set, and executing them clears the flags and forwards the work to the toolbar.
 */
package unnamed;

import eu.galsano.ubktouch.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ActivitySettingsChooseAppsDefaultActionBinding extends ViewDataBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags;
    public final View bottomSheet;
    public final RecyclerView listView;
    public final ToolbarAppDefaultActionBinding toolbar;

    static {
        // The layout has four binding slots: root 0, bottom sheet 1, toolbar 2 and list 3;
        // mapBindings below is given the same count.
        IncludedLayouts holder = new IncludedLayouts(4);
        includes = holder;
        // Row 0 is the root, so the toolbar layout included there fills slot 2 of the mapped
        // array.
        holder.setRow(0, new String[]{"toolbar_app_default_action"}, new int[]{2}, new int[]{R.layout.toolbar_app_default_action});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bottom_sheet, 1);
        sparseIntArray.put(R.id.list_view_layout, 3);
    }

    public ActivitySettingsChooseAppsDefaultActionBinding(View view) {
        super(view, 1, null);
        Object[] objArrMapBindings = ViewDataBinding.mapBindings(view, 4, includes, viewsWithIds);
        ToolbarAppDefaultActionBinding toolbarBinding = (ToolbarAppDefaultActionBinding) objArrMapBindings[2];
        View view2 = (View) objArrMapBindings[1];
        RecyclerView recyclerView = (RecyclerView) objArrMapBindings[3];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) objArrMapBindings[0];
        this.toolbar = toolbarBinding;
        this.bottomSheet = view2;
        this.listView = recyclerView;
        // Set to 2 after setup; the rebind the constructor asks for runs against that
        // value.
        this.mDirtyFlags = -1L;
        ToolbarAppDefaultActionBinding toolbarBinding2 = this.toolbar;
        if (toolbarBinding2 != null) {
            toolbarBinding2.containingBinding = this;
        }
        coordinatorLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Marks the included toolbar dirty as well, so its bindings run in the same pass as this
        // one.
        this.toolbar.markDirty();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are zero, it still counts as pending if the toolbar
        // has work left.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        this.toolbar.executePendingBindings();
    }
}
