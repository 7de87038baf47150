package unnamed;

import eu.galsano.ubktouch.model.preferences.MenuPref;

import java.util.function.Predicate;


/**
 * Mode selects the check on key: the modes created here test a String (modes 0 to 2, a library's
 * tests of a Pair, are in ContextKeyPredicateLibraryCopies). The constructor takes key before mode.
 */
public final class ContextKeyPredicate implements Predicate {
    public final int mode;
    public final String key;

    public ContextKeyPredicate(String key, int mode) {
        super();
        this.mode = mode;
        this.key = key;
    }

    @Override
    public final boolean test(final Object o) {
        switch (mode) {
            default: {
                return MenuPref.matchesSuffix(key, (String) o);
            }
        }
    }
}
