package com.belvoro.lookapp.utils;

import android.graphics.Color;

import com.belvoro.lookapp.view.MyBarDataSet;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Shows the myopia-risk values as bars, each coloured by its value through MyBarDataSet.
 */
public class BarChartManager {
    // By MyBarDataSet's index: 0 normal (-1 to 0), 1 vision declining, 2 myopia risk, 3 higher
    // myopia risk, 4 very high myopia risk, 5 hyperopia risk, 6 normal (0 to 1).
    private static final List<Integer> RISK_COLORS = Arrays.asList(
            Color.parseColor("#37B042"), Color.parseColor("#FCC631"), Color.parseColor("#FB8C00"),
            Color.parseColor("#ED6F4B"), Color.parseColor("#F02929"), Color.parseColor("#239CD4"),
            Color.parseColor("#37B042"));

    private final BarChart mBarChart;

    public BarChartManager(BarChart barChart) {
        mBarChart = barChart;
    }

    /** The note in the chart's bottom-right corner. */
    public void setDescription(String text) {
        mBarChart.getDescription().setText(text);
    }

    /** Replaces the bars with one per (xValues[i], yValues[i]); the lists are copied. */
    public void showBarChart(List<Float> xValues, List<Float> yValues) {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < xValues.size(); i++) {
            entries.add(new BarEntry(xValues.get(i), yValues.get(i)));
        }
        MyBarDataSet set = new MyBarDataSet(entries, "");
        set.setColors(new ArrayList<>(RISK_COLORS));
        mBarChart.setData(new BarData(Collections.<BarDataSet>singletonList(set)));
        mBarChart.invalidate();
    }
}
