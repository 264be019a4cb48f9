// Stand-in for MPAndroidChart 3.0.x (a chart renderer no registry here serves), written from this app's callers.
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws a line chart's data sets in list order: fill, line (straight segments for every mode),
 * circles and value texts. Animation is not simulated.
 */
public class LineChartRenderer {
    protected final LineDataProvider mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity = Resources.getSystem().getDisplayMetrics().density;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
    }

    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            if (set.getEntryCount() == 0) continue;
            if (set.isDrawFilledEnabled()) drawFilled(c, set);
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(set.getLineWidth() * mDensity);
            c.drawPath(linePath(set), mRenderPaint);
            mRenderPaint.setStyle(Paint.Style.FILL);
            // Circles and values are drawn right after this set's line, so a later set's fill or
            // line can cover them; MPAndroidChart draws all lines first and the circles and values
            // in later passes.
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float x = mViewPortHandler.toPixelX(e.getX());
                float y = mViewPortHandler.toPixelY(e.getY());
                if (set.isDrawCirclesEnabled()) {
                    mRenderPaint.setColor(set.getCircleColor());
                    c.drawCircle(x, y, set.getCircleRadius() * mDensity, mRenderPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    IValueFormatter f = set.getValueFormatter();
                    mRenderPaint.setColor(set.getValueTextColor());
                    mRenderPaint.setTextSize(set.getValueTextSize() * mDensity);
                    mRenderPaint.setTextAlign(Paint.Align.CENTER);
                    c.drawText(f != null ? f.getFormattedValue(e.getY(), e, i, mViewPortHandler)
                            : String.valueOf(e.getY()), x, y - 4 * mDensity, mRenderPaint);
                }
            }
        }
    }

    /** The line through the set's entries, in entry order. */
    protected Path linePath(ILineDataSet set) {
        Path path = new Path();
        for (int j = 0; j < set.getEntryCount(); j++) {
            Entry e = set.getEntryForIndex(j);
            float x = mViewPortHandler.toPixelX(e.getX());
            float y = mViewPortHandler.toPixelY(e.getY());
            if (j == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        return path;
    }

    /** Fills between the line and its fill formatter's y, or the content's bottom without one. */
    protected void drawFilled(Canvas c, ILineDataSet set) {
        IFillFormatter f = set.getFillFormatter();
        // With no formatter the fill reaches the content's bottom edge; in MPAndroidChart a line
        // set starts with a default formatter that fills to zero or to an axis end.
        float fillY = f != null ? mViewPortHandler.toPixelY(f.getFillLinePosition(set, mChart))
                : mViewPortHandler.getContentRect().bottom;
        Path path = linePath(set);
        path.lineTo(mViewPortHandler.toPixelX(set.getEntryForIndex(set.getEntryCount() - 1).getX()), fillY);
        path.lineTo(mViewPortHandler.toPixelX(set.getEntryForIndex(0).getX()), fillY);
        path.close();
        fillPath(c, path, set.getFillDrawable(), set.getColor());
    }

    /** Fills the path with the drawable, or else with the colour at a third of full opacity. */
    protected void fillPath(Canvas c, Path path, Drawable drawable, int color) {
        if (drawable != null) {
            RectF r = mViewPortHandler.getContentRect();
            c.save();
            c.clipPath(path);
            drawable.setBounds((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
            drawable.draw(c);
            c.restore();
        } else {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(color);
            mRenderPaint.setAlpha(85);
            c.drawPath(path, mRenderPaint);
        }
    }
}
