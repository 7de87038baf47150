// Stand-in for the multislider library (io.apptik.widget:multislider): the served 1.2 has no way
// to add, tag or lock thumbs, which the pie sweep preference needs, and no later version is
// served. A horizontal track with thumbs that can be added, tagged, locked and dragged between
// their neighbours; written from its callers.
package io.apptik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MultiSlider extends View {

    /** Told of each value a dragged thumb takes. */
    public interface OnThumbValueChangeListener {
        void onValueChanged(MultiSlider multiSlider, Thumb thumb, int thumbIndex, int value);
    }

    /** Told when a thumb is taken and released. */
    public interface OnTrackingChangeListener {
        void onStartTrackingTouch(MultiSlider multiSlider, Thumb thumb, int value);

        void onStopTrackingTouch(MultiSlider multiSlider, Thumb thumb, int value);
    }

    /** One thumb: its value, a tag naming what it stands for, and whether it may move. */
    public static class Thumb {
        public int value;
        public String tag;
        public boolean locked;

        public Thumb lock() {
            locked = true;
            return this;
        }

        public int getValue() {
            return value;
        }
    }

    /** The thumbs, in track order. */
    public final List<Thumb> thumbs = new ArrayList<>();
    /** The thumbs under the finger. */
    public final LinkedList<Thumb> exactTouched = new LinkedList<>();
    private int min = 0;
    /** The pie sweep's half turn, in degrees. */
    private int max = 180;
    private OnThumbValueChangeListener valueListener;
    private OnTrackingChangeListener trackingListener;
    private Thumb dragged;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MultiSlider(Context context) {
        super(context);
    }

    public MultiSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMin(int min) {
        this.min = min;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /** Adds a thumb with value at position pos of the track order. */
    public Thumb addThumbOnPos(int pos, int value) {
        Thumb thumb = new Thumb();
        thumb.value = value;
        thumbs.add(pos, thumb);
        invalidate();
        return thumb;
    }

    public void setOnThumbValueChangeListener(OnThumbValueChangeListener listener) {
        valueListener = listener;
    }

    public void setOnTrackingChangeListener(OnTrackingChangeListener listener) {
        trackingListener = listener;
    }

    private float toX(int value) {
        int span = Math.max(1, max - min);
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * (value - min) / (float) span;
    }

    private int toValue(float x) {
        float width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        return Math.round(min + (x - getPaddingLeft()) / width * (max - min));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(y / 4);
        paint.setColor(Color.GRAY);
        canvas.drawLine(toX(min), y, toX(max), y, paint);
        for (Thumb thumb : thumbs) {
            paint.setColor(thumb.locked || !isEnabled() ? Color.DKGRAY : Color.rgb(0x1E, 0x88, 0xE5));
            canvas.drawCircle(toX(thumb.value), y, y / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                dragged = null;
                float best = Float.MAX_VALUE;
                for (Thumb thumb : thumbs) {
                    float distance = Math.abs(toX(thumb.value) - event.getX());
                    if (!thumb.locked && distance < best) {
                        best = distance;
                        dragged = thumb;
                    }
                }
                if (dragged == null) {
                    return false;
                }
                exactTouched.add(dragged);
                if (trackingListener != null) {
                    trackingListener.onStartTrackingTouch(this, dragged, dragged.value);
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragged == null) {
                    return false;
                }
                int index = thumbs.indexOf(dragged);
                int low = index > 0 ? thumbs.get(index - 1).value : min;
                int high = index < thumbs.size() - 1 ? thumbs.get(index + 1).value : max;
                int value = Math.max(low, Math.min(high, toValue(event.getX())));
                if (value != dragged.value) {
                    dragged.value = value;
                    invalidate();
                    if (valueListener != null) {
                        valueListener.onValueChanged(this, dragged, index, value);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (dragged != null && trackingListener != null) {
                    trackingListener.onStopTrackingTouch(this, dragged, dragged.value);
                }
                dragged = null;
                exactTouched.clear();
                return true;
            }
            default:
                return false;
        }
    }
}
