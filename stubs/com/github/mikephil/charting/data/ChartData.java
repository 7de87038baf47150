// Stand-in for MPAndroidChart (com.github.mikephil, not served): the data sets of a chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;

public class ChartData {
    public final ArrayList<DataSet> dataSets;

    public ChartData(DataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public float getValueSum() {
        float sum = 0;
        for (DataSet set : dataSets) for (Entry entry : set.entries) sum += entry.y;
        return sum;
    }

    public float getYMax() {
        float max = 0;
        for (DataSet set : dataSets) for (Entry entry : set.entries) max = Math.max(max, entry.y);
        return max;
    }
}
