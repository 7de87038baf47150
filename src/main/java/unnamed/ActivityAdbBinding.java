/*
 * Data binding for the ADB screen layout: it finds the included about-toolbar binding and the view
 * pager in the inflated root. Invalidation, pending-binding checks and execution are forwarded to
 * the toolbar. The constructor leaves itself dirty and requests a rebind, so executeBindings later
 * clears its own flags and then runs the toolbar's pending bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

public final class ActivityAdbBinding extends ViewDataBinding {
    public final ToolbarAboutBinding toolbarAbout;

    public final ViewPager viewPager;

    public long mDirtyFlags;

    /**
     * Three binding slots: the root layout at index 0, the included toolbar at 1 and the view
     * pager at 2, matching the count passed to mapBindings.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(3);

    public static final SparseIntArray sViewsWithIds;

    static {
        IncludedLayouts includes = sIncludes;
        includes.setRow(0, new String[]{"toolbar_about"}, new int[]{1}, new int[]{LayoutResources.toolbar_about});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds4.view_pager, 2);
    }

    public ActivityAdbBinding(View view) {
        super(view, 1, null);
        // All bits set keeps the binding marked dirty while views are still being mapped.
        mDirtyFlags = -1;
        final Object[] mapBindings = ViewDataBinding.mapBindings(view, 3, sIncludes, sViewsWithIds);
        final ToolbarAboutBinding toolbarAbout = (ToolbarAboutBinding) mapBindings[1];
        final ViewPager viewPager = (ViewPager) mapBindings[2];
        this.toolbarAbout = toolbarAbout;
        this.viewPager = viewPager;
        if (toolbarAbout != null) {
            // Only this assignment is null-guarded. toolbarAbout.invalidateAll() below still needs the include
            // to exist.
            toolbarAbout.containingBinding = this;
        }
        ((CoordinatorLayout) mapBindings[0]).setTag((Object) null);
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 2;
        }
        toolbarAbout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no flags of its own pending, this still reports true when the included toolbar has
        // changes.
        if (toolbarAbout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        toolbarAbout.executePendingBindings();
    }
}
