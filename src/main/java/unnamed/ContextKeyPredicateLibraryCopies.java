package unnamed;

import org.apache.commons.lang3.exception.DefaultExceptionContext;
import org.apache.commons.lang3.tuple.Pair;

/**
 * A text library's exception-context label tests merged into ContextKeyPredicate (modes 0 to 2,
 * on a Pair); nothing in the app creates these modes. Moved unchanged out of ContextKeyPredicate;
 * this file stays out of the build.
 */
public abstract class ContextKeyPredicateLibraryCopies {
    public final boolean test(final Object o) {
        final int mode = this.mode;
        final String key = this.key;
        switch (mode) {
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
