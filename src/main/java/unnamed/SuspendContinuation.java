/*
 * Resume frame for FrameAwaiter.awaitNextFrame: invokeSuspend stores the result, sets label's sign
 * bit to mark a resumed call, and re-enters awaitNextFrame with itself.
 */
package unnamed;

public final class SuspendContinuation extends CancellableContinuation2 {
    public int label;
    public OneArgFunction function;
    public Object result;
    public final FrameAwaiter frameAwaiter;

    public SuspendContinuation(FrameAwaiter frameAwaiter, CancellableContinuation2 head) {
        super(head);
        this.frameAwaiter = frameAwaiter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.frameAwaiter.awaitNextFrame(null, this);
    }
}
