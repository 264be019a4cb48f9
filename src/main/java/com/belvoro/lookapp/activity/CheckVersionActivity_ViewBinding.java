/*
 * Binds CheckVersionActivity's title bar, version picture and version text, and routes taps on the
 * back icon and on the check text to onViewClicked. Only those two clickable views are kept in
 * this binding, because theirs are the only listeners unbind must detach; the other views just
 * have their activity fields nulled. Every lookup is required, so a missing id or a wrong view
 * type throws at bind time.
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
 * ButterKnife binding for CheckVersionActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class CheckVersionActivity_ViewBinding<T extends CheckVersionActivity> implements Unbinder {
  protected T target;

  private View tvCheckView;
  private View ivBackView;

  @UiThread
  public CheckVersionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is what appears in the exception if iv_back is missing, and it names
    // both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivCheckVersionPic = Utils.findRequiredViewAsType(source, R.id.iv_check_version_pic, "field 'ivCheckVersionPic'", ImageView.class);
    target.tvCheckVersionVersion = Utils.findRequiredViewAsType(source, R.id.tv_check_version_version, "field 'tvCheckVersionVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    tvCheckView = view;
    // This shares the debouncing listener type, so a tap here right after a back tap can be
    // dropped until the main thread moves on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvTitleRight = null;
    target.ivCheckVersionPic = null;
    target.tvCheckVersionVersion = null;
    target.tvCheck = null;

    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
