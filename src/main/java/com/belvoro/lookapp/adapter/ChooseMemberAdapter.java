/*
 * Fills a selectable member row from an Mlist: the name, an age shown in one of two sex-dependent
 * views, a role label, class and grade text, a status icon and a check mark. Every field is chosen
 * by string tests on the bean. Selection is read from the bean itself, so a caller changes the
 * check mark by flipping the bean's flag and refreshing the list.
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

public class ChooseMemberAdapter extends CommonAdapter<Mlist>{
    private Context context;
    /**
     * Role labels are indexed by the parsed identity string, so only identities 0 through 4 are
     * valid; a larger number or a non-numeric identity throws.
     */
    private String[] strings = {"学生", "爸爸", "妈妈", "教师", "其他"};
    private List<Mlist> list;

    public ChooseMemberAdapter(Context context, int layoutId, List<Mlist> datas) {
        super(context, layoutId, datas);
        this.context = context;
        list = datas;
    }

    @Override
    protected void convert(ViewHolder holder, final Mlist s, final int position) {
        // A glStatus of "0" hides the icon and "1" shows it; any other value, or an empty one,
        // leaves the icon as the recycled row had it.
        if(!TextUtils.isEmpty(s.getGlStatus())){
            if("0".equals(s.getGlStatus())){
                holder.getView(R.id.iv_choose_member_item).setVisibility(View.GONE);
            }else if("1".equals(s.getGlStatus())){
                holder.getView(R.id.iv_choose_member_item).setVisibility(View.VISIBLE);
            }
        }
        if(!TextUtils.isEmpty(s.getMemberName())){
            holder.setText(R.id.tv_choose_member_item_name, s.getMemberName());
        }else {
            holder.setText(R.id.tv_choose_member_item_name, "");
        }
        // Only one sex literal is tested: a match shows the man_age view, and every other
        // non-empty value shows woman_name instead. The age is written into whichever view is
        // visible, and an empty sex changes neither view.
        if(!TextUtils.isEmpty(s.getSex())){
            if("男".equals(s.getSex())){
                holder.getView(R.id.tv_choose_member_item_man_age).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_choose_member_item_woman_name).setVisibility(View.GONE);
                if(!TextUtils.isEmpty(s.getAge())){
                    holder.setText(R.id.tv_choose_member_item_man_age, s.getAge() + "");
                }
            }else{
                holder.getView(R.id.tv_choose_member_item_man_age).setVisibility(View.GONE);
                holder.getView(R.id.tv_choose_member_item_woman_name).setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(s.getAge())){
                    holder.setText(R.id.tv_choose_member_item_woman_name, s.getAge() + "");
                }
            }
        }
        if(!TextUtils.isEmpty(s.getIdentity())){
            // identity is an index into strings
            holder.setText(R.id.tv_choose_member_item_job, strings[Integer.parseInt(s.getIdentity())]);
        }
        // Class and grade are joined with no separator, class first, and only when both are
        // present; otherwise the view keeps its earlier text.
        if(!TextUtils.isEmpty(s.getClasses()) && !TextUtils.isEmpty(s.getGrade())){
            holder.setText(R.id.tv_choose_member_item_class, s.getClasses()+s.getGrade());
        }

        if(s.isSelect()){
            holder.getView(R.id.iv_choose_member_item_check).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.iv_choose_member_item_check).setVisibility(View.GONE);
        }
    }
}
