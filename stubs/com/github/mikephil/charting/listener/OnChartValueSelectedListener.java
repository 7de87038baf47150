// Stand-in for MPAndroidChart (com.github.mikephil, not served): told which entry a tap selected, or that none is.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry entry);

    void onNothingSelected();
}
