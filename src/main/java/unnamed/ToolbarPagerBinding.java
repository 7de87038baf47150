package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding for a layout holding one included toolbar_about binding and a ViewPager.
 */
public final class ToolbarPagerBinding extends BindingBase {
   public final ToolbarAboutBinding toolbarBinding;

   public final ViewPager pager;
   public long dirtyFlags;
   public static final IncludedLayouts INCLUDES;
   public static final SparseIntArray viewIdMap;

   static {
      // Three bound views: index 0 is the root, 1 the include, and 2 the pager, found through
      // viewIdMap.
      INCLUDES = new IncludedLayouts(3);
      INCLUDES.setRow(
            0,
            new String[]{
                  "toolbar_about"
            },
            new int[]{
                  1
            },
            new int[]{
                  2131558644
            });
      viewIdMap = new SparseIntArray();
      viewIdMap.put(2131362762, 2);
   }
   public ToolbarPagerBinding(View root) {
      this(root, ViewDataBinding.mapBindings(root, 3, INCLUDES, viewIdMap));
   }

   private ToolbarPagerBinding(View root, Object[] objects) {
      super(root, 1, null);
      ToolbarAboutBinding binding = (ToolbarAboutBinding) objects[1];
      ViewPager pager = (ViewPager) objects[2];

      this.dirtyFlags = -1L;

      this.toolbarBinding = binding;
      if (this.toolbarBinding != null) {
         // Gives the include a reference to this binding as its container.
         this.toolbarBinding.containingBinding = this;
      }

      this.pager = pager;

      ((CoordinatorLayout) objects[0]).setTag(null);
      this.setRootTag(root);

      synchronized(this) {
         // Set to 2 before the include is invalidated and a rebind requested. hasPendingBindings
         // reports true until executeBindings clears it.
         this.dirtyFlags = 2L;
      }
      this.toolbarBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the include also counts as pending here.
      if (this.toolbarBinding.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
      this.toolbarBinding.executePendingBindings();
   }
}
