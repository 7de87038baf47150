/*
 * Adapts FastDatePrinter.xwzp to a Function. The time zone, UTC flag, style and locale are fixed
 * at construction, and each apply call passes all four along with its argument. That argument must
 * be a TimeZoneKey, or the cast throws ClassCastException.
 */
package unnamed;

import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Function;

import org.apache.commons.lang3.time.FastDatePrinter;

public final class DatePrintFunction implements Function {

    public final TimeZone timeZone;
    public final boolean utc;
    public final int style;
    public final Locale locale;

    public DatePrintFunction(TimeZone timeZone, boolean utc, int style, Locale locale) {
        this.timeZone = timeZone;
        this.utc = utc;
        this.style = style;
        this.locale = locale;
    }

    @Override
    public final Object apply(Object obj) {
        return FastDatePrinter.xwzp(
            this.timeZone,
            this.utc,
            this.style,
            this.locale,
            (TimeZoneKey) obj
        );
    }
}
