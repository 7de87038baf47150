/*
 * Prints one Calendar field as decimal digits for FastDatePrinter. Mode 0 prints at least two
 * digits and other modes add no padding, and estimatedLength reports 2 or 4 characters to match.
 */
package unnamed;

import java.io.IOException;
import java.util.Calendar;

import org.apache.commons.lang3.time.FastDatePrinter;

public final class DateNumberRule implements PrinterRule {
    public final int mode;
    public final int calendarField;

    public DateNumberRule(int field, int mode) {
        this.mode = mode;
        this.calendarField = field;
    }

    @Override
    public final int estimatedLength() {
        switch (this.mode) {
            case 0:
                return 2;
            default:
                return 4;
        }
    }

    @Override
    public final void appendCalendarField(Calendar calendar, Appendable buffer) {
        // Both branches read the configured field and hand it to appendNumber, which applies the
        // mode.
        switch (this.mode) {
            case 0:
                this.appendNumber(buffer, calendar.get(this.calendarField));
                return;
            default:
                this.appendNumber(buffer, calendar.get(this.calendarField));
        }
    }

    @Override
    public final void appendNumber(Appendable buffer, int value) {
        try {
            switch (this.mode) {
                case 0:
                    // Mode 0 pads to two digits, so 7 becomes 07, while 2024 prints in full.
                    if (value < 100) {
                        FastDatePrinter.appendDigits(buffer, value);
                    } else {
                        FastDatePrinter.appendFullDigits(buffer, value, 2);
                    }
                    break;
                default:
                    // Other modes write 7 as the single char '0' + 7 and 42 as two digits, and
                    // print larger values without padding.
                    if (value < 10) {
                        buffer.append((char)(value + 48));
                    } else if (value < 100) {
                        FastDatePrinter.appendDigits(buffer, value);
                    } else {
                        FastDatePrinter.appendFullDigits(buffer, value, 1);
                    }
            }

        } catch (IOException e) {
            // An IOException from the Appendable leaves unwrapped and undeclared.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping or declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the return type lets callers
        // write throw so the compiler sees the branch end.
        throw (T) thrown;
    }
}
