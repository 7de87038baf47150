package unnamed;

import java.util.concurrent.TimeoutException;

/**
 * A lightweight {@link TimeoutException} that overrides {@link #fillInStackTrace()}
 * to avoid expensive stack trace creation.
 */
public final class LightweightTimeoutException extends TimeoutException {

    /**
     * Constructs a new {@code LightweightTimeoutException} with the given detail message.
     *
     * @param message A description of the timeout condition.
     */
    public LightweightTimeoutException(String message) {
        super(message);
    }

    /**
     * Overrides {@link Throwable#fillInStackTrace()} to create an empty stack trace.
     *
     * <p>This prevents the performance overhead of populating the stack trace.
     *
     * @return This exception with an empty stack trace.
     */
    @Override
    public synchronized Throwable fillInStackTrace() {
        // Throwable's constructor calls this, so every instance carries an empty stack trace and
        // the throw site is never recorded.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
