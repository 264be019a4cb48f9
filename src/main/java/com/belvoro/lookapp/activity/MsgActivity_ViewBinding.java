/*
 * Fills a MsgActivity's title bar, a TabLayout and a ViewPager from a root view, and sends
 * back-button taps to the activity's no-argument onViewClicked(). A missing id or a mismatched
 * type throws IllegalStateException during construction. unbind clears the six fields and the
 * listener, and throws if it is repeated.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for MsgActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class MsgActivity_ViewBinding<T extends MsgActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  @UiThread
  public MsgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, since this activity's handler takes no argument; the
        // back button is the only view routed here.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Tab strip and pager get no listener; they are only assigned to the activity's fields.
    target.tlMsg = Utils.findRequiredViewAsType(source, R.id.tl_msg, "field 'tlMsg'", TabLayout.class);
    target.msgVp = Utils.findRequiredViewAsType(source, R.id.msg_vp, "field 'msgVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivRight = null;
    target.tlMsg = null;
    target.msgVp = null;

    // Detaching the listener drops the back button's reference to the activity captured inside it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
