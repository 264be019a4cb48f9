/*
 * Binds the left and right images of TestPDActivity's layout into its fields and clears them on
 * unbind.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

public class TestPDActivity_ViewBinding<T extends TestPDActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TestPDActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not an ImageView, so onCreate can
    // rely on both fields being set after ButterKnife.bind.
    target.testPDLeft = Utils.findRequiredViewAsType(source, R.id.testPD_left, "field 'testPDLeft'", ImageView.class);
    target.testPDRight = Utils.findRequiredViewAsType(source, R.id.testPD_right, "field 'testPDRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since target is null once the bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.testPDLeft = null;
    target.testPDRight = null;

    this.target = null;
  }
}
