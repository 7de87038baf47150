/*
 * Extends Collection with per-element counts, letting an element be added, removed or set a number
 * of times, with distinct elements and entries exposed as sets.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface CountingCollection extends Collection {
    @Override
    boolean equals(Object object);

    @Override
    int hashCode();

    int getCount(Object object);

    int add(Object object, int count);

    int remove(Object object, int count);

    int setCount(Object object, int count);

    Set uniqueSet();

    Set entrySet();
}
