/*
 * Ties a QuestionHistoryAdapter1.ViewHolder's two view fields to views found by id in its row, and
 * unties them on unbind. The constructor fills both fields. unbind clears them and the stored
 * target, so calling unbind a second time throws.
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

public class QuestionHistoryAdapter1$ViewHolder_ViewBinding<T extends QuestionHistoryAdapter1.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionHistoryAdapter1$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A lookup throws if the id is missing or the view has another type. The quoted field name
    // only feeds that error message.
    target.mItemQuestionHistory1Time = Utils.findRequiredViewAsType(source, R.id.item_question_history1_time, "field 'mItemQuestionHistory1Time'", TextView.class);
    target.mItemQuestionHistory1List = Utils.findRequiredViewAsType(source, R.id.item_question_history1_list, "field 'mItemQuestionHistory1List'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemQuestionHistory1Time = null;
    target.mItemQuestionHistory1List = null;

    this.target = null;
  }
}
