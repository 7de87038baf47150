// Stand-in for MPAndroidChart (com.github.mikephil, not served): the base of the charts: its data, the text shown without data, and the selection listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart extends View {
    public final Description description = new Description();
    public final Legend legend = new Legend();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ChartData data;
    public String noDataText = "";
    public int noDataTextColor;
    public OnChartValueSelectedListener selectionListener;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(ChartData data) {
        this.data = data;
        invalidate();
    }

    public ChartData getData() {
        return data;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** The entry under a tap at (x, y), or null. */
    public abstract Entry entryAt(float x, float y);

    /** Selects an entry, or none, and tells the listener. */
    public void select(Entry entry) {
        if (selectionListener == null) return;
        if (entry == null) selectionListener.onNothingSelected();
        else selectionListener.onValueSelected(entry);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && data != null) select(entryAt(event.getX(), event.getY()));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.dataSets.isEmpty() || data.dataSets.get(0).entries.isEmpty()) {
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
        } else {
            drawData(canvas);
        }
    }

    public abstract void drawData(Canvas canvas);
}
