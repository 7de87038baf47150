/*
 * Operation step that takes the first input as a ValueItem, removes it through the sink's remover,
 * and then passes the same item to the sink's updater, in that order.
 */
package unnamed;

public final class ProcessorStep extends OperationBase {
    public static final ProcessorStep INSTANCE = new ProcessorStep(0, 1, 1);

    public ProcessorStep(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override // unnamed.OperationBase
    public final void apply(Input input, ListUpdateCallback listUpdateCallback, ExecutionContext executionContext, OutputSink outputSink, ValueSource valueSource) {
        ValueItem valueItem = (ValueItem) input.get(0);
        ((ItemRemover) outputSink.remover).remove(valueItem);
        ((ItemUpdater) outputSink.updater).update(valueItem);
    }
}
