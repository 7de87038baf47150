/*
 * Data binding for a layout whose root AppBarLayout holds a toolbar. It has no variables, so
 * binding only resets the dirty flags that invalidateAll sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarBinding extends ViewDataBinding {

  public final Toolbar toolbar;
  public long mDirtyFlags;

  /**
   * Maps the toolbar's view id to slot 1 of the array that mapBindings fills; slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds4.toolbar, 1);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0;
    }
  }

  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  public ToolbarBinding(View view) {
    super(view, 0, null);
    Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, sViewsWithIds);
    AppBarLayout appBarLayout = (AppBarLayout) bindings[0];
    Toolbar toolbar = (Toolbar) bindings[1];
    this.toolbar = toolbar;
    // All bits stay set until invalidateAll below replaces them with 1 and requests a rebind.
    this.mDirtyFlags = -1L;
    appBarLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}
