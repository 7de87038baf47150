/*
 * Continuation that accepts one result and races it against suspension through the decision field.
 * A value of 0 means undecided, and 1 means the result is resumed by dispatching through the
 * intercepted completion. Any other value means a result has already arrived.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class SingleResumeContinuation
extends ResumeContinuation {
    public static final AtomicIntegerFieldUpdater decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(SingleResumeContinuation.class, "_decision$volatile");
    private volatile int _decision$volatile;

    public SingleResumeContinuation(TaskContext delegate, CancellationCause shouldSuspend) {
        super(delegate, shouldSuspend);
    }

    @Override
    public final void resumeWithResult(Object value) {
        this.resumeWithValue(value);
    }

    @Override
    public final void resumeWithValue(Object value) {
        // While the decision is undecided, compareAndSet from 0 to 2 records that the result came
        // first; if another thread changes the field in the meantime, the loop rereads it and
        // takes that branch instead.
        do {
            int n = decisionUpdater.get(this);
           if (n != 0) {
               if (n == 1) {
                   DeviceInfo2.resumeCancellable(ClassKt.intercepted(this.completion), CompatHelper.wrapResult(value));
               } else {
                   RootServiceHelper.throwState("Already resumed");
               }
               return;
           }
        } while (!decisionUpdater.compareAndSet(this, 0, 2));
    }
}
