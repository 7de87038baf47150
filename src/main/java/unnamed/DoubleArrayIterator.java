/*
 * Iterates over a double array from its first element, with index holding the position of the next
 * value.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.DoubleIterator;

public final class DoubleArrayIterator extends DoubleIterator {
   public int index;
   public final double[] array;

   public DoubleArrayIterator(double[] array) {
      this.array = array;
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.array.length;
   }

   @Override
   public final double nextDouble() {
      try {
         return this.array[this.index++];
      } catch (ArrayIndexOutOfBoundsException e) {
         // Puts the index back so a failed call leaves it at the array length, then logs and
         // rethrows as NoSuchElementException.
         --this.index;
         Logger3.log(e.getMessage());
         throw new NoSuchElementException(e.getMessage());
      }
   }
}
