/*
 * Runs under an in-app review connection's lock. It registers reviewTask as a binder-death
 * listener, attaches a completion callback, counts the request and asks the connection to run
 * reviewManager once bound. The first TaskSource goes to the SafeRunnable base; the second is the
 * one tracked here.
 */
package unnamed;

public final class ReviewConnectTask extends SafeRunnable {
    public final TaskSource reviewTask;
    public final com.google.android.play.core.review.xwzp reviewManager;
    public final InAppReviewConnection connection;
    public ReviewConnectTask(InAppReviewConnection connection, TaskSource taskCompletionSource, TaskSource taskCompletionSource2,com.google.android.play.core.review.xwzp reviewManager) {
        super(taskCompletionSource);
        reviewTask = taskCompletionSource2;
        this.reviewManager = reviewManager;
        this.connection=connection;
    }

    @Override
    public final void execute() {
        // Holding connection.lock keeps the listener registration and the counter update in step
        // with other users of the same connection.
        synchronized (connection.lock) {
            InAppReviewConnection connection=this.connection;
            TaskSource taskCompletionSource = reviewTask;
            connection.binderDeathListeners.add(taskCompletionSource);
            taskCompletionSource.source.addOnCompleteListener(new ReviewCallback(connection, taskCompletionSource, 25));
            // getAndIncrement returns the earlier count, so a value above 0 means another request
            // already went through; it only logs, and runWhenBound is still called.
            if (connection.requestCount.getAndIncrement() > 0) {
                connection.logger.debug("Already connected to the service.");
            }
            InAppReviewConnection.runWhenBound(connection, reviewManager);
        }
    }
}
