/*
 * Lists the JiluBean records of one outer ListBean, one row each, showing getMname(), a date from
 * getCreatetime() and getFenshu() followed by a fixed suffix character. QuestionHistoryAdapter1
 * creates one of these on every outer bind and attaches it to that row's nested RecyclerView.
 * Instances are therefore short-lived and are replaced whenever the outer row is rebound.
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
import com.belvoro.lookapp.bean.QuestionHistoryBean;
import com.belvoro.lookapp.utils.OnItemClickListener;
import com.belvoro.lookapp.utils.UtilBox;

import java.util.Date;
import java.util.List;

public class QuestionHistoryAdapter2 extends RecyclerView.Adapter<QuestionHistoryAdapter2.ViewHolder> {
    OnItemClickListener itemClickListener;
    private Context mContext;
    /**
     * Held by reference. getItemCount returns its size, so a null list throws on the first count.
     */
    private List<QuestionHistoryBean.DataBean.ListBean.JiluBean> list;

    public QuestionHistoryAdapter2(Context context, List<QuestionHistoryBean.DataBean.ListBean.JiluBean> list) {
        mContext = context;
        this.list = list;
    }


    @Override
    public QuestionHistoryAdapter2.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_question_history2, parent, false));
    }

    @Override
    public void onBindViewHolder(final QuestionHistoryAdapter2.ViewHolder holder, final int position) {
        holder.mItemQuestionHistoryName.setText(list.get(position).getMname());
        // String concatenation turns the score into text and appends the fixed suffix character.
        holder.mItemQuestionHistoryScore.setText(list.get(position).getFenshu()+"分");
        // The time is wrapped in a Date and rendered with the shared UtilBox.dateformat2, the same
        // formatter that renders the first date in TestHistoryAdapter rows.
        holder.mItemQuestionHistoryTime.setText(UtilBox.dateformat2.format(new Date(list.get(position).getCreatetime())));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_question_history_name)
        TextView mItemQuestionHistoryName;
        @BindView(R.id.item_question_history_time)
        TextView mItemQuestionHistoryTime;
        @BindView(R.id.item_question_history_score)
        TextView mItemQuestionHistoryScore;

        /**
         * ButterKnife.bind runs QuestionHistoryAdapter2$ViewHolder_ViewBinding right here, so a
         * row layout missing any of the three ids fails when the holder is created.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
