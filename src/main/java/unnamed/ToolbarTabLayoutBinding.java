/*
 * Data binding for a layout whose root app bar holds a toolbar and a tab layout, with no bound
 * variables. The constructor maps the root's views into a three-slot array, keeps the toolbar and
 * tab layout, and schedules a first rebind. dirtyFlags, guarded by the instance lock, records
 * whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for a layout with an app bar holding a toolbar and a tab layout.
 */
public final class ToolbarTabLayoutBinding extends BindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Final fields:
    public final TabLayout tabLayout;
    public final Toolbar toolbar;

    // Mutable fields:
    public long dirtyFlags;


    static {
        // These slot numbers index the array returned by mapBindings, with slot 0 holding the root
        // app bar, so they must match the casts in the constructor.
        sViewsWithIds.put(IdResources.toolbar, 1);
        sViewsWithIds.put(IdResources.tab_layout, 2);
    }

    public ToolbarTabLayoutBinding(View root) {
        super(root, 0, null);
        Object[] bindings = mapBindings(root, 3, null, sViewsWithIds);
        this.tabLayout = (TabLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.dirtyFlags = -1L;
        ((AppBarLayout) bindings[0]).setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound here, so executing only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
