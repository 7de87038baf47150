package unnamed;

import java.util.Locale;

/**
 * A planted tree: each entry point takes the tag set through Logger2.tag (once), formats the
 * message with its arguments and writes it through log(priority, tag, message, throwable) when
 * isLoggable lets the tag through.
 */
public abstract class BaseLogger extends LogTree {
    public final ThreadLocal<String> pendingTag = new ThreadLocal<>();

    public boolean isLoggable(String tag) {
        return true;
    }

    public String takeTag() {
        String tag = pendingTag.get();
        if (tag != null) {
            pendingTag.remove();
        }
        return tag;
    }

    public final void prepareLog(int priority, Throwable throwable, String message, Object... arguments) {
        String tag = takeTag();
        if (!isLoggable(tag)) {
            return;
        }
        if (message == null || message.isEmpty()) {
            if (throwable == null) {
                return;
            }
            message = String.valueOf(throwable);
        } else if (arguments != null && arguments.length > 0) {
            message = String.format(Locale.US, message, arguments);
        }
        log(priority, tag, message, throwable);
    }

    @Override public void logVerbose(String message, Object... arguments) {
        prepareLog(2, null, message, arguments);
    }

    @Override public void logDebug(String message, Object... arguments) {
        prepareLog(3, null, message, arguments);
    }

    @Override public void logInfo(String message, Object... arguments) {
        prepareLog(4, null, message, arguments);
    }

    @Override public void logWarn(String message, Object... arguments) {
        prepareLog(5, null, message, arguments);
    }

    @Override public void logError(Exception exception, String message, Object... arguments) {
        prepareLog(6, exception, message, arguments);
    }

    @Override public void logException(Exception exception, String message, Object... arguments) {
        prepareLog(6, exception, message, arguments);
    }

    public final void warn(Throwable throwable, String message, Object... arguments) {
        prepareLog(5, throwable, message, arguments);
    }

    @Override public void logWtf(String message, Object... arguments) {
        prepareLog(7, null, message, arguments);
    }

    @Override public void logThrowable(Exception throwable) {
        prepareLog(6, throwable, null);
    }

    @Override public void logFailure(Throwable throwable, String message, Object... arguments) {
        prepareLog(7, throwable, message, arguments);
    }
}
