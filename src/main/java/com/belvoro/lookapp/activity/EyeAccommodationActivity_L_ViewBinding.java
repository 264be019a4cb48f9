/*
 * Binds EyeAccommodationActivity_L's line view and text view from the layout by ID, throwing if a
 * view is missing or of the wrong type. unbind clears both fields and the target.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.view.AccomodationLineView;

public class EyeAccommodationActivity_L_ViewBinding<T extends EyeAccommodationActivity_L> implements Unbinder {
  protected T target;

  @UiThread
  public EyeAccommodationActivity_L_ViewBinding(T target, View source) {
    this.target = target;

    target.mLineView = Utils.findRequiredViewAsType(source, R.id.lineView, "field 'mLineView'", AccomodationLineView.class);
    target.moveTv = Utils.findRequiredViewAsType(source, R.id.moveTv, "field 'moveTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLineView = null;
    target.moveTv = null;

    this.target = null;
  }
}
