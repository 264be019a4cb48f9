/*
 * Binds FragmentTestResult's views when constructed. A missing id or a view of another type makes
 * the lookup throw with a message naming the field, so the layout must hold all six ids. The two
 * image buttons share one handler, onViewClicked, behind a DebouncingOnClickListener, and their
 * views are kept here so unbind can detach the listeners. unbind may run only once.
 */
package com.belvoro.lookapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import lecho.lib.hellocharts.view.LineChartView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for FragmentTestResult: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class FragmentTestResult_ViewBinding<T extends FragmentTestResult> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated call is caught.
   */
  protected T target;

  /**
   * Kept apart from target's fields, so unbind can still reach the views to remove their listeners
   * after those fields are nulled.
   */
  private View tvTestResultSelectView;
  private View tvTestResultShareView;

  @UiThread
  public FragmentTestResult_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivSanguang = Utils.findRequiredViewAsType(source, R.id.iv_sanguang, "field 'ivSanguang'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lcv_luoyan, "field 'lineChart'", LineChartView.class);
    target.lcvQuguang = Utils.findRequiredViewAsType(source, R.id.lcv_quguang, "field 'lcvQuguang'", LineChartView.class);
    // The description string is what the exception reports if tv_test_result_select is missing.
    view = Utils.findRequiredView(source, R.id.tv_test_result_select, "field 'tvTestResultSelect' and method 'onViewClicked'");
    target.tvTestResultSelect = Utils.castView(view, R.id.tv_test_result_select, "field 'tvTestResultSelect'", ImageView.class);
    tvTestResultSelectView = view;
    // ButterKnife's debouncing is shared by all debounced views: after one click, further clicks
    // are dropped until the main thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test_result_share, "field 'tvTestResultShare' and method 'onViewClicked'");
    target.tvTestResultShare = Utils.castView(view, R.id.tv_test_result_share, "field 'tvTestResultShare'", ImageView.class);
    tvTestResultShareView = view;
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
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSanguang = null;
    target.tvResult = null;
    target.lineChart = null;
    target.lcvQuguang = null;
    target.tvTestResultSelect = null;
    target.tvTestResultShare = null;

    // The anonymous listener holds target, so removing it breaks the link from the view back to
    // the fragment.
    tvTestResultSelectView.setOnClickListener(null);
    tvTestResultSelectView = null;
    tvTestResultShareView.setOnClickListener(null);
    tvTestResultShareView = null;
  }
}
