/*
 * Connects TwoFragment's fields and click handling to its inflated layout. The constructor looks
 * up four views under the given root, casting each to its expected type. It sends taps on the next
 * and search buttons to target.onViewClicked through debouncing listeners. unbind reverses all of
 * this: it nulls the target's fields and detaches the listeners. It may run only once, because a
 * second call throws IllegalStateException.
 */
package com.belvoro.lookapp.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

public class TwoFragment_ViewBinding<T extends TwoFragment> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View twoNextBtnView;
  private View twoSearchBtnView;

  @UiThread
public TwoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has a different type. The description
    // string names the field in that error message.
    target.mTwoTitle = Utils.findRequiredViewAsType(source, R.id.two_title, "field 'mTwoTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.two_next_btn, "field 'mTwoNextBtn' and method 'onViewClicked'");
    target.mTwoNextBtn = Utils.castView(view, R.id.two_next_btn, "field 'mTwoNextBtn'", TextView.class);
    twoNextBtnView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_search_btn, "field 'mTwoSearchBtn' and method 'onViewClicked'");
    target.mTwoSearchBtn = Utils.castView(view, R.id.two_search_btn, "field 'mTwoSearchBtn'", TextView.class);
    twoSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTwoBluetoothListRv = Utils.findRequiredViewAsType(source, R.id.two_bluetooth_list_rv, "field 'mTwoBluetoothListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of touching cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTwoTitle = null;
    target.mTwoNextBtn = null;
    target.mTwoSearchBtn = null;
    target.mTwoBluetoothListRv = null;

    twoNextBtnView.setOnClickListener(null);
    twoNextBtnView = null;
    twoSearchBtnView.setOnClickListener(null);
    twoSearchBtnView = null;

    this.target = null;
  }
}
