/*
 * Binds HomeVipActivity's two LinearLayout buttons to its fields and routes both taps to the one
 * onViewClicked(View) handler. The constructor must run after the activity's layout is in place,
 * because each lookup is required. unbind reverses every step and may run only once per binding.
 */
package com.belvoro.lookapp.activity2.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for HomeVipActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class HomeVipActivity_ViewBinding<T extends HomeVipActivity> implements Unbinder {
  /**
   * Set to null in unbind, so a null here means the binding is already cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the target's field
   * has been nulled.
   */
  private View homeVipSuggestBackBtnView;
  private View homeVipQuestionBtnView;

  @UiThread
  public HomeVipActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // field in that error.
    view = Utils.findRequiredView(source, R.id.home_vip_suggest_back_btn, "field 'mHomeVipSuggestBackBtn' and method 'onViewClicked'");
    target.mHomeVipSuggestBackBtn = Utils.castView(view, R.id.home_vip_suggest_back_btn, "field 'mHomeVipSuggestBackBtn'", LinearLayout.class);
    homeVipSuggestBackBtnView = view;
    // A debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_vip_question_btn, "field 'mHomeVipQuestionBtn' and method 'onViewClicked'");
    target.mHomeVipQuestionBtn = Utils.castView(view, R.id.home_vip_question_btn, "field 'mHomeVipQuestionBtn'", LinearLayout.class);
    homeVipQuestionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of calling setOnClickListener on views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeVipSuggestBackBtn = null;
    target.mHomeVipQuestionBtn = null;

    homeVipSuggestBackBtnView.setOnClickListener(null);
    homeVipSuggestBackBtnView = null;
    homeVipQuestionBtnView.setOnClickListener(null);
    homeVipQuestionBtnView = null;
  }
}
