/*
 * An operation that reads a position from input int 0 and a count from input int 1, and reports
 * them to the callback as an inserted range. It ignores the context, output sink and value source.
 */
package unnamed;

public final class BinaryOpFormat extends OperationBase {

    public static final BinaryOpFormat DEFAULT = new BinaryOpFormat(2, 0, 2);

    public BinaryOpFormat(int type, int extendedType, int opCount) {
        super(type, extendedType, opCount);
    }

    @Override
    public final void apply(Input input, RangeCallback callback, ExecutionContext context, OutputSink outputSink, ValueSource source) {
        int position = input.getInt(0);
        int count = input.getInt(1);
        callback.onRangeInserted(position, count);
    }
}
