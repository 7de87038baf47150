package unnamed;

import java.util.Iterator;

/**
 * Error for a collection that must be empty where it is walked.
 */
public final class IteratorErrors {

    public static IllegalStateException unexpected(Iterator<?> iterator) {
        return new IllegalStateException("unexpected element: " + iterator.next());
    }
}
