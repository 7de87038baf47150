/*
 * Static helpers size a glow: the outer size is 1.5 × radius and the inner size is radius, and
 * corner compensation adds radius2 × (1 − cos 45°), about 0.293 × radius2, to each.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class GlowDrawable extends Drawable {
   public static final double COS_45_DEG = Math.cos(Math.toRadians(45.0));

   /**
    * For radius 10 and radius2 20 this gives 15 without compensation and about 20.86 with it.
    */
   public static float getOuterGlowSize(float radius, float radius2, boolean useCornerCompensation) {
      if (useCornerCompensation) {
         float correctedBaseSize = radius * 1.5F;
         return (float)(correctedBaseSize + radius2 * (1.0 - COS_45_DEG));
      } else {
         return radius * 1.5F;
      }
   }

   public static float getInnerGlowSize(float radius, float radius2, boolean useCornerCompensation) {
      if (useCornerCompensation) {
         return (float)(radius + radius2 * (1.0 - COS_45_DEG));
      } else {
         return radius;
      }
   }
}
