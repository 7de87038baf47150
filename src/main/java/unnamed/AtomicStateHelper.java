package unnamed;

/**
 * Runs each compare-and-set under the future's monitor, so for threads that take the same lock the
 * read and the write form one step.
 */
public final class AtomicStateHelper extends InsetsControllerBase {
    @Override
    public final boolean compareAndSetWaiters(FailableFuture future, WaitNode expect, WaitNode update) {
        synchronized (future) {
            // Compared by reference, not with equals.
            if (future.waiters != expect) {
                return false;
            } else {
                future.waiters = update;
                return true;
            }
        }
    }

    @Override
    public final boolean compareAndSetState(TaskFuture future, ExecutionRequest expect, ExecutionRequest update) {
        synchronized (future) {
            if (future.request != expect) {
                return false;
            } else {
                future.request = update;
                return true;
            }
        }
    }

    @Override
    public final boolean compareAndSetValue(FailableFuture future, Object expected, Object newValue) {
        synchronized (future) {
            if (future.value != expected) {
                return false;
            } else {
                future.value = newValue;
                return true;
            }
        }
    }

    @Override
    public final WaitNode getAndUnsetWaiters(TaskFuture future) {
        // Swaps in the SHARED sentinel and returns the previous list. If the list is already
        // SHARED, nothing is written and SHARED is returned.
        WaitNode prev = WaitNode.SHARED;
        WaitNode current;
        synchronized (future) {
            current = future.waiters;
            if (current != prev) {
                future.waiters = prev;
            }
        }
        return current;
    }

    @Override
    public final ExecutionRequest getAndUnsetState(TaskFuture future) {
        // Same swap as getAndUnsetWaiters, with EMPTY as the sentinel.
        ExecutionRequest prev = ExecutionRequest.EMPTY;
        ExecutionRequest current;
        synchronized (future) {
            current = future.request;
            if (current != prev) {
                future.request = prev;
            }
        }

        return current;
    }

    @Override
    public final void setNext(WaitNode node, WaitNode next) {
        node.next = next;
    }

    @Override
    public final void setThread(WaitNode node, Thread thread) {
        node.thread = thread;
    }
}
