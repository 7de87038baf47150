/*
 * Binding for a layout with a RelativeLayout root, an image and two text views. The constructor
 * looks up the views, marks the binding dirty and asks for a rebind. executeBindings binds no
 * values and only clears the dirty flag.
 */
package unnamed;

import eu.galsano.ubktouch.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class RelativeLayoutBinding extends BindingBase {
  /**
   * Maps view ids to slots in the bindings array; the root takes slot 0 and has no entry here.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.AppCompatImageView, 1);
    viewIdMap.put(R.id.appVersion, 2);
    viewIdMap.put(R.id.appDescription, 3);
  }
  public long mDirtyFlags;

  public RelativeLayoutBinding(View view) {
    super(view, 0, null);

    // 4 is the slot count, the root plus the three mapped views.
    final Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, viewIdMap);
    final AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[1];
    final TextView appVersion = (TextView) bindings[2];
    final TextView appDescription = (TextView) bindings[3];
    final RelativeLayout relativeLayout = (RelativeLayout) bindings[0];

    this.mDirtyFlags = -1L;
    relativeLayout.setTag(null);

    setRootTag(view);
    synchronized(this) {
      // Set to 1 so hasPendingBindings reports true until the first executeBindings clears it.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No values are bound, so clearing the flag is the whole rebind.
      this.mDirtyFlags = 0L;
    }
  }
}
