/*
 * Binds a single RecyclerView field of the activity from a root view and clears it on unbind. No
 * click listener is set, so the constructor captures nothing and target need not be final.
 */
package com.belvoro.lookapp.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for StartQuestionActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class StartQuestionActivity_ViewBinding<T extends StartQuestionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StartQuestionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mStartQuestionListRv = Utils.findRequiredViewAsType(source, R.id.startQuestionListRv, "field 'mStartQuestionListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartQuestionListRv = null;
  }
}
