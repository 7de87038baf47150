/*
 * Data binding for a layout with a toolbar. A single dirty flag, guarded by the instance lock,
 * tracks whether a rebind is pending: markDirty sets it and requests a rebind, executeBindings
 * clears it and hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

public final class ToolbarImportBinding extends ViewDataBinding {
   /**
    * Maps the toolbar view id to binding slot 1.
    */
   public static final SparseIntArray TOOLBAR_IDS;
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      TOOLBAR_IDS = ids;
      ids.put(ViewIds4.toolbar, 1);
   }

   public ToolbarImportBinding(View root, int len, Object bindings) {
      super(root, len, bindings);
   }

   public final void markDirty() {
      synchronized(this){
         this.mDirtyFlags = 1L;
      }
      // requestRebind() runs after the lock is released, not while this binding's monitor is held.
      requestRebind();
   }

   @Override
   public final boolean hasPendingBindings(){
      synchronized(this){
         return this.mDirtyFlags != 0L ? true : false;
      }
   }

   @Override
   public final void executeBindings(){
      synchronized(this){
         this.mDirtyFlags = 0L;
      }
   }
}
