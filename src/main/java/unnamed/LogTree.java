package unnamed;

/**
 * A logging tree: the short-named calls land in the nine entry points that BaseLogger writes
 * through its sink and CompositeLogger hands on to every planted tree.
 */
public abstract class LogTree {
    public abstract void logVerbose(String message, Object... arguments);

    public abstract void logDebug(String message, Object... arguments);

    public abstract void logInfo(String message, Object... arguments);

    public abstract void logWarn(String message, Object... arguments);

    public abstract void logError(Exception exception, String message, Object... arguments);

    public abstract void logException(Exception exception, String message, Object... arguments);

    public abstract void logWtf(String message, Object... arguments);

    public abstract void logThrowable(Exception throwable);

    public abstract void logFailure(Throwable throwable, String message, Object... arguments);

    public abstract void log(int priority, String tag, String message, Throwable t);

    public final void verbose(String message, Object... arguments) {
        logVerbose(message, arguments);
    }

    public final void debug(String message, Object... arguments) {
        logDebug(message, arguments);
    }

    public final void d(String message, Object... arguments) {
        logDebug(message, arguments);
    }

    public final void log(String message, Object... arguments) {
        logDebug(message, arguments);
    }

    public final void logMessage(String message, Object... arguments) {
        logDebug(message, arguments);
    }

    public final void logFormat(String message, Object... arguments) {
        logDebug(message, arguments);
    }

    public final void info(String message, Object... arguments) {
        logInfo(message, arguments);
    }

    public final void warn(String message, Object... arguments) {
        logWarn(message, arguments);
    }

    public final void w(String message, Object... arguments) {
        logWarn(message, arguments);
    }

    public final void logWarning(String message, Object... arguments) {
        logWarn(message, arguments);
    }

    public final void error(String message, Object... arguments) {
        logError(null, message, arguments);
    }

    public final void e(String message, Object... arguments) {
        logError(null, message, arguments);
    }

    public final void error(Exception exception, String message, Object... arguments) {
        logError(exception, message, arguments);
    }

    /** A failure that is not an Exception is logged wrapped in one. */
    public final void error(Throwable throwable, String message, Object... arguments) {
        logError(throwable instanceof Exception ? (Exception) throwable : new Exception(throwable), message, arguments);
    }

    public final void errorWithMessage(Exception exception, String message, Object... arguments) {
        logError(exception, message, arguments);
    }

    public final void log(Exception exception, String message, Object... arguments) {
        logError(exception, message, arguments);
    }

    public final void exception(Exception exception, String message, Object... arguments) {
        logException(exception, message, arguments);
    }

    public final void error(Exception exception) {
        logThrowable(exception);
    }

    public final void logError(Exception exception) {
        logThrowable(exception);
    }

    public final void logException(Exception exception) {
        logThrowable(exception);
    }
}
