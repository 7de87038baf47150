package unnamed;

/** Logs a failure the caller goes on after. */
public final class ErrorReporter {
    public static void report(String message) {
        Logger2.tag("ErrorReporter").error(message);
    }

    public static void report(Exception exception) {
        Logger2.tag("ErrorReporter").error(exception);
    }
}
