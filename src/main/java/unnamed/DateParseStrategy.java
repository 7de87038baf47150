package unnamed;

import java.text.ParsePosition;
import java.util.Calendar;

import org.apache.commons.lang3.time.FastDateParser;

/**
 * Strategy for one date-format token within a FastDateParser parse.
 */
public abstract class DateParseStrategy {
    public abstract boolean isNumeric();

    /**
     * Reads from str at parsePosition into calendar and reports success as a boolean.
     */
    public abstract boolean parseToken(FastDateParser fastDateParser, Calendar calendar, String str, ParsePosition parsePosition, int i);
}
