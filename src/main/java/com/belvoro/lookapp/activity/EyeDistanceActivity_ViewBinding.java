/*
 * Wires the four view fields of an EyeDistanceActivity to views looked up by id under the given
 * root view, and clears them again. The constructor fills the fields. unbind nulls them and drops
 * the target, so a second unbind call throws IllegalStateException.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.view.ScrollImageView;
import com.belvoro.lookapp.view.ScrollLinearView;
import com.belvoro.lookapp.view.TestLineRightView;

public class EyeDistanceActivity_ViewBinding<T extends EyeDistanceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EyeDistanceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing under source or the view is not
    // of the requested type.
    target.mMoveTv = Utils.findRequiredViewAsType(source, R.id.moveTvLeft, "field 'mMoveTv'", TextView.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.lineView, "field 'lineView'", TestLineRightView.class);
    target.eyeDistanceIv = Utils.findRequiredViewAsType(source, R.id.eyeDistanceIv, "field 'eyeDistanceIv'", ScrollImageView.class);
    target.scrollLinear = Utils.findRequiredViewAsType(source, R.id.scrollLinear, "field 'scrollLinear'", ScrollLinearView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMoveTv = null;
    target.lineView = null;
    target.eyeDistanceIv = null;
    target.scrollLinear = null;

    this.target = null;
  }
}
