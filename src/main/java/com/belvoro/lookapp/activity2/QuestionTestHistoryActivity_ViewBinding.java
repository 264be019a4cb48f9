/*
 * Binds the history list and the refresh layout to the activity's fields by resource ID, and
 * throws if either view is missing or has another type. unbind nulls both fields and the target,
 * and throws if it is called twice.
 */
package com.belvoro.lookapp.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.lookapp.R;

public class QuestionTestHistoryActivity_ViewBinding<T extends QuestionTestHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * This screen has no click handlers bound, so only the target is kept for unbind.
   */
  @UiThread
  public QuestionTestHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mQuestionHistoryListRv = Utils.findRequiredViewAsType(source, R.id.questionHistoryListRv, "field 'mQuestionHistoryListRv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mQuestionHistoryListRv = null;
    target.mRefresh = null;

    this.target = null;
  }
}
