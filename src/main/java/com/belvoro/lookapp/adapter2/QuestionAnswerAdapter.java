/*
 * Lists the answers of one question, each with its text and an icon whose selected state mirrors
 * the answer's isSelect flag. A tap on an answer row goes to a listener with that row's position.
 * QuestionAdapter creates one of these per question on each bind and supplies a listener that adds
 * the question's position. This adapter never changes isSelect itself, so a new selection shows
 * only after the bean is updated and the list is rebound.
 */
package com.belvoro.lookapp.adapter2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.QuestionBean;
import com.belvoro.lookapp.utils.OnItemClickListener;

import java.util.List;

public class QuestionAnswerAdapter extends RecyclerView.Adapter<QuestionAnswerAdapter.ViewHolder> {

    private Context mContext;
    private List<QuestionBean.AnswerBean> list;

    OnItemClickListener itemClickListener;

    public QuestionAnswerAdapter(Context mContext, List<QuestionBean.AnswerBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_question_answer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mItemQuestionAnswerTv.setText(list.get(position).getAnswerStr());
        // Both states are set explicitly because the holder may come back from a row that was
        // selected.
        if (list.get(position).isSelect()) {
            holder.mItemQuestionAnswerIv.setSelected(true);
        } else {
            holder.mItemQuestionAnswerIv.setSelected(false);
        }
        // The listener captures this bind's position and reads itemClickListener only on tap, so
        // setOnItemClickListener must run before the first tap.
        holder.mItemQuestionAnswerLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_question_answer_iv)
        ImageView mItemQuestionAnswerIv;
        @BindView(R.id.item_question_answer_tv)
        TextView mItemQuestionAnswerTv;
        @BindView(R.id.item_question_answer_ll)
        LinearLayout mItemQuestionAnswerLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
