/*
 * Parses one non-numeric date field by matching a regex at the current parse position. Subclasses
 * supply the pattern and store the captured text in the calendar.
 */
package unnamed;

import java.text.ParsePosition;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.time.FastDateParser;

public abstract class PatternDateParser extends DateParseStrategy {

    public Pattern pattern;

    @Override
    public final boolean parseToken(final FastDateParser parser, final Calendar calendar, final String source, final ParsePosition pos,
                                    final int maxWidth) {
        // The regex runs on the rest of the source from the current index, so lookingAt anchors it
        // there; maxWidth is not used.
        final Matcher matcher = pattern.matcher(source.substring(pos.getIndex()));
        if (!matcher.lookingAt()) {
            pos.setErrorIndex(pos.getIndex());
            return false;
        }
        // Advances by the end of group 1, not the whole match. For example, index 5 and a group
        // ending at offset 3 gives index 8.
        pos.setIndex(pos.getIndex() + matcher.end(1));
        setParsedValue(calendar, matcher.group(1));
        return true;
    }

    public abstract void setParsedValue(Calendar calendar, String string);

    @Override
    public final boolean isNumeric() {
        return false;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " [pattern=" + this.pattern + "]";
    }
}
