/*
 * Holds one MaterialCalendar reference in a final field set at construction.
 */
package unnamed;

import com.google.android.material.datepicker.MaterialCalendar;

public final class CalendarHolder {
  public final MaterialCalendar calendar;

  public CalendarHolder(MaterialCalendar calendar) {
    this.calendar = calendar;
  }
}
