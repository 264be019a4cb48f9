/*
 * Fills a ProtectKnowledgeActivity's title bar and one RecyclerView from a root view, and sends
 * back-button taps to the activity's no-argument onViewClicked(). Construction throws
 * IllegalStateException on a missing id or a view of the wrong type. unbind nulls the five fields
 * and removes the listener, and a second unbind throws.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for ProtectKnowledgeActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class ProtectKnowledgeActivity_ViewBinding<T extends ProtectKnowledgeActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  @UiThread
  public ProtectKnowledgeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is forwarded because the handler takes none; the back button is the only
        // clickable view here.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // The list gets no listener here; it is only stored in the activity's field.
    target.rvProtextKnow = Utils.findRequiredViewAsType(source, R.id.rv_protext_know, "field 'rvProtextKnow'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivRight = null;
    target.rvProtextKnow = null;

    // The listener captures target, so removing it ends the back button's hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
