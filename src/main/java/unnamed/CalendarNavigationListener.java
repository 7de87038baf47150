/*
 * Click handler that pages a MaterialCalendar by one position. It reads a position from the
 * calendar's LinearLayoutManager, writes 2 or 1 into the adapter's b field, and passes
 * adapter.xwzp of the neighbouring position to calendar.a. The direction fixed at construction
 * picks the branch: 0 takes S0() plus one, and every other value takes T0() minus one.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.datepicker.MaterialCalendar;

public final class CalendarNavigationListener implements View.OnClickListener {
    public final com.google.android.material.datepicker.cjea adapter;
    public final MaterialCalendar calendar;
    public final int direction;

    /**
     * The direction value is stored as given and only compared against 0 on each click.
     */
    public CalendarNavigationListener(MaterialCalendar materialCalendar, com.google.android.material.datepicker.cjea pagerAdapter, int i) {
        this.direction = i;
        this.calendar = materialCalendar;
        this.adapter = pagerAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 is matched explicitly, so any other int, not just 1, falls through to the default
        // branch.
        switch (this.direction) {
            case 0:
                MaterialCalendar materialCalendar = this.calendar;
                // The cast requires calendar.d's layout manager to be a LinearLayoutManager; any
                // other type throws ClassCastException on click.
                int nextPosition = ((LinearLayoutManager) materialCalendar.d.getLayoutManager()).S0() + 1;
                com.google.android.material.datepicker.cjea nextAdapter = this.adapter;
                // b is written before xwzp and a are called, so it already holds 2 while they run.
                nextAdapter.b = 2;
                materialCalendar.a(nextAdapter.xwzp(nextPosition));
                break;
            default:
                MaterialCalendar materialCalendar2 = this.calendar;
                // For example, if T0() returns 5, the adapter is asked for position 4 with b set
                // to 1.
                int previousPosition = ((LinearLayoutManager) materialCalendar2.d.getLayoutManager()).T0() - 1;
                com.google.android.material.datepicker.cjea previousAdapter = this.adapter;
                previousAdapter.b = 1;
                materialCalendar2.a(previousAdapter.xwzp(previousPosition));
                break;
        }
    }
}
