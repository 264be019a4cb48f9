/*
 * Binds six views of the activity, among them a list, a refresh layout and a share text, and sends
 * clicks on the share text to the no-argument onViewClicked. Missing or wrongly typed views throw
 * IllegalStateException during construction, naming the field. unbind nulls the six fields and
 * removes the share listener.
 */
package com.belvoro.lookapp.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for TestHistoryActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class TestHistoryActivity_ViewBinding<T extends TestHistoryActivity> implements Unbinder {
  protected T target;

  private View btnShareView;

  @UiThread
  public TestHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTestHistoryNameTv = Utils.findRequiredViewAsType(source, R.id.test_history_name_tv, "field 'mTestHistoryNameTv'", TextView.class);
    target.mTestHistorySexTv = Utils.findRequiredViewAsType(source, R.id.test_history_sex_tv, "field 'mTestHistorySexTv'", TextView.class);
    target.mTestHistoryListRv = Utils.findRequiredViewAsType(source, R.id.test_history_list_rv, "field 'mTestHistoryListRv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    // The share text is the only clickable view. It is looked up once, cast for the field and kept
    // in btnShareView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", TextView.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, since the handler has no parameter.
        target.onViewClicked();
      }
    });
    target.testHistoryNameLl = Utils.findRequiredViewAsType(source, R.id.test_history_name_ll, "field 'testHistoryNameLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Works only once: after the first unbind, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTestHistoryNameTv = null;
    target.mTestHistorySexTv = null;
    target.mTestHistoryListRv = null;
    target.mRefresh = null;
    target.btnShare = null;
    target.testHistoryNameLl = null;

    // The listener is removed through btnShareView, because target.btnShare was already nulled
    // above.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
