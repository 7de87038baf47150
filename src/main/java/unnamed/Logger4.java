package unnamed;

/**
 * Reports of misuse and failures from the library code: each is logged through the planted trees
 * and returns, so the caller goes on with its fallback; rethrow alone throws.
 */
public abstract class Logger4 {
    public static void log(String message) {
        Logger2.rootTree.logError(null, message);
    }

    public static void log(String message, Throwable cause) {
        Logger2.rootTree.logFailure(cause, message);
    }

    public static void fail(String message) {
        Logger2.rootTree.logError(null, message);
    }

    public static void error(String message) {
        Logger2.rootTree.logError(null, message);
    }

    public static void logError(String message) {
        Logger2.rootTree.logError(null, message);
    }

    public static void logError(Object value, String prefix) {
        Logger2.rootTree.logError(null, prefix + value);
    }

    public static void logError() {
        Logger2.rootTree.logError(null, "Illegal state");
    }

    public static void reportError(String message) {
        Logger2.rootTree.logError(null, message);
    }

    public static void report(String message) {
        Logger2.rootTree.logError(null, message);
    }

    public static void logIllegalCall(String message) {
        Logger2.rootTree.logError(null, message);
    }

    public static void logIllegalCall() {
        Logger2.rootTree.logError(null, "Illegal call");
    }

    public static void logMissingOwner(Object type, String prefix) {
        Logger2.rootTree.logError(null, prefix + type);
    }

    public static void logWarning(String message) {
        Logger2.rootTree.logWarn(message);
    }

    public static void warn(String message) {
        Logger2.rootTree.logWarn(message);
    }

    public static void logException(Exception exception) {
        Logger2.rootTree.logThrowable(exception);
    }

    public static void handle(Exception exception) {
        Logger2.rootTree.logThrowable(exception);
    }

    public static void rethrow(Exception exception) {
        throw exception instanceof RuntimeException ? (RuntimeException) exception : new RuntimeException(exception);
    }
}
