/*
 * Binds the activity's two view fields: the constructor looks up each required view by id in
 * source and assigns it, and unbind sets them back to null and drops the target.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

public class BlueToothActivity_ViewBinding<T extends BlueToothActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BlueToothActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.blueToothRv = Utils.findRequiredViewAsType(source, R.id.blueToothRv, "field 'blueToothRv'", RecyclerView.class);
    target.searchBlueToothTv = Utils.findRequiredViewAsType(source, R.id.searchBlueToothTv, "field 'searchBlueToothTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.blueToothRv = null;
    target.searchBlueToothTv = null;

    this.target = null;
  }
}
