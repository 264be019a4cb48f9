/*
 * Shows a full-screen popup, centred on screen, with the sensor prompt layout on a translucent
 * black backdrop. It appears as soon as it is constructed, and no listener in this class closes
 * it.
 */
package com.belvoro.lookapp.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belvoro.lookapp.R;

/**
 * 传感器提示弹窗
 */

public class SensorLowDialog extends PopupWindow {

    public SensorLowDialog(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The same inflated view serves both as the window's content and as the anchor passed to
        // showAtLocation.
        final View v = inflater.inflate(R.layout.dialog_sensor_low, null);


        // 设置弹出窗体的View
        this.setContentView(v);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体半透明背景
        ColorDrawable dw = new ColorDrawable(0X50000000);
        this.setBackgroundDrawable(dw);
        // Uses the same animation style as the other popups here.
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        //居中显示
        this.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

}
