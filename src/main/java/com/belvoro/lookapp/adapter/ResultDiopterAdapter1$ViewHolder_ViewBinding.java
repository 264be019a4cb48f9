/*
 * Links the view holder's four TextView fields to views found by id in an inflated row, then
 * unlinks them. The constructor must run first, and unbind clears the fields and the stored
 * target, so calling unbind twice throws.
 */
package com.belvoro.lookapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

public class ResultDiopterAdapter1$ViewHolder_ViewBinding<T extends ResultDiopterAdapter1.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ResultDiopterAdapter1$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or its view is not a TextView; the
    // quoted field name only labels that error.
    target.mEyeType = Utils.findRequiredViewAsType(source, R.id.eyeType, "field 'mEyeType'", TextView.class);
    target.mDiopterTv = Utils.findRequiredViewAsType(source, R.id.diopterTv, "field 'mDiopterTv'", TextView.class);
    target.mAngleTv = Utils.findRequiredViewAsType(source, R.id.angleTv, "field 'mAngleTv'", TextView.class);
    target.clickCountTv = Utils.findRequiredViewAsType(source, R.id.clickCountTv, "field 'clickCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEyeType = null;
    target.mDiopterTv = null;
    target.mAngleTv = null;
    target.clickCountTv = null;

    // Clearing target makes a later unbind fail at the null check above.
    this.target = null;
  }
}
