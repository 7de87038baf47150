package unnamed;

import java.util.Calendar;

import org.apache.commons.lang3.time.FastDatePrinter;

public final class OffsetPrinter implements DatePrinter { 
  public static final OffsetPrinter COLON;
  
  public static final OffsetPrinter NO_COLON;
  
  public final boolean withColon;

  static {
    OffsetPrinter printer = new OffsetPrinter(true);
    COLON = printer;
    printer = new OffsetPrinter(false);
    NO_COLON = printer;
  }
  
  public OffsetPrinter(boolean withColon) {
    this.withColon = withColon;
  }
  
  @Override
  public final void format(Calendar calendar, Appendable appendable) {
    try {
      // Fields 15 and 16 are ZONE_OFFSET and DST_OFFSET, so daylight saving is included in the
      // printed offset.
      int offset = calendar.get(15) + calendar.get(16);
      int positivizedVal;
      if (offset < 0) {
        appendable.append('-');
        positivizedVal = -offset;
      } else {
        positivizedVal = offset;
        appendable.append('+');
      }
      int offsetInHours = positivizedVal / 3600000;
      FastDatePrinter.appendDigits(appendable, offsetInHours);
      if (withColon) {
        appendable.append(':');
      }
      // Example: offset -19800000 ms prints '-', hours 19800000 / 3600000 = 5, minutes 330 - 300 =
      // 30.
      FastDatePrinter.appendDigits(appendable, positivizedVal / 60000 - 60 * offsetInHours);
    } catch (Throwable thrown) {
      // Lets an IOException from the Appendable escape unchecked without being declared.
      throw rethrowUnchecked(thrown);
    }
  }
  
  @Override
  public final int getMaxLength() {
    return 5;
  }

  // force exception rethrow
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
    throw (T)throwable;
  }
}
