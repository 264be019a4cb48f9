/*
 * Connects FragmentCurrentResult's twelve TextView fields to views found in a given layout, and
 * later clears them. The constructor looks up each id in source, checks its type and assigns the
 * matching field of target. unbind nulls the same twelve fields and drops target.
 * FragmentCurrentResult keeps an instance as its Unbinder and calls unbind from onDestroyView.
 */
package com.belvoro.lookapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

public class FragmentCurrentResult_ViewBinding<T extends FragmentCurrentResult> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null means the bindings have already been
   * cleared.
   */
  protected T target;

  @UiThread
  public FragmentCurrentResult_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is absent from source
    // or the view found is not a TextView, so a layout change breaks binding at once.
    target.tvCurrentResultScLeft = Utils.findRequiredViewAsType(source, R.id.tv_current_result_sc_left, "field 'tvCurrentResultScLeft'", TextView.class);
    target.tvCurrentResultScRight = Utils.findRequiredViewAsType(source, R.id.tv_current_result_sc_right, "field 'tvCurrentResultScRight'", TextView.class);
    target.tvCurrentResultSLeft = Utils.findRequiredViewAsType(source, R.id.tv_current_result_s_left, "field 'tvCurrentResultSLeft'", TextView.class);
    target.tvCurrentResultSRight = Utils.findRequiredViewAsType(source, R.id.tv_current_result_s_right, "field 'tvCurrentResultSRight'", TextView.class);
    target.tvCurrentResultCLeft = Utils.findRequiredViewAsType(source, R.id.tv_current_result_c_left, "field 'tvCurrentResultCLeft'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvCurrentResultCRight = Utils.findRequiredViewAsType(source, R.id.tv_current_result_c_right, "field 'tvCurrentResultCRight'", TextView.class);
    target.tvCurrentResultXLeft = Utils.findRequiredViewAsType(source, R.id.tv_current_result_x_left, "field 'tvCurrentResultXLeft'", TextView.class);
    target.tvCurrentResultXRight = Utils.findRequiredViewAsType(source, R.id.tv_current_result_x_right, "field 'tvCurrentResultXRight'", TextView.class);
    target.tvCurrentResultAddLeft = Utils.findRequiredViewAsType(source, R.id.tv_current_result_add_left, "field 'tvCurrentResultAddLeft'", TextView.class);
    target.tvCurrentResultAddRight = Utils.findRequiredViewAsType(source, R.id.tv_current_result_add_right, "field 'tvCurrentResultAddRight'", TextView.class);
    target.tvCurrentResultRecordDetailsResult = Utils.findRequiredViewAsType(source, R.id.tv_current_result_record_details_result, "field 'tvCurrentResultRecordDetailsResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls exactly the fields the constructor assigned, so the fragment stops holding its
    // destroyed views.
    target.tvCurrentResultScLeft = null;
    target.tvCurrentResultScRight = null;
    target.tvCurrentResultSLeft = null;
    target.tvCurrentResultSRight = null;
    target.tvCurrentResultCLeft = null;
    target.textView2 = null;
    target.tvCurrentResultCRight = null;
    target.tvCurrentResultXLeft = null;
    target.tvCurrentResultXRight = null;
    target.tvCurrentResultAddLeft = null;
    target.tvCurrentResultAddRight = null;
    target.tvCurrentResultRecordDetailsResult = null;

    // Dropping the reference marks the binding as cleared for the check above.
    this.target = null;
  }
}
