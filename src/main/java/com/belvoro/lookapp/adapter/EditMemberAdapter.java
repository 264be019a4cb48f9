/*
 * Shows one CategoryBean per row and colours its text by selection, with the type given at
 * construction choosing which bean field is displayed.
 */
package com.belvoro.lookapp.adapter;

import android.content.Context;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.adapter.base.CommonAdapter;
import com.belvoro.lookapp.adapter.base.ViewHolder;
import com.belvoro.lookapp.bean.CategoryBean;

import java.util.List;

public class EditMemberAdapter extends CommonAdapter<CategoryBean>{
    private Context context;
    /**
     * The display mode is fixed at construction: 0, 2 and 3 show getName, 1 shows getsName, and
     * any other value sets no text at all.
     */
    private int type;

    public EditMemberAdapter(Context context, int layoutId, List<CategoryBean> datas, int type) {
        super(context, layoutId, datas);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(ViewHolder holder, CategoryBean categoryBean, int position) {
        if(type == 0 || type == 2 || type == 3){
            holder.setText(R.id.tv_edit_name_item, categoryBean.getName());
        }else if(type == 1){
            holder.setText(R.id.tv_edit_name_item, categoryBean.getsName());
        }

        // Selected rows use colorPrimary and all others use color_333, so the colour is written in
        // both states and recycled rows never keep a stale highlight.
        if(categoryBean.isSlected()){
            holder.setTextColor(R.id.tv_edit_name_item, context.getResources().getColor(R.color.colorPrimary));
        }else{
            holder.setTextColor(R.id.tv_edit_name_item, context.getResources().getColor(R.color.color_333));
        }

    }
}
