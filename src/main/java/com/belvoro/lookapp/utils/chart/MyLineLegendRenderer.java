package com.belvoro.lookapp.utils.chart;

import android.graphics.Canvas;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Fills a data set whose fill formatter is a MyFillFormatter with a boundary set down (or up) to
 * that set's line, in the colour given, which shades the band between two lines. Other sets are
 * filled as usual.
 */
public class MyLineLegendRenderer extends LineChartRenderer {
    private int mColor;

    public MyLineLegendRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    protected void drawFilled(Canvas c, ILineDataSet set) {
        IFillFormatter formatter = set.getFillFormatter();
        List<Entry> boundary = formatter instanceof MyFillFormatter
                ? ((MyFillFormatter) formatter).getFillLineBoundary() : null;
        if (boundary == null || boundary.isEmpty()) {
            super.drawFilled(c, set);
            return;
        }
        // Along the set's line, then back along the boundary's.
        Path path = linePath(set);
        for (int i = boundary.size() - 1; i >= 0; i--) {
            Entry e = boundary.get(i);
            path.lineTo(mViewPortHandler.toPixelX(e.getX()), mViewPortHandler.toPixelY(e.getY()));
        }
        path.close();
        fillPath(c, path, null, mColor);
    }
}
