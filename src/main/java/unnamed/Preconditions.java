/*
 * Static helpers that always throw, wrapping the message in IllegalArgumentException or
 * IllegalStateException.
 */
package unnamed;

public abstract class Preconditions {
    public static final void throwIllegalArgumentException(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalStateException(String message) {
        throw new IllegalStateException(message);
    }
}
