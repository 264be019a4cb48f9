/*
 * Fetches measurement history from the server when the screen is created and plots up to the seven
 * most recent records on two line charts, each with a left and a right series. The request
 * callback drives everything: it stores the parsed records, builds the date labels and the four
 * point lists, configures both charts, and only then gives them data. The chart setup reads the
 * labels and the data step reads the point lists, so that order matters. Both charts share the
 * same labels and x positions 0 to n-1. Two toggle buttons choose which chart is shown, and
 * requests tagged with the activity are cancelled on destroy.
 */
package com.belvoro.lookapp.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.HistoryDataBean;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.MyXFormatter;
import com.belvoro.lookapp.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.model.PointValue;

import okhttp3.Call;

/**
 * Screen holding two stacked line charts and two toggle buttons; only one chart is meant to be
 * visible at a time, switched in onViewClicked.
 */
public class Chart2Activity extends BaseActivity {
    
    @BindView(R.id.historyBtn1)
    TextView historyBtn1;
    @BindView(R.id.historyBtn2)
    TextView historyBtn2;
    @BindView(R.id.lineChart2)
    LineChart lineChart2;
    /**
     * Right-side entries for the first chart; replaced with a new list on each initLineChart call.
     */
    private ArrayList<Entry> mMMValues2;
    /**
     * Records from the last successful response. Every init method reads it, so it stays null
     * until onResponse has run.
     */
    private List<HistoryDataBean.DataBean.RecordsBean> mRecords;
    /**
     * The activity itself, kept so the anonymous request callback can pass a Context to
     * UtilBox.TER.
     */
    private Context mContext;
    /**
     * X-axis date labels, one per plotted record; values[i] labels the entries at x = i, and both
     * charts' MyXFormatter instances receive this same array.
     */
    protected String[] values;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart2);
        // Binding has to follow setContentView so the annotated views can be found in the inflated
        // layout; the callback later uses them.
        ButterKnife.bind(this);
        mContext = this;
        // Starts the request; the charts get no data until onResponse runs.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancels the request tagged in initData, so a late response is not delivered to a
        // finished activity.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // The request carries a single parameter whose key and value are both empty strings.
        params.put("", "");
        // tag(this) ties this request to the cancelTag call in onDestroy.
        OkHttpUtils.post().url(MyUrl.HISTORY_DATA).params(params).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A call cancelled from onDestroy skips UtilBox.TER, but the dialog is still
                // dismissed and the error logged.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
                Log.e("历史数据", "onResponse: " + e.toString());

            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.dismissDialog();
                Log.e("历史数据", "onResponse: ");
                // Gson maps the whole response body onto HistoryDataBean; only the records list
                // under data is used afterwards.
                HistoryDataBean Bean = new Gson().fromJson(response, HistoryDataBean.class);
                mRecords = Bean.getData().getRecords();
                // initX must run before initChart and initChart2, which hand values to
                // MyXFormatter, and initPoint before initLineChart and initLineChart2, which read
                // the point lists.
                initX();
                initPoint();
                initChart();
                initChart2();
                initLineChart();
                initLineChart2();
            }
        });
    }

    /**
     * Four parallel lists filled in the same loop iteration of initPoint, so they always hold
     * equally many points, and point i lines up with values[i].
     */
    private List<PointValue> mPointValues = new ArrayList<PointValue>();
    private List<PointValue> mPointValues1 = new ArrayList<PointValue>();
    private List<PointValue> mTestValues = new ArrayList<PointValue>();
    private List<PointValue> mTestValues1 = new ArrayList<PointValue>();

    private void initPoint() {
        // Takes at most the last seven records. With 10 records, i runs 0 to 6 and reads records 3
        // to 9; with 4 records, i runs 0 to 3 and reads records 0 to 3 directly.
        for (int i = 0; i < (mRecords.size() > 7 ? 7 : mRecords.size()); i++) {
            // Each reading is formatted with UtilBox.ddf and parsed back into a float, so the
            // plotted value keeps only the precision that format produces.
            mPointValues.add(new PointValue(i,
                    Float.valueOf(UtilBox.ddf.format(mRecords.get((mRecords.size() > 7) ? (mRecords.size() - 7 + i) : i).getLeftR()))));
            mPointValues1.add(new PointValue(i,
                    Float.valueOf(UtilBox.ddf.format(mRecords.get((mRecords.size() > 7) ? (mRecords.size() - 7 + i) : i).getRightR()))));
            mTestValues.add(new PointValue(i,
                    Float.valueOf(UtilBox.ddf.format(mRecords.get((mRecords.size() > 7) ? (mRecords.size() - 7 + i) : i).getLeftT()))));
            mTestValues1.add(new PointValue(i,
                    Float.valueOf(UtilBox.ddf.format(mRecords.get((mRecords.size() > 7) ? (mRecords.size() - 7 + i) : i).getRightT()))));
        }
    }

    private void initX() {
        // Length is the smaller of the record count and 7, the same window as initPoint, so labels
        // and points match one for one.
        values = new String[mRecords.size() > 7 ? 7 : mRecords.size()];
        for (int i = 0; i < (mRecords.size() > 7 ? 7 : mRecords.size()); i++) {
            // Uses the same index mapping as initPoint; getTime() is passed to Date(long) as
            // milliseconds since the epoch before dateformat1 formats it.
            values[i] = UtilBox.dateformat1.format(new Date(mRecords.get((mRecords.size() > 7) ? (mRecords.size() - 7 + i) : i).getTime()));
        }
    }

    @BindView(R.id.lineChart)
    LineChart mLineChart;

    /**
     * Configures the first chart's look and interaction. It sets no data; initLineChart does that
     * afterwards.
     */
    private void initChart() {
        /***图表设置***/
        mLineChart.setLogEnabled(true);
        mLineChart.getDescription().setText("测量日期");
        mLineChart.getDescription().setEnabled(true);
        mLineChart.setNoDataText("没有数据");
        mLineChart.setNoDataTextColor(Color.WHITE);
        mLineChart.setDrawGridBackground(false);
        //是否显示边界
        mLineChart.setDrawBorders(false);
        //边界颜色
        mLineChart.setBorderColor(Color.WHITE);
        //边界宽度
        mLineChart.setBorderWidth(3f);
        //是否可以触摸
        mLineChart.setTouchEnabled(true);
        //是否可以拖拽
        mLineChart.setDragEnabled(true);
        //是否可以缩放
        mLineChart.setScaleEnabled(true);

        //动画
        mLineChart.animateX(1000);


        // Double-tap zoom, highlight while dragging and fling momentum are all switched off,
        // leaving plain drag and pinch scaling.
        mLineChart.setDoubleTapToZoomEnabled(false);
        mLineChart.setHighlightPerDragEnabled(false);
        mLineChart.setDragDecelerationEnabled(false);

        /***XY轴的设置***/
        XAxis xAxis = mLineChart.getXAxis();
        //是否显示X轴
        xAxis.setDrawAxisLine(true);
        xAxis.setEnabled(true);
        //X轴上是否显示标签
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        //X轴显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12f);
        // Labels are drawn at 45 degrees, which lets the seven date strings fit without
        // overlapping.
        xAxis.setLabelRotationAngle(45f);
        //X轴的格式化字符串
        xAxis.setValueFormatter(new MyXFormatter(values));
        // With force set to true, one evenly spaced label per plotted record is drawn. The second
        // chart's X axis does not force this.
        xAxis.setLabelCount(values.length, true);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setAxisLineColor(Color.GRAY);
        xAxis.setAxisLineWidth(.5f);

        YAxis leftAxis = mLineChart.getAxisLeft();
        YAxis rightAxis = mLineChart.getAxisRight();
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // With granularity 20 the step between y-axis labels is never smaller than 20 units.
        leftAxis.setGranularity(20f);
        rightAxis.setEnabled(false);
        leftAxis.setEnabled(true);
        leftAxis.setGridColor(Color.parseColor("#7189a9"));
        leftAxis.setDrawLabels(true);
        // Pins the y-axis minimum at 0; entries are plotted as absolute values in initLineChart,
        // so none falls below it.
        leftAxis.setStartAtZero(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextSize(12f);
        leftAxis.setTextColor(Color.GRAY);
        leftAxis.setAxisLineColor(Color.GRAY);
        leftAxis.setAxisLineWidth(.5f);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setMinWidth(0f);
        // Forces exactly seven evenly spaced y labels on this chart; initChart2 sets no y label
        // count and leaves it to the library.
        leftAxis.setLabelCount(7, true);
        leftAxis.setMaxWidth(200f);
        leftAxis.setDrawGridLines(true);

        Legend legend = mLineChart.getLegend();
        legend.setEnabled(true);
    }


    /**
     * Same setup as initChart for lineChart2, differing only in the X label count and the missing
     * forced y label count.
     */
    private void initChart2() {
        /***图表设置***/
        lineChart2.setLogEnabled(true);
        lineChart2.getDescription().setText("测量日期");
        lineChart2.getDescription().setEnabled(true);
        lineChart2.setNoDataText("没有数据");
        lineChart2.setNoDataTextColor(Color.WHITE);
        lineChart2.setDrawGridBackground(false);
        //是否显示边界
        lineChart2.setDrawBorders(false);
        //边界颜色
        lineChart2.setBorderColor(Color.WHITE);
        //边界宽度
        lineChart2.setBorderWidth(3f);
        //是否可以触摸
        lineChart2.setTouchEnabled(true);
        //是否可以拖拽
        lineChart2.setDragEnabled(true);
        //是否可以缩放
        lineChart2.setScaleEnabled(true);

        //动画
        lineChart2.animateX(1000);


        lineChart2.setDoubleTapToZoomEnabled(false);
        lineChart2.setHighlightPerDragEnabled(false);
        lineChart2.setDragDecelerationEnabled(false);

        /***XY轴的设置***/
        XAxis xAxis = lineChart2.getXAxis();
        //是否显示X轴
        xAxis.setDrawAxisLine(true);
        xAxis.setEnabled(true);
        //X轴上是否显示标签
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        //X轴显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12f);
        xAxis.setLabelRotationAngle(45f);
        //X轴的格式化字符串
        xAxis.setValueFormatter(new MyXFormatter(values));
        // Without the force flag, 7 is only a target; the library may draw a different number of x
        // labels.
        xAxis.setLabelCount(7);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setAxisLineColor(Color.GRAY);
        xAxis.setAxisLineWidth(.5f);

        YAxis leftAxis = lineChart2.getAxisLeft();
        YAxis rightAxis = lineChart2.getAxisRight();
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setGranularity(20f);
        rightAxis.setEnabled(false);
        leftAxis.setEnabled(true);
        leftAxis.setGridColor(Color.parseColor("#7189a9"));
        leftAxis.setDrawLabels(true);
        leftAxis.setStartAtZero(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextSize(12f);
        leftAxis.setTextColor(Color.GRAY);
        leftAxis.setAxisLineColor(Color.GRAY);
        leftAxis.setAxisLineWidth(.5f);
        leftAxis.setDrawAxisLine(true);

        leftAxis.setMinWidth(0f);
        leftAxis.setMaxWidth(200f);

        leftAxis.setDrawGridLines(true);

        Legend legend = lineChart2.getLegend();
        legend.setEnabled(true);
    }

    private ArrayList<Entry> mMValues;

    /**
     * Builds the left and right series for the first chart from mPointValues and mPointValues1,
     * styles them, and sets them on mLineChart.
     */
    private void initLineChart() {
        mMValues = new ArrayList<>();
        mMMValues2 = new ArrayList<>();
        for (int i = 0; i < mPointValues.size(); i++) {
            // Each Entry keeps the absolute value as y and the signed value as data. A reading of
            // -1.25 is drawn at height 1.25 and labelled through entry.getData().
            mMValues.add(new Entry(i, Math.abs(mPointValues.get(i).getY()), mPointValues.get(i).getY()));
        }
        for (int i = 0; i < mPointValues1.size(); i++) {
            mMMValues2.add(new Entry(i, Math.abs(mPointValues1.get(i).getY()), mPointValues1.get(i).getY()));
        }
        LineDataSet lineDataSet = new LineDataSet(mMValues, "左眼");
        LineDataSet lineDataSet2 = new LineDataSet(mMMValues2, "右眼");

        //是否是贝塞尔曲线
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        //设置颜色
        lineDataSet.setColor(Color.BLUE);
        //设置图形的颜色
        lineDataSet.setCircleColor(Color.parseColor("#ff0000"));
        // Highlight lines are red and dashed, 0.5 wide, and show when a point is touched because
        // highlighting is enabled.
        lineDataSet.setHighLightColor(Color.RED);
        //设置图形是否高亮
        lineDataSet.setHighlightEnabled(true);

        //是否显示圆点
        lineDataSet.setDrawCircles(true);
        //设置值的颜色
        lineDataSet.setValueTextColor(Color.GRAY);
        //设置线的宽度
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(2f);
        lineDataSet.setHighlightLineWidth(0.5f);

        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);

        lineDataSet.setValueTextSize(12f);
        //是否显示填充色
        lineDataSet.setDrawFilled(true);
        lineDataSet.setDrawValues(true);

        // The left series fills its area with a drawable made from the color_transrant colour
        // resource; the right series uses the platform transparent colour.
        Drawable drawable = ContextCompat.getDrawable(this, R.color.color_transrant);
        lineDataSet.setFillDrawable(drawable);

        lineDataSet2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        //设置颜色
        lineDataSet2.setColor(Color.RED);
        //设置图形的颜色
        lineDataSet2.setCircleColor(Color.parseColor("#ff0000"));
        lineDataSet2.setHighLightColor(Color.RED);
        //设置图形是否高亮
        lineDataSet2.setHighlightEnabled(true);

        //是否显示圆点
        lineDataSet2.setDrawCircles(true);
        //设置值的颜色
        lineDataSet2.setValueTextColor(Color.RED);
        //设置线的宽度
        lineDataSet2.setLineWidth(1f);
        lineDataSet2.setCircleRadius(2f);
        lineDataSet2.setHighlightLineWidth(0.5f);

        lineDataSet2.enableDashedHighlightLine(10f, 5f, 0f);

        lineDataSet2.setValueTextSize(12f);
        //是否显示填充色
        lineDataSet2.setDrawFilled(true);
        lineDataSet2.setDrawValues(true);

        Drawable drawable2 = ContextCompat.getDrawable(this, android.R.color.transparent);
        lineDataSet2.setFillDrawable(drawable2);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        dataSets.add(lineDataSet2);

        LineData lineData = new LineData(dataSets);
        //设置值格式化
        lineData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                Log.e("折线图", "getFormattedValue: " + value);
                return String.valueOf(entry.getData());
            }
        });
        // setData replaces any earlier data, and invalidate makes the chart redraw with it.
        mLineChart.setData(lineData);
        mLineChart.invalidate();
    }

    private ArrayList<Entry> testValue;
    private ArrayList<Entry> testValue2;

    /**
     * Same as initLineChart, but uses the second pair of readings (mTestValues, mTestValues1) and
     * fills lineChart2.
     */
    private void initLineChart2() {
        testValue = new ArrayList<>();
        testValue2 = new ArrayList<>();
        // The loop is bounded by mPointValues while it reads mTestValues; this holds because
        // initPoint appends to all four lists together, so their sizes match.
        for (int i = 0; i < mPointValues.size(); i++) {
            testValue.add(new Entry(i, Math.abs(mTestValues.get(i).getY()), mTestValues.get(i).getY()));
        }
        for (int i = 0; i < mPointValues1.size(); i++) {
            testValue2.add(new Entry(i, Math.abs(mTestValues1.get(i).getY()), mTestValues1.get(i).getY()));
        }
        LineDataSet lineDataSet = new LineDataSet(testValue, "左眼");
        LineDataSet lineDataSet2 = new LineDataSet(testValue2, "右眼");

        //是否是贝塞尔曲线
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        //设置颜色
        lineDataSet.setColor(Color.BLUE);
        //设置图形的颜色
        lineDataSet.setCircleColor(Color.parseColor("#ff0000"));
        lineDataSet.setHighLightColor(Color.RED);
        //设置图形是否高亮
        lineDataSet.setHighlightEnabled(true);

        //是否显示圆点
        lineDataSet.setDrawCircles(true);
        //设置值的颜色
        lineDataSet.setValueTextColor(Color.GRAY);
        //设置线的宽度
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(2f);
        lineDataSet.setHighlightLineWidth(0.5f);

        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);

        lineDataSet.setValueTextSize(12f);
        //是否显示填充色
        lineDataSet.setDrawFilled(true);
        lineDataSet.setDrawValues(true);

        Drawable drawable = ContextCompat.getDrawable(this, R.color.color_transrant);
        lineDataSet.setFillDrawable(drawable);

        lineDataSet2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        //设置颜色
        lineDataSet2.setColor(Color.RED);
        //设置图形的颜色
        lineDataSet2.setCircleColor(Color.parseColor("#ff0000"));
        lineDataSet2.setHighLightColor(Color.RED);
        //设置图形是否高亮
        lineDataSet2.setHighlightEnabled(true);

        //是否显示圆点
        lineDataSet2.setDrawCircles(true);
        //设置值的颜色
        lineDataSet2.setValueTextColor(Color.RED);
        //设置线的宽度
        lineDataSet2.setLineWidth(1f);
        lineDataSet2.setCircleRadius(2f);
        lineDataSet2.setHighlightLineWidth(0.5f);

        lineDataSet2.enableDashedHighlightLine(10f, 5f, 0f);

        lineDataSet2.setValueTextSize(12f);
        //是否显示填充色
        lineDataSet2.setDrawFilled(true);
        lineDataSet2.setDrawValues(true);

        Drawable drawable2 = ContextCompat.getDrawable(this, android.R.color.transparent);
        lineDataSet2.setFillDrawable(drawable2);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        dataSets.add(lineDataSet2);

        LineData lineData = new LineData(dataSets);
        //设置值格式化
        lineData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                Log.e("折线图", "getFormattedValue: " + value);
                return String.valueOf(entry.getData());
            }
        });
        lineChart2.setData(lineData);
        lineChart2.invalidate();
    }

    /**
     * Handles the back button and the two tab buttons. Each tab restyles both buttons and swaps
     * which chart is visible.
     */
    @OnClick({R.id.backBtn, R.id.historyBtn1, R.id.historyBtn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.historyBtn1:
                // The selected button gets a filled rounded background with white text, and the
                // other gets a bordered background with dark text.
                historyBtn1.setBackground(getResources().getDrawable(R.drawable.corner_bg_15));
                historyBtn1.setTextColor(getResources().getColor(R.color.white));
                historyBtn2.setTextColor(getResources().getColor(R.color.color_333));
                historyBtn2.setBackground(getResources().getDrawable(R.drawable.border_bg_right_15));

                mLineChart.setVisibility(View.VISIBLE);
                // GONE, not INVISIBLE, so the hidden chart takes no space in the layout.
                lineChart2.setVisibility(View.GONE);
                break;
            case R.id.historyBtn2:
                mLineChart.setVisibility(View.GONE);
                // Mirrors the historyBtn1 case: the second chart is shown and the first removed
                // from layout.
                lineChart2.setVisibility(View.VISIBLE);

                historyBtn2.setTextColor(getResources().getColor(R.color.white));
                historyBtn1.setTextColor(getResources().getColor(R.color.color_333));
                historyBtn1.setBackground(getResources().getDrawable(R.drawable.border_bg_left_15));
                // historyBtn2 gets corner_bg2_15 when selected, a different drawable from the
                // corner_bg_15 used for historyBtn1.
                historyBtn2.setBackground(getResources().getDrawable(R.drawable.corner_bg2_15));
                break;
        }
    }
}
