/*
 * View binding for a layout whose views are found through VIEW_IDS and handed to the base class.
 * It declares no variables, so binding only tracks a dirty flag: the constructor marks it dirty
 * and requests a rebind, and hasPendingBindings reports true until executeBindings clears the
 * flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentTuto4RecordActionButtonBinding extends ViewBindingBase {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      // Maps view ids to slots in the array filled by mapBindings; slot 0 holds a ScrollView, so
      // the 9 requested slots cover indices 0 through 8.
      SparseIntArray ids = VIEW_IDS;
      ids.put(ViewIds4.main, 1);
      ids.put(ViewIds.title, 2);
      ids.put(ViewIds4.description, 3);
      ids.put(ViewIds4.test_button, 4);
      ids.put(ViewIds4.test_feedback, 5);
      ids.put(ViewIds4.description2, 6);
      ids.put(ViewIds4.tuto_recyclerview, 7);
      ids.put(ViewIds4.tuto_kuiver, 8);
   }

   private FragmentTuto4RecordActionButtonBinding(View root, Object[] bindings) {
      super(null, root, (TextView)bindings[3], (TextView)bindings[6], (Button)bindings[4], (TextView)bindings[5], (RecyclerView)bindings[7]);
      ((ScrollView)bindings[0]).setTag(null);
      this.setRootTag(root);
      // Setting the flag to 1 makes hasPendingBindings true until the requested rebind calls
      // executeBindings.
      synchronized(this) {
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   public FragmentTuto4RecordActionButtonBinding(View root) {
      this(root, ViewDataBinding.mapBindings(root, 9, null, VIEW_IDS));
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }
}
