package com.belvoro.lookapp.activity;

import butterknife.BindView;

import com.belvoro.lookapp.R;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * A chart screen named only by its binding, which fills the chart view.
 */
public class EyeAccommodationChartActivity extends BaseActivity {
    @BindView(R.id.lineChart)
    LineChartView mLineChart;
}
