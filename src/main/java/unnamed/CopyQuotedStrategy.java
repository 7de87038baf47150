/*
 * Date-parse strategy that matches a fixed literal character by character at the current
 * ParsePosition, setting no calendar field.
 */
package unnamed;

import java.text.ParsePosition;
import java.util.Calendar;

import org.apache.commons.lang3.time.FastDateParser;

public final class CopyQuotedStrategy extends DateParseStrategy {

    @Override
    public final boolean isNumeric() {
        return false;
    }

    public final String formatField;

    /**
     * Constructs a copy quoted strategy.
     *
     * @param formatField The literal text to match.
     */
    public CopyQuotedStrategy(final String formatField) {
        this.formatField = formatField;
    }

    @Override
    public final boolean parseToken(final FastDateParser parser, final Calendar calendar, final String text, final ParsePosition pos, final int maxWidth) {
        for (int i = 0; i < formatField.length(); i++) {
            final int idx = pos.getIndex() + i;
            if (idx == text.length()) {
                pos.setErrorIndex(idx);
                return false;
            }
            if (formatField.charAt(i) != text.charAt(idx)) {
                pos.setErrorIndex(idx);
                return false;
            }
        }
        final int length = formatField.length();
        pos.setIndex(pos.getIndex() + length);
        return true;
    }

    @Override
    public final String toString() {
        return MiscUtils.appendTwoStrings(new StringBuilder("CopyQuotedStrategy [formatField="), formatField, "]");
    }
}
