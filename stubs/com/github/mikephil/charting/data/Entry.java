// Stand-in for MPAndroidChart (com.github.mikephil, not served): one value of a chart, with the object it stands for.
package com.github.mikephil.charting.data;

public class Entry {
    public float y;
    public Object data;
    public String label;

    /** The charts here place an entry by its index, so x is not kept. */
    public Entry(float x, float y, Object data) {
        this.y = y;
        this.data = data;
    }
}
