/*
 * Shows a two-level history list. Each outer row shows one ListBean's getTian() text and holds a
 * nested RecyclerView that lists that ListBean's getJilu() records through a fresh
 * QuestionHistoryAdapter2. The adapter keeps the list it is given by reference and reads it on
 * every bind and count. Changes to that list only show after the usual RecyclerView notify calls.
 */
package com.belvoro.lookapp.adapter2;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.QuestionHistoryBean;
import com.belvoro.lookapp.utils.OnItemClickListener;

import java.util.List;

public class QuestionHistoryAdapter1 extends RecyclerView.Adapter<QuestionHistoryAdapter1.ViewHolder> {
    OnItemClickListener itemClickListener;
    private Context mContext;
    /**
     * Read by position in onBindViewHolder and by size in getItemCount, so a null list makes both
     * throw.
     */
    private List<QuestionHistoryBean.DataBean.ListBean> list;

    public QuestionHistoryAdapter1(Context context, List<QuestionHistoryBean.DataBean.ListBean> list) {
        mContext = context;
        this.list = list;
    }


    @Override
    public QuestionHistoryAdapter1.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_question_history1, parent, false));
    }

    @Override
    public void onBindViewHolder(final QuestionHistoryAdapter1.ViewHolder holder, final int position) {
        // Each bind builds a new inner adapter and layout manager, so a recycled row never keeps
        // the records of the row it showed before.
        List<QuestionHistoryBean.DataBean.ListBean.JiluBean> data = list.get(position).getJilu();
        QuestionHistoryAdapter2 adapter2=new QuestionHistoryAdapter2(mContext,data);
        holder.mItemQuestionHistory1Time.setText(list.get(position).getTian());
        holder.mItemQuestionHistory1List.setLayoutManager(new LinearLayoutManager(mContext));
        // Being non-focusable keeps the nested list from taking focus when its rows appear inside
        // the outer row.
        holder.mItemQuestionHistory1List.setFocusable(false);
        holder.mItemQuestionHistory1List.setAdapter(adapter2);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_question_history1_time)
        TextView mItemQuestionHistory1Time;
        @BindView(R.id.item_question_history1_list)
        RecyclerView mItemQuestionHistory1List;

        /**
         * Fields stay package-private so QuestionHistoryAdapter1$ViewHolder_ViewBinding, found by
         * this class's exact name, can assign them. Renaming the class or making the fields
         * private breaks the binding.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
