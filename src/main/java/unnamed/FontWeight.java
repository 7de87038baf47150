/*
 * Immutable font weight from 1 to 1000 that is compared, hashed and tested for equality by weight
 * alone. The static block builds the nine weights 100 to 900 once and exposes Normal (400) and
 * SemiBold (600) as constants.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class FontWeight implements Comparable {
   public static final FontWeight SemiBold;
   public static final FontWeight Normal;
   public final int weight;

   public FontWeight(int weight) {
      this.weight = weight;
      // Bounds are inclusive: 1 and 1000 pass, while 0 and 1001 go to
      // Preconditions.throwIllegalArgumentException with the value in the message.
      if (!(1 <= weight && weight < 1001)) {
         Preconditions.throwIllegalArgumentException("Font weight can be in range [1, 1000]. Current value: " + this.weight);
      }
   }

   @Override
   public int compareTo(Object other) {
      FontWeight otherWeight = (FontWeight) other;
      return kotlin.jvm.internal.Intrinsics.compare(this.weight, otherWeight.weight);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FontWeight)) {
         return false;
      } else {
         int otherWeight = ((FontWeight) other).weight;
         return this.weight == otherWeight;
      }
   }

   @Override
   public int hashCode() {
      // Using the weight as the hash keeps it consistent with equals.
      return this.weight;
   }

   @Override
   public String toString() {
      return StringFormatter.wrap(this.weight, "FontWeight(weight=", ")");
   }

   static {
      FontWeight[] values = new FontWeight[9];
      values[0] = new FontWeight(100);
      values[1] = new FontWeight(200);
      values[2] = new FontWeight(300);
      FontWeight w400 = new FontWeight(400);
      FontWeight w500 = new FontWeight(500);
      SemiBold = new FontWeight(600);
      FontWeight w700 = new FontWeight(700);
      FontWeight w800 = new FontWeight(800);
      FontWeight w900 = new FontWeight(900);
      // Normal reuses the 400 instance, so the array slot and the constant are the same object.
      Normal = w400;
      values[3] = Normal;
      values[4] = w500;
      values[5] = SemiBold;
      values[6] = w700;
      values[7] = w800;
      values[8] = w900;
      CollectionsKt.listOf(values);
   }
}
