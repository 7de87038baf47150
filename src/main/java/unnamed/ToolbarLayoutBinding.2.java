package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;

public final class ToolbarLayoutBinding extends ViewDataBinding {
   public static final SparseIntArray ID_MAP = new SparseIntArray();
   public final Toolbar toolbar;
   public final SubtitleCollapsingToolbarLayout collapsingToolbar;
   public long dirtyFlags;

   static {
      // Maps view ids to binding array indexes; index 0 is the root app bar, which has no entry.
      ID_MAP.put(IdResources.toolbar_layout, 1);
      ID_MAP.put(IdResources.expandedImage, 2);
      ID_MAP.put(IdResources.toolbar, 3);
   }

   public ToolbarLayoutBinding(View root) {
      super(root, 0, null);
      Object[] views = mapBindings(root, 4, null, ID_MAP);
      AppBarLayout appBar = (AppBarLayout)views[0];
      ImageView expandedImage = (ImageView)views[2];
      Toolbar toolbar = (Toolbar)views[3];
      SubtitleCollapsingToolbarLayout layout = (SubtitleCollapsingToolbarLayout)views[1];
      this.toolbar = toolbar;
      this.collapsingToolbar = layout;
      // Starts fully dirty; markDirtyAndRebind below then sets the flags to 1.
      this.dirtyFlags = -1L;
      appBar.setTag(null);
      this.setRootTag(root);
      this.markDirtyAndRebind();
   }

   public final void markDirtyAndRebind() {
      // The flags are read and written only under this object's lock.
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Any nonzero flag means a rebind is still pending.
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void executeBindings() {
      // There are no variables to bind, so executing only clears the flags.
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }
}
