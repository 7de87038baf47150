/*
 * Continuation that re-enters FlowOwner.resume. Each invokeSuspend records the value it was
 * resumed with, sets the sign bit of label, and passes itself to the delegate given at
 * construction, with null as the first argument.
 */
package unnamed;

public final class CollectorContinuation extends CancellableContinuation2 {
    public e82 collector;
    public Object result;
    public Object savedValue;
    public xr0 flow;
    public FlowOwner owner;
    public int label;
    public Request request;
    public final FlowOwner delegate;

    public CollectorContinuation(FlowOwner getContentFlowType, CancellableContinuation2 cancellableContinuation2) {
        super(cancellableContinuation2);
        this.delegate = getContentFlowType;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes here; the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;

        // Returns whatever resume returns, suspension marker or result.
        return delegate.resume(null, this);
    }
}
