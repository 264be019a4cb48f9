/*
 * Shows each Defends item's title and, when a date is present, that date formatted as
 * year-month-day hour:minute.
 */
package com.belvoro.lookapp.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.adapter.base.CommonAdapter;
import com.belvoro.lookapp.adapter.base.ViewHolder;
import com.belvoro.lookapp.bean.Defends;
import com.belvoro.lookapp.utils.UtilBox;

import java.util.List;

public class ProtectKnowAdapter extends CommonAdapter<Defends>{
    public ProtectKnowAdapter(Context context, int layoutId, List<Defends> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Defends s, int position) {
        // Appending an empty string turns a null title into the text "null" instead of throwing.
        holder.setText(R.id.tv_protext_konw_item_title, s.getkTitle()+"");

        if(!TextUtils.isEmpty(s.getkDate())){
            // kDate is parsed as a long and passed to UtilBox as it is, with no
            // seconds-to-milliseconds step like the one in the message list.
            String time = UtilBox.getDataStr(Long.parseLong(s.getkDate()), "yyyy-MM-dd HH:mm");
            holder.setText(R.id.tv_protext_konw_item_time, time);
        }

    }
}
