// Stand-in for MPAndroidChart (com.github.mikephil, not served): a part of a chart that can be switched off.
package com.github.mikephil.charting.components;

public class ComponentBase {
    public boolean enabled = true;
}
