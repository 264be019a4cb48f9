// Stand-in for MPAndroidChart 3.0.x (a chart renderer no registry here serves), written from this app's callers.
package com.github.mikephil.charting.components;

/** A vertical axis on the chart's left or right; the stand-in takes the range from the left one. */
public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    /** true fixes the minimum at 0. */
    public void setStartAtZero(boolean startAtZero) {
        mAxisMinimum = startAtZero ? Float.valueOf(0f) : null;
    }

    public void setMinWidth(float width) {
    }

    public void setMaxWidth(float width) {
    }
}
