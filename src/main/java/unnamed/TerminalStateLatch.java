package unnamed;

public final class TerminalStateLatch extends PendingFutureBase {
    // The argument is ignored; completion always stores the shared marker.
    public final boolean tryComplete(Object value) {
        // Only the first caller swaps null for the marker and releases waiters; every later call
        // returns false.
        if (PendingFutureBase.resultUpdater.compareAndSetResult(this, null, PendingFutureBase.completedMarker)) {
            PendingFutureBase.releaseWaiters(this);
            return true;
        }
        return false;
    }
}
