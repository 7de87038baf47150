/*
 * Pairs a cancellation flag with an optional cause, and builds two shared static instances at
 * class load: one not cancelled, one cancelled.
 */
package unnamed;

public final class CompletionState {
    public static CompletionState notCancelled;
    public static CompletionState cancelled;
    
    static {
        CompletionState notCancelled2 = null;
        CompletionState cancelled2 = null;
        // When FailableFuture.useNullSentinels is set, both static fields stay null, so code
        // reading them must handle null.
        if (!FailableFuture.useNullSentinels) {
            notCancelled2 = new CompletionState(null, false);
            cancelled2 = new CompletionState(null, true);
        }
        notCancelled = notCancelled2;
        CompletionState.cancelled = cancelled2;
    }
    
    public final boolean isCancelled;
    public final Throwable cause;
    
    public CompletionState(final Throwable cause, final boolean isCancelled) {
        this.isCancelled = isCancelled;
        this.cause = cause;
    }
}
