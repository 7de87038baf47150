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
     * Reads from text at pos into calendar and reports success as a boolean.
     */
    public abstract boolean parseToken(FastDateParser parser, Calendar calendar, String text, ParsePosition pos, int maxWidth);
}
