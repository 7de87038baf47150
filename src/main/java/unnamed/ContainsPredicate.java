/*
 * Tests membership in target, with mode choosing how: mode 0 asks a CollectionBag and mode 1 a
 * CollectionSortedBag for contains, mode 2 passes the set and value to ListOrderedSet.rqym, and
 * any other mode compares the value of an ObjectWrapper2 with target.
 */
package unnamed;

import java.util.function.Predicate;

import org.apache.commons.collections4.bag.CollectionBag;
import org.apache.commons.collections4.bag.CollectionSortedBag;
import org.apache.commons.collections4.set.ListOrderedSet;

public final class ContainsPredicate implements Predicate {
    public final int mode;
    public final Object target;

    public ContainsPredicate(int mode, Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean test(final Object x) {
        final int mode = this.mode;
        final Object target = this.target;
        boolean result = false;
        switch (mode) {
            // Every mode outside 0 to 2 ends here; == compares identity, so an equal but distinct
            // owner gives false.
            default: {
                final ValueOwner owner = (ValueOwner) target;
                if (((ObjectWrapper2)x).value == owner) {
                    result = true;
                }
                return result;
            }
            case 2: {
                return ListOrderedSet.rqym((ListOrderedSet) target, x);
            }
            case 1: {
                return ((CollectionSortedBag) target).contains(x);
            }
            case 0: {
                return ((CollectionBag)target).contains(x);
            }
        }
    }
}
