/*
 * Holds the views of an app bar layout that contains a toolbar. The constructor collects both
 * views from the layout and schedules a rebind. With no bound variables, executeBindings only
 * clears the dirty flag, so markDirty and hasPendingBindings track nothing beyond that flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

final public class ToolbarAppDefaultActionBinding extends ViewDataBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    /**
     * Nonzero means a rebind is pending; markDirty sets 1 and executeBindings clears it, always under this
     * object's lock.
     */
    public long mDirtyFlags;

    static {
        // Puts the toolbar's id in slot 1 of the collected views; slot 0 holds the root, cast to
        // the app bar below.
        idMap.put(ViewIds4.toolbar, 1);
    }

    public ToolbarAppDefaultActionBinding(View view) {
        // 2 is the number of slots to fill: the root and the toolbar.
        this(view, mapBindings(view, 2, null, idMap));
    }

    private ToolbarAppDefaultActionBinding(View view, Object[] objects) {
        super(view, 0, null);
        AppBarLayout appBarLayout = (AppBarLayout) objects[0];
        Toolbar toolbar = (Toolbar) objects[1];

        this.appBar = appBarLayout;
        this.toolbar = toolbar;
        // Starts at -1, which still counts as pending; markDirty then replaces it with 1.
        this.mDirtyFlags = -1L;
        appBarLayout.setTag(null);
        setRootTag(view);
        this.markDirty();
    }

    public final void markDirty() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
