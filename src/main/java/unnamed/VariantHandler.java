package unnamed;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

/** Throws the exception that each name gives, with the message the caller builds. */
public abstract class VariantHandler {
    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
