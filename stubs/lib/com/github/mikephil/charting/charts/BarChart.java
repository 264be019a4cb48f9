// Stand-in for MPAndroidChart 3.0.x (a chart renderer no registry here serves), written from this app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** A bar chart: one bar per entry, from 0 to its y, in the set's colour for that index. */
public class BarChart extends BarLineChartBase<BarData> {
    private static final float HALF_BAR = 0.4f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setValueWindow() {
        mViewPortHandler.setValueWindow(mData.getXMin() - 0.5f, mData.getXMax() + 0.5f,
                Math.min(0f, yMin()), Math.max(0f, yMax()));
    }

    @Override
    protected void drawData(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(mViewPortHandler.toPixelX(e.getX() - HALF_BAR),
                        mViewPortHandler.toPixelY(Math.max(e.getY(), 0f)),
                        mViewPortHandler.toPixelX(e.getX() + HALF_BAR),
                        mViewPortHandler.toPixelY(Math.min(e.getY(), 0f)), mPaint);
            }
        }
    }
}
