/*
 * Connects FeedBackActivity's layout to its fields. A back image and a commit text view are found,
 * stored on the activity and routed to its onViewClicked(View). The title views, the suggestion
 * EditText and the total text view are only looked up and type-checked. The two clickable views
 * are saved so unbind can drop their listeners along with the activity's fields.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for FeedBackActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  private View tvFeedBackCommitView;
  private View ivBackView;

  @UiThread
  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the id is missing. castView then
    // throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced: a second tap before the main thread posts back is ignored, so onViewClicked is
    // not entered twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // Only stored for the activity to read; the binding attaches no text watcher to it.
    target.etFeedBackSuggest = Utils.findRequiredViewAsType(source, R.id.et_feed_back_suggest, "field 'etFeedBackSuggest'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_feed_back_commit, "field 'tvFeedBackCommit' and method 'onViewClicked'");
    target.tvFeedBackCommit = Utils.castView(view, R.id.tv_feed_back_commit, "field 'tvFeedBackCommit'", TextView.class);
    tvFeedBackCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFeedBackTotal = Utils.findRequiredViewAsType(source, R.id.tv_feed_back_total, "field 'tvFeedBackTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a repeated unbind throw instead of clearing fields twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.etFeedBackSuggest = null;
    target.tvFeedBackCommit = null;
    target.tvFeedBackTotal = null;

    // Only the two clickable views have listeners to remove; the other five were never given one.
    tvFeedBackCommitView.setOnClickListener(null);
    tvFeedBackCommitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
