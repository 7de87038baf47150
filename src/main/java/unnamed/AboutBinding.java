/*
 * Binds the about screen layout. The constructor pulls the root coordinator layout, a view, an
 * included toolbar binding and a recycler view out of one mapping pass, then marks everything
 * dirty and schedules a rebind. executeBindings and hasPendingBindings both pass through to the
 * included toolbar binding. The outer binding stays pending until its own flags and the toolbar's
 * are both clear.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class AboutBinding extends ViewDataBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIndexMap;
    public final ToolbarAboutBinding toolbarAbout;
    public final View aboutView;
    public final RecyclerView recyclerView;
    public long dirtyFlags;

    public AboutBinding(View root) {
        super(root, 1, null);
        // Indices follow the static tables: 0 is the root, 1 and 3 come from viewIndexMap, and 2
        // is the included toolbar row.
        Object[] objArr = ViewDataBinding.mapBindings(root, 4, includes, viewIndexMap);
        ToolbarAboutBinding toolbarAbout = (ToolbarAboutBinding) objArr[2];
        View aboutView = (View) objArr[1];
        RecyclerView recyclerView = (RecyclerView) objArr[3];
        this.toolbarAbout = toolbarAbout;
        this.aboutView = aboutView;
        this.recyclerView = recyclerView;
        this.dirtyFlags = -1L;
        ToolbarAboutBinding toolbarAboutBinding = this.toolbarAbout;
        if (toolbarAboutBinding != null) {
            // Linking back lets the included binding reach its outer binding.
            toolbarAboutBinding.containingBinding = this;
        }
        ((CoordinatorLayout) objArr[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Nonzero flags make hasPendingBindings report true until executeBindings clears them.
            this.dirtyFlags = 2L;
        }
        this.toolbarAbout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.toolbarAbout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.toolbarAbout.hasPendingBindings();
    }

    static {
        includes = new IncludedLayouts(4);
        includes.setRow(0, new String[]{"toolbar_about"}, new int[]{2}, new int[]{2131558644});
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131361959, 1);
        viewIndexMap.put(2131361990, 3);
    }
}
