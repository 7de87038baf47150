/*
 * Forwards the first three integers of an input to a ListUpdateCallback as a range move and
 * ignores the other arguments.
 */
package unnamed;

public final class TripleArgFilter extends OperationBase {

    public static final TripleArgFilter DEFAULT_INSTANCE =
            new TripleArgFilter(3, 0, 2);

    public TripleArgFilter(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void apply(Input input, ListUpdateCallback callback, ExecutionContext context,
            OutputSink output, ValueSource source) {
        // The values are read at indices 0, 1 and 2 and passed in that order, unchanged.
        callback.onRangeMoved( input.getInt(0), input.getInt(1), input.getInt(2));
    }
}
