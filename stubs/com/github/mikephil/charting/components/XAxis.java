// Stand-in for MPAndroidChart (com.github.mikephil, not served): the x axis; position 2 puts it below the chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public int position;
}
