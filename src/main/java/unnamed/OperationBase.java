/*
 * Base for operations that carry an opcode and flags and apply themselves to an execution context.
 * Subclasses supply apply, and toString reports the concrete class's simple name.
 */
package unnamed;

public abstract class OperationBase {
   public final int opcode;
   public final int flags;

   public OperationBase(int opcode, int flags) {
      this.opcode = opcode;
      this.flags = flags;
   }

   // Bits of defaultsMask reset the matching argument to 0
   public OperationBase(int opcode, int flags, int defaultsMask) {
      // For example, (5, 2, 1) gives opcode 0 and flags 2, and (5, 2, 3) gives 0 and 0.
      this((defaultsMask & 1) != 0 ? 0 : opcode, (defaultsMask & 2) != 0 ? 0 : flags);
   }

   public abstract void apply(Input input, ListUpdateCallback callback, ExecutionContext target, OutputSink sink, ValueSource source);

   @Override
   public final String toString() {
      String name = ClassReflection.classOf(this.getClass()).getSimpleName();
      // A missing simple name becomes an empty string, so toString never returns null.
      if (name == null) {
         name = "";
      }

      return name;
   }
}
