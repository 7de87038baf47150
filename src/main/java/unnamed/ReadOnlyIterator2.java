/*
 * Iterator base whose final remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public abstract class ReadOnlyIterator2 implements Iterator {

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
