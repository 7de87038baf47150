/*
 * Date format rule that writes one fixed character and ignores the calendar, so its maximum length
 * is always 1.
 */
package unnamed;

import java.util.Calendar;

public final class CharLiteralPrinter implements DateFormatRule {

    public final char literal;

    public CharLiteralPrinter(final char literal) {
        this.literal = literal;
    }

    @Override
    public int getMaxLength() {
        return 1;
    }

    @Override
    public void format(final Calendar calendar, final Appendable appendable) {
        try {
            appendable.append(literal);
        } catch (Throwable thrown) {
            // An IOException from the Appendable propagates unchanged rather than wrapped, since
            // format declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
