/*
 * Binds ChartActivity's two hellocharts LineChartView views, two history texts and a back button.
 * Every tap goes to onViewClicked, so the activity must branch on the clicked view's id. The
 * binding keeps the three clicked views itself, because the back button has no activity field and
 * the other fields are nulled before their listeners are removed. Each lookup is required and
 * throws if the layout lacks the id or holds another view type.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import lecho.lib.hellocharts.view.LineChartView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for ChartActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class ChartActivity_ViewBinding<T extends ChartActivity> implements Unbinder {
  protected T target;

  private View backBtnView;
  private View historyBtn1View;
  private View historyBtn2View;

  @UiThread
  public ChartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Cast to LineChartView; a layout that places a different chart type under lineChart throws
    // here.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChartView.class);
    view = Utils.findRequiredView(source, R.id.historyBtn1, "field 'historyBtn1' and method 'onViewClicked'");
    target.historyBtn1 = Utils.castView(view, R.id.historyBtn1, "field 'historyBtn1'", TextView.class);
    historyBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.historyBtn2, "field 'historyBtn2' and method 'onViewClicked'");
    target.historyBtn2 = Utils.castView(view, R.id.historyBtn2, "field 'historyBtn2'", TextView.class);
    historyBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLineChart2 = Utils.findRequiredViewAsType(source, R.id.lineChart2, "field 'mLineChart2'", LineChartView.class);
    // No field receives the back button, so after binding its only reference here is backBtnView.
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClicked'");
    backBtnView = view;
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
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;
    target.historyBtn1 = null;
    target.historyBtn2 = null;
    target.mLineChart2 = null;

    // Clearing each listener releases its captured reference to the target.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    historyBtn1View.setOnClickListener(null);
    historyBtn1View = null;
    historyBtn2View.setOnClickListener(null);
    historyBtn2View = null;
  }
}
