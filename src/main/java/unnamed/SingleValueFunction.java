/*
 * Operation that pushes operands.get(0) onto scratch and ignores range, builder and destination;
 * DEFAULT is built with opcode 1, flags 0 and pattern 2.
 */
package unnamed;

public final class SingleValueFunction extends OperationBase {
   public static final SingleValueFunction DEFAULT = new SingleValueFunction(1, 0, 2);
   public SingleValueFunction(int opcode, int flags, int paramPattern) {
      super(opcode, flags, paramPattern);
   }
   @Override
   public final void apply(Input operands, af range, ExecutionContext scratch, OutputSink builder, ValueSource destination) {
      scratch.push(operands.get(0));
   }
}
