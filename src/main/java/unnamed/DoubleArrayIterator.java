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
      int current = this.index;
      int length = this.array.length;
      return current < length;
   }

   @Override
   public final double nextDouble() {
      try {
         double value = this.array[this.index++];
         return value;
      } catch (ArrayIndexOutOfBoundsException e) {
         int current = this.index;
         --current;
         this.index = current;
         Logger3.log(e.getMessage());
         throw new NoSuchElementException(e.getMessage());
      }
   }
}
