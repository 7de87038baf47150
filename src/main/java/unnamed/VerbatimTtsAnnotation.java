/*
 * A value holder for a verbatim text-to-speech string. Equality, hashing and printing all use that
 * string only.
 */
package unnamed;

public final class VerbatimTtsAnnotation {
   /**
    * Must not be null, because equals and hashCode call methods on it directly.
    */
   public final String verbatim;

   public VerbatimTtsAnnotation(String verbatim) {
      this.verbatim = verbatim;
   }

   @Override
   public final boolean equals(Object other) {
      // The identity check returns true at once, without comparing strings.
      if (this != other) {
         if (other instanceof VerbatimTtsAnnotation) {
            String otherVerbatim = ((VerbatimTtsAnnotation)other).verbatim;
            return this.verbatim.equals(otherVerbatim);
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return this.verbatim.hashCode();
   }

   @Override
   public final String toString() {
      return StringFormatter.concat("VerbatimTtsAnnotation(verbatim=", this.verbatim, ")");
   }
}
