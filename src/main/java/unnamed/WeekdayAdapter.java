package unnamed;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public final class WeekdayAdapter extends BaseAdapter {
    /**
     * 4 is Calendar.NARROW_FORMAT, used from API 26 on. Older levels fall back to 1,
     * Calendar.SHORT.
     */
    public static final int DAY_NAME_STYLE = Build.VERSION.SDK_INT >= 26 ? 4 : 1;
    public final Calendar calendar = CalendarUtils.getCalendar(null);
    public final int daysInWeek;
    public final int firstDayOfWeek;

    public WeekdayAdapter(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
        // The maximum of DAY_OF_WEEK is 7 for a Gregorian calendar, giving one column per day.
        this.daysInWeek = this.calendar.getMaximum(7);
    }

    public WeekdayAdapter() {
        this.firstDayOfWeek = this.calendar.getFirstDayOfWeek();
        this.daysInWeek = this.calendar.getMaximum(7);
    }

    @Override
    public final int getCount() {
        return this.daysInWeek;
    }

    @Override
    public final Object getItem(int i) {
        int i2 = this.daysInWeek;
        if (i >= i2) {
            // Positions past the week yield null.
            return null;
        }
        // Day numbers run from 1 (Sunday) to 7. With a first day of 2, position 6 gives 8, which
        // wraps to 1.
        int i3 = i + this.firstDayOfWeek;
        return Integer.valueOf(i3 > i2 ? i3 - i2 : i3);
    }

    @Override
    public final long getItemId(int i) {
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView = (TextView) view;
        // A recycled view is reused as is; only a missing one is inflated.
        if (view == null) {
            textView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.mtrl_calendar_day_of_week, viewGroup, false);
        }
        int i2 = i + this.firstDayOfWeek;
        int i3 = this.daysInWeek;
        if (i2 > i3) {
            i2 -= i3;
        }
        Calendar calendar = this.calendar;
        // Changes the shared calendar on each call, so the view's text depends on the most recent
        // set.
        calendar.set(7, i2);
        textView.setText(calendar.getDisplayName(7, DAY_NAME_STYLE, textView.getResources().getConfiguration().locale));
        // The description uses the default locale and long names (style 2), while the visible text
        // uses the view's configured locale.
        textView.setContentDescription(String.format(viewGroup.getContext().getString(StringIds.mtrl_picker_day_of_week_column_header), calendar.getDisplayName(7, 2, Locale.getDefault())));
        return textView;
    }
}
