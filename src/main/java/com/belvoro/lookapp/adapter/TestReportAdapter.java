/*
 * Fills each row of a member list from an Mlist item: a selection icon, the name, the age in a
 * male or female styled view, an identity label and the class text. CommonAdapter calls convert
 * for each row with the item and its position. Fields that are empty are mostly skipped, so those
 * views keep whatever the row showed before.
 */
package com.belvoro.lookapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.adapter.base.CommonAdapter;
import com.belvoro.lookapp.adapter.base.ViewHolder;
import com.belvoro.lookapp.bean.Mlist;

import java.util.List;

public class TestReportAdapter extends CommonAdapter<Mlist> {
    private List<Mlist> list;
    /**
     * Identity codes are indexes into this array: "0" shows 学生 and "4" shows 其他; any other number
     * throws ArrayIndexOutOfBoundsException, and non-numeric text throws NumberFormatException.
     */
    private String[] strings = {"学生", "爸爸", "妈妈", "教师", "其他"};

    public TestReportAdapter(Context context, int layoutId, List<Mlist> datas) {
        super(context, layoutId, datas);
        this.list = datas;
    }

    @Override
    protected void convert(ViewHolder holder, Mlist s, int position) {
        // Status "0" hides the icon and "1" shows it; any other value, or an empty one, leaves its
        // visibility unchanged.
        if (!TextUtils.isEmpty(s.getGlStatus())) {
            if ("0".equals(s.getGlStatus())) {
                holder.getView(R.id.iv_choose_member_item).setVisibility(View.GONE);
            } else if ("1".equals(s.getGlStatus())) {
                holder.getView(R.id.iv_choose_member_item).setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(s.getMemberName())) {
            holder.setText(R.id.tv_choose_member_item_name, s.getMemberName() );
        }else {
            holder.setText(R.id.tv_choose_member_item_name, "" );
        }
        // Only "男" picks the male view; any other non-empty sex shows the female view, and the age
        // is written into whichever view is shown.
        if (!TextUtils.isEmpty(s.getSex())) {
            if ("男".equals(s.getSex())) {
                holder.getView(R.id.tv_choose_member_item_man_age).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_choose_member_item_woman_name).setVisibility(View.GONE);
                if (!TextUtils.isEmpty(s.getAge())) {
                    holder.setText(R.id.tv_choose_member_item_man_age, s.getAge() + "");
                }
            } else {
                holder.getView(R.id.tv_choose_member_item_man_age).setVisibility(View.GONE);
                holder.getView(R.id.tv_choose_member_item_woman_name).setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(s.getAge())) {
                    holder.setText(R.id.tv_choose_member_item_woman_name, s.getAge() + "");
                }
            }
        }
        if(!TextUtils.isEmpty(s.getIdentity())){
            holder.setText(R.id.tv_choose_member_item_job,strings[Integer.parseInt(s.getIdentity())]);
        }
        // Classes and grade are joined with no separator, and only when both are present.
        if(!TextUtils.isEmpty(s.getClasses()) && !TextUtils.isEmpty(s.getGrade())){
            holder.setText(R.id.tv_choose_member_item_class,s.getClasses()+s.getGrade());
        }
    }
}
