/*
 * Connects the question row holder's title text and its nested answer list to the views with those
 * ids in the row, and clears both on unbind. The constructor throws if either view is absent or
 * has another type. unbind works once and then throws IllegalStateException, because target is
 * already null.
 */
package com.belvoro.lookapp.adapter2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

public class QuestionAdapter$ViewHolder_ViewBinding<T extends QuestionAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public QuestionAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mItemQuestionTitle = Utils.findRequiredViewAsType(source, R.id.item_question_title, "field 'mItemQuestionTitle'", TextView.class);
        // The nested list is looked up as the support RecyclerView, so the layout must use that
        // class or one that extends it.
        target.mItemQuestionAnswerList = Utils.findRequiredViewAsType(source, R.id.item_question_answer_list, "field 'mItemQuestionAnswerList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mItemQuestionTitle = null;
        target.mItemQuestionAnswerList = null;

        this.target = null;
    }
}
