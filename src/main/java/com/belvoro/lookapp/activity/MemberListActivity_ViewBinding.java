/*
 * Fills a MemberListActivity's view fields from a root view and sends taps on the back and add
 * buttons to its onViewClicked(View), which receives the tapped view. The full layout must already
 * sit under source, since each lookup throws IllegalStateException naming the field when an id is
 * absent or the view has another widget type. unbind can run only once.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for MemberListActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class MemberListActivity_ViewBinding<T extends MemberListActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is what makes a second unbind throw.
   */
  protected T target;

  private View ivBackView;
  /**
   * The add button has no field on the activity, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View memberListAddBtnView;

  @UiThread
  public MemberListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the ivBack field and the click binding; the quoted text only appears
    // in the exception message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores another click, on this or any other debounced view, until
    // the main thread runs the re-enable step it posts after the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.trlTestReportMember = Utils.findRequiredViewAsType(source, R.id.trl_test_report_member, "field 'trlTestReportMember'", TwinklingRefreshLayout.class);
    target.etMemberListSearch = Utils.findRequiredViewAsType(source, R.id.et_member_list_search, "field 'etMemberListSearch'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_member_list_search, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.member_list_add_btn, "method 'onViewClicked'");
    memberListAddBtnView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvTitleRight = null;
    target.trlTestReportMember = null;
    target.etMemberListSearch = null;
    target.rv = null;

    // The anonymous listeners capture the final target, so detaching them stops the views from
    // keeping the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    memberListAddBtnView.setOnClickListener(null);
    memberListAddBtnView = null;
  }
}
