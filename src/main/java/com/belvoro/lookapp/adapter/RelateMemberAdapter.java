/*
 * Fills member rows with the name, an age in one of two sex-dependent views, a role label, class
 * and grade text, and a check mark. The check mark reads selection from the list kept by the
 * constructor at the row's position, not from the bound bean. Callers therefore toggle selection
 * on that list's entries and then refresh.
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

public class RelateMemberAdapter extends CommonAdapter<Mlist> {
    private Context context;
    /**
     * Role labels for identities 0 through 4; a larger number or a non-numeric identity throws
     * when it is parsed or indexed.
     */
    private String[] strings = {"学生", "爸爸", "妈妈", "教师", "其他"};
    private List<Mlist> list;

    public RelateMemberAdapter(Context context, int layoutId, List<Mlist> datas) {
        super(context, layoutId, datas);
        this.context = context;
        list = datas;
    }

    @Override
    protected void convert(ViewHolder holder, final Mlist s, final int position) {


        if (!TextUtils.isEmpty(s.getMemberName())) {
            holder.setText(R.id.tv_relate_member_item_name, s.getMemberName());
        } else {
            holder.setText(R.id.tv_relate_member_item_name, "");
        }
        // Only one sex literal is tested: any other non-empty value shows woman_name, and an empty
        // sex changes neither view.
        if (!TextUtils.isEmpty(s.getSex())) {
            if ("男".equals(s.getSex())) {
                holder.getView(R.id.tv_relate_member_item_man_age).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_relate_member_item_woman_name).setVisibility(View.GONE);
                if (!TextUtils.isEmpty(s.getAge())) {
                    holder.setText(R.id.tv_relate_member_item_man_age, s.getAge() + "");
                }
            } else {
                holder.getView(R.id.tv_relate_member_item_man_age).setVisibility(View.GONE);
                holder.getView(R.id.tv_relate_member_item_woman_name).setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(s.getAge())) {
                    holder.setText(R.id.tv_relate_member_item_woman_name, s.getAge() + "");
                }
            }
        }
        if (!TextUtils.isEmpty(s.getIdentity())) {
            // identity is an index into strings
            holder.setText(R.id.tv_relate_member_item_job, strings[Integer.parseInt(s.getIdentity())]);
        }
        // Class comes first, then grade, joined with no separator and written only when both are
        // present.
        if (!TextUtils.isEmpty(s.getClasses()) && !TextUtils.isEmpty(s.getGrade())) {
            holder.setText(R.id.tv_relate_member_item_class, s.getClasses() + s.getGrade());
        }

        // Selection is read from list at this position, so the check mark follows that list's
        // order and its entries' flags.
        if(list.get(position).isSelect()){
            holder.getView(R.id.iv_relate_member_item_check).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.iv_relate_member_item_check).setVisibility(View.GONE);
        }
    }
}
