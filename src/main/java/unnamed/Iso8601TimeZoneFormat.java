/*
 * Time zone parser for ISO 8601 offsets. Each instance compiles a regex for one offset form, and
 * matched text becomes a GMT-based TimeZone that is set on the calendar.
 */
package unnamed;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.apache.commons.lang3.time.FastTimeZone;

/**
 * <p>Date parser for ISO8601-style time zones.</p>
 */
public final class Iso8601TimeZoneFormat extends PatternDateParser {
  public static final Iso8601TimeZoneFormat HOURS_ONLY = new Iso8601TimeZoneFormat("(Z|(?:[+-]\\d{2}))");
  public static final Iso8601TimeZoneFormat HHMM = new Iso8601TimeZoneFormat("(Z|(?:[+-]\\d{2}\\d{2}))");
  /**
   * Accepts Z or forms like +05:30, while HHMM takes +0530 and HOURS_ONLY takes +05.
   */
  public static final Iso8601TimeZoneFormat HH_COLON_MM = new Iso8601TimeZoneFormat("(Z|(?:[+-]\\d{2}(?::)\\d{2}))");

  public Iso8601TimeZoneFormat(String pattern) {
    this.pattern = Pattern.compile(pattern);
  }

  @Override
  public final void setParsedValue(Calendar calendar, String source) {
    final TimeZone zone = FastTimeZone.getGmtTimeZone(source);
    calendar.setTimeZone(zone);
  }
}
