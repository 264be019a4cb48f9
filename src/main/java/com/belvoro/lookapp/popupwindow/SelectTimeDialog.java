/*
 * Shows a bottom-anchored popup that lists time options, with the option equal to the already
 * chosen time marked, and passes the tapped position to the caller before closing. The constructor
 * copies the given options into a new list and sets each option's select flag by comparing it with
 * selectStr. It then builds the adapter over that copy and configures and shows the window
 * straight away.
 */
package com.belvoro.lookapp.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.adapter2.AddBehaviorSelectTtimeAdapter;
import com.belvoro.lookapp.bean.SelectTimeBean;
import com.belvoro.lookapp.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

//选择时间弹窗
public class SelectTimeDialog extends PopupWindow {

    Context context;

    public SelectTimeDialog(final Context context, List<SelectTimeBean> list, String selectStr, final OnItemClickListener clickListener) {
        super(context);
        this.context = context;
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View linearlayout = inflater.inflate(
                R.layout.pw_select_time, null);


        RecyclerView selectTimerListRV = (RecyclerView) linearlayout.findViewById(R.id.pw_select_time_list_rv);
        selectTimerListRV.setLayoutManager(new LinearLayoutManager(context));

        // The new list holds the same bean objects, so the select flags set below also change the
        // beans in the caller's list.
        ArrayList<SelectTimeBean> data=new ArrayList<>();
        data.clear();
        data.addAll(list);

        // Every time equal to selectStr is marked and all others are cleared, which removes marks
        // left from an earlier showing. With selectStr "09:00" and times 08:00 and 09:00, only the
        // second is marked.
        if (!TextUtils.isEmpty(selectStr)) {
            for (SelectTimeBean selectTimeBean : data) {
                if (selectTimeBean.getTime().equals(selectStr)) {
                    selectTimeBean.setSelect(true);
                    continue;
                }
                selectTimeBean.setSelect(false);
            }
        } else {//没有已选时间，初始化所有状态false
            for (SelectTimeBean selectTimeBean : data) {
                selectTimeBean.setSelect(false);
            }
        }

        // Positions in this adapter follow the order of the caller's list, so the caller can look
        // up the tapped option by index.
        AddBehaviorSelectTtimeAdapter mAddBehaviorSelectTtimeAdapter = new AddBehaviorSelectTtimeAdapter(context, data);
        selectTimerListRV.setAdapter(mAddBehaviorSelectTtimeAdapter);

        mAddBehaviorSelectTtimeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The caller's listener runs before the window closes.
                clickListener.onItemClick(v,position);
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
        // 0X50000000 is black with alpha 0x50, which dims the screen behind the options.
        this.setBackgroundDrawable(dw);
        //点击外部关闭
        linearlayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Touches on the root that the list does not take close the window without calling
                // the caller's listener.
                dismiss();
                return true;
            }
        });
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        //底部显示
        this.showAtLocation(linearlayout, Gravity.BOTTOM, 0, 0);
    }

}
