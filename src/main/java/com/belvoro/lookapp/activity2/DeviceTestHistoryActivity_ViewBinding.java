/*
 * Connects DeviceTestHistoryActivity's four view fields to views found by id and wires the share
 * button to onViewClicked. Each lookup throws, naming the field or method, if the id is missing or
 * the view has the wrong type. The button is kept in a field so unbind can remove its listener.
 * unbind nulls the fields, the button and the target, so a second call throws
 * IllegalStateException.
 */
package com.belvoro.lookapp.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.lookapp.R;

public class DeviceTestHistoryActivity_ViewBinding<T extends DeviceTestHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * The share button, kept only so unbind can detach its click listener.
   */
  private View view2131689763;

  @UiThread
  public DeviceTestHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTestHistoryNameTv = Utils.findRequiredViewAsType(source, R.id.test_history_name_tv, "field 'mTestHistoryNameTv'", TextView.class);
    target.mTestHistorySexTv = Utils.findRequiredViewAsType(source, R.id.test_history_sex_tv, "field 'mTestHistorySexTv'", TextView.class);
    target.mTestHistoryListRv = Utils.findRequiredViewAsType(source, R.id.test_history_list_rv, "field 'mTestHistoryListRv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    view2131689763 = view;
    // ButterKnife's debouncing listener ignores a repeat click that comes before it re-enables
    // clicks on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTestHistoryNameTv = null;
    target.mTestHistorySexTv = null;
    target.mTestHistoryListRv = null;
    target.mRefresh = null;

    // Without removing the listener, the button would still reference the activity through the
    // anonymous class that captures target.
    view2131689763.setOnClickListener(null);
    view2131689763 = null;

    this.target = null;
  }
}
