/*
 * Connects ForgetPsdActivity's layout to its fields. Three views (the back image, the get-code
 * text view and tvForgetPsdRegister) are found, stored and routed to the activity's
 * onViewClicked(View). The title views, the phone, code and two password EditTexts, and a plain
 * TextView are only looked up. The clickable views are also kept privately so unbind can clear
 * their listeners. unbind nulls the target first, then every activity field, then the listeners,
 * and throws if repeated.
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
 * ButterKnife binding for ForgetPsdActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class ForgetPsdActivity_ViewBinding<T extends ForgetPsdActivity> implements Unbinder {
  /**
   * Becomes null in unbind; that null is what makes a second unbind throw.
   */
  protected T target;

  /**
   * References to the three clickable views, used only by unbind to detach their listeners.
   */
  private View forgetPsdGetcodeView;
  private View tvForgetPsdRegisterView;
  private View ivBackView;

  @UiThread
  public ForgetPsdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw IllegalStateException with the description string,
    // so a layout lacking any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores clicks on any debounced view until the main thread has
    // posted back after the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.forgetPsdTel = Utils.findRequiredViewAsType(source, R.id.forget_psd_tel, "field 'forgetPsdTel'", EditText.class);
    // This id carries both a field and a click handler, so the description names both. It is the
    // text shown in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.forget_psd_getcode, "field 'forgetPsdGetcode' and method 'onViewClicked'");
    target.forgetPsdGetcode = Utils.castView(view, R.id.forget_psd_getcode, "field 'forgetPsdGetcode'", TextView.class);
    forgetPsdGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetPsdCode = Utils.findRequiredViewAsType(source, R.id.forget_psd_code, "field 'forgetPsdCode'", EditText.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // The two password fields are bound separately; the binding does no comparison of their
    // contents.
    target.etForgetPsdPsd = Utils.findRequiredViewAsType(source, R.id.et_forget_psd_psd, "field 'etForgetPsdPsd'", EditText.class);
    target.etForgetPsdAgain = Utils.findRequiredViewAsType(source, R.id.et_forget_psd_again, "field 'etForgetPsdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_psd_register, "field 'tvForgetPsdRegister' and method 'onViewClicked'");
    target.tvForgetPsdRegister = Utils.castView(view, R.id.tv_forget_psd_register, "field 'tvForgetPsdRegister'", TextView.class);
    tvForgetPsdRegisterView = view;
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
    // Clears target before anything else, so calling unbind again throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.forgetPsdTel = null;
    target.forgetPsdGetcode = null;
    target.forgetPsdCode = null;
    target.textView = null;
    target.etForgetPsdPsd = null;
    target.etForgetPsdAgain = null;
    target.tvForgetPsdRegister = null;

    // Removes the three listeners that hold the activity through their closures.
    forgetPsdGetcodeView.setOnClickListener(null);
    forgetPsdGetcodeView = null;
    tvForgetPsdRegisterView.setOnClickListener(null);
    tvForgetPsdRegisterView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
