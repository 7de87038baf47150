/*
 * Caches Format objects per pattern, time zone and locale in a ConcurrentHashMap filled with
 * computeIfAbsent, so a LambdaFunction builds an entry only on the first request for its key.
 * getFormat replaces a null time zone or locale with the JVM default before it builds the key.
 * getDateFormat first turns its two Integers and the locale into a pattern string through a static
 * cache that all instances share, then resolves that pattern with getFormat.
 */
package unnamed;

import java.text.Format;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.ObjectUtils$Null;

public abstract class FormatCache {
    /**
     * Shared by every FormatCache instance; it maps getDateFormat's two Integers and locale to a
     * pattern string.
     */
    public static final ConcurrentHashMap sharedStringCache = new ConcurrentHashMap(7);
    public final ConcurrentHashMap formatCache = new ConcurrentHashMap(7);

    public final Format getFormat(String str, TimeZone timeZone, Locale locale) {
        // A null pattern throws NullPointerException with the message "pattern".
        Objects.requireNonNull(str, "pattern");
        // static reads only make sure these holders are initialized
        boolean formatFlag = FormatFlags.enabled;
        ObjectUtils$Null nullSentinel = NullSentinelHolder.NULL_SENTINEL;
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        int localeSupport = LocaleSupport.value;
        if (locale == null) {
            locale = Locale.getDefault();
        }
        // Defaults are applied before the key is built, so a null locale and an explicit
        // Locale.getDefault() hit the same entry.
        return (Format) this.formatCache.computeIfAbsent(new DefaultValues(str, timeZone, locale), new LambdaFunction(this, str, timeZone, locale));
    }

    public final Format getDateFormat(Integer num, Integer num2, TimeZone timeZone, Locale locale) {
        int localeSupport = LocaleSupport.value;
        if (locale == null) {
            locale = Locale.getDefault();
        }
        if (locale == null) {
            locale = Locale.getDefault();
        }
        return getFormat((String) sharedStringCache.computeIfAbsent(new DefaultValues(num, num2, locale), new LambdaFunction(num, 0, num2, locale)), timeZone, locale);
    }
}
