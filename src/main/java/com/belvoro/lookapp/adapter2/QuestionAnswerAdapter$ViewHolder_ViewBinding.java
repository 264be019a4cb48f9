/*
 * Connects the answer row holder's icon, answer text and clickable container to the views with
 * those ids, and nulls them again on unbind. A missing or wrongly typed view makes the constructor
 * throw. A second unbind throws IllegalStateException because target is already null.
 */
package com.belvoro.lookapp.adapter2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

public class QuestionAnswerAdapter$ViewHolder_ViewBinding<T extends QuestionAnswerAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public QuestionAnswerAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mItemQuestionAnswerIv = Utils.findRequiredViewAsType(source, R.id.item_question_answer_iv, "field 'mItemQuestionAnswerIv'", ImageView.class);
        target.mItemQuestionAnswerTv = Utils.findRequiredViewAsType(source, R.id.item_question_answer_tv, "field 'mItemQuestionAnswerTv'", TextView.class);
        // The container is the view that gets the row's click listener, so the tap area is the
        // whole container rather than the icon or the text alone.
        target.mItemQuestionAnswerLl = Utils.findRequiredViewAsType(source, R.id.item_question_answer_ll, "field 'mItemQuestionAnswerLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mItemQuestionAnswerIv = null;
        target.mItemQuestionAnswerTv = null;
        target.mItemQuestionAnswerLl = null;

        this.target = null;
    }
}
