/*
 * Colours each bar of an MPAndroidChart bar data set by its own y value rather than by position in
 * the colour list.
 */
package com.belvoro.lookapp.view;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * 自定义了一个BarDataSet类，
 * 传入一组数据，根据数值的大小，
 * 自动绘制颜色。
 */
public class MyBarDataSet extends BarDataSet {
    public MyBarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    /**
     * y at least 1 gives index 5, [0,1) gives 6, [-1,0) gives 0, [-1.5,-1) gives 1, [-2,-1.5)
     * gives 2, [-2.5,-2) gives 3, and below -2.5 or NaN gives 4; e.g. y = -1.2 picks index 1, so
     * mColors needs at least seven entries.
     */
    @Override
    public int getColor(int index) {
        return getEntryForIndex(index).getY()>=1?mColors.get(5): getEntryForIndex(index).getY()>=0?mColors.get(6):getEntryForIndex(index).getY()>=-1?mColors.get(0):(getEntryForIndex(index).getY()>=-1.5)?mColors.get(1):(getEntryForIndex(index).getY()>=-2)?mColors.get(2):(getEntryForIndex(index).getY()>=-2.5)?mColors.get(3):(getEntryForIndex(index).getY()<-2.5)?mColors.get(4):mColors.get(4);
    }
}
