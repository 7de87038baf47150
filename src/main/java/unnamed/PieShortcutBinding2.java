/*
 * Data binding for a layout with a FrameLayout root and four child views found by id. It binds no
 * variables, so executeBindings only clears mDirtyFlags, the one field shared through
 * synchronized(this).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public final class PieShortcutBinding2 extends ViewDataBinding
{
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;

  public PieShortcutBinding2(View v)
  {
    super(v, 0, null);
    this.mDirtyFlags = -1L;
    // mapBindings fills 5 slots: slot 0 is the root, and sViewsWithIds places the four id views in
    // slots 1 to 4.
    Object[] views = ViewDataBinding.mapBindings(v, 5, null, sViewsWithIds);
    ((FrameLayout)views[0]).setTag(null);
    setRootTag(v);
    synchronized (this)
    {
        // Reset to 1 under the lock before requestRebind() runs; hasPendingBindings() reports true until executeBindings() clears it.
        this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
        return this.mDirtyFlags != 0L;
    }
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
        this.mDirtyFlags = 0L;
    }
  }
  
  static
  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds4.psdi_layout, 1);
    sViewsWithIds.put(ViewIds4.pie_shortcut_img, 2);
    sViewsWithIds.put(ViewIds4.pie_shortcut_label, 3);
    sViewsWithIds.put(ViewIds4.pie_shortcut_summary, 4);
  }
}
