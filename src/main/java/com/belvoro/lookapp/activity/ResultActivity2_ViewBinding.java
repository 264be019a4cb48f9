/*
 * Looks up the three result TextViews of a ResultActivity2 by id, stores them in its fields, and
 * clears those fields again on unbind.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

public class ResultActivity2_ViewBinding<T extends ResultActivity2> implements Unbinder {
  protected T target;

  @UiThread
  public ResultActivity2_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view is not a TextView.
    target.mEyeTestResult = Utils.findRequiredViewAsType(source, R.id.eyeTestResult, "field 'mEyeTestResult'", TextView.class);
    target.mLeftEyeAccommodation = Utils.findRequiredViewAsType(source, R.id.leftEyeAccommodation, "field 'mLeftEyeAccommodation'", TextView.class);
    target.mRightEyeAccommodation = Utils.findRequiredViewAsType(source, R.id.rightEyeAccommodation, "field 'mRightEyeAccommodation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException instead of running
    // again.
    this.target = null;

    target.mEyeTestResult = null;
    target.mLeftEyeAccommodation = null;
    target.mRightEyeAccommodation = null;
  }
}
