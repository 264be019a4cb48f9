/*
 * Fills a RelateMemberActivity's title bar, search box, member list and TwinklingRefreshLayout
 * from a root view. Taps on the back button and the finish label go to onViewClicked(View), which
 * receives the tapped view. Each lookup throws IllegalStateException when its id is absent or the
 * view has another type. unbind nulls the nine fields, removes both listeners and throws if called
 * a second time.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for RelateMemberActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class RelateMemberActivity_ViewBinding<T extends RelateMemberActivity> implements Unbinder {
  /**
   * Bound activity; nulled by unbind, so a second unbind is rejected.
   */
  protected T target;

  /**
   * Kept so unbind can still reach both clickable views after the activity's fields are cleared.
   */
  private View ivBackView;
  private View tvRelateMemberFinishView;

  @UiThread
  public RelateMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fetched untyped first, so one object fills ivBack, is kept here and gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.relateMemberTitle = Utils.findRequiredViewAsType(source, R.id.relate_member_title, "field 'relateMemberTitle'", LinearLayout.class);
    // Search box, list and refresh layout get no listener in this binding; they are only assigned.
    target.etRelateMemberSearch = Utils.findRequiredViewAsType(source, R.id.et_relate_member_search, "field 'etRelateMemberSearch'", EditText.class);
    target.rvRelateMember = Utils.findRequiredViewAsType(source, R.id.rv_relate_member, "field 'rvRelateMember'", RecyclerView.class);
    target.trlTestRelateMember = Utils.findRequiredViewAsType(source, R.id.trl_test_relate_member, "field 'trlTestRelateMember'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_relate_member_finish, "field 'tvRelateMemberFinish' and method 'onViewClicked'");
    target.tvRelateMemberFinish = Utils.castView(view, R.id.tv_relate_member_finish, "field 'tvRelateMemberFinish'", TextView.class);
    tvRelateMemberFinishView = view;
    // Shares onViewClicked with the back button; the handler receives the tapped view, which is
    // how the two taps can be told apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvTitleRight = null;
    target.relateMemberTitle = null;
    target.etRelateMemberSearch = null;
    target.rvRelateMember = null;
    target.trlTestRelateMember = null;
    target.tvRelateMemberFinish = null;

    // The listeners capture target, so removing them ends both views' references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRelateMemberFinishView.setOnClickListener(null);
    tvRelateMemberFinishView = null;
  }
}
