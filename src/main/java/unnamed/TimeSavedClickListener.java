/*
 * Click listener that highlights one slice of the time-saved pie chart, the slice index being
 * fixed when the listener is built.
 */
package unnamed;

import android.view.View;

import com.github.mikephil.charting.charts.PieChart;

import eu.galsano.ubktouch.ui.stats.TimeSavedActivity;

public final class TimeSavedClickListener implements View.OnClickListener {

    public final TimeSavedActivity activity;

    public final int value;

    public TimeSavedClickListener(TimeSavedActivity activity, int value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        PieChart pieChart = this.activity.binding.pieChart;

        // With no chart data or an empty first data set, the selection is cleared instead;
        // otherwise value must be a valid index into that set's entries.
        if (pieChart.getData() == null || pieChart.getData().dataSets.get(0).entries.size() <= 0) {
            pieChart.select(null);
            return;
        }

        // Selects the slice at this legend row's index.
        pieChart.select(pieChart.getData().dataSets.get(0).entries.get(value));
    }
}
