// Stand-in for MPAndroidChart (com.github.mikephil, not served): the chart's description label.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
