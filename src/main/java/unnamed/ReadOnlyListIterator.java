/*
 * Makes list iteration read-only by having add and set throw UnsupportedOperationException, while
 * the other iterator methods come from the superclass and subclasses.
 */
package unnamed;

import java.util.ListIterator;

public abstract class ReadOnlyListIterator extends ReadOnlyIterator2 implements ListIterator {
    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
