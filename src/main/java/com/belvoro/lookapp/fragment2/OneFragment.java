/*
 * Shows a live ambient-light reading and three charts for one selected member: a bar chart, a
 * refraction line chart and a vision line chart. When the view is created it binds the views,
 * registers with EventBus and the light sensor, sets up the charts in the day view and calls
 * getMember. getMember makes the first member the selection, and that selection drives every chart
 * request. The period buttons rewrite the shared fields type, dateType, queryTime and xList and
 * then send POST requests; each response is parsed with Gson and drawn only if those fields still
 * match the view it was asked for. The 3-18 age view uses its own endpoints and a ten-test mean
 * that feeds the trend curves, and onDestroyView cancels every request tagged with the fragment.
 */
package com.belvoro.lookapp.fragment2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity.CompleteInfoActivity;
import com.belvoro.lookapp.activity.ProtectKnowledgeActivity;
import com.belvoro.lookapp.activity2.WebActivity;
import com.belvoro.lookapp.activity2.home.ChoiceMemberActivity;
import com.belvoro.lookapp.activity2.home.HomeVipActivity;
import com.belvoro.lookapp.activity2.home.IndexActivity;
import com.belvoro.lookapp.bean.Chartbean;
import com.belvoro.lookapp.bean.MainEvent;
import com.belvoro.lookapp.bean.MemberListBean;
import com.belvoro.lookapp.bean.QunGuanBean;
import com.belvoro.lookapp.bean.RootBean;
import com.belvoro.lookapp.popupwindow.DialogPerson;
import com.belvoro.lookapp.utils.BarChartManager;
import com.belvoro.lookapp.utils.FormulaUtils;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.StaticLibs;
import com.belvoro.lookapp.utils.UtilBox;
import com.belvoro.lookapp.utils.chart.LineChartUtil;
import com.belvoro.lookapp.utils.chart.MyFillFormatter;
import com.belvoro.lookapp.utils.chart.MyLineLegendRenderer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Both the click handler and the response callbacks read the fields below. The selection fields
 * are person, mId, birthday, sex and age; the view fields are type, dateType, queryTime and xList.
 * Changing a view field while a request is in flight decides whether its response is drawn or
 * dropped.
 */
public class OneFragment extends Fragment {
    @BindView(R.id.tv_one_index)
    TextView tvOneIndex;
    @BindView(R.id.tv_one_sunHint)
    TextView tvOneSunHint;
    @BindView(R.id.tv_one_sun)
    TextView tvOneSun;
    @BindView(R.id.llayout_one_tagging)
    LinearLayout llayoutOneTagging;
    @BindView(R.id.barChart_index)
    BarChart barChartIndex;
    @BindView(R.id.tv_index_day)
    TextView tvIndexDay;
    @BindView(R.id.tv_index_week)
    TextView tvIndexWeek;
    @BindView(R.id.tv_index_month)
    TextView tvIndexMonth;
    @BindView(R.id.tv_index_year)
    TextView tvIndexYear;
    @BindView(R.id.tv_one_age)
    TextView tvOneAge;
    @BindView(R.id.rlayout_one_test)
    RelativeLayout rlayoutOneTest;
    /**
     * Stored in onAttach and used for the sensor service, colour lookups, toasts and intents, so
     * every use happens after attachment.
     */
    Context mContext;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so each created
     * view gets exactly one bind and one unbind.
     */
    Unbinder unbinder;
    /**
     * Wraps barChartIndex and is created in initBarChart; initBarChartData draws through it with
     * showBarChart.
     */
    BarChartManager barChartManager;
    @BindView(R.id.iv_one_shop)
    ImageView ivOneShop;
    @BindView(R.id.sv_one)
    NestedScrollView svOne;
    /**
     * The bar chart's X axis, captured once in initBarChart; initBarChartData installs its label
     * formatter on this axis object.
     */
    XAxis xAxis;
    @BindView(R.id.tv_index_more)
    TextView tvIndexMore; //人员选择
    @BindView(R.id.tv_index_myopia)
    TextView tvIndexMyopia; //近视风险
    @BindView(R.id.tv_index_refraction)
    TextView tvIndexRefraction; //屈光度测试结果
    @BindView(R.id.tv_index_vision)
    TextView tvIndexVision; //裸眼视力的测试结果
    @BindView(R.id.llayout_one_record)
    LinearLayout llayoutOneRecord;
    @BindView(R.id.llayout_one_member)
    LinearLayout llayoutOneMember;
    /**
     * Name shown on tvIndexMore, handed to DialogPerson as the current choice and to IndexActivity
     * as an extra.
     */
    String person = "";
    /**
     * Held as a millisecond count in text form, because both line-chart methods run Long.parseLong
     * on it to compute the age in days. getMember and the member dialog replace it, so any value
     * put here must stay parseable as a long.
     */
    String birthday = "967737600000";
    @BindView(R.id.tv_one_knowledge)
    TextView tvOneKnowledge;
    @BindView(R.id.llayout_one_knowledge)
    LinearLayout llayoutOneKnowledge; //近视防控知识
    @BindView(R.id.rlayout_one_vision)
    RelativeLayout rlayoutOneVision; //裸眼视力的测试结果
    @BindView(R.id.chart_one_vision)
    LineChart barChartIndexVision; //裸眼视力的图表
    @BindView(R.id.rlayout_one_refraction)
    RelativeLayout rlayoutOneRefraction; //屈光度测试结果
    @BindView(R.id.chart_one_refraction)
    LineChart barChartIndexRefraction; //屈光度的图表
    /**
     * Member id sent as "mid". While it is empty, every request method returns without sending
     * anything.
     */
    String mId = "";
    /**
     * Set in initSensor; onDestroy checks it for null, which covers the case where no view was
     * ever created.
     */
    private SensorManager sensorManager;
    /**
     * Compared with 男 to pick the B trend formulas; any other value, including the empty default,
     * picks the G formulas.
     */
    String sex = "";
    /**
     * Only passed on to IndexActivity; no chart reads it.
     */
    private String age = "";
    /**
     * Start of the queried period in milliseconds. The day and week views set it to now, the month
     * view to the first of the month and the year view to the first of January. It is also the
     * reference point for the age-in-days used by the reference bands.
     */
    long queryTime = 0;
    /**
     * 1000*60*60*24 equals 86,400,000, which fits in an int, so the multiplication does not
     * overflow before it is widened to long.
     */
    long oneDay = 1000 * 60 * 60 * 24;
    @BindView(R.id.llayout_one_refraction1)
    LinearLayout llayoutOneRefraction1; //屈光度测试结果
    @BindView(R.id.llayout_one_refraction2)
    LinearLayout llayoutOneRefraction2; //3-18岁的屈光度测试结果
    /**
     * Period code sent as the "type" parameter, with 1 for day, 2 for week, 3 for month and 4 for
     * year. The 3-18 button also sets 4, so only dateType tells the year view and the 3-18 view
     * apart.
     */
    String type = "1";
    /**
     * View code from 0 to 4, where 4 means the 3-18 view. Period responses are dropped when it is
     * 4, and 3-18 responses are dropped when it is anything else.
     */
    String dateType = "0";
    /**
     * Bar positions 0 to n-1. These are rebuilt on each bar response, and the bars are drawn only
     * when this list has the same length as yValue.
     */
    List<Float> xValues = new ArrayList<>();
    /**
     * One bar height per server X entry. A missing Y list or an empty string becomes 0.
     */
    List<Float> yValue = new ArrayList<>();
    /**
     * Axis labels for the current view, filled by initX. The bar formatter reads this list each
     * time a label is drawn, so calling initX relabels charts that are already on screen.
     */
    List<String> xList = new ArrayList<>();

    /**
     * Keeps the context before onCreateView runs, because initSensor and the chart colours need
     * it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        // Binding must come first; every later step in this method touches a bound view.
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView. Each view lifecycle registers once, so
        // EventBus never sees the same subscriber registered twice.
        EventBus.getDefault().register(this);
        // Starts light readings as soon as the view exists; the listener writes into tvOneSun and
        // tvOneSunHint.
        initSensor();
        // Must run before any bar response arrives, since initBarChartData sets its formatter on
        // the xAxis captured here.
        initBarChart();
        // Same state as a click on the day button: current time, type 1, dateType 0 and the 24
        // hour labels. The button colours are not set here.
        queryTime = System.currentTimeMillis();
        type = "1";
        dateType = "0";
        initX(0);
        // Loads the member list. The chart requests only start in its response, once mId is known.
        getMember();
        return view;
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String s) {
        if ("refreshMain".equals(s)) {
            getMember();
        }
    }
    
    //初始化感应器
    private void initSensor() {
        // The listener registered here is unregistered in onDestroyView and onDestroy.
        sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        // The registration uses the normal delay rate; readings arrive in the listener below until
        // one of the destroy callbacks unregisters it.
        Sensor light = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        sensorManager.registerListener(listener, light, SensorManager.SENSOR_DELAY_NORMAL);
    }
    
    /**
     * Maps each light reading to a colour and a hint. Below 300 gives black and "too weak", 300 to
     * 800 inclusive gives white and "suitable", and above 800 gives red and "too strong".
     */
    private SensorEventListener listener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
                // For TYPE_LIGHT events the first value is the illuminance in lux.
                float x = event.values[0];
                // The int cast drops the fraction for display only, so 356.8 lux shows "356" while
                // the checks below use 356.8.
                tvOneSun.setText((int) x + "");
                // Strictly below 300; a reading of exactly 300 falls into the next branch.
                if (x < 300) {
                    tvOneSunHint.setTextColor(Color.BLACK);
                    tvOneSun.setTextColor(Color.BLACK);
                    tvOneSunHint.setText("光照太弱，不适宜读写");
                } else if (x >= 300 && x <= 800) {
                    tvOneSunHint.setTextColor(Color.WHITE);
                    tvOneSun.setTextColor(Color.WHITE);
                    tvOneSunHint.setText("适宜读写");
                } else {
                    // Only readings above 800 reach this branch.
                    tvOneSunHint.setTextColor(Color.RED);
                    tvOneSun.setTextColor(Color.RED);
                    tvOneSunHint.setText("光照太强，不适宜读写");
                }
            }
        }

        // Accuracy changes are ignored; only the value in each reading matters.
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Gives all three charts the same no-data text and colour, so a chart with no data shows that
     * text. It then wraps the bar chart in BarChartManager with an empty description and caches
     * its X axis for the label formatter.
     */
    private void initBarChart() {
        barChartIndex.setNoDataText("暂无数据");//没数据的时候显示的字符串
        barChartIndex.setNoDataTextColor(Color.BLACK);//无数据时字体颜色
        barChartIndexRefraction.setNoDataText("暂无数据");//没数据的时候显示的字符串
        barChartIndexRefraction.setNoDataTextColor(Color.BLACK);//无数据时字体颜色
        barChartIndexVision.setNoDataText("暂无数据");//没数据的时候显示的字符串
        barChartIndexVision.setNoDataTextColor(Color.BLACK);//无数据时字体颜色
        // Only the bar chart goes through BarChartManager; the two line charts are configured by
        // LineChartUtil when their data arrives.
        barChartManager = new BarChartManager(barChartIndex);
        barChartManager.setDescription("");//右下角备注的文字
        // Kept so initBarChartData can set the formatter without looking the axis up again.
        xAxis = barChartIndex.getXAxis();
    }
    
    //初始化X轴的标签
    private void initX(int x) {
        // Clears the old labels first so a switch from 31 month labels to 7 week labels does not
        // leave 24 stale entries behind.
        xList.clear();
        if (x == 0) {//全天初始化数据
            barChartIndex.getXAxis().setLabelRotationAngle(0f);
            barChartIndexRefraction.getXAxis().setLabelRotationAngle(0f);
            barChartIndexVision.getXAxis().setLabelRotationAngle(0f);
            // Labels are one-based, so position 0 is labelled "1" and position 23 is labelled
            // "24".
            for (int i = 0; i < 24; i++) {
                xList.add((i + 1) + "");
            }
        } else if (x == 1) {//一周初始化数据
            barChartIndex.getXAxis().setLabelRotationAngle(0f);
            barChartIndexRefraction.getXAxis().setLabelRotationAngle(0f);
            barChartIndexVision.getXAxis().setLabelRotationAngle(0f);
            // Position 0 is Monday and position 6 is Sunday, matching the seven bar positions
            // built for the week view.
            for (int i = 0; i < 7; i++) {
                if (i == 0) {
                    xList.add("周一");
                } else if (i == 1) {
                    xList.add("周二");
                } else if (i == 2) {
                    xList.add("周三");
                } else if (i == 3) {
                    xList.add("周四");
                } else if (i == 4) {
                    xList.add("周五");
                } else if (i == 5) {
                    xList.add("周六");
                } else if (i == 6) {
                    xList.add("周日");
                }
            }
        } else if (x == 2) {//一月初始化数据
            // Only the month view tilts its labels, by -60 degrees, because it has the most labels
            // (31).
            barChartIndex.getXAxis().setLabelRotationAngle(-60f);
            barChartIndexRefraction.getXAxis().setLabelRotationAngle(-60f);
            barChartIndexVision.getXAxis().setLabelRotationAngle(-60f);
            // Always 31 labels whatever the month's length; the month bars and bands use the
            // server's X count, so a 30-day month leaves the last label unused.
            for (int i = 0; i < 31; i++) {
                xList.add((i + 1) + "");
            }
        } else if (x == 3) {//一年初始化数据
            barChartIndex.getXAxis().setLabelRotationAngle(0f);
            barChartIndexRefraction.getXAxis().setLabelRotationAngle(0f);
            barChartIndexVision.getXAxis().setLabelRotationAngle(0f);
            for (int i = 0; i < 12; i++) {
                xList.add((i + 1) + "");
            }
        } else if (x == 4) {
            barChartIndex.getXAxis().setLabelRotationAngle(0f);
            barChartIndexRefraction.getXAxis().setLabelRotationAngle(0f);
            barChartIndexVision.getXAxis().setLabelRotationAngle(0f);
            // i runs from 3 to 18 inclusive, giving 16 labels. Index 0 reads "3" and index 15
            // reads "18", matching the 16 positions that the 3-18 bars and bands use.
            for (int i = 3; i < 19; i++) {
                xList.add(i + "");
            }
        }
        UtilBox.dismissDialog();
    }
    
    /**
     * Turns a bar response into positions and heights. s selects the view code, and heights come
     * one per server X entry with a null Y list or an empty value read as 0. The number of
     * positions is fixed for day, week, year and 3-18 and follows the server for month. The chart
     * is redrawn only when both lists are non-empty and equally long, otherwise it keeps its
     * previous bars; for example a week response with 6 X entries gives 6 heights against 7
     * positions and draws nothing.
     */
    private void initBarChartData(int s, Chartbean bean) {
        xValues.clear();
        yValue.clear();
        // Y is indexed by the X loop, so a non-null Y list must have at least as many entries as
        // X, and each non-empty value must parse as a float.
        for (int i = 0; i < bean.getData().getX().size(); i++) {
            if (bean.getData().getY() != null) {
                String s1 = bean.getData().getY().get(i);
                if (!TextUtils.isEmpty(s1)) {
                    yValue.add(Float.parseFloat(s1));
                } else {
                    yValue.add((float) 0);
                }
            } else {
                yValue.add((float) 0);
            }
        }
        // Fixed counts of 24, 7, 12 and 16 must match the server's X count, or the length check
        // below skips drawing.
        if (s == 0) { //全天
            for (int i = 0; i < 24; i++) {
                xValues.add((float) i);
            }
        } else if (s == 1) { //周
            for (int i = 0; i < 7; i++) {
                xValues.add((float) i);
            }
        } else if (s == 2) { //月
            // The month view takes its length from the response, so 28 to 31 days all draw.
            for (int i = 0; i < bean.getData().getX().size(); i++) {
                xValues.add((float) i);
            }
        } else if (s == 3) { //年
            for (int i = 0; i < 12; i++) {
                xValues.add((float) i);
            }
        } else if (s == 4) { //3-18岁
            for (int i = 0; i < 16; i++) {
                xValues.add((float) i);
            }
        }
        //自定义X轴上的值
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int v = (int) value;
                int i = v % xList.size();
                return xList.get(i);
            }
        });
        UtilBox.Log("xValues:" + xValues.size() + "___yValue:" + yValue.size());
        // An empty height list means the response had no X entries, and nothing is drawn.
        if (yValue.size() != 0) {
            if (yValue.size() == xValues.size()) {
                barChartManager.showBarChart(xValues, yValue);
            }
        }
    }
    
    /**
     * Builds the refraction chart for view code x. Codes 0 to 3 read the four measured series from
     * bean, and code 4 reads the scatter and mean from qunGuanBean, so the other argument may be
     * null. The reference band comes from DiopterMax and DiopterMin at the member's age in days,
     * which is (queryTime - birthday) / oneDay with integer division: a difference of
     * 946,080,000,000 ms gives 10,950 days. Code 4 also adds trend curves when x_ holds a valid
     * mean.
     */
    private void initLineChartDataRefraction(int x, Chartbean bean, QunGuanBean qunGuanBean) {
        //(测量时间-出生日期)换算成天数
        long time = (queryTime - Long.parseLong(birthday)) / oneDay;
        UtilBox.Log("测量时间-出生日期" + time);
        ArrayList<Entry> values0 = new ArrayList<>(); //上限
        ArrayList<Entry> values1 = new ArrayList<>(); //下限
        
        // One list per measured series of the response (Y_zuo, Y_you, Y_zuo_lu, Y_you_lu). Each
        // becomes its own coloured line, added only if it has points.
        ArrayList<Entry> values2 = new ArrayList<>();
        ArrayList<Entry> values3 = new ArrayList<>();
        ArrayList<Entry> values4 = new ArrayList<>();
        ArrayList<Entry> values5 = new ArrayList<>();
        
        // Trend data for the 3-18 view only: values6 and values7 edge the trend area and values8
        // is the middle curve.
        ArrayList<Entry> values6 = new ArrayList<>();
        ArrayList<Entry> values7 = new ArrayList<>();
        ArrayList<Entry> values8 = new ArrayList<>();
        
        // values9 holds every plotted test as a scatter point and values10 the single mean point;
        // both are filled only in the 3-18 view.
        ArrayList<Entry> values9 = new ArrayList<>();
        ArrayList<Entry> values10 = new ArrayList<>();
        
        // All four Y lists are indexed by X, so each must be at least as long as X. An empty value
        // adds no entry, leaving a gap that the line joins across, for example from position 2 to
        // position 4.
        if (x != 4) {
            for (int i = 0; i < bean.getData().getX().size(); i++) {
                String s1 = bean.getData().getY_zuo().get(i);
                String s2 = bean.getData().getY_you().get(i);
                String s3 = bean.getData().getY_zuo_lu().get(i);
                String s4 = bean.getData().getY_you_lu().get(i);
                if (!TextUtils.isEmpty(s1)) {
                    values2.add(new Entry(i, Float.parseFloat(s1)));
                }
                if (!TextUtils.isEmpty(s2)) {
                    values3.add(new Entry(i, Float.parseFloat(s2)));
                }
                if (!TextUtils.isEmpty(s3)) {
                    values4.add(new Entry(i, Float.parseFloat(s3)));
                }
                if (!TextUtils.isEmpty(s4)) {
                    values5.add(new Entry(i, Float.parseFloat(s4)));
                }
            }
        } else {
            // Here X holds ages in days as integer strings and Y holds the matching values, index
            // for index.
            for (int i = 0; i < qunGuanBean.getData().getX().size(); i++) {
                String s1 = qunGuanBean.getData().getX().get(i);
                //X轴<1095天的就不要了，有负数的值
                if (!TextUtils.isEmpty(s1) && Integer.parseInt(s1) > 365 * 3) {
                    // Days become a position counted in years from age 3. For example 2190 days
                    // gives 2190/365.0 - 3 = 3.0, which sits under the label "6" in the 3-18
                    // labels.
                    values9.add(new Entry((float) (Integer.parseInt(s1) / 365.0 - 3), Float.parseFloat(qunGuanBean.getData().getY().get(i))));
                }
            }
            //均值
            String xm = qunGuanBean.getData().getX10();
            // The mean uses the same conversion and the same above-1095 rule as the scatter
            // points, but not the 18-year limit that quguangdu_10 applies to x_.
            if (!TextUtils.isEmpty(xm) && Integer.parseInt(xm) > 365 * 3) {
                values10.add(new Entry((float) (Integer.parseInt(xm) / 365.0 - 3), Float.parseFloat(qunGuanBean.getData().getY10())));
            }
        }
        // In the day view all 24 band points use the same age, so the band is flat. The week and
        // month views step one day per position, and the year view steps 30 days per position, so
        // position 11 uses age + 330 days.
        if (x == 0) { //全天
            for (int i = 0; i < 24; i++) {
                values0.add(new Entry(i, (float) FormulaUtils.DiopterMax((int) time)));
                values1.add(new Entry(i, (float) FormulaUtils.DiopterMin((int) time)));
            }
        } else if (x == 1) { //周
            for (int i = 0; i < 7; i++) {
                values0.add(new Entry(i, (float) FormulaUtils.DiopterMax((int) time + i)));
                values1.add(new Entry(i, (float) FormulaUtils.DiopterMin((int) time + i)));
            }
        } else if (x == 2) { //月
            // The month band follows the server's X count so it has the same length as the
            // measured lines.
            for (int i = 0; i < bean.getData().getX().size(); i++) {
                values0.add(new Entry(i, (float) FormulaUtils.DiopterMax((int) time + i)));
                values1.add(new Entry(i, (float) FormulaUtils.DiopterMin((int) time + i)));
            }
        } else if (x == 3) { //年
            for (int i = 0; i < 12; i++) {
                values0.add(new Entry(i, (float) FormulaUtils.DiopterMax((int) time + i * 30)));
                values1.add(new Entry(i, (float) FormulaUtils.DiopterMin((int) time + i * 30)));
            }
        } else if (x == 4) { //散点
            //上下标准区域
            for (int i = 0; i < 16; i++) {
                // Position i maps to age (i + 3) * 365 days, so i = 0 is 1095 days and i = 15 is
                // 6570 days.
                values0.add(new Entry(i, (float) FormulaUtils.DiopterMax((i + 3) * 365)));
                values1.add(new Entry(i, (float) FormulaUtils.DiopterMin((i + 3) * 365)));
            }
            //曲线
            double x_LT;  //左趋势曲线的x0
            double x_RT;  //右趋势曲线的x0
            double x_M;  //中间趋势曲线的x0
            if ("男".equals(sex)) {
                x_LT = FormulaUtils.TrendLeftB(x_, y_);
                x_RT = FormulaUtils.TrendRightB(x_, y_);
                x_M = FormulaUtils.TrendMiddleB(x_, y_);
            } else {
                x_LT = FormulaUtils.TrendLeftG(x_, y_);
                x_RT = FormulaUtils.TrendRightG(x_, y_);
                x_M = FormulaUtils.TrendMiddleG(x_, y_);
            }
            // Steps from 0 towards 15 in increments of 0.2, about 75 samples. Because repeated
            // adding of 0.2 drifts in binary floating point, each step is run through
            // UtilBox.ddf1's format and parsed back, and the curves use that value.
            for (double i = 0; i < 15; i = i + 0.2) {
                double ii = Double.parseDouble(UtilBox.ddf1.format(i));
                //左侧曲线
                if (3 + ii >= x_LT / 365 && 3 + ii <= x_RT / 365) {
                    if ("男".equals(sex)) {
                        values6.add(new Entry((float) ii, (float) FormulaUtils.Y_Up_B(365 * (3 + ii))));
                        values7.add(new Entry((float) ii, (float) FormulaUtils.Y_Left_B(365 * (3 + ii), x_, y_)));
                    } else {
                        values6.add(new Entry((float) ii, (float) FormulaUtils.Y_Up_G(365 * (3 + ii))));
                        values7.add(new Entry((float) ii, (float) FormulaUtils.Y_Left_G(365 * (3 + ii), x_, y_)));
                    }
                }
                //右侧曲线
                if (3 + ii >= x_RT / 365) {
                    if ("男".equals(sex)) {
                        values6.add(new Entry((float) ii, (float) FormulaUtils.Y_Right_B(365 * (3 + ii), x_, y_)));
                        values7.add(new Entry((float) ii, (float) FormulaUtils.Y_Left_B(365 * (3 + ii), x_, y_)));
                    } else {
                        values6.add(new Entry((float) ii, (float) FormulaUtils.Y_Right_G(365 * (3 + ii), x_, y_)));
                        values7.add(new Entry((float) ii, (float) FormulaUtils.Y_Left_G(365 * (3 + ii), x_, y_)));
                    }
                }
                //中间曲线
                if (3 + ii >= x_M / 365) {
                    if ("男".equals(sex)) {
                        values8.add(new Entry((float) ii, (float) FormulaUtils.Y_B(365 * (3 + ii), x_, y_)));
                    } else {
                        values8.add(new Entry((float) ii, (float) FormulaUtils.Y_G(365 * (3 + ii), x_, y_)));
                    }
                }
            }
        }
        
        // A new MyLineLegendRenderer is installed on each call, coloured chartTrend in the 3-18
        // view and chartReference otherwise.
        if (x == 4) {
            MyLineLegendRenderer renderer =
                    new MyLineLegendRenderer(barChartIndexRefraction, barChartIndexRefraction.getAnimator(),
                            barChartIndexRefraction.getViewPortHandler());
            renderer.setColor(ContextCompat.getColor(mContext, R.color.chartTrend));
            barChartIndexRefraction.setRenderer(renderer);
        } else {
            MyLineLegendRenderer renderer =
                    new MyLineLegendRenderer(barChartIndexRefraction, barChartIndexRefraction.getAnimator(),
                            barChartIndexRefraction.getViewPortHandler());
            renderer.setColor(ContextCompat.getColor(mContext, R.color.chartReference));
            barChartIndexRefraction.setRenderer(renderer);
        }
        
        // Upper edge of the reference band. It is filled in the period views and left unfilled in
        // the 3-18 view.
        LineDataSet set0 = new LineDataSet(values0, "");
        set0.setColor(ContextCompat.getColor(mContext, R.color.chartReference));
        set0.setLineWidth(1f);
        set0.setDrawCircles(false);
        set0.setHighlightEnabled(false);
        if (x == 4) {
            set0.setDrawFilled(false);
        } else {
            set0.setDrawFilled(true);
        }
        set0.setDrawValues(false);
        set0.setMode(LineDataSet.Mode.LINEAR);
        
        // Lower edge of the band, never filled itself.
        LineDataSet set1 = new LineDataSet(values1, "");
        set1.setColor(ContextCompat.getColor(mContext, R.color.chartReference));
        set1.setLineWidth(1f);
        set1.setDrawCircles(false);
        set1.setHighlightEnabled(false);
        set1.setDrawFilled(false);
        set1.setDrawValues(false);
        set1.setMode(LineDataSet.Mode.LINEAR);
        // Outside the 3-18 view, set0's fill gets a MyFillFormatter built from the lower edge
        // set1.
        if (x != 4) {
            set0.setFillFormatter(new MyFillFormatter(set1));
        }
        // The band edges always come first in this list. Trend, measured, scatter and mean sets
        // follow in that order, each only when its condition holds.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set0);
        dataSets.add(set1);
        
        //3-18岁且有有效均值时画趋势曲线
        if (x == 4 && x_ != -1) {
            //趋势区域
            LineDataSet set6 = new LineDataSet(values6, "");
            // set6 and set7 use a thinner 0.5 width than the band, and set6's fill gets a
            // MyFillFormatter built from set7 just below. The x_ check means a mean outside 3 to
            // 18 years draws no trend even though the curve lists were filled.
            set6.setColor(ContextCompat.getColor(mContext, R.color.chartTrend));
            set6.setLineWidth(0.5f);
            set6.setDrawCircles(false);
            set6.setHighlightEnabled(false);
            set6.setDrawFilled(true);
            set6.setDrawValues(false);
            set6.setMode(LineDataSet.Mode.LINEAR);
            LineDataSet set7 = new LineDataSet(values7, "");
            set7.setColor(ContextCompat.getColor(mContext, R.color.chartTrend));
            set7.setLineWidth(0.5f);
            set7.setDrawCircles(false);
            set7.setHighlightEnabled(false);
            set7.setDrawFilled(false);
            set7.setDrawValues(false);
            set7.setMode(LineDataSet.Mode.LINEAR);
            set6.setFillFormatter(new MyFillFormatter(set7));
            //中间趋势曲线
            LineDataSet set8 = new LineDataSet(values8, "");
            set8.setColor(ContextCompat.getColor(mContext, R.color.chartTrend));
            set8.setLineWidth(1f);
            set8.setDrawCircles(false);
            set8.setHighlightEnabled(false);
            set8.setDrawFilled(false);
            set8.setDrawValues(false);
            set8.setMode(LineDataSet.Mode.LINEAR);
            dataSets.add(set6);
            dataSets.add(set7);
            dataSets.add(set8);
        }
        // Each measured series is added only when it has at least one point. Each gets its own
        // colour, circles of radius 3 and a horizontal bezier line.
        if (values2.size() != 0) {
            LineDataSet set2 = new LineDataSet(values2, "");
            set2.setColor(ContextCompat.getColor(mContext, R.color.chartLeft));
            set2.setLineWidth(1f);
            set2.setCircleColor(ContextCompat.getColor(mContext, R.color.chartLeft));
            set2.setCircleRadius(3f);
            set2.setDrawCircles(true);
            set2.setHighlightEnabled(false);
            set2.setValueTextSize(12);
            set2.setDrawValues(false);
            set2.setValueTextColor(ContextCompat.getColor(mContext, R.color.chartLeft));
            set2.setDrawFilled(false);
            set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            dataSets.add(set2);
        }
        if (values3.size() != 0) {
            LineDataSet set3 = new LineDataSet(values3, "");
            set3.setColor(ContextCompat.getColor(mContext, R.color.chartRight));
            set3.setLineWidth(1f);
            set3.setCircleColor(ContextCompat.getColor(mContext, R.color.chartRight));
            set3.setCircleRadius(3f);
            set3.setDrawCircles(true);
            set3.setHighlightEnabled(false);
            set3.setValueTextSize(12);
            set3.setDrawValues(false);
            set3.setValueTextColor(ContextCompat.getColor(mContext, R.color.chartRight));
            set3.setDrawFilled(false);
            set3.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            dataSets.add(set3);
        }
        if (values4.size() != 0) {
            LineDataSet set4 = new LineDataSet(values4, "");
            set4.setColor(ContextCompat.getColor(mContext, R.color.chartLeftLu));
            set4.setLineWidth(1f);
            set4.setCircleColor(ContextCompat.getColor(mContext, R.color.chartLeftLu));
            set4.setCircleRadius(3f);
            set4.setDrawCircles(true);
            set4.setHighlightEnabled(false);
            set4.setValueTextSize(12);
            set4.setDrawValues(false);
            set4.setValueTextColor(ContextCompat.getColor(mContext, R.color.chartLeftLu));
            set4.setDrawFilled(false);
            set4.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            dataSets.add(set4);
        }
        if (values5.size() != 0) {
            LineDataSet set5 = new LineDataSet(values5, "");
            set5.setColor(ContextCompat.getColor(mContext, R.color.chartRightLu));
            set5.setLineWidth(1f);
            set5.setCircleColor(ContextCompat.getColor(mContext, R.color.chartRightLu));
            set5.setCircleRadius(3f);
            set5.setDrawCircles(true);
            set5.setHighlightEnabled(false);
            set5.setValueTextSize(12);
            set5.setDrawValues(false);
            set5.setValueTextColor(ContextCompat.getColor(mContext, R.color.chartRightLu));
            set5.setDrawFilled(false);
            set5.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            dataSets.add(set5);
        }
        //散点
        if (values9.size() != 0) {
            // The line colour is transparent and only small 1.5-radius circles without holes are
            // drawn, so the tests appear as unconnected dots.
            LineDataSet set9 = new LineDataSet(values9, "");
            set9.setColor(ContextCompat.getColor(mContext, R.color.transparent));
            set9.setLineWidth(1f);
            set9.setCircleColor(ContextCompat.getColor(mContext, R.color.chartTrend1));
            set9.setCircleRadius(1.5f);
            set9.setDrawCircles(true);
            set9.setHighlightEnabled(false);
            set9.setDrawValues(false);
            set9.setDrawFilled(false);
            set9.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set9.setDrawCircleHole(false);
            dataSets.add(set9);
        }
        //均值点
        if (values10.size() != 0) {
            // The mean is drawn the same way but with a larger 3-radius circle in the trend
            // colour, so it stands out from the scatter.
            LineDataSet set10 = new LineDataSet(values10, "");
            set10.setColor(ContextCompat.getColor(mContext, R.color.transparent));
            set10.setLineWidth(1f);
            set10.setCircleColor(ContextCompat.getColor(mContext, R.color.chartTrend));
            set10.setCircleRadius(3f);
            set10.setDrawCircles(true);
            set10.setHighlightEnabled(false);
            set10.setDrawValues(false);
            set10.setDrawFilled(false);
            set10.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set10.setDrawCircleHole(false);
            dataSets.add(set10);
        }
        // Hands the sets and the current xList labels to LineChartUtil, with 6 and -10 as its last
        // two arguments.
        LineChartUtil.initLineChart(barChartIndexRefraction, dataSets, xList, 6, -10);
    }
    
    /**
     * Builds the vision chart from bean for every view code, so the 3-18 vision response must
     * carry X and all four Y lists as well. The age and band logic follows the refraction chart,
     * using VisionMax and VisionMin. There is no trend, scatter or mean, the band is always
     * filled, and the renderer colour is fixed.
     */
    private void initLineChartDataVision(int x, Chartbean bean) {
        // Same age computation as the refraction chart, truncated to whole days.
        long time = (queryTime - Long.parseLong(birthday)) / oneDay;
        ArrayList<Entry> values0 = new ArrayList<>();
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        ArrayList<Entry> values3 = new ArrayList<>();
        ArrayList<Entry> values4 = new ArrayList<>();
        ArrayList<Entry> values5 = new ArrayList<>();
        // The four Y lists are indexed by X, and empty values leave gaps in their lines.
        for (int i = 0; i < bean.getData().getX().size(); i++) {
            String s1 = bean.getData().getY_zuo().get(i);
            String s2 = bean.getData().getY_you().get(i);
            String s3 = bean.getData().getY_zuo_lu().get(i);
            String s4 = bean.getData().getY_you_lu().get(i);
            if (!TextUtils.isEmpty(s1)) {
                values2.add(new Entry(i, Float.parseFloat(s1)));
            }
            if (!TextUtils.isEmpty(s2)) {
                values3.add(new Entry(i, Float.parseFloat(s2)));
            }
            if (!TextUtils.isEmpty(s3)) {
                values4.add(new Entry(i, Float.parseFloat(s3)));
            }
            if (!TextUtils.isEmpty(s4)) {
                values5.add(new Entry(i, Float.parseFloat(s4)));
            }
        }
        
        if (x == 0) { //全天
            for (int i = 0; i < 24; i++) {
                // Flat band in the day view; week and month step one day per position, and year
                // steps 30 days.
                values0.add(new Entry(i, (float) FormulaUtils.VisionMax((int) time)));
                values1.add(new Entry(i, (float) FormulaUtils.VisionMin((int) time)));
            }
        } else if (x == 1) { //周
            for (int i = 0; i < 7; i++) {
                values0.add(new Entry(i, (float) FormulaUtils.VisionMax((int) time + i)));
                values1.add(new Entry(i, (float) FormulaUtils.VisionMin((int) time + i)));
            }
        } else if (x == 2) { //月
            for (int i = 0; i < bean.getData().getX().size(); i++) {
                values0.add(new Entry(i, (float) FormulaUtils.VisionMax((int) time + i)));
                values1.add(new Entry(i, (float) FormulaUtils.VisionMin((int) time + i)));
            }
        } else if (x == 3) { //年
            for (int i = 0; i < 12; i++) {
                values0.add(new Entry(i, (float) FormulaUtils.VisionMax((int) time + i * 30)));
                values1.add(new Entry(i, (float) FormulaUtils.VisionMin((int) time + i * 30)));
            }
        } else if (x == 4) { //散点
            //上下标准区域
            for (int i = 0; i < 16; i++) {
                // The 16 positions map to ages 3 to 18 in whole years of 365 days, as in the
                // refraction chart.
                values0.add(new Entry(i, (float) FormulaUtils.VisionMax((i + 3) * 365)));
                values1.add(new Entry(i, (float) FormulaUtils.VisionMin((i + 3) * 365)));
            }
        }
        
        LineDataSet set0 = new LineDataSet(values0, "");
        set0.setColor(ContextCompat.getColor(mContext, R.color.chartVision));
        set0.setLineWidth(1f);
        set0.setDrawCircles(false);
        set0.setHighlightEnabled(false);
        set0.setDrawFilled(true);
        set0.setDrawValues(false);
        set0.setMode(LineDataSet.Mode.LINEAR);
        
        LineDataSet set1 = new LineDataSet(values1, "");
        set1.setColor(ContextCompat.getColor(mContext, R.color.chartVision));
        set1.setLineWidth(1f);
        set1.setDrawCircles(false);
        set1.setHighlightEnabled(false);
        set1.setDrawFilled(false);
        set1.setDrawValues(false);
        set1.setMode(LineDataSet.Mode.LINEAR);
        // Unlike the refraction chart, the fill link between set0 and set1 is set in every view.
        set0.setFillFormatter(new MyFillFormatter(set1));
        
        //自定义填充颜色
        MyLineLegendRenderer renderer =
                new MyLineLegendRenderer(barChartIndexVision, barChartIndexVision.getAnimator(), barChartIndexVision.getViewPortHandler());
        // A new renderer is installed on each call, so repeated responses do not stack renderers.
        renderer.setColor(Color.parseColor("#0202E4"));
        barChartIndexVision.setRenderer(renderer);
        
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set0);
        dataSets.add(set1);
        if (values2.size() != 0) {
            LineDataSet set2 = new LineDataSet(values2, "");
            set2.setColor(ContextCompat.getColor(mContext, R.color.chartLeft));
            set2.setLineWidth(1f);
            set2.setCircleColor(ContextCompat.getColor(mContext, R.color.chartLeft));
            set2.setCircleRadius(3f);
            set2.setDrawCircles(true);
            set2.setHighlightEnabled(false);
            set2.setValueTextSize(12);
            set2.setDrawValues(false);
            set2.setValueTextColor(ContextCompat.getColor(mContext, R.color.chartLeft));
            set2.setDrawFilled(false);
            set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            dataSets.add(set2);
        }
        if (values3.size() != 0) {
            LineDataSet set3 = new LineDataSet(values3, "");
            set3.setColor(ContextCompat.getColor(mContext, R.color.chartRight));
            set3.setLineWidth(1f);
            set3.setCircleColor(ContextCompat.getColor(mContext, R.color.chartRight));
            set3.setCircleRadius(3f);
            set3.setDrawCircles(true);
            set3.setHighlightEnabled(false);
            set3.setValueTextSize(12);
            set3.setDrawValues(false);
            set3.setValueTextColor(ContextCompat.getColor(mContext, R.color.chartRight));
            set3.setDrawFilled(false);
            set3.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            dataSets.add(set3);
        }
        if (values4.size() != 0) {
            LineDataSet set4 = new LineDataSet(values4, "");
            set4.setColor(ContextCompat.getColor(mContext, R.color.chartLeftLu));
            set4.setLineWidth(1f);
            set4.setCircleColor(ContextCompat.getColor(mContext, R.color.chartLeftLu));
            set4.setCircleRadius(3f);
            set4.setDrawCircles(true);
            set4.setHighlightEnabled(false);
            set4.setValueTextSize(12);
            set4.setDrawValues(false);
            set4.setValueTextColor(ContextCompat.getColor(mContext, R.color.chartLeftLu));
            set4.setDrawFilled(false);
            set4.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            dataSets.add(set4);
        }
        if (values5.size() != 0) {
            LineDataSet set5 = new LineDataSet(values5, "");
            set5.setColor(ContextCompat.getColor(mContext, R.color.chartRightLu));
            set5.setLineWidth(1f);
            set5.setCircleColor(ContextCompat.getColor(mContext, R.color.chartRightLu));
            set5.setCircleRadius(3f);
            set5.setDrawCircles(true);
            set5.setHighlightEnabled(false);
            set5.setValueTextSize(12);
            set5.setDrawValues(false);
            set5.setValueTextColor(ContextCompat.getColor(mContext, R.color.chartRightLu));
            set5.setDrawFilled(false);
            set5.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            dataSets.add(set5);
        }
        
        // Same hand-off as the refraction chart, passing 1.3f and 0.1f as the last two arguments.
        LineChartUtil.initLineChart(barChartIndexVision, dataSets, xList, 1.3f, 0.1f);
    }

    /**
     * Asks for the member list with an empty status. On resultCode 0 with at least one member, the
     * first member replaces the selection fields and the charts for the current view are requested
     * again. An empty list hides the selector but keeps the previous mId. A network failure does
     * nothing, and a body Gson cannot parse throws from fromJson.
     */
    private void getMember() {
        Map<String, String> params = new HashMap<>();
        params.put("status", "");
        UtilBox.Log("成员" + params);
        // Tagged with the fragment so cancelTag in onDestroyView cancels it together with the
        // chart requests.
        OkHttpUtils.post().url(MyUrl.getMember).params(params).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(final Call call, final Exception e, final int id) {

            }

            @Override
            public void onResponse(final String response, final int id) {
                // A reply already queued when onDestroyView cancelled the call is dropped.
                if (getView() == null) {
                    return;
                }
                UtilBox.Log("成员" + response);
                MemberListBean memberListBean = new Gson().fromJson(response, MemberListBean.class);
                // Only resultCode 0 is handled. The first member in the list becomes the selection
                // and the charts of the selected view are then requested again.
                if (memberListBean.getResultCode() == 0) {
                    if (memberListBean.getData().getMlist().size() > 0) {
                        // All five selection fields come from the same first entry, so the name,
                        // id, birthday, sex and age always describe one member.
                        person = memberListBean.getData().getMlist().get(0).getMemberName();
                        tvIndexMore.setText(person);
                        tvIndexMore.setVisibility(View.VISIBLE);
                        mId = memberListBean.getData().getMlist().get(0).getMemberID();
                        birthday = memberListBean.getData().getMlist().get(0).getBirthday();
                        sex = memberListBean.getData().getMlist().get(0).getSex();
                        age = memberListBean.getData().getMlist().get(0).getAge();
                        // dateType 4 reloads the 3-18 bars, vision and mean. Every other view
                        // reloads the three period charts with queryTime formatted as yyyy-MM-dd.
                        if ("4".equals(dateType)) { //3-18岁
                            jinshifengxian318();
                            luoyanshili318();
                            quguangdu_10();
                        } else { //普通
                            jinshifengxian(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                            quguangdu(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                            luoyanshili(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                        }
                    } else {
                        // The selector is hidden, but the previous mId stays, so later button
                        // clicks still request data for the old member.
                        tvIndexMore.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    //屈光度测试结果
    private void quguangdu(String queryTime) {
        // Requests refraction data for the selected member, sending mid, the period code and the
        // date string (this parameter shadows the field of the same name). Each response is mapped
        // onto chart modes 0 to 3 by the type that is current when it arrives. Nothing is sent
        // while mId is empty.
        if (!TextUtils.isEmpty(mId)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("mid", mId);
            map.put("type", type);
            map.put("time", queryTime);
            UtilBox.Log("屈光测试结果曲线图" + map);
            // Copied at send time so the response can tell whether the user switched period in the
            // meantime.
            final String requestType = type;
            OkHttpUtils.post().url(MyUrl.quguangdu).params(map).tag(this).build().execute(new StringCallback() {
                @Override
                public void onError(final Call call, final Exception e, final int id) {
                    // Calls cancelled by cancelTag land here as well; the check keeps them from
                    // showing the error message.
                    if (!call.isCanceled()) {
                        UtilBox.TER(mContext);
                    }
                }
                
                @Override
                public void onResponse(final String s, final int id) {
                    // The view may already be gone when the reply arrives; the bound views are
                    // released by then.
                    if (getView() == null) {
                        return;
                    }
                    UtilBox.Log("屈光测试结果曲线图" + s);
                    Gson gson = new Gson();
                    Chartbean bean = gson.fromJson(s, Chartbean.class);
                    // Non-zero result codes show the server's msg text and leave the chart as it
                    // was.
                    if (bean.getResultCode() == 0) {
                        // A response sent for another type, or arriving in the 3-18 view, is not
                        // drawn.
                        if (!requestType.equals(type) || "4".equals(dateType)) {
                            return;
                        }
                        // "1" to "4" map to chart modes 0 to 3, and any other type leaves the
                        // chart unchanged.
                        if ("1".equals(type)) {
                            //一天
                            initLineChartDataRefraction(0, bean, null);
                        } else if ("2".equals(type)) {  //一周
                            initLineChartDataRefraction(1, bean, null);
                        } else if ("3".equals(type)) {  //一月
                            initLineChartDataRefraction(2, bean, null);
                        } else if ("4".equals(type)) {  //一年
                            initLineChartDataRefraction(3, bean, null);
                        }
                    } else {
                        Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    //裸眼视力测试结果
    private void luoyanshili(String queryTime) {
        // Same flow as the refraction request, against the vision endpoint, and it draws through
        // initLineChartDataVision.
        if (!TextUtils.isEmpty(mId)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("mid", mId);
            map.put("type", type);
            map.put("time", queryTime);
            UtilBox.Log("裸眼视力的测试结果曲线图" + map);
            // Copied at send time; a response for an older period code is dropped.
            final String requestType = type;
            OkHttpUtils.post().url(MyUrl.luoyanshili).params(map).tag(this).build().execute(new StringCallback() {
                @Override
                public void onError(final Call call, final Exception e, final int id) {
                    if (!call.isCanceled()) {
                        UtilBox.TER(mContext);
                    }
                }
                
                @Override
                public void onResponse(final String s, final int id) {
                    if (getView() == null) {
                        return;
                    }
                    UtilBox.Log("裸眼视力的测试结果曲线图" + s);
                    Gson gson = new Gson();
                    Chartbean bean = gson.fromJson(s, Chartbean.class);
                    if (bean.getResultCode() == 0) {
                        // A response for an older period code, or one arriving in the 3-18 view,
                        // is dropped.
                        if (!requestType.equals(type) || "4".equals(dateType)) {
                            return;
                        }
                        // Type codes "1" to "4" map to chart modes 0 to 3.
                        if ("1".equals(type)) {
                            //一天
                            initLineChartDataVision(0, bean);
                        } else if ("2".equals(type)) {  //一周
                            initLineChartDataVision(1, bean);
                        } else if ("3".equals(type)) {  //一月
                            initLineChartDataVision(2, bean);
                        } else if ("4".equals(type)) {  //一年
                            initLineChartDataVision(3, bean);
                        }
                    } else {
                        Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    //近视风险柱状图
    private void jinshifengxian(String queryTime) {
        // Same flow for the bar chart, which is drawn through initBarChartData. A non-zero result
        // code shows the bean's message text.
        if (!TextUtils.isEmpty(mId)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("mid", mId);
            map.put("type", type);
            map.put("time", queryTime);
            UtilBox.Log("近视风险直方图" + map);
            // Copied at send time so responses from an older period are skipped.
            final String requestType = type;
            OkHttpUtils.post().url(MyUrl.jinshifengxian).params(map).tag(this).build().execute(new StringCallback() {
                @Override
                public void onError(final Call call, final Exception e, final int id) {
                    if (!call.isCanceled()) {
                        UtilBox.TER(mContext);
                    }
                }

                @Override
                public void onResponse(final String s, final int id) {
                    if (getView() == null) {
                        return;
                    }
                    UtilBox.Log("近视风险直方图" + s);
                    Gson gson = new Gson();
                    Chartbean bean = gson.fromJson(s, Chartbean.class);
                    if (bean.getResultCode() == 0) {
                        // Dropped if the period changed or the 3-18 view is active, so the bars of
                        // a newer view are not overwritten.
                        if (!requestType.equals(type) || "4".equals(dateType)) {
                            return;
                        }
                        // Type codes "1" to "4" become bar modes 0 to 3, which select 24, 7,
                        // server-counted or 12 positions.
                        if ("1".equals(type)) {
                            //一天
                            initBarChartData(0, bean);
                        } else if ("2".equals(type)) {  //一周
                            initBarChartData(1, bean);
                        } else if ("3".equals(type)) {  //一月
                            initBarChartData(2, bean);
                        } else if ("4".equals(type)) {  //一年
                            initBarChartData(3, bean);
                        }
                    } else {
                        Toast.makeText(mContext, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    //近视风险柱状图3-18岁
    private void jinshifengxian318() {
        // Requests the 3-18 bars with only mid, with no period or date. The response is drawn only
        // while dateType is still 4.
        if (!TextUtils.isEmpty(mId)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("mid", mId);
            UtilBox.Log("近视风险直方图" + map);
            OkHttpUtils.post().url(MyUrl.jinshifengxian318).params(map).tag(this).build().execute(new StringCallback() {
                @Override
                public void onError(final Call call, final Exception e, final int id) {
                    if (!call.isCanceled()) {
                        UtilBox.TER(mContext);
                    }
                }
                
                @Override
                public void onResponse(final String s, final int id) {
                    if (getView() == null) {
                        return;
                    }
                    UtilBox.Log("近视风险直方图" + s);
                    Gson gson = new Gson();
                    Chartbean bean = gson.fromJson(s, Chartbean.class);
                    if (bean.getResultCode() == 0) {
                        // Drops the response once the user has left the 3-18 view.
                        if (!"4".equals(dateType)) {
                            return;
                        }
                        // Mode 4 has 16 fixed positions, so the bars draw only when the response
                        // has exactly 16 X entries.
                        initBarChartData(4, bean);
                    } else {
                        Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    //屈光度测试结果3-18岁
    private void quguangdu318() {
        if (!TextUtils.isEmpty(mId)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("mid", mId);
            UtilBox.Log("屈光测试结果曲线图" + map);
            OkHttpUtils.post().url(MyUrl.quguangdu318).params(map).tag(mContext).build().execute(new StringCallback() {
                @Override
                public void onError(final Call call, final Exception e, final int id) {
                    UtilBox.TER(mContext);
                }
                
                @Override
                public void onResponse(final String s, final int id) {
                    UtilBox.Log("屈光测试结果曲线图" + s);
                    Gson gson = new Gson();
                    Chartbean bean = gson.fromJson(s, Chartbean.class);
                    if (bean.getResultCode() == 0) {
                        initLineChartDataRefraction(4, bean, null);
                    } else {
                        Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    //裸眼视力测试结果3-18岁
    private void luoyanshili318() {
        // Requests the 3-18 vision data with only mid and draws it as vision mode 4. The response
        // is drawn only while the 3-18 view is active.
        if (!TextUtils.isEmpty(mId)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("mid", mId);
            UtilBox.Log("裸眼视力的测试结果曲线图" + map);
            OkHttpUtils.post().url(MyUrl.luoyanshili318).params(map).tag(this).build().execute(new StringCallback() {
                @Override
                public void onError(final Call call, final Exception e, final int id) {
                    if (!call.isCanceled()) {
                        UtilBox.TER(mContext);
                    }
                }
                
                @Override
                public void onResponse(final String s, final int id) {
                    if (getView() == null) {
                        return;
                    }
                    UtilBox.Log("裸眼视力的测试结果曲线图" + s);
                    Gson gson = new Gson();
                    Chartbean bean = gson.fromJson(s, Chartbean.class);
                    if (bean.getResultCode() == 0) {
                        // Dropped if the view changed away from 3-18 before the reply arrived.
                        if (!"4".equals(dateType)) {
                            return;
                        }
                        // Mode 4 gives 16 band positions at ages 3 to 18; the measured points use
                        // their X index as position.
                        initLineChartDataVision(4, bean);
                    } else {
                        Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    //最近10次的屈光测试结果的平均值
    int x_ = -1;
    /**
     * Mean value paired with x_ and passed with it to the trend functions. When X10 is empty, x_
     * resets to -1 and this keeps its previous value, unused.
     */
    double y_;
    /**
     * Fetches a QunGuanBean holding the scatter X and Y lists plus the mean X10 and Y10. The mean
     * is stored in x_ (in days) and y_, and x_ is set to -1 when the mean is absent or outside
     * 1095 to 6570 days. The refraction chart is then drawn in mode 4 from this bean alone. For
     * example, X10 "2555" keeps the trend, while "7000" turns it off but still plots the mean
     * point, which lands past the last label.
     */
    private void quguangdu_10() {
        if (!TextUtils.isEmpty(mId)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("mid", mId);
            UtilBox.Log("最近10次的屈光测试结果的平均值" + map);
            OkHttpUtils.post().url(MyUrl.quguangdu_y10).params(map).tag(this).build().execute(new StringCallback() {
                @Override
                public void onError(final Call call, final Exception e, final int id) {
                    if (!call.isCanceled()) {
                        UtilBox.TER(mContext);
                    }
                }

                @Override
                public void onResponse(final String s, final int id) {
                    if (getView() == null) {
                        return;
                    }
                    UtilBox.Log("最近10次的屈光测试结果的平均值" + s);
                    Gson gson = new Gson();
                    QunGuanBean bean = gson.fromJson(s, QunGuanBean.class);
                    // This check comes before the result-code check, so outside the 3-18 view even
                    // an error response is silently ignored.
                    if (!"4".equals(dateType)) {
                        return;
                    }
                    if (bean.getResultCode() == 0) {
                        String xxx = bean.getData().getX10();
                        String yyy = bean.getData().getY10();
                        if (!TextUtils.isEmpty(xxx)) {
                            // X10 must be an integer string, otherwise parseInt throws.
                            x_ = Integer.parseInt(xxx);
                            //超出3-18岁范围的均值不画趋势
                            if (x_ < 1095 || x_ > 365 * 18) {
                                x_ = -1;
                            }
                            // Y10 is parsed only when X10 is present, and it must then be numeric.
                            y_ = Double.parseDouble(yyy);
                        } else {
                            x_ = -1;
                        }
                        // A null bean is passed because mode 4 takes its points from the
                        // QunGuanBean; x_ and y_ have to be set first.
                        initLineChartDataRefraction(4, null, bean);
                    }
                }
            });
        }
    }

    /**
     * One handler for every bound click. The period buttons reset type, dateType, queryTime and
     * labels, send fresh requests and restyle the tabs. The chart tabs only switch visibility, and
     * the remaining ids open activities or post an event.
     */
    @OnClick({R.id.tv_one_index, R.id.tv_one_age, R.id.tv_index_day, R.id.tv_index_week, R.id.tv_index_month, R.id.tv_index_year,
            R.id.tv_index_more, R.id.tv_index_myopia, R.id.tv_index_refraction, R.id.tv_index_vision, R.id.llayout_one_member, R.id.llayout_one_record, R.id.iv_one_shop, R.id.rlayout_one_test, R.id.tv_one_knowledge, R.id.llayout_one_knowledge})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_index_more: //人员选择
                // The dialog opens with the current name, and its callback replaces all five
                // selection fields and then reloads the current view, as getMember does.
                new DialogPerson(mContext, person, new DialogPerson.onDialogPersonClickListener() {
                    @Override
                    public void onClick(final String mPerson, final String mBirthday, final String id, final String mSex, final String mAge) {
                        person = mPerson;
                        birthday = mBirthday;
                        age = mAge;
                        tvIndexMore.setText(person);
                        sex = mSex;
                        mId = id;
                        if ("4".equals(dateType)) { //3-18岁
                            jinshifengxian318();
                            luoyanshili318();
                            quguangdu_10();
                        } else { //普通
                            jinshifengxian(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                            quguangdu(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                            luoyanshili(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                        }
                    }
                });
                break;
            case R.id.tv_index_day:  //按日查询
                // type must be set before the three calls because each request copies it. dateType
                // is set further down in the same case, and responses check it when they arrive.
                queryTime = System.currentTimeMillis();
                type = "1";
                // initX runs before the requests so the labels already match the view when data
                // comes back.
                initX(0);
                jinshifengxian(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                quguangdu(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                luoyanshili(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                dateType = "0";
                tvIndexDay.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvIndexWeek.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexMonth.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexYear.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvOneAge.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexDay.setBackgroundResource(R.drawable.bg_theme_corner_left_10);
                tvIndexWeek.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                tvIndexMonth.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                tvIndexYear.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                tvOneAge.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                // Period views show the first refraction layout and hide the 3-18 one.
                llayoutOneRefraction1.setVisibility(View.VISIBLE);
                llayoutOneRefraction2.setVisibility(View.GONE);
                break;
            case R.id.tv_index_week: //按周查询
                // The week view sends the current date and leaves the week boundaries to the
                // server.
                queryTime = System.currentTimeMillis();
                UtilBox.Log("周" + queryTime);
                type = "2";
                initX(1);
                jinshifengxian(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                quguangdu(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                luoyanshili(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                dateType = "1";
                tvIndexDay.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexWeek.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvIndexMonth.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexYear.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvOneAge.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexDay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                tvIndexWeek.setBackgroundColor(ContextCompat.getColor(mContext, R.color.themeColor));
                tvIndexMonth.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                tvIndexYear.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                tvOneAge.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                llayoutOneRefraction1.setVisibility(View.VISIBLE);
                llayoutOneRefraction2.setVisibility(View.GONE);
                break;
            case R.id.tv_index_month: //按月查询
                try {
                    // Rebuilds the first day of the current month by formatting now as yyyy-MM and
                    // adding "-01". If parsing fails, queryTime keeps its previous value.
                    queryTime = UtilBox.dateToStamp(UtilBox.getDataStr(System.currentTimeMillis(), "yyyy-MM") + "-01");
                } catch (final ParseException e) {
                    e.printStackTrace();
                }
                UtilBox.Log("月" + queryTime);
                type = "3";
                // Mode 2 always lays out 31 labels; the bars and lines use the server's day count.
                initX(2);
                jinshifengxian(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                quguangdu(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                luoyanshili(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                dateType = "2";
                tvIndexDay.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexWeek.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexMonth.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvIndexYear.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvOneAge.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexDay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                tvIndexWeek.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                tvIndexMonth.setBackgroundColor(ContextCompat.getColor(mContext, R.color.themeColor));
                tvIndexYear.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                tvOneAge.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                llayoutOneRefraction1.setVisibility(View.VISIBLE);
                llayoutOneRefraction2.setVisibility(View.GONE);
                break;
            case R.id.tv_index_year: //按年度查询
                try {
                    // Same approach for the first of January of the current year; a parse failure
                    // leaves queryTime unchanged.
                    queryTime = UtilBox.dateToStamp(UtilBox.getDataStr(System.currentTimeMillis(), "yyyy") + "-01-01");
                } catch (final ParseException e) {
                    e.printStackTrace();
                }
                UtilBox.Log("年" + queryTime);
                type = "4";
                initX(3);
                jinshifengxian(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                quguangdu(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                luoyanshili(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                dateType = "3";
                tvIndexDay.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexWeek.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexMonth.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexYear.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvOneAge.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexDay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                tvIndexWeek.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                tvIndexMonth.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                tvOneAge.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                tvIndexYear.setBackgroundColor(ContextCompat.getColor(mContext, R.color.themeColor));
                llayoutOneRefraction1.setVisibility(View.VISIBLE);
                llayoutOneRefraction2.setVisibility(View.GONE);
                break;
            case R.id.tv_one_age: //3-18岁查询
                // Type 4 matches the year view, so dateType 4, set below, is what marks the 3-18
                // view. queryTime is left unchanged because these requests send no date.
                type = "4";
                initX(4);
                jinshifengxian318();
                luoyanshili318();
                // The mean request draws the refraction chart, so the refraction chart in this
                // view is built from the mean response alone.
                quguangdu_10();
                dateType = "4";
                tvIndexDay.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexWeek.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexMonth.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexYear.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvOneAge.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvIndexDay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                tvIndexWeek.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                tvIndexMonth.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                tvIndexYear.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                tvOneAge.setBackgroundResource(R.drawable.bg_theme_corner_right_10);
                // Swaps the refraction layouts: the period one is hidden and the 3-18 one is
                // shown.
                llayoutOneRefraction1.setVisibility(View.GONE);
                llayoutOneRefraction2.setVisibility(View.VISIBLE);
                break;
            // The three chart tabs only change which chart is visible. All three charts are filled
            // on every data load whichever tab is showing.
            case R.id.tv_index_myopia: //近视风险
                // The bar chart is shown together with its tagging row; both line chart layouts
                // are hidden.
                llayoutOneTagging.setVisibility(View.VISIBLE);
                barChartIndex.setVisibility(View.VISIBLE);
                rlayoutOneRefraction.setVisibility(View.GONE);
                rlayoutOneVision.setVisibility(View.GONE);
                tvIndexMyopia.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvIndexRefraction.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexVision.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexMyopia.setBackgroundResource(R.drawable.bg_theme_corner_10);
                tvIndexRefraction.setBackgroundResource(R.drawable.bg_gray_border_10);
                tvIndexVision.setBackgroundResource(R.drawable.bg_gray_border_10);
                break;
            case R.id.tv_index_refraction: //屈光度测试结果
                // Hides the bar chart and its tagging row and shows only the refraction chart
                // layout.
                llayoutOneTagging.setVisibility(View.GONE);
                barChartIndex.setVisibility(View.GONE);
                rlayoutOneRefraction.setVisibility(View.VISIBLE);
                rlayoutOneVision.setVisibility(View.GONE);
                tvIndexMyopia.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexRefraction.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvIndexVision.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexMyopia.setBackgroundResource(R.drawable.bg_gray_border_10);
                tvIndexRefraction.setBackgroundResource(R.drawable.bg_theme_corner_10);
                tvIndexVision.setBackgroundResource(R.drawable.bg_gray_border_10);
                break;
            case R.id.tv_index_vision: //裸眼视力的测试结果
                // Shows only the vision chart layout, with the bar chart and refraction layout
                // hidden.
                llayoutOneTagging.setVisibility(View.GONE);
                barChartIndex.setVisibility(View.GONE);
                rlayoutOneRefraction.setVisibility(View.GONE);
                rlayoutOneVision.setVisibility(View.VISIBLE);
                tvIndexMyopia.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexRefraction.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexVision.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvIndexMyopia.setBackgroundResource(R.drawable.bg_gray_border_10);
                tvIndexRefraction.setBackgroundResource(R.drawable.bg_gray_border_10);
                tvIndexVision.setBackgroundResource(R.drawable.bg_theme_corner_10);
                break;
            case R.id.tv_one_index:
                // Passes the current selection as extras; before getMember succeeds these hold the
                // initial empty strings and the default birthday.
                startActivity(new Intent(mContext, IndexActivity.class).putExtra("person", person).putExtra("id", mId)
                        .putExtra("age", age)
                        .putExtra("sex", sex)
                        .putExtra("birthday", birthday));
                break;
            case R.id.rlayout_one_test:
                //去完善资料
                String userInfo = StaticLibs.getInstance(getActivity()).getUserInfo();
                if (!TextUtils.isEmpty(userInfo)) {
                    Gson gson = new Gson();
                    RootBean rootBean = gson.fromJson(userInfo, RootBean.class);
                    if (rootBean.getData().getUserInfo() != null) {
                        if (TextUtils.isEmpty(rootBean.getData().getUserInfo().getStatus()) || "0".equals(rootBean.getData().getUserInfo().getStatus())) {
                            Toast.makeText(mContext, "请先完善资料", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(mContext, CompleteInfoActivity.class));
                        } else {
                            MainEvent event = new MainEvent();
                            event.setType(1);
                            EventBus.getDefault().post(event);
                        }
                    }
                }
                break;
            case R.id.iv_one_shop:
                // The shop icon opens WebActivity with no extras.
                startActivity(new Intent(mContext, WebActivity.class));
                break;
            case R.id.llayout_one_record:
                // Opens ChoiceMemberActivity without passing the current selection.
                startActivity(new Intent(mContext, ChoiceMemberActivity.class));
                break;
            case R.id.llayout_one_member:
                startActivity(new Intent(mContext, HomeVipActivity.class));
                break;
            // The knowledge text and its layout share one destination.
            case R.id.tv_one_knowledge:
            case R.id.llayout_one_knowledge:
                startActivity(new Intent(mContext, ProtectKnowledgeActivity.class));
                break;
        }
    }

    /**
     * Runs each time the view is torn down, so the view-scoped setup from onCreateView is undone
     * while the fragment instance may remain.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the requests, sensor listener, view bindings and event subscription made while
        // the view existed.
        OkHttpUtils.getInstance().cancelTag(this);
        // Stops readings that would otherwise write into views that are about to be unbound.
        sensorManager.unregisterListener(listener);
        unbinder.unbind();
        // Matches the register in onCreateView, so a new view can register again without
        // duplication.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Unregisters the listener once more when the fragment itself is destroyed. sensorManager is
     * null when no view was ever created, hence the check.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sensorManager != null) {
            sensorManager.unregisterListener(listener);
        }
    }
}
