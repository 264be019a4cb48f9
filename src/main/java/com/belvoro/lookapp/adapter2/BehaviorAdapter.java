/*
 * Shows one RecyclerView row per BehaviorListBean.DataBean: a formatted creation time and four
 * text labels. onCreateViewHolder inflates item_behavior, ViewHolder binds its TextViews through
 * ButterKnife, and onBindViewHolder copies the bean's fields into them. The list reference is kept
 * as passed, and getItemCount reads its live size.
 */
package com.belvoro.lookapp.adapter2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.BehaviorListBean;
import com.belvoro.lookapp.utils.OnItemClickListener;
import com.belvoro.lookapp.utils.UtilBox;

import java.util.Date;
import java.util.List;

public class BehaviorAdapter extends RecyclerView.Adapter<BehaviorAdapter.ViewHolder> {

    private Context mContext;
    private List<BehaviorListBean.DataBean> list;
    OnItemClickListener itemClickListener;

    public BehaviorAdapter(Context context, List<BehaviorListBean.DataBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_behavior, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        BehaviorListBean.DataBean dataBean = list.get(position);
        // createtime is passed to new Date, which reads it as milliseconds since the epoch, and
        // UtilBox.dateformat2 turns it into the displayed text.
        holder.mItemBehaviorTime.setText(UtilBox.dateformat2.format(new Date(dataBean.getCreatetime())));
        // The four getters fill labels 1 to 4 in this fixed order. Reordering them changes which
        // value appears under which label.
        holder.mItemBehaviorTimeLabel1.setText(dataBean.getShui());
        holder.mItemBehaviorTimeLabel2.setText(dataBean.getJia());
        holder.mItemBehaviorTimeLabel3.setText(dataBean.getXiao());
        holder.mItemBehaviorTimeLabel4.setText(dataBean.getLian());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_behavior_time)
        TextView mItemBehaviorTime;
        @BindView(R.id.item_behavior_time_label1)
        TextView mItemBehaviorTimeLabel1;
        @BindView(R.id.item_behavior_time_label2)
        TextView mItemBehaviorTimeLabel2;
        @BindView(R.id.item_behavior_time_label3)
        TextView mItemBehaviorTimeLabel3;
        @BindView(R.id.item_behavior_time_label4)
        TextView mItemBehaviorTimeLabel4;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
