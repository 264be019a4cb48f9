/*
 * Binds the two RecyclerViews of a LookDiopterActivity by id from a source view, then clears those
 * fields on unbind.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

public class LookDiopterActivity_ViewBinding<T extends LookDiopterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LookDiopterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRv1 = null;
    target.mRv2 = null;

    this.target = null;
  }
}
