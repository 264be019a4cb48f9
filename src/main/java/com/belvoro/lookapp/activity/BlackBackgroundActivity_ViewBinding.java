/*
 * Binds the single LinearLayout that BlackBackgroundActivity uses, with no click handlers, so
 * unbind only has to null that one field.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for BlackBackgroundActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class BlackBackgroundActivity_ViewBinding<T extends BlackBackgroundActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BlackBackgroundActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if black_background_ll is missing or is not a LinearLayout.
    target.mBlackBackgroundLl = Utils.findRequiredViewAsType(source, R.id.black_background_ll, "field 'mBlackBackgroundLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled before the field, a second unbind call fails here instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBlackBackgroundLl = null;
  }
}
