/*
 * Builds and styles MPAndroidChart line charts. initLineChartData turns a list of entries into one
 * colored, smoothed data set. initLineChart puts a list of such sets on a chart with black dashed
 * grid lines, a left y axis only, and no legend, description, border or zoom. The x axis labels
 * come from a parallel list of strings looked up by each x value.
 */
package com.belvoro.lookapp.utils.chart;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChartUtil {

    //初始化控件
    public static void initLineChart(LineChart chart, final ArrayList<ILineDataSet> lineList, final List<String> listX, float maxNum, float minNum) {
        //将数据显示到chart中
        LineData data = new LineData(lineList);
        chart.setData(data);
        chart.setDrawBorders(false);
        chart.setDrawGridBackground(false);
        chart.setDescription(null);
        chart.setDrawBorders(false);
        chart.setScaleEnabled(false);
        //折线名称
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        //y轴数据
        YAxis rightAxis = chart.getAxis(YAxis.AxisDependency.RIGHT);
        YAxis leftAxis = chart.getAxis(YAxis.AxisDependency.LEFT);
        //先把右边的Y轴去掉，意思就是不显示
        rightAxis.setDrawLabels(false);
        rightAxis.setEnabled(false);
        leftAxis.setEnabled(true);
        leftAxis.setGridColor(Color.BLACK);
        leftAxis.setAxisLineColor(Color.BLACK);
        //设置轴下面的字体颜色
        leftAxis.setTextColor(Color.BLACK);
        //设置Y轴
        //它表示：设定虚线分段长度为5dp ,设定空格分段长度为5dp , dp为表格宽度单位
        float lineLength = 5f;
        //空格分段长度
        float spaceLength = 5f;
        //虚线偏移量
        float phase = 5f;
        leftAxis.enableGridDashedLine(lineLength, spaceLength, phase);
        // A bound of 0 leaves that end auto-scaled, so an explicit limit of 0 can't be set through
        // these parameters.
        if (maxNum != 0) {
            leftAxis.setAxisMaximum(maxNum);
        }
        if (minNum != 0) {
            leftAxis.setAxisMinimum(minNum);
        }
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.enableGridDashedLine(lineLength, spaceLength, phase);
        xAxis.setGridColor(Color.BLACK);
        xAxis.setAxisLineColor(Color.BLACK);
        //设置轴下面的字体颜色
        xAxis.setTextColor(Color.BLACK);
       // Asks for one fewer label than there are strings, without forcing the count, so the
       // library may place fewer; with five strings it requests four.
       xAxis.setLabelCount(listX.size() - 1, false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The x value is truncated and wrapped by the list length, so with five labels
                // both x = 7.0 and x = 2.9 map to index 2.
                int index = (int) value % listX.size();
                return listX.get(index);
            }
        });

        // Redraws the chart so the new data and styling show.
        chart.invalidate();

    }

    //初始化数据
    public static LineDataSet initLineChartData(List<Entry> pointValues, int color, boolean showCircles, boolean DrawFilled) {
        //图表数据
        LineDataSet lineDataSet1 = new LineDataSet(pointValues, "");
        //折线颜色
        lineDataSet1.setColor(color);
        //折线宽度
        lineDataSet1.setLineWidth(1f);
        //点的颜色
        lineDataSet1.setCircleColor(color);
        //点的大小
        lineDataSet1.setCircleRadius(3);
        lineDataSet1.setDrawCircles(showCircles);
        //关闭点击高亮
        lineDataSet1.setHighlightEnabled(false);
        lineDataSet1.setValueTextColor(color);
        lineDataSet1.setDrawFilled(DrawFilled);

        // Horizontal Bezier mode draws smoothed curves between points instead of straight
        // segments.
        lineDataSet1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        return lineDataSet1;
    }
}
