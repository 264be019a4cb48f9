/*
 * Binds the ticket screen's title-bar views, ticket count label, list and refresh layout to the
 * activity's fields by resource ID, and fails if a required view is missing or has another type.
 * The back button and the more text both reach onViewClicked through debouncing listeners. unbind
 * nulls every bound field, detaches both click listeners and then drops the target; it may run
 * only once.
 */
package com.belvoro.lookapp.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.lookapp.R;

public class MyTicketActivity_ViewBinding<T extends MyTicketActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so its listener can still be removed in unbind.
   */
  private View umBaseActivityBackView;

  private View umBaseActivityMoretextView;

  @UiThread
  public MyTicketActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The local view is reused: it holds the back button first and later the more text.
    View view = Utils.findRequiredView(source, R.id.base_activity_back, "field 'mBaseActivityBack' and method 'onViewClicked'");
    target.mBaseActivityBack = Utils.castView(view, R.id.base_activity_back, "field 'mBaseActivityBack'", ImageView.class);
    this.umBaseActivityBackView = view;
    // The debouncing listener filters out repeated clicks in quick succession before calling the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBaseActivityTitleText = Utils.findRequiredViewAsType(source, R.id.base_activity_title_text, "field 'mBaseActivityTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_activity_moretext, "field 'mBaseActivityMoretext' and method 'onViewClicked'");
    target.mBaseActivityMoretext = Utils.castView(view, R.id.base_activity_moretext, "field 'mBaseActivityMoretext'", TextView.class);
    this.umBaseActivityMoretextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBaseActivityTitle = Utils.findRequiredViewAsType(source, R.id.base_activity_title, "field 'mBaseActivityTitle'", RelativeLayout.class);
    target.mTicketNumTv = Utils.findRequiredViewAsType(source, R.id.ticket_num_tv, "field 'mTicketNumTv'", TextView.class);
    target.mTicketListRv = Utils.findRequiredViewAsType(source, R.id.ticket_list_rv, "field 'mTicketListRv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBaseActivityBack = null;
    target.mBaseActivityTitleText = null;
    target.mBaseActivityMoretext = null;
    target.mBaseActivityTitle = null;
    target.mTicketNumTv = null;
    target.mTicketListRv = null;
    target.mRefresh = null;

    // Listeners are removed through the saved views, because the target's fields were nulled just
    // above.
    umBaseActivityBackView.setOnClickListener(null);
    umBaseActivityBackView = null;
    umBaseActivityMoretextView.setOnClickListener(null);
    umBaseActivityMoretextView = null;

    this.target = null;
  }
}
