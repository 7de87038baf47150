/*
 * Constructing one only checks the predicate, throwing NullPointerException with the message
 * "predicate" when it is null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class PredicateHolder {
    public PredicateHolder(final ItemPredicate predicate) {
        new ArrayList<>();
        new ArrayList<>();
        Objects.requireNonNull(predicate, "predicate");
    }
}
