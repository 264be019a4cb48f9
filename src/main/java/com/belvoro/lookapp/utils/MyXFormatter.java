package com.belvoro.lookapp.utils;

import android.util.Log;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Describe: x轴自定义
 */

public class MyXFormatter implements IAxisValueFormatter {
    private String[] mValues;
    private static final String TAG="MyXFormatter";
    public MyXFormatter(String[] values) {
        this.mValues = values;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        //"value" represents the position of the label on the axis (x or y)

        float v = value;
        Log.d("折线图", "----->" + ("getFormattedValue: " + v));
        int mod = (int) v % mValues.length;

        return mValues[mod];
    }
}
