// Stand-in for MPAndroidChart 3.0.x (a chart renderer no registry here serves), written from this app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

/**
 * A chart with x and y axes. It draws the x axis line and labels, the data (by subclass) and
 * the border; the value window is the data's range, with the left axis' fixed ends.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    private boolean mDrawBorders;
    private int mBorderColor = Color.BLACK;
    private float mBorderWidth = 1f;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    /** Width in dp. */
    public void setBorderWidth(float width) {
        mBorderWidth = width;
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    protected float yMin() {
        return mAxisLeft.getAxisMinimum() != null ? mAxisLeft.getAxisMinimum() : mData.getYMin();
    }

    protected float yMax() {
        return mAxisLeft.getAxisMaximum() != null ? mAxisLeft.getAxisMaximum() : mData.getYMax();
    }

    /** Maps the values to show onto the content area. */
    protected void setValueWindow() {
        mViewPortHandler.setValueWindow(mData.getXMin(), mData.getXMax(), yMin(), yMax());
    }

    @Override
    protected void drawChart(Canvas canvas) {
        setValueWindow();
        drawXAxis(canvas);
        drawData(canvas);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mBorderColor);
            mPaint.setStrokeWidth(dp(mBorderWidth));
            canvas.drawRect(mViewPortHandler.getContentRect(), mPaint);
        }
    }

    /** Draws the data sets. */
    protected abstract void drawData(Canvas canvas);

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) return;
        RectF r = mViewPortHandler.getContentRect();
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float y = bottom ? r.bottom : r.top;
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            canvas.drawLine(r.left, y, r.right, y, mPaint);
        }
        if (!mXAxis.isDrawLabelsEnabled()) return;
        // Labels at whole positions across the data, at most the label count of them; a forced
        // count spreads exactly that many evenly.
        float from = (float) Math.ceil(mData.getXMin());
        float to = mData.getXMax();
        int count = Math.max(mXAxis.getLabelCount(), 1);
        float step = mXAxis.isForceLabelsEnabled() && count > 1
                ? (to - from) / (count - 1) : (float) Math.max(1, Math.ceil((to - from) / count));
        if (step <= 0) step = 1;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mXAxis.getTextColor());
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        float ty = bottom ? y + dp(mXAxis.getTextSize() + 2) : y - dp(2);
        for (float x = from; x <= to + step / 2; x += step) {
            float px = mViewPortHandler.toPixelX(x);
            canvas.save();
            canvas.rotate(mXAxis.getLabelRotationAngle(), px, ty);
            canvas.drawText(mXAxis.getFormattedLabel(x), px, ty, mPaint);
            canvas.restore();
        }
    }
}
