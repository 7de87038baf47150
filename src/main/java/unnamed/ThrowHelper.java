/*
 * Static helpers that each build a message and throw one exception type, so callers can throw in a
 * single call; none of them returns normally.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.InvalidObjectException;
import java.util.concurrent.TimeoutException;

/**
 * Static throw helpers (the tag-selected formatter merged in here is in ThrowHelperLibraryCopies).
 */
public final class ThrowHelper {
    public static void throwError(Object message, String msg) {
        // The prefix comes first and the object is appended after it, so (5, "bad: ") gives "bad:
        // 5".
        throw new Error(new StringBuilder(msg).append(message).toString());
    }

    public static void throwFileNotFound(Object file, String msg) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(msg).append(file).toString());
    }

    public static void throwIllegalArgument(String msg) {
        throw new IllegalArgumentException(msg);
    }

    public static void throwInvalidObject(int i, String desc) throws InvalidObjectException {
        // Appends the number and then a period, so (3, "Invalid index ") gives "Invalid index 3.".
        throw new InvalidObjectException(new StringBuilder(desc).append(i).append('.').toString());
    }

    public static void throwStringIndex(String msg) {
        throw new StringIndexOutOfBoundsException(msg);
    }

    public static void throwTimeout(Object what, Object owner) throws TimeoutException {
        // The message takes the form "<what> for <owner>", with each part in its string form.
        throw new TimeoutException(what + " for " + owner);
    }

    public static void throwUnchecked(Throwable e) {
        // Wraps any throwable, checked or not, in a RuntimeException so that callers need no
        // throws clause.
        throw new RuntimeException(e);
    }
}
