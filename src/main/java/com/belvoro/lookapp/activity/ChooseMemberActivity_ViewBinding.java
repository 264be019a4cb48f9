/*
 * Binds ChooseMemberActivity's search box, the member RecyclerView inside a
 * TwinklingRefreshLayout, the title bar and the footer views. Taps on the back icon, the quick
 * text and the finish view go to onViewClicked. tv_choose_member_finish is cast to LinearLayout,
 * so the layout must keep a LinearLayout under that id. The three clicked views are also held here
 * so unbind can detach their listeners after it nulls the activity's fields. Every lookup is
 * required and throws on a missing id.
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
 * ButterKnife binding for ChooseMemberActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class ChooseMemberActivity_ViewBinding<T extends ChooseMemberActivity> implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  protected T target;

  private View ivBackView;
  private View tvChooseMemberFinishView;
  private View tvChooseMemberQuickView;

  @UiThread
  public ChooseMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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
    // Only looked up; no text listener is attached here.
    target.etChooseMemberSearch = Utils.findRequiredViewAsType(source, R.id.et_choose_member_search, "field 'etChooseMemberSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_member_quick, "field 'tvChooseMemberQuick' and method 'onViewClicked'");
    target.tvChooseMemberQuick = Utils.castView(view, R.id.tv_choose_member_quick, "field 'tvChooseMemberQuick'", TextView.class);
    tvChooseMemberQuickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView and its TwinklingRefreshLayout wrapper are bound as separate fields; no
    // adapter or refresh callback is set here.
    target.rvChooseMember = Utils.findRequiredViewAsType(source, R.id.rv_choose_member, "field 'rvChooseMember'", RecyclerView.class);
    target.trlChooseMember = Utils.findRequiredViewAsType(source, R.id.trl_choose_member, "field 'trlChooseMember'", TwinklingRefreshLayout.class);
    target.tvChooseMemberFull = Utils.findRequiredViewAsType(source, R.id.tv_choose_member_full, "field 'tvChooseMemberFull'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_member_finish, "field 'tvChooseMemberFinish' and method 'onViewClicked'");
    // Cast to LinearLayout despite the tv_ prefix in its id; replacing it with a TextView in the
    // layout makes this cast throw.
    target.tvChooseMemberFinish = Utils.castView(view, R.id.tv_choose_member_finish, "field 'tvChooseMemberFinish'", LinearLayout.class);
    tvChooseMemberFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // relate_member_title is a LinearLayout held only as a field, with no listener.
    target.relateMemberTitle = Utils.findRequiredViewAsType(source, R.id.relate_member_title, "field 'relateMemberTitle'", LinearLayout.class);
    // tv_title_right is looked up last and gets no listener here, unlike in CompleteInfoActivity's
    // binding.
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.etChooseMemberSearch = null;
    target.tvChooseMemberQuick = null;
    target.rvChooseMember = null;
    target.trlChooseMember = null;
    target.tvChooseMemberFull = null;
    target.tvChooseMemberFinish = null;
    target.relateMemberTitle = null;
    target.tvTitleRight = null;

    // Listeners are cleared through the saved views because the activity's fields were nulled
    // above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvChooseMemberFinishView.setOnClickListener(null);
    tvChooseMemberFinishView = null;
    tvChooseMemberQuickView.setOnClickListener(null);
    tvChooseMemberQuickView = null;
  }
}
