/*
 * Effect holding a fixed pixel amount; toPixels returns it unchanged, whatever bounds it is given.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class PixelSize implements Effect {
   public final float value;

   public PixelSize(float value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PixelSize)) {
         return false;
      } else {
         PixelSize otherSize = (PixelSize)other;
         float thisValue = this.value;
         float otherValue = otherSize.value;
         // Primitive == makes 0f and -0f equal, and makes NaN unequal even to itself.
         return thisValue == otherValue;
      }
   }

   @Override
   public final int hashCode() {
      // -0f is folded to 0f so that values equal under equals also share a hash code.
      return Arrays.hashCode(new Object[]{Float.valueOf(this.value == 0f ? 0f : this.value)});
   }

   @Override
   public final String toString() {
      return this.value + "px";
   }

   @Override
   public final float toPixels(RectF bounds) {
      return this.value;
   }
}
