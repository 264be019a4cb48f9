/*
 * Connects AccountBondActivity to its inflated layout. Each required view is looked up by id and
 * cast into the matching activity field. Taps on the back icon and on the rl_bond_tel row both go
 * to the single onViewClicked, which must tell them apart by the clicked view's id. The binding
 * keeps its own references to those two clickable views so unbind can detach their listeners after
 * it nulls the activity's fields.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for AccountBondActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class AccountBondActivity_ViewBinding<T extends AccountBondActivity> implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  private View rlBondTelView;
  private View ivBackView;

  @UiThread
  public AccountBondActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the layout lacks iv_back, so a renamed
    // id fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a tap that comes while any debounced tap is still pending, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivBondSanfang = Utils.findRequiredViewAsType(source, R.id.iv_bond_sanfang, "field 'ivBondSanfang'", ImageView.class);
    target.tvBondSanfangName = Utils.findRequiredViewAsType(source, R.id.tv_bond_sanfang_name, "field 'tvBondSanfangName'", TextView.class);
    target.mTvBondPhone = Utils.findRequiredViewAsType(source, R.id.tv_bond_phone, "field 'mTvBondPhone'", TextView.class);
    target.tvBondTel = Utils.findRequiredViewAsType(source, R.id.tv_bond_tel, "field 'tvBondTel'", TextView.class);
    target.ivBondRight = Utils.findRequiredViewAsType(source, R.id.iv_bond_right, "field 'ivBondRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_bond_tel, "field 'rlBondTel' and method 'onViewClicked'");
    target.rlBondTel = Utils.castView(view, R.id.rl_bond_tel, "field 'rlBondTel'", RelativeLayout.class);
    rlBondTelView = view;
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

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivRight = null;
    target.ivBondSanfang = null;
    target.tvBondSanfangName = null;
    target.mTvBondPhone = null;
    target.tvBondTel = null;
    target.ivBondRight = null;
    target.rlBondTel = null;

    // Clearing the listeners releases their captured reference to the activity; the saved views
    // are needed because the fields were nulled above.
    rlBondTelView.setOnClickListener(null);
    rlBondTelView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
