/*
 * A value type for an input source code, with equality and hashing by that int and a readable name
 * for the codes 1 and 2.
 */
package unnamed;

public final class InputSource {
   public final int type;

   public InputSource(int type) {
      this.type = type;
   }

   @Override
   public final boolean equals(Object other) {
      // Equality depends only on type, so two instances with the same code are interchangeable as
      // map keys.
      if (other instanceof InputSource) {
         int otherType = ((InputSource)other).type;
         if (this.type == otherType) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.type);
   }

   @Override
   public final String toString() {
      int type = this.type;
      if (type == 1) {
         return "Touch";
      } else {
         // Any code other than 1 or 2, such as 0 or 3, prints as "Error".
         return type == 2 ? "Keyboard" : "Error";
      }
   }
}
