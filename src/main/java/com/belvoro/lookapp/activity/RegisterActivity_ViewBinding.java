/*
 * Fills a RegisterActivity's toolbar area, five text inputs and its action views from a root view.
 * Taps on six views (back, get-code, select, picture get-code, register and a tip button) go to
 * onViewClicked(View), which receives the tapped view and must branch on its id. Every lookup
 * throws IllegalStateException for a missing id or a mismatched type, so the layout must contain
 * all of them. unbind nulls the sixteen fields, detaches all six listeners through private handles
 * and can run only once.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for RegisterActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which makes a repeated unbind throw.
   */
  protected T target;

  /**
   * Private handles on the six clickable views; unbind uses them after the activity's own fields
   * have been cleared.
   */
  private View ivBackView;
  private View tvRegisterGetcodeView;
  private View ivRegisterSelectView;
  /**
   * The only handle on the tip button, since the activity has no field for it.
   */
  private View btnRegisterTipView;
  private View tvRegisterRegisterView;
  private View ivRegisterPicGetcodeView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // Clickable views are fetched untyped and then cast, so one object serves the field, the
    // handle and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores another click on any debounced view until the main thread
    // runs the re-enable step posted after the previous one. Two taps within that window reach the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_register_getcode, "field 'tvRegisterGetcode' and method 'onViewClicked'");
    target.tvRegisterGetcode = Utils.castView(view, R.id.tv_register_getcode, "field 'tvRegisterGetcode'", TextView.class);
    tvRegisterGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_select, "field 'ivRegisterSelect' and method 'onViewClicked'");
    target.ivRegisterSelect = Utils.castView(view, R.id.iv_register_select, "field 'ivRegisterSelect'", ImageView.class);
    ivRegisterSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five inputs get no listener; they are only assigned to the activity's fields.
    target.etRegisterTel = Utils.findRequiredViewAsType(source, R.id.et_register_tel, "field 'etRegisterTel'", EditText.class);
    target.etRegisterPsd = Utils.findRequiredViewAsType(source, R.id.et_register_psd, "field 'etRegisterPsd'", EditText.class);
    target.etRegisterPsdAgain = Utils.findRequiredViewAsType(source, R.id.et_register_psd_again, "field 'etRegisterPsdAgain'", EditText.class);
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
    target.etRegisterPicCode = Utils.findRequiredViewAsType(source, R.id.et_register_pic_code, "field 'etRegisterPicCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_register_pic_getcode, "field 'ivRegisterPicGetcode' and method 'onViewClicked'");
    target.ivRegisterPicGetcode = Utils.castView(view, R.id.iv_register_pic_getcode, "field 'ivRegisterPicGetcode'", ImageView.class);
    ivRegisterPicGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_register, "field 'tvRegisterRegister' and method 'onViewClicked'");
    target.tvRegisterRegister = Utils.castView(view, R.id.tv_register_register, "field 'tvRegisterRegister'", TextView.class);
    tvRegisterRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only, with no cast and no activity field, so the view found under this id
    // may be of any type.
    view = Utils.findRequiredView(source, R.id.btn_register_tip, "method 'onViewClicked'");
    btnRegisterTipView = view;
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
    // Nulled before the fields are cleared; a later unbind hits the check above and throws.
    this.target = null;

    target.textView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.appbar = null;
    target.mainContent = null;
    target.tvRegisterGetcode = null;
    target.ivRegisterSelect = null;
    target.etRegisterTel = null;
    target.etRegisterPsd = null;
    target.etRegisterPsdAgain = null;
    target.etRegisterCode = null;
    target.etRegisterPicCode = null;
    target.ivRegisterPicGetcode = null;
    target.tvRegisterRegister = null;

    // Listener removal order differs from construction order, but each view is handled
    // independently, and every captured target reference is released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRegisterGetcodeView.setOnClickListener(null);
    tvRegisterGetcodeView = null;
    ivRegisterSelectView.setOnClickListener(null);
    ivRegisterSelectView = null;
    // The tip button is reachable only through this handle, since the activity never held it.
    btnRegisterTipView.setOnClickListener(null);
    btnRegisterTipView = null;
    tvRegisterRegisterView.setOnClickListener(null);
    tvRegisterRegisterView = null;
    ivRegisterPicGetcodeView.setOnClickListener(null);
    ivRegisterPicGetcodeView = null;
  }
}
