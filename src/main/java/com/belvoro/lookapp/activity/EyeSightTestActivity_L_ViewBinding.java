/*
 * Connects the activity's view fields to views of the inflated layout. The constructor looks up
 * each ID in source and assigns the view to the matching field of target, and unbind sets those
 * fields back to null. ButterKnife.bind(this) in the activity creates this binding, so that call
 * has to come after setContentView.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.view.LeftLineView;
import com.belvoro.lookapp.view.ScrollImageView;
import com.belvoro.lookapp.view.ScrollLinearView;

public class EyeSightTestActivity_L_ViewBinding<T extends EyeSightTestActivity_L> implements Unbinder {
  /**
   * Activity whose fields are filled here; it becomes null after unbind.
   */
  protected T target;

  @UiThread
  public EyeSightTestActivity_L_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, when the ID is missing from
    // source or the view has another type. A layout that drops or changes one of these views
    // therefore fails at bind time.
    target.eyeDistanceIv = Utils.findRequiredViewAsType(source, R.id.eyeDistanceIv, "field 'eyeDistanceIv'", ScrollImageView.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.eys_test_line, "field 'lineView'", LeftLineView.class);
    target.rlEysTestLine = Utils.findRequiredViewAsType(source, R.id.rl_eys_test_line, "field 'rlEysTestLine'", FrameLayout.class);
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
    // A second call to unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point the activity's view fields are null, so activity code must not use them
    // after unbind.
    target.eyeDistanceIv = null;
    target.lineView = null;
    target.rlEysTestLine = null;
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
