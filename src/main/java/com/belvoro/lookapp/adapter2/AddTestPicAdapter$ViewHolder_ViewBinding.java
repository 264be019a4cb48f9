/*
 * Attaches the three ImageView fields of an AddTestPicAdapter.ViewHolder to views found by id in
 * its item layout, and detaches them again. The constructor fills the fields once; unbind nulls
 * them and drops the target, so a second unbind call throws IllegalStateException.
 */
package com.belvoro.lookapp.adapter2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

public class AddTestPicAdapter$ViewHolder_ViewBinding<T extends AddTestPicAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddTestPicAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // These are required lookups. A missing id or a view of the wrong type fails here, and the
    // quoted field name goes into the error message.
    target.mAddPic = Utils.findRequiredViewAsType(source, R.id.add_pic, "field 'mAddPic'", ImageView.class);
    target.mDefaultPic = Utils.findRequiredViewAsType(source, R.id.default_pic, "field 'mDefaultPic'", ImageView.class);
    target.mDeletePic = Utils.findRequiredViewAsType(source, R.id.delete_pic, "field 'mDeletePic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAddPic = null;
    target.mDefaultPic = null;
    target.mDeletePic = null;

    // Clearing the target is what makes the null check above reject a repeated unbind.
    this.target = null;
  }
}
