/*
 * Shows each question as a row holding its title and a nested list of its answers. A tap on an
 * answer becomes one callback carrying both the question's position and the answer's position.
 * Every bind builds a new QuestionAnswerAdapter over that question's answers, so a recycled row
 * never keeps the previous question's answers.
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
import com.belvoro.lookapp.bean.QuestionBean;
import com.belvoro.lookapp.utils.OnItemClickListener;
import com.belvoro.lookapp.utils.OnItemClickListener2;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder> {

    private Context mContext;
    private List<QuestionBean> list;

    OnItemClickListener2 itemClickListener;

    public QuestionAdapter(Context mContext, List<QuestionBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_question, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mItemQuestionTitle.setText(list.get(position).getTitle());
        holder.mItemQuestionAnswerList.setFocusable(false);
        // A new layout manager and a new adapter are set on each bind, replacing whatever the
        // recycled row held before.
        holder.mItemQuestionAnswerList.setLayoutManager(new LinearLayoutManager(mContext));
        QuestionAnswerAdapter questionAnswerAdapter = new QuestionAnswerAdapter(mContext, list.get(position).getAnswers());
        holder.mItemQuestionAnswerList.setAdapter(questionAnswerAdapter);
        questionAnswerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position1) {
                // position is the question index captured at bind time, and position1 is the
                // answer index. Tapping the third answer of the second question calls
                // onItemClick(v, 1, 2).
                itemClickListener.onItemClick(v, position, position1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_question_title)
        TextView mItemQuestionTitle;
        @BindView(R.id.item_question_answer_list)
        RecyclerView mItemQuestionAnswerList;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Every nested listener reads this at tap time, so it must be set before the first answer is
     * tapped.
     */
    public void setOnItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
