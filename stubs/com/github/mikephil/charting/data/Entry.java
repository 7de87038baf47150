// Stand-in for MPAndroidChart (com.github.mikephil, not served): one value of a chart, with the object it stands for.
package com.github.mikephil.charting.data;

public class Entry {
    public float x, y;
    public Object data;
    public String label;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }
}
