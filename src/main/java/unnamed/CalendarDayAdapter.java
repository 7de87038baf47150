/*
 * Backs a month grid in which positions 0 to MAX_CELLS-1 are cells: the positions from
 * getFirstDayOffset() to getLastPosition() hold the days of the model's month, and the rest are
 * blank. getItem turns a position into that day's millis by taking model.firstOfMonth and setting
 * its day of month. getView hides the cells outside the month and numbers the ones inside.
 * isSelectable compares a day's millis against constraints.start, and the two find methods step
 * one position at a time using it. The leading offset comes from constraints.firstDayOfWeek, or
 * from the calendar's own first day of week when that value is zero or negative.
 */
package unnamed;

import com.google.android.material.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Adapter for the day cells of a month grid.
 */
public final class CalendarDayAdapter extends BaseAdapter {

    /** The number of week rows calendars will display. */
    public static final int MAX_WEEKS = UtcCalendars.newCalendar(null).getMaximum(4);

    /** The largest number of viewable date cells that can exist within a calendar's grid. */
    public static final int MAX_CELLS;

    public final MonthModel model;
    public final DateConstraints constraints;
    /**
     * Created from the parent's context on the first getView call and reused by every later call.
     */
    public MultiHolder todayDecorator;

    static {
        int maxDaysInMonth = UtcCalendars.newCalendar(null).getMaximum(5);
        // Calendar field 7 is DAY_OF_WEEK and 5 is DAY_OF_MONTH; at most daysInWeek-1 blank slots
        // come before day 1, hence the minus one: 7 + 31 - 1 = 37 cells.
        MAX_CELLS = UtcCalendars.newCalendar(null).getMaximum(7) + maxDaysInMonth - 1;
    }

    public CalendarDayAdapter(MonthModel model, DateConstraints constraints) {
        this.model = model;
        this.constraints = constraints;
        throw null;
    }

    /** Computes if this month day can be selected generally. */
    public final boolean isSelectable(int i) {
        Long l = getItem(i);
        if (l != null) {
            DateRangeSpec rangeSpec = constraints.start;
            // Blank positions have a null item and are never selectable; days before
            // constraints.start.startMillis are not selectable either.
            if (l.longValue() >= rangeSpec.startMillis) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        return MAX_CELLS;
    }

    @Override
    public Long getItem(int i) {
        if (i < getFirstDayOffset() || i > getLastPosition()) {
            return null;
        }
        // With an offset of 3, position 3 is day 1 and position 10 is day 8.
        int day = (i - getFirstDayOffset()) + 1;
        Calendar utc = UtcCalendars.copy(model.firstOfMonth);
        // Field 5 is Calendar.DAY_OF_MONTH.
        utc.set(5, day);
        return Long.valueOf(utc.getTimeInMillis());
    }

    @Override
    public long getItemId(int i) {
        // Ids are row indexes: with daysInWeek 7, positions 0 to 6 share id 0 and positions 7 to
        // 13 share id 1.
        return i / model.daysInWeek;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        if (todayDecorator == null) {
            todayDecorator = new MultiHolder(context);
        }
        TextView dayCell = (TextView) view;
        // A recycled view is reused as it is; a cell is inflated only when convertView is null.
        if (view == null) {
            dayCell = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_day, viewGroup, false);
        }
        int offset = i - getFirstDayOffset();
        // Cells before day 1 or after the last day become GONE and disabled, and their text is
        // left untouched.
        if (offset < 0 || offset >= model.daysInMonth) {
            dayCell.setVisibility(View.GONE);
            dayCell.setEnabled(false);
        } else {
            int day = offset + 1;
            dayCell.setTag(model);
            // Formats the day number with the view's configured locale, so the digits follow that
            // locale.
            dayCell.setText(String.format(dayCell.getResources().getConfiguration().locale, "%d", day));
            dayCell.setVisibility(View.VISIBLE);
            dayCell.setEnabled(true);
        }
        if (getItem(i) != null && dayCell != null) {
            dayCell.getContext();
            UtcCalendars.today().getTimeInMillis();
            throw null;
        }
        return dayCell;
    }

    /** Returns the nearest selectable position after {@code i}, or -1 if there is none. */
    public final int findNextSelectable(int i) {
        int i2 = i + 1;
        // Stops at the month's last day, so trailing blank cells are never returned.
        if (i2 > getLastPosition()) {
            return -1;
        }
        if (isSelectable(i2)) {
            return i2;
        }
        // Recurses once per skipped day, so the depth is bounded by the number of days in the
        // month.
        return findNextSelectable(i2);
    }

    public final int getFirstDayOffset() {
        int i = constraints.firstDayOfWeek;
        MonthModel model = this.model;
        Calendar calendar = model.firstOfMonth;
        // Field 7 is the DAY_OF_WEEK of the month's first day.
        int i2 = calendar.get(7);
        if (i <= 0) {
            i = calendar.getFirstDayOfWeek();
        }
        int i3 = i2 - i;
        // Example: a week starting Monday (2) and a month starting Thursday (5) give offset 3; a
        // week starting Monday and a month starting Sunday (1) give -1, which wraps to 6.
        return i3 < 0 ? i3 + model.daysInWeek : i3;
    }

    public final int getLastPosition() {
        // With an offset of 3 and 30 days, the last day sits at position 32.
        return (getFirstDayOffset() + model.daysInMonth) - 1;
    }

    /** Returns the nearest selectable position before {@code i}, or -1 if there is none. */
    public final int findPreviousSelectable(int i) {
        int i2 = i - 1;
        // Stops before day 1, so leading blank cells are never returned.
        if (i2 < getFirstDayOffset()) {
            return -1;
        }
        if (isSelectable(i2)) {
            return i2;
        }
        return findPreviousSelectable(i2);
    }
}
