/*
 * Immutable list over the first length slots of an array, with a shared EMPTY instance. It always
 * has offset 0 and endOffset length, and exposes its array to views that index into it directly.
 */
package unnamed;

public final class RegularImmutableArray extends IndexedImmutableList {
   public static final RegularImmutableArray EMPTY = new RegularImmutableArray(new Object[0], 0);
   public final transient Object[] elements;
   public final transient int length;

   public RegularImmutableArray(Object[] elements, int length) {
      this.elements = elements;
      this.length = length;
   }

   @Override
   public final Object get(final int index) {
      // The index is bounded by length, not elements.length, so array slots past length are never
      // readable.
      ValidationUtils.checkElementIndex(index, this.length);
      return this.elements[index];
   }

   @Override
   public final boolean isPartialView() {
      return false;
   }

   @Override
   public final int size() {
      return this.length;
   }

   @Override
   public final int copyIntoArray(Object[] destination) {
      // Copies length elements to the start of destination and returns that count. The destination
      // must hold at least length slots.
      System.arraycopy(this.elements, 0, destination, 0, this.length);
      return this.length;
   }

   @Override
   public final int offset() {
      return 0;
   }

   @Override
   public final int endOffset() {
      return this.length;
   }

   @Override
   public final Object[] internalArray() {
      // Returns the array itself, not a copy, so views read the same storage.
      return this.elements;
   }
}
