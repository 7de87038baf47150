/*
 * Adapts a StringBuilder into a Consumer of strings that writes each accepted value into the
 * builder in one of two ways, chosen by mode.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.commons.lang3.time.FastDateParser;

public final class RegexAppender implements Consumer {

    public final int mode;
    public final StringBuilder builder;

    public RegexAppender(StringBuilder builder, int mode) {
        this.mode = mode;
        this.builder = builder;
    }

    @Override
    public void accept(Object source) {
        // Any source that is not a String fails here with ClassCastException.
        String value = (String) source;
        switch (this.mode) {
            case 0:
                FastDateParser.xwzp(this.builder, value);
                return;
            default:
                // Every mode other than 0 appends '|' before the quoted value, so successive
                // values become regex alternatives.
                FastDateParser.simpleQuote(this.builder.append('|'), value);
        }
    }
}
