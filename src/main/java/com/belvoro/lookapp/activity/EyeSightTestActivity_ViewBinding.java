/*
 * Binds the eye-sight test screen's fields to views in an inflated layout and later detaches them.
 * The constructor finds each view by resource id in the source view, checks its type and assigns
 * it to the matching field of the target activity. unbind sets the same fields back to null and
 * drops the target. unbind must follow construction and can succeed only once.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.view.LineView;
import com.belvoro.lookapp.view.ScrollImageView;
import com.belvoro.lookapp.view.ScrollLinearView;

public class EyeSightTestActivity_ViewBinding<T extends EyeSightTestActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind, so null here means the bindings are
   * already cleared.
   */
  protected T target;

  @UiThread
  public EyeSightTestActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from source or the
    // view has another type, so a layout mismatch fails here at bind time rather than as a later
    // null dereference.
    target.eyeDistanceIv = Utils.findRequiredViewAsType(source, R.id.eyeDistanceIv, "field 'eyeDistanceIv'", ScrollImageView.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.eys_test_line, "field 'lineView'", LineView.class);
    target.tvEyeTestRedRight = Utils.findRequiredViewAsType(source, R.id.tv_eye_test_red_right, "field 'tvEyeTestRedRight'", TextView.class);
    target.tvEyeTestRedLeft = Utils.findRequiredViewAsType(source, R.id.tv_eye_test_red_left, "field 'tvEyeTestRedLeft'", TextView.class);
    target.tvEyeTestGreenRight = Utils.findRequiredViewAsType(source, R.id.tv_eye_test_green_right, "field 'tvEyeTestGreenRight'", TextView.class);
    target.tvEyeTestGreenLeft = Utils.findRequiredViewAsType(source, R.id.tv_eye_test_green_left, "field 'tvEyeTestGreenLeft'", TextView.class);
    target.tvEyeTestRotateRight = Utils.findRequiredViewAsType(source, R.id.tv_eye_test_rotate_right, "field 'tvEyeTestRotateRight'", TextView.class);
    target.tvEyeTestRotateLeft = Utils.findRequiredViewAsType(source, R.id.tv_eye_test_rotate_left, "field 'tvEyeTestRotateLeft'", TextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvEyeTestRotateFinish = Utils.findRequiredViewAsType(source, R.id.tv_eye_test_rotate_finish, "field 'tvEyeTestRotateFinish'", TextView.class);
    target.scrollLinear = Utils.findRequiredViewAsType(source, R.id.scrollLinear, "field 'scrollLinear'", ScrollLinearView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.eyeDistanceIv = null;
    target.lineView = null;
    target.tvEyeTestRedRight = null;
    target.tvEyeTestRedLeft = null;
    target.tvEyeTestGreenRight = null;
    target.tvEyeTestGreenLeft = null;
    target.tvEyeTestRotateRight = null;
    target.tvEyeTestRotateLeft = null;
    target.llButton = null;
    target.rl = null;
    target.tvEyeTestRotateFinish = null;
    target.scrollLinear = null;

    this.target = null;
  }
}
