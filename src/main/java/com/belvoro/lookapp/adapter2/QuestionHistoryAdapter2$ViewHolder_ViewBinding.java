/*
 * Ties a QuestionHistoryAdapter2.ViewHolder's three text fields (name, time and score) to views
 * found by id in its row, and clears them on unbind. A second unbind throws, because the first one
 * nulls the stored target.
 */
package com.belvoro.lookapp.adapter2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

public class QuestionHistoryAdapter2$ViewHolder_ViewBinding<T extends QuestionHistoryAdapter2.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionHistoryAdapter2$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not a TextView. The quoted field
    // name appears only in that message.
    target.mItemQuestionHistoryName = Utils.findRequiredViewAsType(source, R.id.item_question_history_name, "field 'mItemQuestionHistoryName'", TextView.class);
    target.mItemQuestionHistoryTime = Utils.findRequiredViewAsType(source, R.id.item_question_history_time, "field 'mItemQuestionHistoryTime'", TextView.class);
    target.mItemQuestionHistoryScore = Utils.findRequiredViewAsType(source, R.id.item_question_history_score, "field 'mItemQuestionHistoryScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target here means unbind already ran, and the call fails rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemQuestionHistoryName = null;
    target.mItemQuestionHistoryTime = null;
    target.mItemQuestionHistoryScore = null;

    this.target = null;
  }
}
