package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.time.FastDateFormat;

/**
 * A date-format library's format cache merged into LambdaFunction (kind 0, the pattern of a date
 * or time style; kind 1, a new FastDateFormat), reached only from FormatCache, a copy of that
 * library's cache which the app does not use. Moved out of LambdaFunction; this file
 * stays out of the build.
 */
public abstract class LambdaFunctionLibraryCopies {
    public final Object arg0, arg1, arg2;
    public final int kind;

    /**
     * Builds a kind 1 instance, whose apply creates a FastDateFormat from this pattern, zone and
     * locale.
     */
    public LambdaFunctionLibraryCopies(FormatCache formatCache, String s, TimeZone timeZone, Locale locale) {
        kind = 1;
        arg0 = s;
        arg1 = timeZone;
        arg2 = locale;
    }

    public final Object apply(Object arg) {
        switch (kind) {
            case 0: {
                // A null dateStyle gives a time-only pattern and a null timeStyle a date-only one.
                // If both are null, intValue throws NullPointerException.
                Integer dateStyle = (Integer) arg0;
                Integer timeStyle = (Integer) arg1;
                Locale locale = (Locale) arg2;
                ArrayKey key = (ArrayKey) arg;
                String pattern;
                try {
                    SimpleDateFormat sdf;
                    if (dateStyle == null)
                        sdf = (SimpleDateFormat)DateFormat.getTimeInstance(timeStyle.intValue(), locale);
                    else if (timeStyle == null)
                        sdf = (SimpleDateFormat)DateFormat.getDateInstance(dateStyle.intValue(), locale);
                    else
                        sdf = (SimpleDateFormat)DateFormat.getDateTimeInstance(dateStyle.intValue(), timeStyle.intValue(), locale);
                    pattern = sdf.toPattern();
                }
                catch (ClassCastException x) {
                    Log2.throwIllegalArgument(locale, "No date time pattern for locale: ");
                    pattern = null;
                }
                return pattern;
            }
            case 1:
            {
                String s = (String)arg0;
                TimeZone tz = (TimeZone)arg1;
                Locale locale = (Locale)arg2;
                ArrayKey key = (ArrayKey)arg;
                return new FastDateFormat(s, tz, locale);
            }
        }
        return null;
    }
}
