/*
 * Connects BondTelActivity to its layout. The phone, code and two password inputs are plain field
 * lookups. The back icon, the get-code view and the confirm text are stored in fields and also
 * sent to the one onViewClicked method, which separates them by view id. Each clickable view is
 * kept here as well, so unbind can strip its listener after the activity fields are nulled.
 * Binding must follow setting the content view, since every lookup is required and throws on a
 * missing id.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for BondTelActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class BondTelActivity_ViewBinding<T extends BondTelActivity> implements Unbinder {
  protected T target;

  /**
   * Cast to TextView, not EditText, and taps on it go to onViewClicked.
   */
  private View etBondGetCodeView;
  private View tvBondTelOkView;
  private View ivBackView;

  @UiThread
  public BondTelActivity_ViewBinding(final T target, View source) {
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
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.etBondTel = Utils.findRequiredViewAsType(source, R.id.et_bond_tel, "field 'etBondTel'", EditText.class);
    target.etBondCode = Utils.findRequiredViewAsType(source, R.id.et_bond_code, "field 'etBondCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_bond_get_code, "field 'etBondGetCode' and method 'onViewClicked'");
    target.etBondGetCode = Utils.castView(view, R.id.et_bond_get_code, "field 'etBondGetCode'", TextView.class);
    etBondGetCodeView = view;
    // Each listener captures the final target, so the activity stays reachable from these views
    // until unbind detaches them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two password fields are only looked up; nothing here compares them.
    target.etBondSetPsd = Utils.findRequiredViewAsType(source, R.id.et_bond_set_psd, "field 'etBondSetPsd'", EditText.class);
    target.mEtBondSetPsdAgain = Utils.findRequiredViewAsType(source, R.id.et_bond_set_psd_again, "field 'mEtBondSetPsdAgain'", EditText.class);
    // The confirm tap also goes to onViewClicked, with the same debounce as the other two
    // clickable views.
    view = Utils.findRequiredView(source, R.id.tv_bond_tel_ok, "field 'tvBondTelOk' and method 'onViewClicked'");
    target.tvBondTelOk = Utils.castView(view, R.id.tv_bond_tel_ok, "field 'tvBondTelOk'", TextView.class);
    tvBondTelOkView = view;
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
    // Guards against a second unbind: target is nulled right after, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvTitleRight = null;
    target.etBondTel = null;
    target.etBondCode = null;
    target.etBondGetCode = null;
    target.etBondSetPsd = null;
    target.mEtBondSetPsdAgain = null;
    target.tvBondTelOk = null;

    // Detaching the listeners drops each anonymous listener's captured reference to the activity.
    etBondGetCodeView.setOnClickListener(null);
    etBondGetCodeView = null;
    tvBondTelOkView.setOnClickListener(null);
    tvBondTelOkView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
