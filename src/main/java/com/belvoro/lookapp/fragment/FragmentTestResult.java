/*
 * Turns a JSON record of test history into two line charts and a summary view, and offers a share
 * action. setData fills four raw lists from RootBean and builds the first chart's points and date
 * labels from the Scls/Scrs pair. It builds the second chart's points and labels from the
 * DiopterLs/DiopterRs pair. It then styles ivSanguang and the conclusion text from the first test
 * result via setStroke, and finally calls initLineChart. setData writes to bound views, so it must
 * run after onCreateView and before onDestroyView. A click on one button asks the host
 * TestResultActivity for its popup; the other opens a share panel, asking for permissions first on
 * Android M and later.
 */
package com.belvoro.lookapp.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity.TestResultActivity;
import com.belvoro.lookapp.bean.DiopterLs;
import com.belvoro.lookapp.bean.DiopterRs;
import com.belvoro.lookapp.bean.RootBean;
import com.belvoro.lookapp.bean.Scls;
import com.belvoro.lookapp.bean.Scrs;
import com.belvoro.lookapp.bean.TestResults;
import com.belvoro.lookapp.utils.UtilBox;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class FragmentTestResult extends Fragment {
    @BindView(R.id.iv_sanguang)
    ImageView ivSanguang;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.lcv_luoyan)
    LineChartView lineChart;
    @BindView(R.id.lcv_quguang)
    LineChartView lcvQuguang;
    @BindView(R.id.tv_test_result_select)
    ImageView tvTestResultSelect;
    @BindView(R.id.tv_test_result_share)
    ImageView tvTestResultShare;
    Unbinder unbinder;
    private View view;
    /**
     * Raw series copied from the parsed data; each setData call clears and refills them.
     */
    private List<DiopterLs> diopterLsList = new ArrayList<>();
    private List<DiopterRs> diopterRsList = new ArrayList<>();
    private List<Scls> sclsList = new ArrayList<>();
    private List<Scrs> scrsList = new ArrayList<>();
    private List<TestResults> testResultsList = new ArrayList<>();
    private List<AxisValue> mAxisXValues = new ArrayList<>();  //横轴(视力：Scl,Scr)数据
    private List<AxisValue> mAxisXValues1 = new ArrayList<>();  //横轴(屈光：diopterLs，diopterRs)数据
    /**
     * Point i of every series uses x = i, the same index as the matching axis label, so labels and
     * points line up.
     */
    private List<PointValue> mPointValues = new ArrayList<>();  //视力(Scl)数据点
    private List<PointValue> mPointValues1 = new ArrayList<>();  //视力(Scr)数据点
    private List<PointValue> mPointValues2 = new ArrayList<>();  //屈光(diopterLs)数据点
    private List<PointValue> mPointValues3 = new ArrayList<>();  //屈光(diopterRs)数据点

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_test_result, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void setData(String info) {
        Gson gson = new Gson();
        // rootBean.getData() is read repeatedly without a null check, so info must parse to an
        // object whose data part is present.
        RootBean rootBean = gson.fromJson(info, RootBean.class);
        // Each list is cleared before the null check, so a missing array in the new data yields an
        // empty list rather than the previous call's values.
        diopterLsList.clear();
        if (rootBean.getData().getDiopterLs() != null) {
            diopterLsList.addAll(rootBean.getData().getDiopterLs());
        }
        diopterRsList.clear();
        if (rootBean.getData().getDiopterRs() != null) {
            diopterRsList.addAll(rootBean.getData().getDiopterRs());
        }
        sclsList.clear();
        if (rootBean.getData().getScls() != null) {
            sclsList.addAll(rootBean.getData().getScls());
        }
        scrsList.clear();
        if (rootBean.getData().getScrs() != null) {
            scrsList.addAll(rootBean.getData().getScrs());
        }
        testResultsList.clear();
        if (rootBean.getData().getTestResults() != null) {
            testResultsList.addAll(rootBean.getData().getTestResults());
        }
        mAxisXValues.clear();
        for (int i = 0; i < sclsList.size(); i++) {
            // Each date string is parsed as a long and passed with the pattern "MM-dd" to
            // UtilBox.getDataStr to form the label at x = i; a non-numeric date makes
            // Long.parseLong throw NumberFormatException. For example, three Scls entries give
            // axis values 0, 1 and 2.
            mAxisXValues.add(new AxisValue(i).setLabel(UtilBox.getDataStr(Long.parseLong(sclsList.get(i).getData()), "MM-dd")));
        }
        mPointValues.clear();
        mPointValues1.clear();
        // Both series are walked with the Scls count, so the Scrs list must hold at least as many
        // entries as Scls. Each value string goes through Float.valueOf; for example, "4.8" at
        // index 2 becomes point (2, 4.8).
        for (int i = 0; i < sclsList.size(); i++) {
            mPointValues.add(new PointValue(i, Float.valueOf(sclsList.get(i).getValue())));
            mPointValues1.add(new PointValue(i, Float.valueOf(scrsList.get(i).getValue())));
        }
        mAxisXValues1.clear();
        // Same as above for the second chart: labels come from DiopterLs dates, and DiopterRs is
        // indexed by the DiopterLs count.
        for (int i = 0; i < diopterLsList.size(); i++) {
            mAxisXValues1.add(new AxisValue(i).setLabel(UtilBox.getDataStr(Long.parseLong(diopterLsList.get(i).getData()), "MM-dd")));
        }
        mPointValues2.clear();
        mPointValues3.clear();
        for (int i = 0; i < diopterLsList.size(); i++) {
            mPointValues2.add(new PointValue(i, Float.valueOf(diopterLsList.get(i).getValue())));
            mPointValues3.add(new PointValue(i, Float.valueOf(diopterRsList.get(i).getValue())));
        }
        // Only the first test result drives the summary; a missing or empty list leaves ivSanguang
        // and tvResult as they were.
        if (rootBean.getData().getTestResults() != null) {
            if (rootBean.getData().getTestResults().size() != 0) {
                setStroke(rootBean.getData().getTestResults().get(0));
            }
        }
        // Built last so the charts see the freshly filled point and label lists.
        initLineChart();
    }

    private void setStroke(TestResults testResults) {
        // The cast requires ivSanguang's background to be a GradientDrawable, and the stroke is
        // changed on that drawable directly.
        GradientDrawable g = (GradientDrawable) ivSanguang.getBackground();
        if (testResults != null) {
            // An empty or null Cyl hides the image; a non-empty one shows it.
            if (!TextUtils.isEmpty(testResults.getCyl())) {
                ivSanguang.setVisibility(View.VISIBLE);
                // Only "0", "1" and "2" pick a 60-pixel stroke colour. For example, "1" gives
                // color_ed6f4b, while "3" shows the view but keeps its current stroke.
                if ("0".equals(testResults.getCyl())) {
                    g.setStroke(60, getResources().getColor(R.color.color_fcc631));
                } else if ("1".equals(testResults.getCyl())) {
                    g.setStroke(60, getResources().getColor(R.color.color_ed6f4b));
                } else if ("2".equals(testResults.getCyl())) {
                    g.setStroke(60, getResources().getColor(R.color.color_f02929));
                }
            } else {
                ivSanguang.setVisibility(View.GONE);
            }
            // The conclusion text changes only when Verdict1 is non-empty; otherwise the previous
            // text stays.
            if (!TextUtils.isEmpty(testResults.getVerdict1())) {
                tvResult.setText("综合结论：" + testResults.getVerdict1());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; setData must not be called after this.
        unbinder.unbind();
    }

    private void getAxisXLables() {
    }


    /**
     * 图表的每个点的显示
     */
    private void setlineAttribute(List<Line> lines) {
        // Gives every line in the list the same point and line style, so the two series of a chart
        // differ only by the colour set in initLineChart.
        for (Line line : lines) {
            line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
            line.setCubic(false);//曲线是否平滑，即是曲线还是折线
            line.setFilled(false);//是否填充曲线的面积
            line.setHasLabels(true);//曲线的数据坐标是否加上备注
            line.setStrokeWidth(1);
            line.setPointRadius(2);
            line.setHasLines(true);//是否用直线显示。如果为false 则没有曲线只有点显示
            line.setHasPoints(true);//是否显示圆点 如果为false 则没有原点只有点显示
        }
    }

    /**
     * 初始化LineChart的一些设置
     */
    private void initLineChart() {
        //视力图表
        Line lineSc = new Line(mPointValues).setColor(getResources().getColor(R.color.color_239cd4));//圆点颜色；线的颜色
        // Each chart gets two lines built from the point lists filled in setData; the second
        // series uses a different colour resource so the two can be told apart.
        Line lineScr = new Line(mPointValues1).setColor(getResources().getColor(R.color.color_37b042));
        List<Line> lineListSc = new ArrayList<>();
        lineListSc.add(lineSc);
        lineListSc.add(lineScr);
        setlineAttribute(lineListSc);
        // The LineChartData holds both lines and the axes, and reaches the view in a single
        // setLineChartData call.
        LineChartData dataSc = new LineChartData();
        dataSc.setLines(lineListSc);
        //轴
        Axis axisX = new Axis(); //X轴
        axisX.setHasTiltedLabels(false);  //X轴下面坐标轴字体是斜的显示还是直的，true是斜的显示
        axisX.setTextColor(Color.RED);  //设置字体颜色
        axisX.setTextSize(10);//设置字体大小
        axisX.setMaxLabelChars(8); //坐标标签最多显示的字符数
        // These labels were built with the same indexes as the points, so label i sits under point
        // i.
        axisX.setValues(mAxisXValues);  //填充X轴的坐标名称
        dataSc.setAxisXBottom(axisX); //x 轴在底部
        //Y轴是根据数据的大小自动设置Y轴上限,在图表中X轴也可以向上面一样来设置
        axisX.setHasLines(true); //x 轴分割线

        //屈光图表
        Line lineDiopter = new Line(mPointValues2).setColor(getResources().getColor(R.color.color_239cd4));//圆点颜色；线的颜色
        Line lineDiopterr = new Line(mPointValues3).setColor(getResources().getColor(R.color.color_37b042));
        List<Line> lineListDiopter = new ArrayList<>();
        lineListDiopter.add(lineDiopter);
        lineListDiopter.add(lineDiopterr);
        setlineAttribute(lineListDiopter);
        LineChartData dataDiopter = new LineChartData();
        dataDiopter.setLines(lineListDiopter);
        //轴
        Axis axisX1 = new Axis(); //X轴
        axisX1.setHasTiltedLabels(false);  //X轴下面坐标轴字体是斜的显示还是直的，true是斜的显示
        axisX1.setTextColor(Color.RED);  //设置字体颜色
        axisX1.setTextSize(10);//设置字体大小
        axisX1.setMaxLabelChars(8); //坐标标签最多显示的字符数
        axisX1.setValues(mAxisXValues1);  //填充X轴的坐标名称
        dataDiopter.setAxisXBottom(axisX1); //x 轴在底部
        //Y轴是根据数据的大小自动设置Y轴上限,在图表中X轴也可以向上面一样来设置
        axisX1.setHasLines(true); //x 轴分割线

        //视力图表和屈光图表共用的Y坐标轴
        Axis axisY = new Axis();
        // axisY is a single Axis object set on both LineChartData instances below, so any change
        // to it shows on both charts.
        axisY.setHasLines(true); //y轴 分割线
        axisY.setTextSize(10);
        axisY.setTextColor(Color.BLACK);
        dataSc.setAxisYLeft(axisY);//Y轴设置在左边
        dataDiopter.setAxisYLeft(axisY);

        lineChart.setInteractive(true);//设置图表是否可以与用户互动
        lineChart.setZoomEnabled(false);//设置图表是否可以用手势缩放
        // Zoom is off but horizontal container scrolling is on, so the user scrolls sideways
        // through the points instead of pinching.
        lineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lineChart.setLineChartData(dataSc);  //给图表设置数据
        lineChart.setVisibility(View.VISIBLE);//显示图表

        // The maximum viewport is read after setLineChartData, so it covers the new data. The copy
        // is narrowed to x 0 to 7, showing up to eight dated points at once; later points are
        // reached by scrolling.
        Viewport v = new Viewport(lineChart.getMaximumViewport()); //获取此图表所支持的最大视野窗口(最大数据量)
        v.left = 0;  //左边坐标
        v.right = 7;  //右边坐标
        lineChart.setCurrentViewport(v);

        lcvQuguang.setInteractive(true);//设置图表是否可以与用户互动
        lcvQuguang.setZoomEnabled(false);//设置图表是否可以用手势缩放
        lcvQuguang.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lcvQuguang.setLineChartData(dataDiopter);  //给图表设置数据
        lcvQuguang.setVisibility(View.VISIBLE);//显示图表

        // Same narrowing for the second chart; its maximum viewport is likewise read after its
        // data is set.
        Viewport v1= new Viewport(lcvQuguang.getMaximumViewport()); //获取此图表所支持的最大视野窗口(最大数据量)
        v1.left = 0;  //左边坐标
        v1.right = 7;  //右边坐标
        lcvQuguang.setCurrentViewport(v1);
    }

    @OnClick({R.id.tv_test_result_select, R.id.tv_test_result_share})
    public void onViewClicked(View view) {
        // Dispatches on the id of the clicked view, matching the two ids in the annotation.
        switch (view.getId()) {
            case R.id.tv_test_result_select:
                // The cast requires this fragment to be hosted by a TestResultActivity.
                TestResultActivity testResultActivity = (TestResultActivity) getActivity();
                testResultActivity.initPop();
                break;
            case R.id.tv_test_result_share:
                // On Android M and later the permissions are requested at runtime, and the panel
                // opens only from onRequestPermissionsResult once both are granted. Earlier
                // versions open the panel at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
                    // Request code 1 is the value onRequestPermissionsResult checks before opening
                    // the panel.
                    requestPermissions(mPermissionList, 1);
                } else {
                    // Opens a share panel with the text "hello" for the five listed platforms;
                    // each listener callback only shows a short toast naming the stage.
                    new ShareAction(getActivity())
                            .withText("hello")
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                    Toast.makeText(getActivity(), "onStart", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    Toast.makeText(getActivity(), "onResult", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    Toast.makeText(getActivity(), "onError", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    Toast.makeText(getActivity(), "onCancel", Toast.LENGTH_SHORT).show();
                                }
                            })
                            .open();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are passed to super only, with no share action.
        if (requestCode == 1) {
            // Both permissions must be granted, checked in request order; if either is denied
            // nothing happens. The length check keeps index 1 in range.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // Same share panel as the branch for versions before M.
                new ShareAction(getActivity())
                        .withText("hello")
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                Toast.makeText(getActivity(), "onStart", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                Toast.makeText(getActivity(), "onResult", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                Toast.makeText(getActivity(), "onError", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                Toast.makeText(getActivity(), "onCancel", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .open();
            }
        }
    }
}
