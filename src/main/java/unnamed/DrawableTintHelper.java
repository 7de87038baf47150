/*
 * Applies state to a host View according to the integer mode stored in the field named view. Modes
 * 0 and 1 act on a host that is a xwzp progress indicator; any other mode treats the host as a
 * TintableView whose tint is pushed onto a drawable.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class DrawableTintHelper {
   public DrawableCallback tintHelper;
   public final int view;
   public final View viewHost;

   public DrawableTintHelper(View viewHost, int view) {
      this.view = view;
      this.viewHost = viewHost;
   }

   public final void onDrawableApplied(Drawable drawable) {
   }

   public final void applyIndicatorState(Drawable drawable) {
      int view = this.view;
      View viewHost = this.viewHost;
      // Mode 0 turns indeterminate off and calls nvkl with the indicator's bgdu and cjea fields;
      // mode 1 sets visibility to the e field only while d is false.
      switch(view) {
      case 0: {
         com.google.android.material.progressindicator.xwzp indicator = (com.google.android.material.progressindicator.xwzp)viewHost;
         indicator.setIndeterminate(false);
         indicator.nvkl(indicator.bgdu, indicator.cjea);
         return;
      }
      case 1: {
         com.google.android.material.progressindicator.xwzp indicator = (com.google.android.material.progressindicator.xwzp)viewHost;
         if (!indicator.d) {
            indicator.setVisibility(indicator.e);
         }

         return;
      }
      default: {
         ColorStateList tint = ((TintableView)viewHost).tint;
         if (tint != null) {
            drawable.setTintList(tint);
         }

         return;
      }
      }
   }

   /**
    * Only mode 2 tints here: the tint list is resolved against the host's current drawableState,
    * falling back to its default color, and a null tint leaves the drawable unchanged.
    */
   public void applyTint(Drawable drawable) {
      if (this.view != 2) {
         return;
      } else {
         TintableView tintableView = (TintableView)this.viewHost;
         ColorStateList tint = tintableView.tint;
         if (tint == null) {
            return;
         } else {
            drawable.setTint(tint.getColorForState(tintableView.drawableState, tint.getDefaultColor()));
         }
      }
   }
}
