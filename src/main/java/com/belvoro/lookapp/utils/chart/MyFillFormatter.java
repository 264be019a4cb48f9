/*
 * Fill formatter that fills a line's area down to y = 0 and can also carry a second data set whose
 * entries mark a fill boundary.
 */
package com.belvoro.lookapp.utils.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class MyFillFormatter implements IFillFormatter {

    private ILineDataSet boundaryDataSet;

    public MyFillFormatter() {
        this(null);
    }

    public MyFillFormatter(ILineDataSet boundaryDataSet) {
        this.boundaryDataSet = boundaryDataSet;
    }

    @Override
    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
        return 0;
    }

    public List<Entry> getFillLineBoundary() {
        // Returns null when built without a boundary; otherwise the boundary set must be a
        // LineDataSet, or the cast throws.
        return boundaryDataSet != null ? ((LineDataSet)boundaryDataSet).getValues() : null;
    }
}
