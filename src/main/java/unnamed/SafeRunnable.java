/*
 * Runs the subclass's execute and reports any Exception to errorCallback through trySetException.
 * Without a callback the exception is dropped, and Errors are not caught.
 */
package unnamed;

public abstract class SafeRunnable implements Runnable {
    public final TaskSource errorCallback;

    public abstract void execute();

    public SafeRunnable() {
        this.errorCallback = null;
    }

    public SafeRunnable(TaskSource taskSource) {
        this.errorCallback = taskSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            TaskSource taskSource = this.errorCallback;
            if (taskSource != null) {
                taskSource.trySetException(e);
            }
        }
    }
}
