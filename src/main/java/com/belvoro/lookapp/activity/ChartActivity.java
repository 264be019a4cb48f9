/*
 * Fetches a history of readings from the server and plots it as two interactive line charts, one
 * visible at a time, switched by two tab buttons. onCreate binds the views and calls initData,
 * which posts to the history endpoint. On success the JSON is parsed into mRecords. getAxisXLables
 * and getAxisPoints then fill the field lists from the last seven records, and only after that do
 * initLineChart and initChart build each chart from those lists. Both charts share the Y-axis tick
 * list yData. Requests are tagged with the activity so onDestroy can cancel any still running.
 */
package com.belvoro.lookapp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.HistoryDataBean;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import okhttp3.Call;

/**
 * 历史数据的曲线图的显示界面
 */

public class ChartActivity extends BaseActivity {

    @BindView(R.id.lineChart)
    LineChartView mLineChart;
    @BindView(R.id.historyBtn1)
    TextView historyBtn1;
    @BindView(R.id.historyBtn2)
    TextView historyBtn2;
    @BindView(R.id.lineChart2)
    LineChartView mLineChart2;
    String[] date = {"11-22", "11-25", "11-30", "12-1", "12-4", "12-7", "12-7", "12-7"};//X轴的标注
    float[] score = {1.0f, 0.9f, 0.95f, 1.0f, 1.1f, 1.0f, 2.0f, 1.0f};//图表的右数据
    float[] score1 = {0.9f, 0.8f, 1.0f, 1.2f, 1.2f, 1.2f, 2.8f, 1.3f};//图表左数据
    /**
     * Y-axis ticks for both charts; getAxisXLables turns each value into an AxisValue labelled
     * with its float text, so -2.0f becomes the tick "-2.0".
     */
    float[] score2 = {-2.0f,-1.0f,0,1.0f,2.0f,3.0f};//Y轴的刻度

    /**
     * Point series for the first chart: this list holds getLeftR values, and mPointValues1 holds
     * getRightR values, both at the same x indices.
     */
    private List<PointValue> mPointValues = new ArrayList<>();
    private List<PointValue> mPointValues1 = new ArrayList<>();
    /**
     * X labels for the first chart; mTestValues2 gets identical labels for the second chart,
     * because a chart needs its own AxisValue list.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<>();
    private Context mContext;
    /**
     * Point series for the second chart: getLeftT values here, getRightT values in mTestValues1.
     */
    private List<PointValue> mTestValues = new ArrayList<>();
    private List<PointValue> mTestValues1 = new ArrayList<>();
    private List<AxisValue> mTestValues2 = new ArrayList<>();
    private List<AxisValue> yData = new ArrayList<>();

    /**
     * Null until onResponse assigns it, so the axis and point methods may only run inside that
     * callback.
     */
    private List<HistoryDataBean.DataBean.RecordsBean> mRecords;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
        ButterKnife.bind(this);
        mContext = this;
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling by tag keeps callbacks from touching this activity once it is finishing; a
        // cancelled call still reaches onError, which then skips the error notice.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    //网络请求
    private void initData() {

        HashMap<String,String> params;
        params = new HashMap<>();
        params.put("","");
        OkHttpUtils
                .post()
                .url(MyUrl.HISTORY_DATA)
                .params(params)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure caused by cancellation shows no network-error notice, but the
                        // dialog is dismissed either way.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.dismissDialog();
                        Log.e("历史数据", "onResponse: " );
                        // Assumes the body holds a data object with records; if getData() returns
                        // null, the next line throws NullPointerException.
                        HistoryDataBean historyDataBean = new Gson().fromJson(response,HistoryDataBean.class);
                        mRecords = historyDataBean.getData().getRecords();
                        // The lists are only appended to and never cleared, so this order matters:
                        // both fill steps must finish before the two init methods read the lists.
                        getAxisXLables();//获取X轴的标注
                        getAxisPoints();//获取坐标点

                        initLineChart();//初始化左图表
                        initChart();//初始化右图表
                    }
                });
    }

    //初始化左图表
    private void initLineChart() {

        // Orange plots the getLeftR series and red the getRightR series; both lines use record
        // indices as x, so their points align under the same date label.
        Line line = new Line(mPointValues).setColor(Color.parseColor("#FFCD41"));  //折线的颜色（橙色）
        Line line1 = new Line(mPointValues1).setColor(Color.parseColor("#ff0000"));//折线的颜色（红色）
        List<Line> lines = new ArrayList<>();
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  （这里是圆形 可以自己设置）
        line.setCubic(false);//曲线是否平滑，即是曲线还是折线
        line.setFilled(false);//是否填充曲线的面积
        line.setHasLabels(false);//曲线的数据坐标是否加上备注
        line.setHasLabelsOnlyForSelected(true);//点击数据坐标提示数据（设置了这个line.setHasLabels(true);就无效）
        line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(true);//是否显示圆点 如果为false 则没有原点只有点显示（每个数据点都是个大的圆点）

        //第二条（右边）折线显示
        line1.setShape(ValueShape.CIRCLE);
        line1.setHasLabelsOnlyForSelected(true);
        line1.setCubic(false);
        line1.setFilled(false);
        line1.setHasLabels(false);
        line1.setHasLines(true);
        line1.setHasPoints(true);

        lines.add(line);
        lines.add(line1);
        LineChartData data = new LineChartData();
        data.setLines(lines);//两条图表添加到一个视图中

        //坐标轴
        Axis axisX = new Axis(); //X轴
        axisX.setHasLines(true); //x轴分割线
        axisX.setHasTiltedLabels(false);  //X轴标注的显示方式（false是水平的，true是倾斜的）
        axisX.setMaxLabelChars(5); //设置X轴上每个点对应的坐标轴字符的数量，用于防止X轴矩阵的时候数据重叠（默认是3）
        axisX.setTextColor(Color.GRAY);  //X轴灰色
        axisX.setName("日期"); //X轴名
        axisX.setTextSize(10); //设置字体大小
        axisX.setValues(mAxisXValues);  //填充X轴的坐标名称
        data.setAxisXBottom(axisX); //x 轴在底部

        Axis axisY = new Axis();  //Y轴
        axisY.setHasLines(true); //Y轴分割线
        axisY.setHasTiltedLabels(false);
        axisY.setMaxLabelChars(8); //默认是8
        axisY.setTextColor(Color.GRAY);  //设置字体颜色
        axisY.setName("屈光度");  //Y轴名
        axisY.setTextSize(10);//设置字体大小
        data.setAxisYLeft(axisY);  //Y轴设置在左边
        axisY.setValues(yData);  //填充Y轴的坐标名称

        //设置行为属性，支持缩放、滑动以及平移
        data.setBaseValue(Float.NEGATIVE_INFINITY);
        mLineChart.setValueSelectionEnabled(true);
        mLineChart.setInteractive(true);
        mLineChart.setZoomType(ZoomType.HORIZONTAL_AND_VERTICAL);
        // Caps zoom at twice the default scale, on both axes, as set by the zoom type above.
        mLineChart.setMaxZoom((float) 2);//最大放大比例
        mLineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        mLineChart.setLineChartData(data);//进行填充数据

        //设置表格大小范围
        final Viewport v = new Viewport(mLineChart.getMaximumViewport());
        v.right = v.left + 10;
        mLineChart.setCurrentViewport(v);
    }

    //初始化右边图表
    private void initChart() {
        // Same construction as initLineChart, but it reads the getLeftT and getRightT series and
        // mTestValues2 and drives mLineChart2; the Y ticks come from the same yData list.
        Line line = new Line(mTestValues).setColor(Color.parseColor("#FFCD41"));  //折线的颜色（橙色）
        Line line1 = new Line(mTestValues1).setColor(Color.parseColor("#ff0000"));//折线的颜色（红色）
        List<Line> lines = new ArrayList<>();
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  （这里是圆形 可以自己设置）
        line.setCubic(false);//曲线是否平滑，即是曲线还是折线
        line.setFilled(false);//是否填充曲线的面积
        line.setHasLabels(false);//曲线的数据坐标是否加上备注
        line.setHasLabelsOnlyForSelected(true);//点击数据坐标提示数据（设置了这个line.setHasLabels(true);就无效）
        line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(true);//是否显示圆点 如果为false 则没有原点只有点显示（每个数据点都是个大的圆点）

        //第二条（右边）折线显示
        line1.setShape(ValueShape.CIRCLE);
        line1.setHasLabelsOnlyForSelected(true);
        line1.setCubic(false);
        line1.setFilled(false);
        line1.setHasLabels(false);
        line1.setHasLines(true);
        line1.setHasPoints(true);

        lines.add(line);
        lines.add(line1);
        LineChartData data = new LineChartData();
        data.setLines(lines);//两条图表添加到一个视图中

        //坐标轴
        Axis axisX = new Axis(); //X轴
        axisX.setHasLines(true); //x轴分割线
        axisX.setHasTiltedLabels(false);  //X轴标注的显示方式（false是水平的，true是倾斜的）
        axisX.setMaxLabelChars(5); //设置X轴上每个点对应的坐标轴字符的数量，用于防止X轴矩阵的时候数据重叠（默认是3）
        axisX.setTextColor(Color.GRAY);  //X轴灰色
        axisX.setName("日期"); //X轴名
        axisX.setTextSize(10); //设置字体大小
        axisX.setValues(mTestValues2);  //填充X轴的坐标名称
        data.setAxisXBottom(axisX); //x 轴在底部

        Axis axisY = new Axis();  //Y轴
        axisY.setHasLines(true); //Y轴分割线
        axisY.setHasTiltedLabels(false);
        axisY.setMaxLabelChars(8); //默认是8
        axisY.setTextColor(Color.GRAY);  //设置字体颜色
        axisY.setName("屈光度");  //Y轴名
        axisY.setTextSize(10);//设置字体大小
        data.setAxisYLeft(axisY);  //Y轴设置在左边
        axisY.setValues(yData);  //填充Y轴的坐标名称

        //设置行为属性，支持缩放、滑动以及平移
        data.setBaseValue(Float.NEGATIVE_INFINITY);
        mLineChart2.setValueSelectionEnabled(true);
        mLineChart2.setInteractive(true);
        mLineChart2.setZoomType(ZoomType.HORIZONTAL_AND_VERTICAL);
        mLineChart2.setMaxZoom((float) 2);//最大放大比例
        mLineChart2.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        mLineChart2.setLineChartData(data);//进行填充数据

        //设置表格大小范围
        final Viewport v = new Viewport(mLineChart2.getMaximumViewport());
        v.right = v.left + 10;
        mLineChart2.setCurrentViewport(v);

    }

    //填充X轴方法
    private void getAxisXLables() {

        //只显示最近七条数据
        for (int i = Math.max(0, mRecords.size()-7); i < mRecords.size(); i++) {
            // The loop starts at max(0, size-7), so 10 records give i = 3..9, 4 records give 0..3,
            // and an empty list adds no labels. The label's x value is the record index, which
            // matches the x used by getAxisPoints with the same bounds. getTime is passed to
            // Date(long) as milliseconds since the epoch.
            mAxisXValues.add(new AxisValue(i).setLabel(UtilBox.dateformat1.format(new Date(mRecords.get(i).getTime()))));
            mTestValues2.add(new AxisValue(i).setLabel(UtilBox.dateformat1.format(new Date(mRecords.get(i).getTime()))));

        }
        // Runs once per response and adds one tick per score2 entry, six in all.
        for (int i = 0; i < score2.length; i++) {
            yData.add(new AxisValue(score2[i]).setLabel(score2[i] + ""));
        }
    }

    //填充坐标点的方法
    private void getAxisPoints() {

        for (int i = Math.max(0, mRecords.size()-7); i < mRecords.size(); i++) {
            // Each reading is formatted with UtilBox.ddf and parsed back, so the plotted value
            // carries only that format's precision; Float.valueOf throws NumberFormatException if
            // the formatted text is not a plain float.
            mPointValues.add(new PointValue(i, Float.valueOf(UtilBox.ddf.format(mRecords.get(i).getLeftR()))));
            mPointValues1.add(new PointValue(i, Float.valueOf(UtilBox.ddf.format(mRecords.get(i).getRightR()))));

            // The second chart's series use the same x indices as the first chart's, so both
            // charts label identical dates.
            mTestValues.add(new PointValue(i, Float.valueOf(UtilBox.ddf.format(mRecords.get(i).getLeftT()))));
            mTestValues1.add(new PointValue(i, Float.valueOf(UtilBox.ddf.format(mRecords.get(i).getRightT()))));
        }
    }

    @OnClick({R.id.backBtn, R.id.historyBtn1, R.id.historyBtn2})
    public void onViewClicked(View view) {

        // Each tab shows its own chart and hides the other with GONE, so the hidden chart takes no
        // layout space. The selected tab gets a filled background with white text and the other
        // gets a border background with dark text.
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.historyBtn1:

                historyBtn1.setBackground(getResources().getDrawable(R.drawable.corner_bg_15));
                historyBtn1.setTextColor(getResources().getColor(R.color.white));

                historyBtn2.setTextColor(getResources().getColor(R.color.color_333));
                historyBtn2.setBackground(getResources().getDrawable(R.drawable.border_bg_right_15));
                mLineChart.setVisibility(View.VISIBLE);
                mLineChart2.setVisibility(View.GONE);
                break;
            case R.id.historyBtn2:

                mLineChart.setVisibility(View.GONE);
                mLineChart2.setVisibility(View.VISIBLE);

                historyBtn2.setTextColor(getResources().getColor(R.color.white));
                historyBtn1.setTextColor(getResources().getColor(R.color.color_333));
                historyBtn1.setBackground(getResources().getDrawable(R.drawable.border_bg_left_15));
                historyBtn2.setBackground(getResources().getDrawable(R.drawable.corner_bg2_15));
                break;
        }
    }
}
