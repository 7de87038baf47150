// Stand-in for MPAndroidChart (com.github.mikephil, not served): the entries of a chart drawn in the given colours, in turn.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class DataSet {
    public final List<Entry> entries;
    public final ArrayList<Integer> colors = new ArrayList<>();

    public DataSet(List<Entry> entries) {
        this.entries = entries;
    }

    public int colorAt(int index) {
        return colors.isEmpty() ? 0xFF808080 : colors.get(index % colors.size());
    }
}
