package unnamed;

import java.util.Calendar;

/**
 * Prints a calendar field through a delegate number rule; {@code kind} selects day of week,
 * 12-hour clock hour, 24-hour clock hour or week year.
 *
 */
public final class CalendarFieldRule implements PrinterRule {
    public final int kind;
    public final PrinterRule delegate;

    /**
     * Constructs a new instance of {@code CalendarFieldRule} with given delegate printer.
     *
     * @param delegate printer rule that prints the number
     */
    public CalendarFieldRule(PrinterRule delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Every kind prints the number unchanged through the delegate.
     */
    @Override
    public final void formatTo(Appendable out, int number) {
        switch(kind) {
            case 0:
                delegate.formatTo(out, number);
                break;
            case 1:
                delegate.formatTo(out, number);
                break;
            case 2:
                delegate.formatTo(out, number);
                break;
            default:
                this.delegate.formatTo(out, number);
            break;
        }

    }

    @Override
    public final void formatCalendarTo(Calendar source, Appendable out) {
        switch(kind) {
            case 0:
                // Calendar numbers Sunday as 1. Monday to Saturday become 1 to 6 and Sunday
                // becomes 7, e.g. Tuesday (3) prints 2.
                int i = source.get(Calendar.DAY_OF_WEEK);
                delegate.formatTo(out, i != Calendar.SUNDAY ? i - 1 : 7 );
            break;
            case 1:
                int j = source.get(Calendar.HOUR);
                // HOUR runs 0 to 11. A 0 becomes getLeastMaximum(HOUR) + 1, which is 12 for
                // GregorianCalendar, so midnight and noon print 12.
                delegate.formatTo(out, j != 0 ? j : // adjust for 12-hour clock
                        source.getLeastMaximum(Calendar.HOUR) + 1);
            break;
            case 2:
                int k = source.get(Calendar.HOUR_OF_DAY);
                // A HOUR_OF_DAY of 0 becomes getMaximum + 1, which is 24 for GregorianCalendar,
                // giving a 1 to 24 clock.
                delegate.formatTo(out, k != 0 ? k : // adjust for 24-hour clock
                        source.getMaximum(Calendar.HOUR_OF_DAY) + 1);
            break;
            default:
                // The week year can differ from YEAR near New Year. Calendars without week dates
                // throw UnsupportedOperationException here.
                delegate.formatTo(out, source.getWeekYear());
            break;
        }
    }

    /**
     * The width always comes from the delegate.
     */
    @Override
    public final int maxLength() {
        switch(kind) {
            case 0:
                return delegate.maxLength();
            case 1:
                return delegate.maxLength();
            case 2:
                return delegate.maxLength();
            default:
                return delegate.maxLength();
        }
    }

}
