/*
 * Data binding for the toolbar_shortcuts layout, made of an AppBarLayout root that holds a
 * Toolbar. The constructor maps the two views, marks the binding dirty and requests a rebind.
 * There are no bound variables, so executeBindings only clears the dirty flag. The dirty flag is
 * read and written only while holding this object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarShortcutsBinding extends ViewDataBinding
{
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    
    @NonNull
    public final Toolbar toolbar;
    
    static {
        (viewIds = new SparseIntArray()).put(2131362716, 1);
    }
    
    public ToolbarShortcutsBinding(@NonNull final View view) {
        super(view, 0, null);
        // Null is passed for includes because this layout contains no nested layouts.
        final Object[] mapBindings = ViewDataBinding.mapBindings(view, 2, null, ToolbarShortcutsBinding.viewIds);
        final AppBarLayout appBarLayout = (AppBarLayout)mapBindings[0];
        this.toolbar = (Toolbar)mapBindings[1];
        this.dirtyFlags = -1L;
        appBarLayout.setTag((Object)null);
        this.setRootTag(view);
        this.markDirtyAndRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * The flag is set inside the lock before requestRebind is called, so hasPendingBindings
     * reports true until executeBindings runs and sets it back to 0.
     */
    public final void markDirtyAndRebind() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
