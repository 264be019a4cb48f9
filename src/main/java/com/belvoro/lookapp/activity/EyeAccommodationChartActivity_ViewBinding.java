/*
 * Looks up the chart activity's single LineChartView by ID on construction and stores it in
 * mLineChart. unbind nulls that field and the target, and throws if called again after clearing.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

import lecho.lib.hellocharts.view.LineChartView;

public class EyeAccommodationChartActivity_ViewBinding<T extends EyeAccommodationChartActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EyeAccommodationChartActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLineChart = null;

    this.target = null;
  }
}
