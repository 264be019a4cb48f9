/*
 * Shows a bottom-anchored popup with four type options and a cancel button. Tapping an option
 * closes the window and passes the tapped view to the caller's listener, which can tell the
 * options apart by view id. The window is configured and shown inside the constructor, so building
 * it is enough to display it.
 */
package com.belvoro.lookapp.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belvoro.lookapp.R;

/**
 * 选择类型弹窗
 */

public class SelectTypeDialog extends PopupWindow {

    Context context;

    public SelectTypeDialog(final Context context, final View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View linearlayout = inflater.inflate(
                R.layout.pw_select_type, null);
        linearlayout.findViewById(R.id.pw_dialog_select_type_cancel).setOnClickListener(clickListener);
        // Each option closes the window first and then calls the caller's listener with the tapped
        // view, so the listener sees pw_dialog_select_type_tv1 through tv4 as the view id.
        linearlayout.findViewById(R.id.pw_dialog_select_type_tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                clickListener.onClick(view);
            }
        });
        linearlayout.findViewById(R.id.pw_dialog_select_type_tv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                clickListener.onClick(view);
            }
        });
        linearlayout.findViewById(R.id.pw_dialog_select_type_tv3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                clickListener.onClick(view);
            }
        });
        linearlayout.findViewById(R.id.pw_dialog_select_type_tv4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                clickListener.onClick(view);
            }
        });
        // This listener takes the place of the one set on the cancel view above, so cancel only
        // closes the window and the caller is not told.
        linearlayout.findViewById(R.id.pw_dialog_select_type_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });



        // 设置弹出窗体的View
        this.setContentView(linearlayout);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体半透明背景
        ColorDrawable dw = new ColorDrawable(0X50000000);
        // A translucent black backdrop, the same as in the time popup.
        this.setBackgroundDrawable(dw);
        //点击外部关闭
        linearlayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Touches on the root that no option consumes close the window, and returning true
                // marks the touch as handled.
                dismiss();
                return true;
            }
        });
        // Uses the same enter and exit animation as the other popups here.
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        //底部显示
        this.showAtLocation(linearlayout, Gravity.BOTTOM, 0, 0);
    }

}
