// Stand-in for MPAndroidChart (com.github.mikephil, not served): a ring of slices, one per entry of the first data set, sized by value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public class PieChart extends Chart {
    public float holeRadius = 50f, centerTextSize = 12f;
    public int holeColor, centerTextColor;
    public CharSequence centerText = "";

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** This chart draws no transparent circle. */
    public void setTransparentCircleRadius(float percent) {
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    /** This chart draws no entry labels. */
    public void setDrawEntryLabels(boolean draw) {
    }

    /** This chart doesn't turn. */
    public void setRotationEnabled(boolean enabled) {
    }

    public float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    public void drawData(Canvas canvas) {
        DataSet set = data.dataSets.get(0);
        float sum = data.getValueSum(), r = radius(), cx = getWidth() / 2f, cy = getHeight() / 2f;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        float start = 270f;
        for (int i = 0; i < set.entries.size(); i++) {
            float sweep = 360f * set.entries.get(i).y / sum;
            paint.setColor(set.colorAt(i));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
        paint.setColor(holeColor);
        canvas.drawCircle(cx, cy, r * holeRadius / 100f, paint);
        paint.setColor(centerTextColor);
        paint.setTextSize(centerTextSize * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(centerText.toString(), cx, cy, paint);
    }

    @Override
    public Entry entryAt(float x, float y) {
        float dx = x - getWidth() / 2f, dy = y - getHeight() / 2f, r = radius();
        double distance = Math.hypot(dx, dy);
        if (distance > r || distance < r * holeRadius / 100f) return null;
        // Angle clockwise from the top, where the first slice starts.
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 90 + 360) % 360;
        DataSet set = data.dataSets.get(0);
        float sum = data.getValueSum(), end = 0;
        for (Entry entry : set.entries) {
            end += 360f * entry.y / sum;
            if (angle < end) return entry;
        }
        return null;
    }
}
