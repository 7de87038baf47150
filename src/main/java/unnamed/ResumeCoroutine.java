/*
 * Continuation that re-enters CoroutineOwner.resume. Each invokeSuspend stores the resumed value
 * in result, sets the sign bit of label and passes itself as the only argument.
 */
package unnamed;

public final class ResumeCoroutine extends CancellableContinuation2 {
    public final CoroutineOwner owner;

    public Object result;

    public int label;
    public RectList flow;
    public Step step;

    public ResumeCoroutine(CoroutineOwner cancellableContinuation, CancellableContinuation2 cancellableContinuation2) {
        super(cancellableContinuation2);
        this.owner = cancellableContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
