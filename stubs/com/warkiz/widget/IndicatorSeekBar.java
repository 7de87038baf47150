// Stand-in for the IndicatorSeekBar library (com.github.warkiz.widget, not served): a seek bar over
// a float range whose value snaps to the ticks when a tick count is set, reporting to one listener.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import unnamed.IntHolder2;
import unnamed.SeekChangeListener;

public class IndicatorSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private float min = 0;
    private float max = 100;
    private int tickCount;
    private SeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnSeekBarChangeListener(this);
    }

    public void setMin(float min) {
        float value = getValue();
        this.min = min;
        super.setMax(Math.round(max - min));
        setProgress(value);
    }

    public void setMax(float max) {
        float value = getValue();
        this.max = max;
        super.setMax(Math.round(max - min));
        setProgress(value);
    }

    public void setTickCount(int tickCount) {
        this.tickCount = tickCount;
        setProgress(getValue());
    }

    public void setProgress(float value) {
        super.setProgress(Math.round(snap(value) - min));
    }

    public void setOnSeekChangeListener(SeekChangeListener listener) {
        this.listener = listener;
    }

    /** The current value, in the range min..max. */
    public float getValue() {
        return min + getProgress();
    }

    private float snap(float value) {
        value = Math.max(min, Math.min(max, value));
        if (tickCount > 1) {
            float step = (max - min) / (tickCount - 1);
            value = min + Math.round((value - min) / step) * step;
        }
        return value;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) return;
        float snapped = snap(min + progress);
        if (Math.round(snapped - min) != progress) {
            super.setProgress(Math.round(snapped - min));
        }
        if (listener != null) {
            IntHolder2 params = new IntHolder2();
            params.value = Math.round(snapped);
            listener.onSeeking(params);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (listener != null) listener.onStartTrackingTouch(this);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) listener.onStopTrackingTouch(this);
    }
}
