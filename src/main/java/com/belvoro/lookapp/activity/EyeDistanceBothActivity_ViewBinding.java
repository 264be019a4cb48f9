/*
 * Binds the mLineChart field of an EyeDistanceBothActivity to the LineChartView with id lineChart
 * under the given root, failing if it is absent. unbind nulls the field and the target, so calling
 * it twice throws IllegalStateException.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

import lecho.lib.hellocharts.view.LineChartView;

public class EyeDistanceBothActivity_ViewBinding<T extends EyeDistanceBothActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EyeDistanceBothActivity_ViewBinding(T target, View source) {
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
