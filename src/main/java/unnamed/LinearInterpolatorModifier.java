/*
 * Runs an operation taken from input slot 0, passing it an optional positive count from slot 1. A
 * positive count wraps the callback in a holder that carries the count, and a non-null value
 * source is wrapped together with the execution context before dispatch.
 */
package unnamed;

public final class LinearInterpolatorModifier extends OperationBase {

    public static final LinearInterpolatorModifier INSTANCE =
            new LinearInterpolatorModifier(0, 2, 1);

    public LinearInterpolatorModifier(int operationType, int minOperands, int maxOperands) {
        super(operationType, minOperands, maxOperands);
    }

    @Override
    public final void apply(Input input, OperationCallback callback, ExecutionContext executionContext, OutputSink outputSink, ValueSource valueSource) {
        int i;
        CountHolder countHolder = (CountHolder) input.get(1);
        // A missing count holder counts as zero, so the original callback is passed unchanged.
        if (countHolder != null) {
            i = countHolder.count;
        } else {
            i = 0;
        }
        Dispatcher operation = (Dispatcher) input.get(0);
        if (i > 0) {
            // Wrap the callback so it carries the repeat count
            BillingResultBuilder extraParamCallback = new BillingResultBuilder();
            extraParamCallback.callback = callback;
            extraParamCallback.count = i;
            callback = extraParamCallback;
        }
        // A null value source is passed on as null instead of being wrapped.
        operation.dispatch(callback, executionContext, outputSink, valueSource != null ? new MultiHolder2(14, valueSource, executionContext, false) : null);
    }
}
