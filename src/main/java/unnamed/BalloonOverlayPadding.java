/*
 * Value-style type whose four paddings are fixed at zero, so every instance equals every other,
 * shares one hash code and prints the same text.
 */
package unnamed;

public final class BalloonOverlayPadding {
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BalloonOverlayPadding)) {
         return false;
      } else {
         // Each comparison is zero against zero, so for another BalloonOverlayPadding this chain
         // always ends in true.
         if (Float.compare(0.0F, 0.0F) != 0) {
            return false;
         } else if (Float.compare(0.0F, 0.0F) != 0) {
            return false;
         } else if (Float.compare(0.0F, 0.0F) != 0) {
            return false;
         } else {
            return Float.compare(0.0F, 0.0F) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Four zero floats are folded with the multiplier 31, giving one constant that matches
      // equals.
      return ((Float.hashCode(0.0F) * 31 + Float.hashCode(0.0F)) * 31 + Float.hashCode(0.0F)) * 31 + Float.hashCode(0.0F);
   }

   @Override
   public final String toString() {
      return "BalloonOverlayPadding(left=0.0, top=0.0, right=0.0, bottom=0.0)";
   }
}
