/*
 * Immutable pairing of a Calendar with a Locale; the constructor rejects null for either with a
 * NullPointerException that names the argument.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public final class DateFormatContext {
    public final Calendar calendar;
    public final Locale locale;

    static {
        new DateFormatContext(Calendar.getInstance(), Locale.getDefault());
    }

    public DateFormatContext(Calendar calendar, Locale locale) {
        Objects.requireNonNull(calendar, "calendar");
        this.calendar = calendar;
        Objects.requireNonNull(locale, "locale");
        this.locale = locale;
    }
}
