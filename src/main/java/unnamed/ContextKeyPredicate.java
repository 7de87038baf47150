package unnamed;

import eu.galsano.ubktouch.model.preferences.MenuPref;

import java.util.function.Predicate;

import org.apache.commons.lang3.exception.DefaultExceptionContext;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Mode selects the check on key. Modes 0 to 2 test a Pair with different DefaultExceptionContext
 * methods, and other modes test a String. The constructor takes key before mode.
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
        final int mode = this.mode;
        final String key = this.key;
        switch (mode) {
            default: {
                return MenuPref.matchesSuffix(key, (String) o);
            }
            case 2: {
                return DefaultExceptionContext.rqym(key, (Pair) o);
            }
            case 1: {
                return DefaultExceptionContext.nvkl(key, (Pair) o);
            }
            case 0: {
                return DefaultExceptionContext.xwzp(key, (Pair) o);
            }
        }
    }
}
