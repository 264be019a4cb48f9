/*
 * Binds the four annotated views of EyeDistanceActivity_L. The constructor looks each id up in
 * source as its required type and stores it in the target's field. unbind nulls those fields and
 * drops target, so a second call throws IllegalStateException.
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
import com.belvoro.lookapp.view.TestLineLeftView;

public class EyeDistanceActivity_L_ViewBinding<T extends EyeDistanceActivity_L> implements Unbinder {
  protected T target;

  @UiThread
  public EyeDistanceActivity_L_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the error the lookup raises when the id is absent.
    target.mMoveTv = Utils.findRequiredViewAsType(source, R.id.moveTvLeft, "field 'mMoveTv'", TextView.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.lineView, "field 'lineView'", TestLineLeftView.class);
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
