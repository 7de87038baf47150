/*
 * Binds an about screen layout: the constructor maps the inflated view tree into four slots, keeps
 * the included toolbar binding, the banner view and the recycler view, and then schedules a first
 * rebind. A long dirty-flag word, read and written under the object's own lock, records pending
 * work. executeBindings clears that word and flushes the toolbar. hasPendingBindings reports
 * pending work in either this binding or the toolbar.
 */
package unnamed;

import eu.galsano.ubktouch.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class AboutActivityBinding extends ViewDataBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray sparseIds;
    public final ToolbarAboutBinding appBarLayout;
    public final View banner;
    public final RecyclerView recyclerView;
    public long mDirtyFlags;

    static {
        // Four slots for mapBindings: 0 is the root, 1 the banner, 2 the included toolbar, and 3
        // the id registered as help_image, which the constructor casts to RecyclerView.
        IncludedLayouts valueArray = new IncludedLayouts(4);
        includes = valueArray;
        valueArray.setRow(0, new String[]{"toolbar_about"}, new int[]{2}, new int[]{2131558644});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIds = sparseIntArray;
        sparseIntArray.put(R.id.banner, 1);
        sparseIds.put(R.id.help_image, 3);
    }

    public AboutActivityBinding(View view) {
        super(view, 1, null);
        Object[] objArrMapBindings = ViewDataBinding.mapBindings(view, 4, includes, sparseIds);
        ToolbarAboutBinding toolbarAboutBinding = (ToolbarAboutBinding) objArrMapBindings[2];
        View bannerView = (View) objArrMapBindings[1];
        RecyclerView recyclerView = (RecyclerView) objArrMapBindings[3];
        this.appBarLayout = toolbarAboutBinding;
        this.banner = bannerView;
        this.recyclerView = recyclerView;
        this.mDirtyFlags = -1L;
        if (this.appBarLayout != null) {
            // Links the toolbar binding back to this one as its container.
            this.appBarLayout.containingBinding = this;
        }
        ((CoordinatorLayout) objArrMapBindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // The value 2 marks the binding dirty, so the requestRebind below has work to do.
            this.mDirtyFlags = 2L;
        }
        this.appBarLayout.invalidateAll();
        requestRebind();
    }

    @Override // unnamed.LayoutBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        this.appBarLayout.executePendingBindings();
    }

    @Override // unnamed.LayoutBinding
    public final boolean hasPendingBindings() {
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
