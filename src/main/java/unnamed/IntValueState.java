/*
 * Mutable int tagged with an id; copy makes a new state with the same value under another id,
 * while copyFrom overwrites only the value and keeps this id.
 */
package unnamed;

public final class IntValueState extends CopyableValue {

   public int value;

   public IntValueState(long id, int value) {
      super(id);
      this.value = value;
   }

   @Override public final CopyableValue copy(long id) {
      return new IntValueState(id, this.value);
   }

   @Override public final void copyFrom(CopyableValue value) {
      // The cast throws ClassCastException if given any other CopyableValue subtype.
      this.value = ((IntValueState) value).value;
   }
}
