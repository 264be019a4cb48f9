/*
 * Connects MainActivity's layout to its fields. Six views (the back and right images and four
 * RelativeLayout rows) are found, stored on the activity and routed to its single
 * onViewClicked(View) handler. The number, title, name and age text views and a picture
 * LinearLayout are only looked up. Each clickable view is also kept privately so unbind can later
 * detach its listener. Twelve activity fields are set here and cleared in unbind, which throws if
 * called twice.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for MainActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Becomes null in unbind; that null is the guard against a second unbind.
   */
  protected T target;

  /**
   * Saved only so unbind can remove listeners from these six views.
   */
  private View ivBackView;
  private View rlMainEyeTestView;
  private View rlMainTestReportView;
  private View rlMainProtextView;
  private View ivRightView;
  private View rlMainMemberView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Bound before the clickable views. Lookup order changes nothing except which missing id is
    // reported first.
    target.tvMainNum = Utils.findRequiredViewAsType(source, R.id.tv_main_num, "field 'tvMainNum'", TextView.class);
    // A missing id throws IllegalStateException with this description, and a view of the wrong
    // type makes castView throw.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a further click on any debounced view until the main thread
    // has posted back after this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike FeedBackActivity, where iv_right is only looked up, here the right image also takes
    // clicks.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvMainName = Utils.findRequiredViewAsType(source, R.id.tv_main_name, "field 'tvMainName'", TextView.class);
    target.tvMainAge = Utils.findRequiredViewAsType(source, R.id.tv_main_age, "field 'tvMainAge'", TextView.class);
    // Each row is clickable as a whole, so a tap on a child without its own click listener reaches
    // onViewClicked with the row as the view.
    view = Utils.findRequiredView(source, R.id.rl_main_eye_test, "field 'rlMainEyeTest' and method 'onViewClicked'");
    target.rlMainEyeTest = Utils.castView(view, R.id.rl_main_eye_test, "field 'rlMainEyeTest'", RelativeLayout.class);
    rlMainEyeTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_test_report, "field 'rlMainTestReport' and method 'onViewClicked'");
    target.rlMainTestReport = Utils.castView(view, R.id.rl_main_test_report, "field 'rlMainTestReport'", RelativeLayout.class);
    rlMainTestReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_protext, "field 'rlMainProtext' and method 'onViewClicked'");
    target.rlMainProtext = Utils.castView(view, R.id.rl_main_protext, "field 'rlMainProtext'", RelativeLayout.class);
    rlMainProtextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_member, "field 'rlMainMember' and method 'onViewClicked'");
    target.rlMainMember = Utils.castView(view, R.id.rl_main_member, "field 'rlMainMember'", RelativeLayout.class);
    rlMainMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Takes no clicks, so it is only looked up and type-checked.
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears target first, so a second unbind throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields are nulled so the activity keeps no reference to the old views.
    target.tvMainNum = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.tvMainName = null;
    target.tvMainAge = null;
    target.rlMainEyeTest = null;
    target.rlMainTestReport = null;
    target.rlMainProtext = null;
    target.rlMainMember = null;
    target.llPic = null;

    // Removes the six listeners that reference the activity through their closures.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlMainEyeTestView.setOnClickListener(null);
    rlMainEyeTestView = null;
    rlMainTestReportView.setOnClickListener(null);
    rlMainTestReportView = null;
    rlMainProtextView.setOnClickListener(null);
    rlMainProtextView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    rlMainMemberView.setOnClickListener(null);
    rlMainMemberView = null;
  }
}
