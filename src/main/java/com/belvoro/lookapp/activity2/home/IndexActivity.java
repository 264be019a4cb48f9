/*
 * Shows one member's eye-test results as a bar chart with status and advice text, a refraction
 * line chart and a vision line chart, over a day, week, month, year or all-age view. Each tab or
 * picked date sets queryTime, the server code in type and the view code in dateType, rebuilds the
 * shared x labels with initX, and posts requests whose Gson-parsed replies feed the three chart
 * builders. The member comes from intent extras, a serialized Mlist or the first getMember result,
 * and DialogPerson can switch it later. Handlers for the requests the tabs send compare type or
 * dateType with the current view and drop stale replies.
 */
package com.belvoro.lookapp.activity2.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.belvoro.lookapp.activity2.BaseActivity;
import com.belvoro.lookapp.activity2.DeviceTestHistoryActivity;
import com.belvoro.lookapp.bean.Chartbean;
import com.belvoro.lookapp.bean.MemberListBean;
import com.belvoro.lookapp.bean.Mlist;
import com.belvoro.lookapp.bean.QunGuanBean;
import com.belvoro.lookapp.popupwindow.DialogPerson;
import com.belvoro.lookapp.utils.BarChartManager;
import com.belvoro.lookapp.utils.FormulaUtils;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.UtilBox;
import com.belvoro.lookapp.utils.chart.LineChartUtil;
import com.belvoro.lookapp.utils.chart.MyFillFormatter;
import com.belvoro.lookapp.utils.chart.MyLineLegendRenderer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//首页
public class IndexActivity extends BaseActivity {


    /**
     * ButterKnife.bind in onCreate fills these view fields from the layout given by setBaseView;
     * the init and request methods all use them, so none of those may run before that bind.
     */
    @BindView(R.id.iv_index_back)
    ImageView ivIndexBack;
    @BindView(R.id.tv_index_title)
    TextView tvIndexTitle;
    @BindView(R.id.tv_index_more)
    TextView tvIndexMore;
    @BindView(R.id.tv_index_day)
    TextView tvIndexDay;
    @BindView(R.id.tv_index_week)
    TextView tvIndexWeek;
    @BindView(R.id.tv_index_month)
    TextView tvIndexMonth;
    @BindView(R.id.tv_index_year)
    TextView tvIndexYear;
    @BindView(R.id.barChart_index)
    BarChart barChartIndex;
    @BindView(R.id.tv_index_state)
    TextView tvIndexState;
    @BindView(R.id.tv_index_proposal)
    TextView tvIndexProposal;
    @BindView(R.id.tv_index_proposalTitle)
    TextView tvIndexProposalTitle;
    @BindView(R.id.chart_one_refraction)
    LineChart chartOneRefraction;
    @BindView(R.id.rlayout_one_refraction)
    RelativeLayout rlayoutOneRefraction;
    @BindView(R.id.tv_index_refraction)
    TextView tvIndexRefraction;
    @BindView(R.id.tv_index_myopia)
    TextView tvIndexMyopia;
    @BindView(R.id.tv_index_vision)
    TextView tvIndexVision;
    @BindView(R.id.chart_one_vision)
    LineChart chartOneVision;
    @BindView(R.id.rlayout_one_vision)
    RelativeLayout rlayoutOneVision;
    @BindView(R.id.tv_one_age)
    TextView tvOneAge;
    @BindView(R.id.llayout_one_refraction1)
    LinearLayout llayoutOneRefraction1;
    @BindView(R.id.llayout_one_refraction2)
    LinearLayout llayoutOneRefraction2;
    @BindView(R.id.sv_index)
    NestedScrollView svIndex;

    /**
     * Member handed to DeviceTestHistoryActivity. It stays null when no extras arrive and
     * getMember returns no members, and the DialogPerson callback creates one in that case.
     */
    private Mlist memberInfo;
    BarChartManager barChartManager;
    /**
     * Name of the current member, shown in tvIndexMore and handed to DialogPerson when it opens.
     */
    String person = "";
    /**
     * Reply handlers read this when a reply arrives, so it must match the view now on screen; "4"
     * also makes the DialogPerson callback send the all-age requests instead of the dated ones.
     */
    String dateType = "0";  //0:日,1:周,2:月,3:年,4:全年龄
    /**
     * Birth instant as a string of epoch milliseconds; both line-chart builders run Long.parseLong
     * on it to get the age in days, so it must be numeric by the time a chart is built. Each
     * member source in onCreate, getMember and the DialogPerson callback overwrites it.
     */
    String birthday = "967737600000";
    /**
     * Reference instant in milliseconds for the dated views: now for day and week, the first of
     * the month for month, the first of January for year, or the date picked in
     * ChoiceDateActivity. It is sent as the time parameter and anchors the age used by the
     * reference curves.
     */
    long queryTime = 0;   //查询时间
    /**
     * 24 × 60 × 60 × 1000; dividing a millisecond span by it gives whole days, e.g. a span of
     * 172800000 ms is 2 days.
     */
    long oneDay = 86400000;  //一天的毫秒时间
    /**
     * Member id sent as mid. While it is empty, every chart request method returns without sending
     * anything, so no chart loads until one of the member sources fills it.
     */
    String mId = "";
    /**
     * Period code sent to the server: "1" day, "2" week, "3" month, "4" year. The all-age tab also
     * sets "4", but its requests leave the parameter out. Each dated request copies it into
     * requestType so its reply can be matched against the value current when the reply lands.
     */
    String type = "1";

    /**
     * Bar chart x-axis, cached by initBarChart; initBarChartData installs the label formatter on
     * it, so initBarChart must run first.
     */
    XAxis xBarChartAxis;
    /**
     * Reused buffers for bar positions and heights, cleared at the start of each initBarChartData
     * call so values from the previous view do not carry over.
     */
    List<Float> xBarChartValues = new ArrayList<>();
    List<Float> yBarChartValue = new ArrayList<>();
    /**
     * Filled by initX and read both by the bar formatter and by LineChartUtil for the two line
     * charts, so all three charts share one label set per view.
     */
    List<String> xBarChartList = new ArrayList<>();  //x轴需要显示值

    /**
     * Age in days of the averaged point from quguangdu_10, or -1 when there is none or it falls
     * outside 1095 to 6570 days; -1 keeps the trend band and curve out of the all-age refraction
     * chart.
     */
    int x_ = -1;
    /**
     * Value paired with x_, taken from Y10; the trend formulas take it together with x_.
     */
    double y_;

    /**
     * Compared with the literal "男" to pick the B or G variant of each FormulaUtils trend call;
     * any other value, null or empty included, selects G.
     */
    String sex = "";
    /**
     * Stored into memberInfo by onCreate and by the DialogPerson callback.
     */
    private String age = "";


    /**
     * Binding must come before initView and initBarChart, which touch bound views, and initX(0)
     * builds the day labels before any reply can arrive. A non-empty person extra wins over a
     * memberInfo extra: the member is rebuilt from the id, birthday, sex and age extras, replacing
     * any Mlist passed in. With neither, getMember picks the first member and sends the day
     * requests from its callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // The day view starts at the current time, which is also the age anchor for the reference
        // curves.
        queryTime = System.currentTimeMillis();

        initView();

        initBarChart();

        initX(0);

        memberInfo = (Mlist) getIntent().getSerializableExtra("memberInfo");
        // This local shadows the field, so the field is set through this.person.
        String person = getIntent().getStringExtra("person");
        if (!TextUtils.isEmpty(person)) {
            this.person = person;
            memberInfo = new Mlist();
            tvIndexMore.setText(person);
            mId = getIntent().getStringExtra("id");
            birthday = getIntent().getStringExtra("birthday");
            sex = getIntent().getStringExtra("sex");
            age = getIntent().getStringExtra("age");

            this.type = "1";
            memberInfo.setMemberID(mId);
            memberInfo.setMemberName(person);
            memberInfo.setAge(getIntent().getStringExtra("age"));
            memberInfo.setSex(sex);

            // The three day-view requests are sent one after another without waiting; each reply
            // draws only its own chart, so the order in which they return does not matter.
            jinshifengxian(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
            quguangdu(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
            luoyanshili(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
        } else if (memberInfo != null) {
            this.person = memberInfo.getMemberName();
            tvIndexMore.setText(memberInfo.getMemberName());
            mId = memberInfo.getMemberID();
            birthday = memberInfo.getBirthday();
            sex = memberInfo.getSex();
            age = memberInfo.getAge();
            this.type = "1";

            jinshifengxian(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
            quguangdu(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
            luoyanshili(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));

        } else {
            getMember();
        }
    }

    /**
     * Calendar.MONTH counts from 0, hence the +1; both parts are zero-padded to two digits, e.g.
     * month 3 and day 7 give "03月07日".
     */
    private void initView() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        tvIndexTitle.setText((month < 10 ? ("0" + month + "月") : (month + "月")) + (day < 10 ? "0" + day : day) + "日");
    }

    /**
     * Sets the empty-state text on all three charts, wraps the bar chart in BarChartManager with a
     * blank description and keeps its x-axis for the formatter set later.
     */
    private void initBarChart() {

        //图表
        chartOneRefraction.setNoDataText("暂无数据");
        chartOneRefraction.setNoDataTextColor(Color.BLACK);

        chartOneVision.setNoDataText("暂无数据");
        chartOneVision.setNoDataTextColor(Color.BLACK);


        barChartIndex.setNoDataText("暂无数据");
        barChartIndex.setNoDataTextColor(Color.BLACK);

        barChartManager = new BarChartManager(barChartIndex);
        barChartManager.setDescription("");

        xBarChartAxis = barChartIndex.getXAxis();
    }

    /**
     * Clears and refills xBarChartList, so repeated taps never stack labels. Counts per mode: 24
     * for day, 7 weekday names, 31 for month, 12 for year and 16 for all-age. Only the month view,
     * the densest axis, tilts labels by -60 degrees; every other mode sets the angle back to 0 so
     * a tilt left from the month view does not remain.
     */
    private void initX(int type) {
        xBarChartList.clear();

        if (type == 0) {  //日
            barChartIndex.getXAxis().setLabelRotationAngle(0);
            chartOneRefraction.getXAxis().setLabelRotationAngle(0);
            chartOneVision.getXAxis().setLabelRotationAngle(0);
            for (int i = 0; i < 24; i++) {
                xBarChartList.add((i + 1) + "");
            }
        } else if (type == 1) {  //周
            barChartIndex.getXAxis().setLabelRotationAngle(0);
            chartOneRefraction.getXAxis().setLabelRotationAngle(0);
            chartOneVision.getXAxis().setLabelRotationAngle(0);

            for (int i = 0; i < 7; i++) {
                if (i == 0) xBarChartList.add("周一");
                else if (i == 1) xBarChartList.add("周二");
                else if (i == 2) xBarChartList.add("周三");
                else if (i == 3) xBarChartList.add("周四");
                else if (i == 4) xBarChartList.add("周五");
                else if (i == 5) xBarChartList.add("周六");
                else if (i == 6) xBarChartList.add("周日");

            }
        } else if (type == 2) {  //月
            barChartIndex.getXAxis().setLabelRotationAngle(-60);
            chartOneRefraction.getXAxis().setLabelRotationAngle(-60);
            chartOneVision.getXAxis().setLabelRotationAngle(-60);

            for (int i = 0; i < 31; i++) {
                xBarChartList.add((i + 1) + "");
            }
        } else if (type == 3) {  //年

            barChartIndex.getXAxis().setLabelRotationAngle(0);
            chartOneRefraction.getXAxis().setLabelRotationAngle(0);
            chartOneVision.getXAxis().setLabelRotationAngle(0);
            for (int i = 0; i < 12; i++) {
                xBarChartList.add((i + 1) + "");
            }
        } else if (type == 4) {  //全年龄

            barChartIndex.getXAxis().setLabelRotationAngle(0);
            chartOneRefraction.getXAxis().setLabelRotationAngle(0);
            chartOneVision.getXAxis().setLabelRotationAngle(0);
            // Ages 3 to 18 inclusive; position i on every chart maps to label i + 3, which the
            // all-age builders match by subtracting 3 years from each point.
            for (int i = 3; i < 19; i++) {
                xBarChartList.add(i + "");
            }
        }
    }

    /**
     * Heights follow X's length: a missing Y list or an empty entry becomes 0, and a present Y
     * list must hold at least as many entries as X. Positions are fixed at 24, 7, 12 or 16 for
     * day, week, year and all-age, while month uses X's length. The chart is redrawn only when
     * heights exist and both lists match; e.g. year with 12 X entries draws, with 10 it gives 12
     * positions against 10 heights and the previous bars stay.
     */
    private void initBarChartData(int type, Chartbean trend) {
        xBarChartValues.clear();
        yBarChartValue.clear();

        for (int i = 0; i < trend.getData().getX().size(); i++) {

            if (trend.getData().getY() != null) {
                String y = trend.getData().getY().get(i);
                if (!TextUtils.isEmpty(y)) {
                    yBarChartValue.add(Float.parseFloat(y));
                } else {
                    yBarChartValue.add(0f);
                }
            } else {
                yBarChartValue.add(0f);
            }
        }


        if (type == 0) {  //日
            for (int i = 0; i < 24; i++) {
                xBarChartValues.add((float) i);
            }
        } else if (type == 1) {  //周
            for (int i = 0; i < 7; i++) {
                xBarChartValues.add((float) i);
            }
        } else if (type == 2) {  //月
            // Month positions follow X's length rather than a fixed 31, so a 30-entry reply still
            // pairs 30 positions with 30 heights.
            for (int i = 0; i < trend.getData().getX().size(); i++) {
                xBarChartValues.add((float) (i));
            }
        } else if (type == 3) {  //年
            for (int i = 0; i < 12; i++) {
                xBarChartValues.add((float) i);
            }
        } else if (type == 4) {  //全年龄
            // The 16 positions line up with the 16 age labels built by initX(4).
            for (int i = 0; i < 16; i++) {
                xBarChartValues.add((float) i);
            }
        }

        // The position is cast to int and taken modulo the label count, so positions past the list
        // wrap; with 24 day labels, position 25 uses index 1, label "2".
        xBarChartAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) (value) % xBarChartList.size();
                return xBarChartList.get(index);
            }
        });
        if (yBarChartValue.size() != 0) {
            if (xBarChartValues.size() == yBarChartValue.size()) {
                barChartManager.showBarChart(xBarChartValues, yBarChartValue);
            }
        }

    }


    /**
     * Builds the refraction chart. dis is the member's age in days at queryTime, e.g. a span of
     * 3650 days gives dis 3650. Modes 0 to 3 read the four measured lists from urveData, which
     * must then be non-null; mode 4 reads trend instead and needs it non-null. Reference bounds
     * come from DiopterMax and DiopterMin, and mode 4 adds the trend band and curve built from x_
     * and y_.
     */
    private void initLineChartDataRefraction(int type, Chartbean urveData, QunGuanBean trend) {
        long dis = (queryTime - Long.parseLong(birthday)) / oneDay;

        // values0 and values1 are the upper and lower reference bounds, values2 to values5 the
        // four measured series, values6 to values8 the trend band and curve, values9 the
        // individual trend readings and values10 the averaged point.
        ArrayList<Entry> values0 = new ArrayList<>();
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        ArrayList<Entry> values3 = new ArrayList<>();
        ArrayList<Entry> values4 = new ArrayList<>();
        ArrayList<Entry> values5 = new ArrayList<>();
        ArrayList<Entry> values6 = new ArrayList<>();
        ArrayList<Entry> values7 = new ArrayList<>();
        ArrayList<Entry> values8 = new ArrayList<>();
        ArrayList<Entry> values9 = new ArrayList<>();
        ArrayList<Entry> values10 = new ArrayList<>();


        // Each measured list must be at least as long as X; an empty entry skips that point rather
        // than plotting 0, leaving a gap in that series.
        if (type != 4) {
            for (int i = 0; i < urveData.getData().getX().size(); i++) {
                String left = urveData.getData().getY_zuo().get(i);
                String right = urveData.getData().getY_you().get(i);
                String left_lu = urveData.getData().getY_zuo_lu().get(i);
                String right_lu = urveData.getData().getY_you_lu().get(i);

                if (!TextUtils.isEmpty(left)) {
                    values2.add(new Entry(i, Float.parseFloat(left)));
                }
                if (!TextUtils.isEmpty(right)) {
                    values3.add(new Entry(i, Float.parseFloat(right)));
                }
                if (!TextUtils.isEmpty(left_lu)) {
                    values4.add(new Entry(i, Float.parseFloat(left_lu)));
                }
                if (!TextUtils.isEmpty(right_lu)) {
                    values5.add(new Entry(i, Float.parseFloat(right_lu)));
                }
            }
        } else {
            for (int i = 0; i < trend.getData().getX().size(); i++) {
                String x = trend.getData().getX().get(i);
                // X is a day count placed at X/365 - 3 years, so 1460 days lands at 1.0, under
                // label "4". Points at or under 1095 days are dropped, and a kept X needs a
                // parseable Y at the same index.
                if (!TextUtils.isEmpty(x) && (Integer.parseInt(x) > 365 * 3)) {  //大于三岁
                    values9.add(new Entry((float) (Integer.parseInt(x) / 365.0 - 3), Float.parseFloat(trend.getData().getY().get(i))));
                }
            }
            // X10 and Y10 give one extra point with the same three-year filter, later drawn as a
            // larger dot by set10.
            String x10 = trend.getData().getX10();
            if (!TextUtils.isEmpty(x10) && (Integer.parseInt(x10) > 365 * 3)) {  //大于三岁
                values10.add(new Entry((float) (Integer.parseInt(x10) / 365.0 - 3), Float.parseFloat(trend.getData().getY10())));
            }
        }

        // Reference bounds per mode: day holds one age for all 24 points, week and month step one
        // day per point, year steps 30 days per month, and all-age evaluates at (i + 3) × 365
        // days, e.g. i = 0 is 1095 days.
        if (type == 0) {  //日
            for (int i = 0; i < 24; i++) {
                values0.add(new Entry(i, (float) FormulaUtils.DiopterMax((int) dis)));
                values1.add(new Entry(i, (float) FormulaUtils.DiopterMin((int) dis)));
            }
        } else if (type == 1) {  //周

            for (int i = 0; i < 7; i++) {

                values0.add(new Entry(i, (float) FormulaUtils.DiopterMax((int) dis + i)));
                values1.add(new Entry(i, (float) FormulaUtils.DiopterMin((int) dis + i)));
            }
        } else if (type == 2) {  //月

            for (int i = 0; i < urveData.getData().getX().size(); i++) {

                values0.add(new Entry(i, (float) FormulaUtils.DiopterMax((int) dis + i)));
                values1.add(new Entry(i, (float) FormulaUtils.DiopterMin((int) dis + i)));
            }

        } else if (type == 3) {  //年
            for (int i = 0; i < 12; i++) {

                values0.add(new Entry(i, (float) FormulaUtils.DiopterMax((int) dis + i * 30)));
                values1.add(new Entry(i, (float) FormulaUtils.DiopterMin((int) dis + i * 30)));
            }
        } else if (type == 4) {  //全年龄
            for (int i = 0; i < 16; i++) {
                values0.add(new Entry(i, (float) FormulaUtils.DiopterMax((i + 3) * 365)));
                values1.add(new Entry(i, (float) FormulaUtils.DiopterMin((i + 3) * 365)));
            }

            // Day thresholds for the start of the trend band, its right edge and the start of the
            // middle curve, from the sex-specific formulas; below they are divided by 365 to
            // compare with years. With x_ = -1 they are still computed, but set6 to set8 are not
            // added.
            double x_LT = "男".equals(sex) ? FormulaUtils.TrendLeftB(x_, y_) : FormulaUtils.TrendLeftG(x_, y_);
            double x_RT = "男".equals(sex) ? FormulaUtils.TrendRightB(x_, y_) : FormulaUtils.TrendRightG(x_, y_);
            double x_M = "男".equals(sex) ? FormulaUtils.TrendMiddleB(x_, y_) : FormulaUtils.TrendMiddleG(x_, y_);

            // Steps ages 3 to just under 18 years in 0.2-year increments; each step is re-parsed
            // through UtilBox.ddf1 so the position uses that format's rounding instead of the
            // running sum of 0.2s.
            for (double i1 = 0; i1 < 15; i1 += 0.2) {
                double i = Double.parseDouble(UtilBox.ddf1.format(i1));

                // Between the left and right thresholds set6 follows the Y_Up curve and set7 the
                // Y_Left curve.
                if ((3 + i >= x_LT / 365) && (3 + i <= x_RT / 365)) {

                    values6.add(new Entry((float) i, "男".equals(sex) ? (float) FormulaUtils.Y_Up_B(365 * (3 + i)) : (float) FormulaUtils.Y_Up_G(365 * (3 + i))));
                    values7.add(new Entry((float) i, "男".equals(sex) ? (float) FormulaUtils.Y_Left_B(365 * (3 + i), x_, y_) : (float) FormulaUtils.Y_Left_G(365 * (3 + i), x_, y_)));
                }

                // From the right threshold on, set6 switches to the Y_Right curve while set7 stays
                // on Y_Left.
                if (3 + i >= x_RT / 365) {

                    if ("男".equals(sex)) {
                        UtilBox.Log("7x" + i + "  y" + (float) FormulaUtils.Y_Left_B(365 * (3 + i), x_, y_));
                        values6.add(new Entry((float) i, (float) FormulaUtils.Y_Right_B(365 * (3 + i), x_, y_)));
                        values7.add(new Entry((float) i, (float) FormulaUtils.Y_Left_B(365 * (3 + i), x_, y_)));
                    } else {
                        values6.add(new Entry((float) i, (float) FormulaUtils.Y_Right_G(365 * (3 + i), x_, y_)));
                        values7.add(new Entry((float) i, (float) FormulaUtils.Y_Left_G(365 * (3 + i), x_, y_)));
                    }
                }

                // set8 starts at the middle threshold and runs to the end of the age range.
                if (3 + i >= x_M / 365) {
                    if ("男".equals(sex)) {
                        values8.add(new Entry((float) i, (float) FormulaUtils.Y_B(365 * (3 + i), x_, y_)));
                    } else {
                        values8.add(new Entry((float) i, (float) FormulaUtils.Y_G(365 * (3 + i), x_, y_)));
                    }
                }

            }

        }

        // A fresh MyLineLegendRenderer replaces the chart's renderer on each build, coloured with
        // the trend colour in all-age mode and the reference colour otherwise.
        if (type == 4) {
            MyLineLegendRenderer mTrendRenderer = new MyLineLegendRenderer(chartOneRefraction, chartOneRefraction.getAnimator(), chartOneRefraction.getViewPortHandler());
            mTrendRenderer.setColor(ContextCompat.getColor(mContext, R.color.chartTrend));
            chartOneRefraction.setRenderer(mTrendRenderer);
        } else {
            MyLineLegendRenderer mRenderer = new MyLineLegendRenderer(chartOneRefraction, chartOneRefraction.getAnimator(), chartOneRefraction.getViewPortHandler());
            mRenderer.setColor(ContextCompat.getColor(mContext, R.color.chartReference));
            chartOneRefraction.setRenderer(mRenderer);
        }

        // Upper reference line. Outside all-age mode it is filled, with set1 passed to
        // MyFillFormatter as its fill reference; in all-age mode neither the fill nor the
        // formatter is set.
        LineDataSet set0 = new LineDataSet(values0, "");
        set0.setColor(ContextCompat.getColor(mContext, R.color.chartReference));
        set0.setLineWidth(1f);
        set0.setDrawCircles(false);
        set0.setHighlightEnabled(false);
        if (type == 4) {
            set0.setDrawFilled(false);
        } else {
            set0.setDrawFilled(true);
        }
        set0.setDrawValues(false);
        set0.setMode(LineDataSet.Mode.LINEAR);

        LineDataSet set1 = new LineDataSet(values1, "");
        set1.setColor(ContextCompat.getColor(mContext, R.color.chartReference));
        set1.setLineWidth(1f);
        set1.setDrawCircles(false);
        set1.setHighlightEnabled(false);
        set1.setDrawFilled(false);
        set1.setDrawValues(false);
        set1.setMode(LineDataSet.Mode.LINEAR);

        if (type != 4) {
            set0.setFillFormatter(new MyFillFormatter(set1));
        }
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        sets.add(set0);
        sets.add(set1);


        // Trend lines are added only in all-age mode with a valid x_; set6 is filled with set7 as
        // its fill reference, and set8 is the thicker single curve.
        if (type == 4 && x_ != -1) {

            LineDataSet set6 = new LineDataSet(values6, "");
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


            LineDataSet set8 = new LineDataSet(values8, "");
            set8.setColor(ContextCompat.getColor(mContext, R.color.chartTrend));
            set8.setLineWidth(1f);
            set8.setDrawCircles(false);
            set8.setHighlightEnabled(false);
            set8.setDrawFilled(false);
            set8.setDrawValues(false);
            set8.setMode(LineDataSet.Mode.LINEAR);

            sets.add(set6);
            sets.add(set7);
            sets.add(set8);
        }


        // Each measured series is added only when it has at least one point, so a series with no
        // readings adds no data set.
        if (values2.size() != 0) {
            LineDataSet set2 = new LineDataSet(values2, "");
            set2.setColor(ContextCompat.getColor(mContext, R.color.chartLeft));
            set2.setLineWidth(1f);
            set2.setCircleColor(ContextCompat.getColor(mContext, R.color.chartLeft));
            set2.setCircleRadius(3f);
            set2.setDrawCircles(true);
            set2.setHighlightEnabled(false);
            set2.setValueTextSize(12f);
            set2.setDrawValues(false);
            set2.setValueTextColor(ContextCompat.getColor(mContext, R.color.chartLeft));
            set2.setDrawFilled(false);
            set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            sets.add(set2);
        }

        if (values3.size() != 0) {
            LineDataSet set3 = new LineDataSet(values3, "");
            set3.setColor(ContextCompat.getColor(mContext, R.color.chartRight));
            set3.setLineWidth(1f);
            set3.setCircleColor(ContextCompat.getColor(mContext, R.color.chartRight));
            set3.setCircleRadius(3f);
            set3.setDrawCircles(true);
            set3.setHighlightEnabled(false);
            set3.setValueTextSize(12f);
            set3.setDrawValues(false);
            set3.setValueTextColor(ContextCompat.getColor(mContext, R.color.chartRight));
            set3.setDrawFilled(false);
            set3.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            sets.add(set3);
        }

        if (values4.size() != 0) {
            LineDataSet set4 = new LineDataSet(values4, "");
            set4.setColor(ContextCompat.getColor(mContext, R.color.chartLeftLu));
            set4.setLineWidth(1f);
            set4.setCircleColor(ContextCompat.getColor(mContext, R.color.chartLeftLu));
            set4.setCircleRadius(3f);
            set4.setDrawCircles(true);
            set4.setHighlightEnabled(false);
            set4.setValueTextSize(12f);
            set4.setDrawValues(false);
            set4.setValueTextColor(ContextCompat.getColor(mContext, R.color.chartLeftLu));
            set4.setDrawFilled(false);
            set4.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            sets.add(set4);
        }

        if (values5.size() != 0) {
            LineDataSet set5 = new LineDataSet(values5, "");
            set5.setColor(ContextCompat.getColor(mContext, R.color.chartRightLu));
            set5.setLineWidth(1f);
            set5.setCircleColor(ContextCompat.getColor(mContext, R.color.chartRightLu));
            set5.setCircleRadius(3f);
            set5.setDrawCircles(true);
            set5.setHighlightEnabled(false);
            set5.setValueTextSize(12f);
            set5.setDrawValues(false);
            set5.setValueTextColor(ContextCompat.getColor(mContext, R.color.chartRightLu));
            set5.setDrawFilled(false);
            set5.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            sets.add(set5);
        }

        // The line colour is transparent, so set9 shows only small dots for the individual
        // readings; set10 below does the same for the averaged point with a larger dot.
        if (values9.size() != 0) {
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
            sets.add(set9);
        }

        if (values10.size() != 0) {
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
            sets.add(set10);
        }


        // xBarChartList must already match the mode here; the tab handlers call initX before
        // sending requests, and onActivityResult keeps the same view, so its labels still fit.
        LineChartUtil.initLineChart(chartOneRefraction, sets, xBarChartList, 6, -10);

    }


    /**
     * Builds the vision chart the same way but without trend lines. Every mode, all-age included,
     * reads the four measured lists from trend at positions 0 upward, and each list must be at
     * least as long as X. Reference bounds come from VisionMax and VisionMin: day, week and month
     * keep one age for every point, year steps 30 days per month, and all-age uses (i + 3) × 365
     * days.
     */
    private void initLineChartDataVision(int type, Chartbean trend) {
        long dis = (queryTime - Long.parseLong(birthday)) / oneDay;

        ArrayList<Entry> values0 = new ArrayList<>();
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        ArrayList<Entry> values3 = new ArrayList<>();
        ArrayList<Entry> values4 = new ArrayList<>();
        ArrayList<Entry> values5 = new ArrayList<>();


        for (int i = 0; i < trend.getData().getX().size(); i++) {
            String left = trend.getData().getY_zuo().get(i);
            String right = trend.getData().getY_you().get(i);
            String left_lu = trend.getData().getY_zuo_lu().get(i);
            String right_lu = trend.getData().getY_you_lu().get(i);


            if (!TextUtils.isEmpty(left)) {
                values2.add(new Entry(i, Float.parseFloat(left)));
            }
            if (!TextUtils.isEmpty(right)) {
                values3.add(new Entry(i, Float.parseFloat(right)));
            }

            if (!TextUtils.isEmpty(left_lu)) {
                values4.add(new Entry(i, Float.parseFloat(left_lu)));
            }
            if (!TextUtils.isEmpty(right_lu)) {
                values5.add(new Entry(i, Float.parseFloat(right_lu)));
            }
        }

        if (type == 0) {  //日
            for (int i = 0; i < 24; i++) {
                values0.add(new Entry(i, (float) FormulaUtils.VisionMax((int) dis)));
                values1.add(new Entry(i, (float) FormulaUtils.VisionMin((int) dis)));
            }
        } else if (type == 1) {  //周

            for (int i = 0; i < 7; i++) {
                values0.add(new Entry(i, (float) FormulaUtils.VisionMax((int) dis)));
                values1.add(new Entry(i, (float) FormulaUtils.VisionMin((int) dis)));
            }
        } else if (type == 2) {  //月

            for (int i = 0; i < trend.getData().getX().size(); i++) {

                values0.add(new Entry(i, (float) FormulaUtils.VisionMax((int) dis)));
                values1.add(new Entry(i, (float) FormulaUtils.VisionMin((int) dis)));
            }
        } else if (type == 3) {  //年
            for (int i = 0; i < 12; i++) {

                values0.add(new Entry(i, (float) FormulaUtils.VisionMax((int) dis + i * 30)));
                values1.add(new Entry(i, (float) FormulaUtils.VisionMin((int) dis + i * 30)));
            }
        } else if (type == 4) {  //全年龄
            for (int i = 0; i < 16; i++) {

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

        // Unlike the refraction chart, the upper line here is filled in every mode, with set1 as
        // its fill reference.
        set0.setFillFormatter(new MyFillFormatter(set1));


        MyLineLegendRenderer mRenderer = new MyLineLegendRenderer(chartOneVision, chartOneVision.getAnimator(), chartOneVision.getViewPortHandler());
        mRenderer.setColor(Color.parseColor("#0202E4"));
        chartOneVision.setRenderer(mRenderer);

        ArrayList<ILineDataSet> sets = new ArrayList<>();
        sets.add(set0);
        sets.add(set1);

        if (values2.size() != 0) {
            LineDataSet set2 = new LineDataSet(values2, "");
            set2.setColor(ContextCompat.getColor(mContext, R.color.chartLeft));
            set2.setLineWidth(1f);
            set2.setCircleColor(ContextCompat.getColor(mContext, R.color.chartLeft));
            set2.setCircleRadius(3f);
            set2.setDrawCircles(true);
            set2.setHighlightEnabled(false);
            set2.setValueTextSize(12f);
            set2.setDrawValues(false);
            set2.setValueTextColor(ContextCompat.getColor(mContext, R.color.chartLeft));
            set2.setDrawFilled(false);
            set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            sets.add(set2);
        }
        if (values3.size() != 0) {
            LineDataSet set3 = new LineDataSet(values3, "");
            set3.setColor(ContextCompat.getColor(mContext, R.color.chartRight));
            set3.setLineWidth(1f);
            set3.setCircleColor(ContextCompat.getColor(mContext, R.color.chartRight));
            set3.setCircleRadius(3f);
            set3.setDrawCircles(true);
            set3.setHighlightEnabled(false);
            set3.setValueTextSize(12f);
            set3.setDrawValues(false);
            set3.setValueTextColor(ContextCompat.getColor(mContext, R.color.chartRight));
            set3.setDrawFilled(false);
            set3.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            sets.add(set3);
        }

        if (values4.size() != 0) {
            LineDataSet set4 = new LineDataSet(values4, "");
            set4.setColor(ContextCompat.getColor(mContext, R.color.chartLeftLu));
            set4.setLineWidth(1f);
            set4.setCircleColor(ContextCompat.getColor(mContext, R.color.chartLeftLu));
            set4.setCircleRadius(3f);
            set4.setDrawCircles(true);
            set4.setHighlightEnabled(false);
            set4.setValueTextSize(12f);
            set4.setDrawValues(false);
            set4.setValueTextColor(ContextCompat.getColor(mContext, R.color.chartLeftLu));
            set4.setDrawFilled(false);
            set4.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            sets.add(set4);
        }
        if (values5.size() != 0) {
            LineDataSet set5 = new LineDataSet(values5, "");
            set5.setColor(ContextCompat.getColor(mContext, R.color.chartRightLu));
            set5.setLineWidth(1f);
            set5.setCircleColor(ContextCompat.getColor(mContext, R.color.chartRightLu));
            set5.setCircleRadius(3f);
            set5.setDrawCircles(true);
            set5.setHighlightEnabled(false);
            set5.setValueTextSize(12f);
            set5.setDrawValues(false);
            set5.setValueTextColor(ContextCompat.getColor(mContext, R.color.chartRightLu));
            set5.setDrawFilled(false);
            set5.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            sets.add(set5);
        }

        LineChartUtil.initLineChart(chartOneVision, sets, xBarChartList, (float) 1.3, (float) 0.1);

    }

    /**
     * Single handler for all tabs and buttons. Period tabs set queryTime, the title, type and
     * labels, send the requests, then set dateType, which the reply handlers read once their
     * replies arrive. The last three cases only switch which chart panel is visible and restyle
     * their buttons.
     */
    @OnClick({R.id.iv_index_back, R.id.tv_index_title, R.id.tv_index_more, R.id.tv_index_day, R.id.tv_index_week, R.id.tv_index_month, R.id.tv_index_year, R.id.tv_index_myopia, R.id.tv_index_refraction, R.id.tv_index_vision, R.id.tv_one_age,R.id.test_result_history_ll})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.test_result_history_ll:

                // memberInfo can still be null here if no member was ever loaded.
                startActivity(new Intent(mContext, DeviceTestHistoryActivity.class).putExtra("memberInfo",memberInfo));
                break;
            case R.id.iv_index_back:

                finish();
                break;
            case R.id.tv_index_title:

                // Request code 0 is the one onActivityResult acts on; the picked date is then
                // applied according to dateType.
                startActivityForResult(new Intent(mContext, ChoiceDateActivity.class), 0);

                break;
            case R.id.tv_index_more:

                // The callback replaces all member fields, then reloads: in all-age mode the three
                // all-age requests, otherwise the dated requests with the current type and
                // queryTime, so the view and period stay as they were.
                new DialogPerson(mContext, person, new DialogPerson.onDialogPersonClickListener() {
                    @Override
                    public void onClick(String mPerson, String mBirthday, String id, String sex, String age) {
                        person = mPerson;
                        birthday = mBirthday;

                        tvIndexMore.setText(person);
                        IndexActivity.this.sex = sex;
                        IndexActivity.this.age = age;
                        mId = id;
                        // memberInfo is normally set in onCreate or by a successful getMember;
                        // otherwise a new one is created here.
                        if (memberInfo == null) {
                            memberInfo = new Mlist();
                        }
                        memberInfo.setMemberID(mId);
                        memberInfo.setMemberName(person);
                        memberInfo.setAge(IndexActivity.this.age);
                        memberInfo.setSex(IndexActivity.this.sex);
                        if ("4".equals(dateType)) {
                            jinshifengxian318();
                            luoyanshili318();
                            quguangdu_10();
                        } else {
                            jinshifengxian(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                            quguangdu(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                            luoyanshili(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                        }
                    }
                });
                break;
            case R.id.tv_index_day:
                // Clicking the title opens the date picker; the all-age tab disables that, so each
                // dated tab enables it again.
                tvIndexTitle.setClickable(true);


                // The day view goes back to the current moment, dropping any date picked earlier.
                queryTime = System.currentTimeMillis();
                tvIndexTitle.setText(UtilBox.getDataStr(queryTime, "MM月dd日"));
                type = "1";
                initX(0);

                jinshifengxian(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                quguangdu(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                luoyanshili(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));

                dateType = "0";

                // Selected tab: white text on the theme background; the others go grey on
                // transparent. Day and all-age use rounded end drawables, the middle tabs a plain
                // theme colour.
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

                llayoutOneRefraction1.setVisibility(View.VISIBLE);
                llayoutOneRefraction2.setVisibility(View.GONE);

                break;
            case R.id.tv_index_week:
                tvIndexTitle.setClickable(true);


                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. week_ steps back to the
                // Sunday before the Monday of the current week.
                Calendar calendar = Calendar.getInstance();

                //获取系统的星期
                int week = calendar.get(Calendar.DAY_OF_WEEK);

                // queryTime stays at now rather than at the week start, so the server receives
                // today's date with type "2".
                queryTime = System.currentTimeMillis();
                long week_ = 0;
                if (week == 1) {  //周日
                    week_ = System.currentTimeMillis() - oneDay * 7;
                } else if (week == 2) { //周一
                    week_ = System.currentTimeMillis() - oneDay;
                } else if (week == 3) { //周二
                    week_ = System.currentTimeMillis() - oneDay * 2;
                } else if (week == 4) { //周三
                    week_ = System.currentTimeMillis() - oneDay * 3;
                } else if (week == 5) { //周四
                    week_ = System.currentTimeMillis() - oneDay * 4;
                } else if (week == 6) { //周五
                    week_ = System.currentTimeMillis() - oneDay * 5;
                } else if (week == 7) { //周六
                    week_ = System.currentTimeMillis() - oneDay * 6;
                }
                // Title spans week_ + 1 day to week_ + 7 days. On a Wednesday (4) week_ is three
                // days back, a Sunday, so the title runs Monday to the coming Sunday; on a Sunday
                // (1) week_ is seven days back and the range ends today.
                tvIndexTitle.setText(UtilBox.getDataStr(week_ + oneDay, "MM月dd日") + "-" + UtilBox.getDataStr(week_ + oneDay * 7, "MM月dd日"));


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
            case R.id.tv_index_month:
                tvIndexTitle.setClickable(true);


                // queryTime becomes the stamp dateToStamp returns for the first of the current
                // month; on ParseException it keeps its previous value.
                try {
                    queryTime = UtilBox.dateToStamp(UtilBox.getDataStr(System.currentTimeMillis(), "yyyy-MM") + "-01");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tvIndexTitle.setText(UtilBox.getDataStr(System.currentTimeMillis(), "yyyy年MM月"));

                UtilBox.Log("月" + queryTime);

                type = "3";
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
            case R.id.tv_index_year:
                tvIndexTitle.setClickable(true);


                try {
                    // Same pattern for the year: the stamp for the first of January of the current
                    // year, or the previous value on ParseException.
                    queryTime = UtilBox.dateToStamp(UtilBox.getDataStr(System.currentTimeMillis(), "yyyy") + "-01-01");

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tvIndexTitle.setText(UtilBox.getDataStr(System.currentTimeMillis(), "yyyy年"));
                UtilBox.Log("年" + queryTime);

                // Server code "4" is the year period; the all-age tab sets the same value.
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
            case R.id.tv_one_age:
                // All-age has no date to pick, so the title is made unclickable. type is set to
                // "4" though the all-age requests send only mid.
                tvIndexTitle.setText("全年龄");
                tvIndexTitle.setClickable(false);

                type = "4";

                initX(4);
                // These three replies are accepted only while dateType is "4"; quguangdu_10's
                // reply also builds the all-age refraction chart, since no separate refraction
                // request is sent here.
                jinshifengxian318();
                luoyanshili318();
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
                // The all-age view swaps llayoutOneRefraction1 for llayoutOneRefraction2; every
                // dated tab swaps them back.
                llayoutOneRefraction1.setVisibility(View.GONE);
                llayoutOneRefraction2.setVisibility(View.VISIBLE);

                break;
            case R.id.tv_index_myopia:

                // Hides both line-chart panels and marks this button as selected, while the other
                // two take the grey border.
                rlayoutOneRefraction.setVisibility(View.GONE);
                rlayoutOneVision.setVisibility(View.GONE);

                tvIndexMyopia.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvIndexRefraction.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexVision.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexMyopia.setBackgroundResource(R.drawable.bg_theme_corner_10);
                tvIndexRefraction.setBackgroundResource(R.drawable.bg_gray_border_10);
                tvIndexVision.setBackgroundResource(R.drawable.bg_gray_border_10);
                break;
            case R.id.tv_index_refraction:
                // Shows only the refraction panel and marks its button as selected.
                rlayoutOneRefraction.setVisibility(View.VISIBLE);
                rlayoutOneVision.setVisibility(View.GONE);

                tvIndexMyopia.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexRefraction.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvIndexVision.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexMyopia.setBackgroundResource(R.drawable.bg_gray_border_10);
                tvIndexRefraction.setBackgroundResource(R.drawable.bg_theme_corner_10);
                tvIndexVision.setBackgroundResource(R.drawable.bg_gray_border_10);
                break;
            case R.id.tv_index_vision:
                // Shows only the vision panel and marks its button as selected.
                rlayoutOneRefraction.setVisibility(View.GONE);
                rlayoutOneVision.setVisibility(View.VISIBLE);

                tvIndexMyopia.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexRefraction.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                tvIndexVision.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvIndexMyopia.setBackgroundResource(R.drawable.bg_gray_border_10);
                tvIndexRefraction.setBackgroundResource(R.drawable.bg_gray_border_10);
                tvIndexVision.setBackgroundResource(R.drawable.bg_theme_corner_10);
                break;
        }
    }

    /**
     * Fetches the averaged point for the all-age refraction chart, and the reply is dropped unless
     * dateType is still "4". X10 is a day count kept only between 1095 (3 × 365) and 6570 (18 ×
     * 365); e.g. "4000" stays, "800" becomes -1. Y10 is parsed whenever X10 is non-empty, even if
     * x_ is then reset. The whole bean is passed as trend, so its X and Y lists become the scatter
     * dots.
     */
    private void quguangdu_10() {
        if (!TextUtils.isEmpty(mId)) {

            Map<String, String> map = new HashMap<>();
            map.put("mid", mId);

            UtilBox.Log("最近10次的屈光测试结果的平均值" + map);

            OkHttpUtils
                    .post()
                    .url(MyUrl.quguangdu_y10)
                    .params(map)
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            UtilBox.TER(mContext);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            UtilBox.Log("最近10次的屈光测试结果的平均值" + response);
                            QunGuanBean qunGuanBean = new Gson().fromJson(response, QunGuanBean.class);
                            // Non-zero result codes end here without a message, unlike the other
                            // chart requests.
                            if (qunGuanBean.getResultCode() == 0) {
                                if (!"4".equals(dateType)) {
                                    return;
                                }
                                String x10 = qunGuanBean.getData().getX10();
                                String y10 = qunGuanBean.getData().getY10();
                                if (!TextUtils.isEmpty(x10)) {

                                    x_ = Integer.parseInt(x10);

                                    if (x_ < 365 * 3 || x_ > 6570) { //不在三到十八岁之间
                                        x_ = -1;
                                    }
                                    y_ = Double.parseDouble(y10);
                                } else {
                                    x_ = -1;
                                }

                                initLineChartDataRefraction(4, null, qunGuanBean);
                            }
                        }
                    });
        }
    }


    /**
     * Loads the member list with an empty status filter and takes the first member; on success it
     * sends the day-view requests with the queryTime set in onCreate. With no members the member
     * label is hidden and mId stays empty, so no chart request follows.
     */
    private void getMember() {
        Map<String, String> map = new HashMap<>();
        map.put("status", "");

        UtilBox.Log("成员" + map);
        OkHttpUtils
                .post()
                .url(MyUrl.getMember)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("成员" + response);
                        MemberListBean memberListBean = new Gson().fromJson(response, MemberListBean.class);
                        if (memberListBean.getResultCode() == 0) {
                            if (memberListBean.getData().getMlist().size() > 0) {
                                // A fresh Mlist is built from the first entry's id, name, age and
                                // sex; the birthday goes only to the birthday field.
                                memberInfo = new Mlist();
                                MemberListBean.DataBean.MlistBean mlistBean = memberListBean.getData().getMlist().get(0);
                                memberInfo.setMemberID(mlistBean.getMemberID());
                                memberInfo.setMemberName(mlistBean.getMemberName());
                                memberInfo.setAge(mlistBean.getAge());
                                memberInfo.setSex(mlistBean.getSex());
                                person = mlistBean.getMemberName();
                                tvIndexMore.setText(person);
                                mId = mlistBean.getMemberID();
                                birthday = mlistBean.getBirthday();
                                sex = mlistBean.getSex();
                                type = "1";

                                jinshifengxian(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                                quguangdu(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                                luoyanshili(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                            } else {
                                tvIndexMore.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Applies a date from ChoiceDateActivity according to the active view: day and week use the
     * picked instant, while month and year snap it to the first of the month or year. dateType "4"
     * has no branch, and the title that opens the picker is disabled in that view.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (data != null) {
                // The picker returns a "yyyy-MM-dd" string, turned into milliseconds by
                // UtilBox.getTime with that pattern.
                long time = UtilBox.getTime(data.getStringExtra("date"), "yyyy-MM-dd");
                if ("0".equals(dateType)) {
                    queryTime = time;
                    tvIndexTitle.setText(UtilBox.getDataStr(time, "MM月dd日"));
                    type = "1";

                    jinshifengxian(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                    quguangdu(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                    luoyanshili(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                } else if ("1".equals(dateType)) {
                    // queryTime is the picked date itself; only the title is computed from that
                    // week's Monday to Sunday, using the same stepping as the week tab.
                    queryTime = time;

                    Calendar calendar = Calendar.getInstance();  //实例化一个日历
                    calendar.setTime(new Date(time));  //要计算你想要的时间，把当前的时间给日历。
                    int week = calendar.get(Calendar.DAY_OF_WEEK);  //从日历中取出这个时间是一周中的第几天，
                    long week_ = 0;

                    if (week == 1) {  //周日
                        week_ = time - oneDay * 7;
                    } else if (week == 2) { //周一
                        week_ = time - oneDay;
                    } else if (week == 3) { //周二
                        week_ = time - oneDay * 2;
                    } else if (week == 4) { //周三
                        week_ = time - oneDay * 3;
                    } else if (week == 5) { //周四
                        week_ = time - oneDay * 4;
                    } else if (week == 6) { //周五
                        week_ = time - oneDay * 5;
                    } else if (week == 7) { //周六
                        week_ = time - oneDay * 6;
                    }
                    tvIndexTitle.setText(UtilBox.getDataStr(week_ + oneDay, "MM月dd日") + "-" + UtilBox.getDataStr(week_ + oneDay * 7, "MM月dd日"));
                    type = "2";

                    jinshifengxian(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                    quguangdu(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                    luoyanshili(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));

                } else if ("2".equals(dateType)) {
                    tvIndexTitle.setText(UtilBox.getDataStr(time, "yyyy年MM月"));
                    try {
                        queryTime = UtilBox.dateToStamp(UtilBox.getDataStr(time, "yyyy-MM") + "-01");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    type = "3";

                    jinshifengxian(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                    quguangdu(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                    luoyanshili(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                } else if ("3".equals(dateType)) {
                    tvIndexTitle.setText(UtilBox.getDataStr(time, "yyyy年"));
                    try {
                        queryTime = UtilBox.dateToStamp(UtilBox.getDataStr(time, "yyyy") + "-01-01");

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    type = "4";

                    jinshifengxian(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                    quguangdu(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                    luoyanshili(UtilBox.getDataStr(queryTime, "yyyy-MM-dd"));
                }

            }
        }
    }

    //近视风险直方图
    private void jinshifengxian(String time) {
        // Posts mid, type and time, and fills the bar chart, the status line and the advice text.
        // requestType freezes type at send time; a reply is dropped if type has changed since or
        // the all-age view is open. Status thresholds are checked top down: 1 or more, then -1,
        // -1.5, -2 and -2.5, else the last case; e.g. -1.2 fails the -1 test and matches the -1.5
        // branch. An empty status clears the advice.
        if (!TextUtils.isEmpty(mId)) {

            Map<String, String> map = new HashMap<>();
            map.put("mid", mId);
            map.put("type", type);
            map.put("time", time);

            UtilBox.Log("近视风险直方图" + map);

            final String requestType = type;
            OkHttpUtils
                    .post()
                    .url(MyUrl.jinshifengxian)
                    .params(map)
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            UtilBox.TER(mContext);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            UtilBox.Log("近视风险直方图" + response);
                            Chartbean curve = new Gson().fromJson(response, Chartbean.class);
                            if (curve.getResultCode() == 0) {
                                if (!requestType.equals(type) || "4".equals(dateType)) {
                                    return;
                                }

                                // When non-empty, status must be numeric, since each comparison
                                // below parses it again with Double.parseDouble.
                                String status = curve.getData().getStatus();
                                if (TextUtils.isEmpty(status)) {
                                    tvIndexState.setText("状态 : ");
                                    tvIndexProposal.setText("");
                                } else {
                                    if (Double.parseDouble(status) >= 1) {
                                        tvIndexState.setText("状态 : 有远视风险");
                                        tvIndexProposal.setText("远视负荷一级预警：远视程度偏高，请密切关注孩子视力状态，如果有看近处时眼睛累、眼睛胀，或伴随裸眼视力低于正常范围等情况，请及时到当地专业视光机构或其它正规医疗机构眼科就诊检查。");
                                    } else if (Double.parseDouble(status) >= -1) {
                                        tvIndexState.setText("状态 : 视力正常");
                                        tvIndexProposal.setText("保护视力健康提示：很棒！视力健康状态良好，现在有充足的远视储备缓冲近视风险，良好的视力需要良好的习惯去坚持，为了保持孩子的视力健康，请继续保持良好的读写姿态、行为习惯和饮食习惯，坚持每周3次以上监测，并记录视力健康行为；每周填写一次调查问卷，关注指数波动，防患于未然。");
                                    } else if (Double.parseDouble(status) >= -1.5) {
                                        tvIndexState.setText("状态 : 视力下降");
                                        tvIndexProposal.setText("假性近视一级预警：视力健康状态基本良好，但是开始出现不良的波动，远视储备开始出现透支。请关注孩子的环境光照、读写姿态、行为习惯和饮食习惯，督促减少近距离用眼持续时间，增加户外活动。每周填写一次调查问卷，及时掌握视力变化动态。");
                                    } else if (Double.parseDouble(status) >= -2) {
                                        tvIndexState.setText("状态 : 有近视风险");
                                        tvIndexProposal.setText("假性近视二级预警：视力不良波动明显，视力负荷明显增大，远视储备明显不足。高度关注视力变化，督促改变不良习惯，坚持每天8分钟视力训练，按照规范读写要求纠正不良习惯，坚持每天监测，并记录视力健康行为。如发现孩子眼睛不适或突然视物不清，请到当地专业视光机构或其它正规医疗机构眼科就诊检查。");
                                    } else if (Double.parseDouble(status) >= -2.5) {
                                        tvIndexState.setText("状态 : 近视风险较高");
                                        tvIndexProposal.setText("假性近视三级预警：视力负荷非常大，远视储备过低，假性近视风险接近临界节点。很有可能出现看黑板模糊，经常眯眼视物，或出现注意力不集中、日常学习成绩突然波动等现象。建议在不超过两周内到当地专业视光机构或其它正规医疗机构眼科就诊检查，恢复、矫正视力。");
                                    } else {
                                        tvIndexState.setText("状态 : 近视风险极高");
                                        tvIndexProposal.setText("近视风险极高：孩子的眼睛已经超负荷了！假性近视风险已经超过临界节点。立即询问孩子，极有可能看不清黑板了，或出现厌学和成绩下滑等现象。请尽快到当地专业视光机构或其它正规医疗机构眼科就诊检查，恢复、矫正视力。");
                                    }
                                }

                                // Server type "1" to "4" maps to chart mode 0 to 3. A response
                                // sent for another type returned above.
                                if ("1".equals(type)) {
                                    initBarChartData(0, curve);
                                } else if ("2".equals(type)) {
                                    initBarChartData(1, curve);
                                } else if ("3".equals(type)) {
                                    initBarChartData(2, curve);
                                } else if ("4".equals(type)) {
                                    initBarChartData(3, curve);
                                }


                            } else {
                                // Failure replies here show getMessage, while the other request
                                // methods toast getMsg.
                                Toast.makeText(mContext, curve.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    /**
     * All-age bar chart: sends only mid and draws mode 4, with 16 positions, while dateType is
     * still "4"; the status and advice text are left as they were.
     */
    private void jinshifengxian318() {
        if (!TextUtils.isEmpty(mId)) {

            Map<String, String> map = new HashMap<>();
            map.put("mid", mId);

            UtilBox.Log("近视风险直方图" + map);

            OkHttpUtils
                    .post()
                    .url(MyUrl.jinshifengxian318)
                    .params(map)
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            UtilBox.TER(mContext);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            UtilBox.Log("近视风险直方图" + response);
                            Chartbean curve = new Gson().fromJson(response, Chartbean.class);
                            if (curve.getResultCode() == 0) {
                                if (!"4".equals(dateType)) {
                                    return;
                                }
                                initBarChartData(4, curve);
                            } else {
                                Toast.makeText(mContext, curve.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    //屈光测试结果曲线图
    private void quguangdu(String time) {
        // Same request pattern for the refraction chart; type "1" to "4" maps to modes 0 to 3, and
        // trend is passed as null because those modes read only urveData.
        if (!TextUtils.isEmpty(mId)) {

            Map<String, String> map = new HashMap<>();
            map.put("mid", mId);
            map.put("type", type);
            map.put("time", time);

            UtilBox.Log("屈光测试结果曲线图" + map);

            final String requestType = type;
            OkHttpUtils
                    .post()
                    .url(MyUrl.quguangdu)
                    .params(map)
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            UtilBox.TER(mContext);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            UtilBox.Log("屈光测试结果曲线图" + response);
                            Chartbean curve = new Gson().fromJson(response, Chartbean.class);
                            if (curve.getResultCode() == 0) {
                                if (!requestType.equals(type) || "4".equals(dateType)) {
                                    return;
                                }
                                if ("1".equals(type)) {
                                    initLineChartDataRefraction(0, curve, null);
                                } else if ("2".equals(type)) {
                                    initLineChartDataRefraction(1, curve, null);
                                } else if ("3".equals(type)) {
                                    initLineChartDataRefraction(2, curve, null);
                                } else if ("4".equals(type)) {
                                    initLineChartDataRefraction(3, curve, null);
                                }
                            } else {
                                Toast.makeText(mContext, curve.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
        }
    }

    private void quguangdu318() {
        if (!TextUtils.isEmpty(mId)) {

            Map<String, String> map = new HashMap<>();
            map.put("mid", mId);

            UtilBox.Log("屈光测试结果曲线图" + map);

            OkHttpUtils
                    .post()
                    .url(MyUrl.quguangdu318)
                    .params(map)
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            UtilBox.TER(mContext);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            UtilBox.Log("屈光测试结果曲线图" + response);
                            Chartbean curve = new Gson().fromJson(response, Chartbean.class);
                            if (curve.getResultCode() == 0) {
                                initLineChartDataRefraction(4, curve, null);
                            } else {
                                Toast.makeText(mContext, curve.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    //裸眼视力的测试结果曲线图
    private void luoyanshili(String time) {
        // Same pattern for the vision chart, mapping type "1" to "4" onto modes 0 to 3.
        if (!TextUtils.isEmpty(mId)) {

            Map<String, String> map = new HashMap<>();
            map.put("mid", mId);
            map.put("type", type);
            map.put("time", time);

            UtilBox.Log("裸眼视力的测试结果曲线图" + map);

            final String requestType = type;
            OkHttpUtils
                    .post()
                    .url(MyUrl.luoyanshili)
                    .params(map)
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            UtilBox.TER(mContext);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            UtilBox.Log("裸眼视力的测试结果曲线图" + response);
                            Chartbean curve = new Gson().fromJson(response, Chartbean.class);
                            if (curve.getResultCode() == 0) {
                                if (!requestType.equals(type) || "4".equals(dateType)) {
                                    return;
                                }
                                if ("1".equals(type)) {
                                    initLineChartDataVision(0, curve);
                                } else if ("2".equals(type)) {
                                    initLineChartDataVision(1, curve);
                                } else if ("3".equals(type)) {
                                    initLineChartDataVision(2, curve);
                                } else if ("4".equals(type)) {
                                    initLineChartDataVision(3, curve);
                                }
                            } else {
                                Toast.makeText(mContext, curve.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    /**
     * All-age vision chart: sends only mid and, while dateType is "4", draws mode 4 from the
     * reply's four measured lists.
     */
    private void luoyanshili318() {
        if (!TextUtils.isEmpty(mId)) {

            Map<String, String> map = new HashMap<>();
            map.put("mid", mId);

            UtilBox.Log("裸眼视力的测试结果曲线图" + map);

            OkHttpUtils
                    .post()
                    .url(MyUrl.luoyanshili318)
                    .params(map)
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            UtilBox.TER(mContext);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            UtilBox.Log("裸眼视力的测试结果曲线图" + response);
                            Chartbean curve = new Gson().fromJson(response, Chartbean.class);
                            if (curve.getResultCode() == 0) {
                                if (!"4".equals(dateType)) {
                                    return;
                                }
                                initLineChartDataVision(4, curve);
                            } else {
                                Toast.makeText(mContext, curve.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }


    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_index;
    }
}
