package com.belvoro.lookapp.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for DialogPerson: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class DialogPerson_ViewBinding<T extends DialogPerson> implements Unbinder {
  protected T target;

  @UiThread
  public DialogPerson_ViewBinding(T target, View source) {
    this.target = target;

    target.pwDialogPerson = Utils.findRequiredViewAsType(source, R.id.pw_dialogPerson, "field 'pwDialogPerson'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwDialogPerson = null;
  }
}
