package unnamed;

import java.util.NoSuchElementException;

/** Throws the exception that each name gives, with the message the caller builds. */
public abstract class Log2 {
    public static void throwIllegalArgument(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwRuntimeCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void throwRuntimeMessage(String message) {
        throw new RuntimeException(message);
    }

    public static void throwState(String message) {
        throw new IllegalStateException(message);
    }
}
