/*
 * Connects the activity's TextView fields to the views with matching ids and later releases them.
 * The constructor looks up each id under the given source view and assigns it to the target's
 * field; unbind sets every one of those fields, and then its own target reference, to null. unbind
 * may be called only once per instance.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

public class BlueToothResult2Activity_ViewBinding<T extends BlueToothResult2Activity> implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public BlueToothResult2Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.mResultTv1R = Utils.findRequiredViewAsType(source, R.id.result_tv1_r, "field 'mResultTv1R'", TextView.class);
    target.mResultTv1L = Utils.findRequiredViewAsType(source, R.id.result_tv1_l, "field 'mResultTv1L'", TextView.class);
    target.mResultTv2R = Utils.findRequiredViewAsType(source, R.id.result_tv2_r, "field 'mResultTv2R'", TextView.class);
    target.mResultTv2L = Utils.findRequiredViewAsType(source, R.id.result_tv2_l, "field 'mResultTv2L'", TextView.class);
    target.mResultTv3R = Utils.findRequiredViewAsType(source, R.id.result_tv3_r, "field 'mResultTv3R'", TextView.class);
    target.mResultTv3L = Utils.findRequiredViewAsType(source, R.id.result_tv3_l, "field 'mResultTv3L'", TextView.class);
    target.mResultTv4R = Utils.findRequiredViewAsType(source, R.id.result_tv4_r, "field 'mResultTv4R'", TextView.class);
    target.mResultTv4L = Utils.findRequiredViewAsType(source, R.id.result_tv4_l, "field 'mResultTv4L'", TextView.class);
    target.mResultTv5R = Utils.findRequiredViewAsType(source, R.id.result_tv5_r, "field 'mResultTv5R'", TextView.class);
    target.mResultTv6R = Utils.findRequiredViewAsType(source, R.id.result_tv6_r, "field 'mResultTv6R'", TextView.class);
    target.mResultTv6L = Utils.findRequiredViewAsType(source, R.id.result_tv6_l, "field 'mResultTv6L'", TextView.class);
    target.mResultTv7R = Utils.findRequiredViewAsType(source, R.id.result_tv7_r, "field 'mResultTv7R'", TextView.class);
    target.mResultTv7L = Utils.findRequiredViewAsType(source, R.id.result_tv7_l, "field 'mResultTv7L'", TextView.class);
    target.mResultTv8R = Utils.findRequiredViewAsType(source, R.id.result_tv8_r, "field 'mResultTv8R'", TextView.class);
    target.mResultTv8L = Utils.findRequiredViewAsType(source, R.id.result_tv8_l, "field 'mResultTv8L'", TextView.class);
    target.mResultTv9R = Utils.findRequiredViewAsType(source, R.id.result_tv9_r, "field 'mResultTv9R'", TextView.class);
    target.mResultTv9L = Utils.findRequiredViewAsType(source, R.id.result_tv9_l, "field 'mResultTv9L'", TextView.class);
    target.mResultTv10R = Utils.findRequiredViewAsType(source, R.id.result_tv10_r, "field 'mResultTv10R'", TextView.class);
    target.mResultTv10L = Utils.findRequiredViewAsType(source, R.id.result_tv10_l, "field 'mResultTv10L'", TextView.class);
    target.toDetailInfoBtn = Utils.findRequiredViewAsType(source, R.id.toDetailInfoBtn, "field 'toDetailInfoBtn'", TextView.class);
    target.toHistortyInfoBtn = Utils.findRequiredViewAsType(source, R.id.toHistortyInfoBtn, "field 'toHistortyInfoBtn'", TextView.class);
    target.mResultTv11R = Utils.findRequiredViewAsType(source, R.id.result_tv11_r, "field 'mResultTv11R'", TextView.class);
    target.mResultTv11L = Utils.findRequiredViewAsType(source, R.id.result_tv11_l, "field 'mResultTv11L'", TextView.class);
    target.mResultTv12R = Utils.findRequiredViewAsType(source, R.id.result_tv12_r, "field 'mResultTv12R'", TextView.class);
    target.mResultTv12L = Utils.findRequiredViewAsType(source, R.id.result_tv12_l, "field 'mResultTv12L'", TextView.class);
    target.mResultTv13R = Utils.findRequiredViewAsType(source, R.id.result_tv13_r, "field 'mResultTv13R'", TextView.class);
    target.mResultTv13L = Utils.findRequiredViewAsType(source, R.id.result_tv13_l, "field 'mResultTv13L'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mResultTv1R = null;
    target.mResultTv1L = null;
    target.mResultTv2R = null;
    target.mResultTv2L = null;
    target.mResultTv3R = null;
    target.mResultTv3L = null;
    target.mResultTv4R = null;
    target.mResultTv4L = null;
    target.mResultTv5R = null;
    target.mResultTv6R = null;
    target.mResultTv6L = null;
    target.mResultTv7R = null;
    target.mResultTv7L = null;
    target.mResultTv8R = null;
    target.mResultTv8L = null;
    target.mResultTv9R = null;
    target.mResultTv9L = null;
    target.mResultTv10R = null;
    target.mResultTv10L = null;
    target.toDetailInfoBtn = null;
    target.toHistortyInfoBtn = null;
    target.mResultTv11R = null;
    target.mResultTv11L = null;
    target.mResultTv12R = null;
    target.mResultTv12L = null;
    target.mResultTv13R = null;
    target.mResultTv13L = null;

    // Clearing target is what makes a later unbind call fail instead of running again.
    this.target = null;
  }
}
