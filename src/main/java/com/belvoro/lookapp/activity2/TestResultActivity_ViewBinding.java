/*
 * Connects TestResultActivity to its inflated layout. The constructor looks up each required view
 * under a root view, stores it in the activity's field and wires one LinearLayout to the
 * activity's onViewClicked. unbind undoes this: it nulls those fields, removes the click listener
 * and drops the activity reference. The constructor must run before unbind, and unbind may run
 * only once, since a second call finds target null and throws.
 */
package com.belvoro.lookapp.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * Generic over T so the same binding also serves subclasses of TestResultActivity; it holds the
 * activity in target from construction until unbind.
 */
public class TestResultActivity_ViewBinding<T extends TestResultActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable view so unbind can detach its listener; the other views need no such
   * handle because only their fields on target are cleared.
   */
  private View view2131689727;

  @UiThread
  public TestResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in its message, if the id is absent under
    // source, so a layout missing this row fails at bind time rather than later through a null
    // field.
    view = Utils.findRequiredView(source, R.id.test_result_history_ll, "field 'mTestResultHistoryLl' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout and throws otherwise; the same view
    // object is then kept in the field above and given the click listener.
    target.mTestResultHistoryLl = Utils.castView(view, R.id.test_result_history_ll, "field 'mTestResultHistoryLl'", LinearLayout.class);
    view2131689727 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once; target is declared final so this anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining lookup combines the find and the type check in one call; the fourteen label
    // fields come in left/right pairs numbered 1 to 7.
    target.mTestResultLeftLabel1 = Utils.findRequiredViewAsType(source, R.id.test_result_left_label1, "field 'mTestResultLeftLabel1'", TextView.class);
    target.mTestResultRightLabel1 = Utils.findRequiredViewAsType(source, R.id.test_result_right_label1, "field 'mTestResultRightLabel1'", TextView.class);
    target.mTestResultLeftLabel2 = Utils.findRequiredViewAsType(source, R.id.test_result_left_label2, "field 'mTestResultLeftLabel2'", TextView.class);
    target.mTestResultRightLabel2 = Utils.findRequiredViewAsType(source, R.id.test_result_right_label2, "field 'mTestResultRightLabel2'", TextView.class);
    target.mTestResultLeftLabel3 = Utils.findRequiredViewAsType(source, R.id.test_result_left_label3, "field 'mTestResultLeftLabel3'", TextView.class);
    target.mTestResultRightLabel3 = Utils.findRequiredViewAsType(source, R.id.test_result_right_label3, "field 'mTestResultRightLabel3'", TextView.class);
    target.mTestResultLeftLabel4 = Utils.findRequiredViewAsType(source, R.id.test_result_left_label4, "field 'mTestResultLeftLabel4'", TextView.class);
    target.mTestResultRightLabel4 = Utils.findRequiredViewAsType(source, R.id.test_result_right_label4, "field 'mTestResultRightLabel4'", TextView.class);
    target.mTestResultLeftLabel5 = Utils.findRequiredViewAsType(source, R.id.test_result_left_label5, "field 'mTestResultLeftLabel5'", TextView.class);
    target.mTestResultRightLabel5 = Utils.findRequiredViewAsType(source, R.id.test_result_right_label5, "field 'mTestResultRightLabel5'", TextView.class);
    target.mTestResultLeftLabel6 = Utils.findRequiredViewAsType(source, R.id.test_result_left_label6, "field 'mTestResultLeftLabel6'", TextView.class);
    target.mTestResultRightLabel6 = Utils.findRequiredViewAsType(source, R.id.test_result_right_label6, "field 'mTestResultRightLabel6'", TextView.class);
    target.mTestResultLeftLabel7 = Utils.findRequiredViewAsType(source, R.id.test_result_left_label7, "field 'mTestResultLeftLabel7'", TextView.class);
    target.mTestResultRightLabel7 = Utils.findRequiredViewAsType(source, R.id.test_result_right_label7, "field 'mTestResultRightLabel7'", TextView.class);
    target.mTestResultDistanceLabel = Utils.findRequiredViewAsType(source, R.id.test_result_distance_label, "field 'mTestResultDistanceLabel'", TextView.class);
    target.tvTestResultTv = Utils.findRequiredViewAsType(source, R.id.tv_test_result_tv, "field 'tvTestResultTv'", TextView.class);
    target.ivTestResult = Utils.findRequiredViewAsType(source, R.id.iv_test_result, "field 'ivTestResult'", ImageView.class);
    target.llTestResultTest = Utils.findRequiredViewAsType(source, R.id.ll_test_result_test, "field 'llTestResultTest'", LinearLayout.class);
    target.llTestResultQugaung = Utils.findRequiredViewAsType(source, R.id.ll_test_result_qugaung, "field 'llTestResultQugaung'", LinearLayout.class);
    target.llTestResult = Utils.findRequiredViewAsType(source, R.id.ll_test_result, "field 'llTestResult'", LinearLayout.class);
    target.llTestResultData = Utils.findRequiredViewAsType(source, R.id.ll_test_result_data, "field 'llTestResultData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This is the only state check: after a successful unbind, target is null, so a repeat call
    // stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTestResultHistoryLl = null;
    target.mTestResultLeftLabel1 = null;
    target.mTestResultRightLabel1 = null;
    target.mTestResultLeftLabel2 = null;
    target.mTestResultRightLabel2 = null;
    target.mTestResultLeftLabel3 = null;
    target.mTestResultRightLabel3 = null;
    target.mTestResultLeftLabel4 = null;
    target.mTestResultRightLabel4 = null;
    target.mTestResultLeftLabel5 = null;
    target.mTestResultRightLabel5 = null;
    target.mTestResultLeftLabel6 = null;
    target.mTestResultRightLabel6 = null;
    target.mTestResultLeftLabel7 = null;
    target.mTestResultRightLabel7 = null;
    target.mTestResultDistanceLabel = null;
    target.tvTestResultTv = null;
    target.ivTestResult = null;
    target.llTestResultTest = null;
    target.llTestResultQugaung = null;
    target.llTestResult = null;
    target.llTestResultData = null;

    // Removing the listener releases the anonymous class, which captured target, so this view no
    // longer keeps the activity reachable.
    view2131689727.setOnClickListener(null);
    view2131689727 = null;

    // Nulled last; this is what makes a later unbind throw.
    this.target = null;
  }
}
