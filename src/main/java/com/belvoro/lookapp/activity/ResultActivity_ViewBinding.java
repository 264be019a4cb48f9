/*
 * Fills the twelve result TextViews and toDiopterTv of a ResultActivity from the given view tree,
 * and wires toDiopterTv's click to the activity's onClick. It keeps the clicked view in its own
 * field so unbind can remove the listener, and unbind nulls every field it set.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

public class ResultActivity_ViewBinding<T extends ResultActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.toDiopterTv so unbind can still reach the view after the activity's
   * field is cleared.
   */
  private View toDiopterTvView;

  @UiThread
  public ResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.resultTvLS = Utils.findRequiredViewAsType(source, R.id.result_tv_L_S, "field 'resultTvLS'", TextView.class);
    target.resultTvRS = Utils.findRequiredViewAsType(source, R.id.result_tv_R_S, "field 'resultTvRS'", TextView.class);
    target.resultTvRC = Utils.findRequiredViewAsType(source, R.id.result_tv_R_C, "field 'resultTvRC'", TextView.class);
    target.resultTvLX = Utils.findRequiredViewAsType(source, R.id.result_tv_L_X, "field 'resultTvLX'", TextView.class);
    target.resultTvRX = Utils.findRequiredViewAsType(source, R.id.result_tv_R_X, "field 'resultTvRX'", TextView.class);
    target.resultTvLSE = Utils.findRequiredViewAsType(source, R.id.result_tv_L_SE, "field 'resultTvLSE'", TextView.class);
    target.resultTvRSE = Utils.findRequiredViewAsType(source, R.id.result_tv_R_SE, "field 'resultTvRSE'", TextView.class);
    target.resultTvLPD = Utils.findRequiredViewAsType(source, R.id.result_tv_L_PD, "field 'resultTvLPD'", TextView.class);
    target.resultTvNPA = Utils.findRequiredViewAsType(source, R.id.result_tv_NPA, "field 'resultTvNPA'", TextView.class);
    target.resultTvDPA = Utils.findRequiredViewAsType(source, R.id.result_tv_DPA, "field 'resultTvDPA'", TextView.class);
    target.resultTvA = Utils.findRequiredViewAsType(source, R.id.result_tv_A, "field 'resultTvA'", TextView.class);
    target.resultTvLC = Utils.findRequiredViewAsType(source, R.id.result_tv_L_C, "field 'resultTvLC'", TextView.class);
    // The view is fetched once and then cast, because the same object is both stored in the field
    // and given the click listener. The description string names both, for the error message.
    View view = Utils.findRequiredView(source, R.id.toDiopterTv, "field 'toDiopterTv' and method 'onClick'");
    target.toDiopterTv = Utils.castView(view, R.id.toDiopterTv, "field 'toDiopterTv'", TextView.class);
    toDiopterTvView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap starts LookDiopterActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The last line of this method nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resultTvLS = null;
    target.resultTvRS = null;
    target.resultTvRC = null;
    target.resultTvLX = null;
    target.resultTvRX = null;
    target.resultTvLSE = null;
    target.resultTvRSE = null;
    target.resultTvLPD = null;
    target.resultTvNPA = null;
    target.resultTvDPA = null;
    target.resultTvA = null;
    target.resultTvLC = null;
    target.toDiopterTv = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds
    // through the view.
    toDiopterTvView.setOnClickListener(null);
    toDiopterTvView = null;

    this.target = null;
  }
}
