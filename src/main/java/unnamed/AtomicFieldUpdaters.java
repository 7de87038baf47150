/*
 * Gives atomic access to the state, value and waiter-list head of a future, and to the thread and
 * next fields of a waiter node. It does this through AtomicReferenceFieldUpdater objects that are
 * bound by field name. The static block builds these objects, and newUpdater throws if a named
 * field is missing, has the wrong type or is not volatile, so the class would fail to initialise.
 * The head and state updaters are bound to FailableFuture, so any future passed in must be an
 * instance of it or the updater throws ClassCastException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicFieldUpdaters extends InsetsControllerBase {
    public static final AtomicReferenceFieldUpdater threadUpdater;
    public static final AtomicReferenceFieldUpdater nextUpdater;
    public static final AtomicReferenceFieldUpdater headUpdater;
    public static final AtomicReferenceFieldUpdater stateUpdater;
    public static final AtomicReferenceFieldUpdater valueUpdater;

    @Override
    public final ExecutionRequest getAndClearState(TaskFuture future) {
        // Swaps in ExecutionRequest.EMPTY in one atomic step and returns the state that was there
        // before.
        return (ExecutionRequest)stateUpdater.getAndSet(future, ExecutionRequest.EMPTY);
    }

    @Override
    public final WaitNode getAndClearHead(TaskFuture future) {
        // Swaps in WaitNode.SHARED as the head and returns the old head, so the caller gets the
        // waiters that were queued before the swap.
        return (WaitNode)headUpdater.getAndSet(future, WaitNode.SHARED);
    }

    @Override
    public final void setNext(WaitNode node, WaitNode next) {
        // lazySet is an ordered write without a full fence. It cannot be reordered with earlier
        // writes, but other threads may see it later than a volatile write.
        nextUpdater.lazySet(node, next);
    }

    @Override
    public final void setThread(WaitNode node, Thread thread) {
        threadUpdater.lazySet(node, thread);
    }

    @Override
    public final boolean casState(TaskFuture future, ExecutionRequest expect, ExecutionRequest update) {
        // The three CAS methods all pass the matching updater to
        // UbkUtilLibraryCopies.compareAndSetLoop, and its boolean comes back unchanged.
        return UbkUtilLibraryCopies.compareAndSetLoop(stateUpdater, future, expect, update);
    }

    @Override
    public final boolean casValue(FailableFuture future, Object expect, Object update) {
        return UbkUtilLibraryCopies.compareAndSetLoop(valueUpdater, future, expect, update);
    }

    @Override
    public final boolean casHead(FailableFuture future, WaitNode expect, WaitNode update) {
        return UbkUtilLibraryCopies.compareAndSetLoop(headUpdater, future, expect, update);
    }

    static {
        threadUpdater = AtomicReferenceFieldUpdater.newUpdater(WaitNode.class, Thread.class, "xwzp");
        nextUpdater = AtomicReferenceFieldUpdater.newUpdater(WaitNode.class, WaitNode.class, "rqym");
        headUpdater = AtomicReferenceFieldUpdater.newUpdater(FailableFuture.class, WaitNode.class, "cjea");
        stateUpdater = AtomicReferenceFieldUpdater.newUpdater(FailableFuture.class, ExecutionRequest.class, "bgdu");
        valueUpdater = AtomicReferenceFieldUpdater.newUpdater(FailableFuture.class, Object.class, "tfhs");
    }
}
