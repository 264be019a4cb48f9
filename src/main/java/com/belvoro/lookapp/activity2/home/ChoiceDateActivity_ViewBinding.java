/*
 * Wires the date screen's views to its fields. The constructor finds the picker and the confirm
 * button, stores them on the target, and routes confirm clicks through a debouncing listener to
 * target.OnClick. unbind reverses all of this.
 */
package com.belvoro.lookapp.activity2.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.view.DatePicker;

public class ChoiceDateActivity_ViewBinding<T extends ChoiceDateActivity> implements Unbinder {
  protected T target;

  private View view2131689680;

  @UiThread
  public ChoiceDateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", DatePicker.class);
    View view;
    // findRequiredView throws if the id is missing from the layout. The text passed here only
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_choiceDate_confirm, "field 'tvChoiceDateConfirm' and method 'OnClick'");
    target.tvChoiceDateConfirm = Utils.castView(view, R.id.tv_choiceDate_confirm, "field 'tvChoiceDateConfirm'", TextView.class);
    view2131689680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.datePicker = null;
    target.tvChoiceDateConfirm = null;

    view2131689680.setOnClickListener(null);
    view2131689680 = null;

    this.target = null;
  }
}
