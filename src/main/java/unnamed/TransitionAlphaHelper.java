/*
 * Static pass-throughs reading and writing a view's transition alpha through the platform View
 * methods.
 */
package unnamed;

import android.view.View;

public abstract class TransitionAlphaHelper {
   public static float getTransitionAlpha(View view) {
      return view.getTransitionAlpha();
   }

   public static void setTransitionAlpha(View view, float alpha) {
      view.setTransitionAlpha(alpha);
   }
}
