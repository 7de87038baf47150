/*
 * A plain view that reacts to configuration changes by keeping a tree root's recorded background
 * color equal to its parent's. A ColorDrawable background supplies its color, and any other
 * background, or none, counts as 0. The children are scanned only when the color changes, from
 * last to first, and the first child with pending entries makes the method throw.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class BackgroundColorView extends View {
   public final TreeRoot state;
   public final ViewGroup parent;

   public BackgroundColorView(TreeRoot state, Context context, ViewGroup parent) {
      super(context);
      this.state = state;
      this.parent = parent;
   }

   @Override
   public final void onConfigurationChanged(Configuration configuration) {
      TreeRoot root = this.state;
      ArrayList children = root.children;
      Drawable background = this.parent.getBackground();
      int color;
      if (background instanceof ColorDrawable) {
         ColorDrawable colorDrawable = (ColorDrawable)background;
         color = colorDrawable.getColor();
      } else {
         // A gradient or image background, or a missing one, gives 0, the same value as a fully
         // transparent ColorDrawable.
         color = 0;
      }

      // An unchanged color skips the scan, so repeated configuration changes with the same
      // background do nothing.
      if (root.backgroundColor != color) {
         root.backgroundColor = color;

         for(int i = children.size() - 1; i >= 0; --i) {
            ArrayList pending = ((TreeNode2)children.get(i)).pending;
            int last = pending.size() - 1;
            if (last >= 0) {
               throw AppUtils.newClassCastException(last, pending);
            }
         }
      }

   }
}
