// Stand-in for MPAndroidChart (com.github.mikephil, not served): one bar per entry of the first data set, its height scaled to the largest value, on an axis
// that starts at the left axis minimum.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public class BarChart extends Chart {
    public final XAxis xAxis = new XAxis();
    public final YAxis axisLeft = new YAxis(), axisRight = new YAxis();

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** This chart doesn't zoom. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** This chart doesn't zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    /** This chart doesn't zoom. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** This chart draws no grid background. */
    public void setDrawGridBackground(boolean draw) {
    }

    /** Slot width: every entry gets an equal share of the width. */
    public float slot() {
        return getWidth() / (float) Math.max(1, data.dataSets.get(0).entries.size());
    }

    @Override
    public void drawData(Canvas canvas) {
        DataSet set = data.dataSets.get(0);
        float max = Math.max(data.getYMax(), axisLeft.axisMinimum + 1), slot = slot();
        for (int i = 0; i < set.entries.size(); i++) {
            float height = getHeight() * (set.entries.get(i).y - axisLeft.axisMinimum) / (max - axisLeft.axisMinimum);
            paint.setColor(set.colorAt(i));
            canvas.drawRect(i * slot + slot * 0.15f, getHeight() - height, (i + 1) * slot - slot * 0.15f, getHeight(), paint);
        }
    }

    @Override
    public Entry entryAt(float x, float y) {
        int index = (int) (x / slot());
        DataSet set = data.dataSets.get(0);
        return index >= 0 && index < set.entries.size() ? set.entries.get(index) : null;
    }
}
