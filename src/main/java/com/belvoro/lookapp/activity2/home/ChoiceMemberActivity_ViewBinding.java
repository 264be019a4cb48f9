/*
 * Wires the member screen's views to its fields. The constructor finds the search box, the list
 * and the confirm button, stores them on the target, and routes confirm clicks through a
 * debouncing listener to target.OnClick. unbind clears the three fields and the listener, and the
 * instance cannot be reused after that.
 */
package com.belvoro.lookapp.activity2.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

public class ChoiceMemberActivity_ViewBinding<T extends ChoiceMemberActivity> implements Unbinder {
  protected T target;

  private View view2131689683;

  @UiThread
  public ChoiceMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etChoiceMemberSearch = Utils.findRequiredViewAsType(source, R.id.et_choiceMember_search, "field 'etChoiceMemberSearch'", EditText.class);
    target.rvChoiceMember = Utils.findRequiredViewAsType(source, R.id.rv_choiceMember, "field 'rvChoiceMember'", RecyclerView.class);
    View view;
    // The confirm view serves as both a bound field and a click target, so it is looked up once
    // and then cast. A missing id throws at bind time.
    view = Utils.findRequiredView(source, R.id.tv_choiceMember_confirm, "field 'tvChoiceMemberConfirm' and method 'OnClick'");
    target.tvChoiceMemberConfirm = Utils.castView(view, R.id.tv_choiceMember_confirm, "field 'tvChoiceMemberConfirm'", TextView.class);
    view2131689683 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so confirm cannot launch two screens from a double tap.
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
    // A second unbind call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etChoiceMemberSearch = null;
    target.rvChoiceMember = null;
    target.tvChoiceMemberConfirm = null;

    view2131689683.setOnClickListener(null);
    view2131689683 = null;

    this.target = null;
  }
}
