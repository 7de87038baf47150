package unnamed;

import org.apache.commons.lang3.time.FastDateParser;

/**
 * A date rule that adjusts a parsed field value.
 */
public final class DateFieldAdjuster extends DateRule {

   public final int variant;

    /**
     * The field named variant holds the second argument and selects the rule. The first argument
     * goes to the superclass.
     */
    public DateFieldAdjuster(int variant, int mode) {
        super(variant);
        this.variant = mode;
    }

    @Override
    public final int adjust(FastDateParser parser, int mode) {
        switch (variant) {
            case 0:
                // two-digit years are moved into the parser's century
                return mode < 100 ? parser.adjustYear(mode) : mode;

            case 1:
                // For example, 1 becomes 0 and 12 becomes 11.
                return mode - 1;

            case 2:
                // Wraps around: 1 becomes 2 and 6 becomes 7, but 7 becomes 1.
                return mode != 7 ? mode + 1 : 1;

            case 3:
                // Only 24 changes, to 0.
                return mode == 24 ? 0 : mode;

            default:
                // Only 12 changes, to 0.
                return mode == 12 ? 0 : mode;
        }
    }
}
