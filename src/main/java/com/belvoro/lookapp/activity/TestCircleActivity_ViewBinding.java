/*
 * Binds the line chart view of TestCircleActivity's layout into its mLineChart field and clears it
 * on unbind.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

import lecho.lib.hellocharts.view.LineChartView;

public class TestCircleActivity_ViewBinding<T extends TestCircleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TestCircleActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no lineChart view or if that view is not a LineChartView.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLineChart = null;

    this.target = null;
  }
}
