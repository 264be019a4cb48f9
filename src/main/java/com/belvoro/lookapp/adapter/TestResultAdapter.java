/*
 * Fills each test record row with the test type and a formatted time, and opens the record's
 * details screen when the row is tapped. CommonAdapter calls convert for each row; the context
 * kept here is needed to build and start the Intent.
 */
package com.belvoro.lookapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity.RecordDetailsActivity;
import com.belvoro.lookapp.adapter.base.CommonAdapter;
import com.belvoro.lookapp.adapter.base.ViewHolder;
import com.belvoro.lookapp.bean.Records;
import com.belvoro.lookapp.utils.UtilBox;

import java.util.List;

/**
 * 测试结果适配器
 */

public class TestResultAdapter extends CommonAdapter<Records> {
    private Context context;

    public TestResultAdapter(Context context, int layoutId, List<Records> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, Records s, int position) {
        // "0" or an empty mode shows 快捷测试 and "1" shows 完整测试; any other value leaves the text
        // unchanged.
        if (!TextUtils.isEmpty(s.getTestMode())) {
            if ("0".equals(s.getTestMode()))
                holder.setText(R.id.tv_result_item_name, "快捷测试");
            else if ("1".equals(s.getTestMode())) {
                holder.setText(R.id.tv_result_item_name, "完整测试");
            }
        }else {
            holder.setText(R.id.tv_result_item_name, "快捷测试");
        }
        if (!TextUtils.isEmpty(s.getTestDate())) {
            // A 10-digit value is read as seconds and "000" is appended to make milliseconds, so
            // "1234567890" becomes 1234567890000; any other length is parsed as milliseconds as it
            // stands.
            if(s.getTestDate().length()==10){
                holder.setText(R.id.tv_result_item_time, UtilBox.getDataStr(Long.parseLong(s.getTestDate()+"000"),"yyyy-MM-dd HH:mm:ss "));
            }else{
                holder.setText(R.id.tv_result_item_time, UtilBox.getDataStr(Long.parseLong(s.getTestDate()),"yyyy-MM-dd HH:mm:ss "));
            }
        }
        holder.setOnClickListener(R.id.rv_result_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RecordDetailsActivity.class);
                // The whole record travels under the key "testDetails", so Records has to be a
                // type putExtra accepts.
                intent.putExtra("testDetails", s);
                context.startActivity(intent);
            }
        });
    }
}
