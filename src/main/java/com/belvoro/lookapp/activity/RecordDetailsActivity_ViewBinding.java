/*
 * Fills a RecordDetailsActivity's title bar and its display TextViews from a root view. Only the
 * back button is clickable, and its taps go to the no-argument onViewClicked(). Most display views
 * come in left/right pairs (Sc, S, C, X, Add), plus tvRecordDetailsResult and textView2. Each one
 * is fetched and cast in a single call that throws IllegalStateException if the id is missing or
 * the view is not a TextView. unbind nulls all sixteen fields, removes the back listener and
 * rejects a repeated call.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for RecordDetailsActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class RecordDetailsActivity_ViewBinding<T extends RecordDetailsActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  @UiThread
  public RecordDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fetched untyped, so the same view fills ivBack, is kept for unbind and carries the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the tapped view is not forwarded.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Each pair is only assigned here, with no text set and no listener. A layout that drops any
    // of these ids therefore fails at construction rather than later.
    target.tvScLeft = Utils.findRequiredViewAsType(source, R.id.tv_sc_left, "field 'tvScLeft'", TextView.class);
    target.tvScRight = Utils.findRequiredViewAsType(source, R.id.tv_sc_right, "field 'tvScRight'", TextView.class);
    target.tvSLeft = Utils.findRequiredViewAsType(source, R.id.tv_s_left, "field 'tvSLeft'", TextView.class);
    target.tvSRight = Utils.findRequiredViewAsType(source, R.id.tv_s_right, "field 'tvSRight'", TextView.class);
    target.tvCLeft = Utils.findRequiredViewAsType(source, R.id.tv_c_left, "field 'tvCLeft'", TextView.class);
    target.tvCRight = Utils.findRequiredViewAsType(source, R.id.tv_c_right, "field 'tvCRight'", TextView.class);
    target.tvXLeft = Utils.findRequiredViewAsType(source, R.id.tv_x_left, "field 'tvXLeft'", TextView.class);
    target.tvXRight = Utils.findRequiredViewAsType(source, R.id.tv_x_right, "field 'tvXRight'", TextView.class);
    target.tvAddLeft = Utils.findRequiredViewAsType(source, R.id.tv_add_left, "field 'tvAddLeft'", TextView.class);
    target.tvAddRight = Utils.findRequiredViewAsType(source, R.id.tv_add_right, "field 'tvAddRight'", TextView.class);
    target.tvRecordDetailsResult = Utils.findRequiredViewAsType(source, R.id.tv_record_details_result, "field 'tvRecordDetailsResult'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These clears must mirror the assignments in the constructor; a field left set would keep its
    // view reachable from the activity after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivRight = null;
    target.tvScLeft = null;
    target.tvScRight = null;
    target.tvSLeft = null;
    target.tvSRight = null;
    target.tvCLeft = null;
    target.tvCRight = null;
    target.tvXLeft = null;
    target.tvXRight = null;
    target.tvAddLeft = null;
    target.tvAddRight = null;
    target.tvRecordDetailsResult = null;
    target.textView2 = null;

    // The listener captures target, so removing it ends the back button's hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
