// Stand-in for MPAndroidChart 3.0.x (a chart renderer no registry here serves), written from this app's callers.
package com.github.mikephil.charting.animation;

/** Keeps the requested animation length; the stand-in draws the final state at once. */
public class ChartAnimator {
    private int mDurationX;

    public void animateX(int durationMillis) {
        mDurationX = durationMillis;
    }

    public int getDurationX() {
        return mDurationX;
    }
}
