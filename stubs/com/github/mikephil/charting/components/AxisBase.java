// Stand-in for MPAndroidChart (com.github.mikephil, not served): an axis: its range, labels, line and grid.
package com.github.mikephil.charting.components;

public class AxisBase extends ComponentBase {
    public boolean drawGridLines = true, drawAxisLine = true, granularityEnabled, customAxisMin, customAxisMax;
    public int axisLineColor, gridColor, textColor, labelCount = 6;
    public float granularity = 1f, axisMinimum, axisMaximum, axisRange;
    public unnamed.FloatFormatter valueFormatter;
}
