/*
 * Abstract binding base that holds the given Switch and RecyclerView and passes the root view, 0
 * and the binding component to its superclass.
 */
package unnamed;

import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SwitchViewHolder extends BindingBase {
   public static final int DEFAULT_TYPE;
   public final Switch switchView;
   public final RecyclerView recyclerView;

   static {
      DEFAULT_TYPE = 0;
   }

   public SwitchViewHolder(BindingComponent itemAdapter, View root, Switch switchView, RecyclerView recyclerView) {
      super(root, 0, itemAdapter);
      this.switchView = switchView;
      this.recyclerView = recyclerView;

   }
}
