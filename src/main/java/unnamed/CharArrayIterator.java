package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.CharIterator;

public final class CharArrayIterator extends CharIterator {
   public final char[] chars;
   public int index = 0;

   public CharArrayIterator(char[] chars) {
      this.chars = chars;
   }

   @Override
   public boolean hasNext() {
      return this.index < this.chars.length;
   }

   @Override
   public char nextChar() {
      // Past the end, index++ has already run, so it is stepped back. hasNext() stays false and
      // NoSuchElementException is thrown.
      try {
         return this.chars[this.index++];
      } catch (ArrayIndexOutOfBoundsException e) {
         --this.index;
         Logger3.log(e.getMessage());
         throw new NoSuchElementException(e.getMessage());
      }
   }
}
