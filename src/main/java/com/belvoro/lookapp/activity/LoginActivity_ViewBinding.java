/*
 * Connects LoginActivity's layout to its fields. Eight views are found, stored on the activity and
 * sent to its single onViewClicked(View) handler: a back image, a picture image, the login,
 * register and forget-password text views, and the weixin, qq and weibo rows. The title views, the
 * phone, code and password inputs and the account container are only looked up. Each clickable
 * view is also kept privately so unbind can detach its listener. The constructor needs the
 * inflated layout under source. unbind must run once, after which all fourteen activity fields are
 * null.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * ButterKnife binding for LoginActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and a second unbind then throws.
   */
  protected T target;

  /**
   * One reference per clickable view. The activity's fields are nulled separately, so these are
   * needed to reach the views for listener removal.
   */
  private View ivBackView;
  private View ivRegisterPicGetcodeView;
  private View tvLoginLoginView;
  private View tvLoginRegisterView;
  private View tvLoginForgetPsdView;
  private View llLoginWeixinView;
  private View llLoginQqView;
  private View llLoginWeiboView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If iv_back is missing from source, findRequiredView throws IllegalStateException with the
    // description text, and nothing after it is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced: a further click on any debounced view is ignored until the main thread posts back
    // after this one, so one quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.etLoginTel = Utils.findRequiredViewAsType(source, R.id.et_login_tel, "field 'etLoginTel'", EditText.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    // This image is clickable and routes to the same handler. castView requires it to be an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_register_pic_getcode, "field 'ivRegisterPicGetcode' and method 'onViewClicked'");
    target.ivRegisterPicGetcode = Utils.castView(view, R.id.iv_register_pic_getcode, "field 'ivRegisterPicGetcode'", ImageView.class);
    ivRegisterPicGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only stored; the binding reads no input from this field or the other EditTexts.
    target.etLoginPsd = Utils.findRequiredViewAsType(source, R.id.et_login_psd, "field 'etLoginPsd'", EditText.class);
    // Login, register and forget-password all reach the one handler, which receives the clicked
    // view to choose the action.
    view = Utils.findRequiredView(source, R.id.tv_login_login, "field 'tvLoginLogin' and method 'onViewClicked'");
    target.tvLoginLogin = Utils.castView(view, R.id.tv_login_login, "field 'tvLoginLogin'", TextView.class);
    tvLoginLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'onViewClicked'");
    target.tvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    tvLoginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget_psd, "field 'tvLoginForgetPsd' and method 'onViewClicked'");
    target.tvLoginForgetPsd = Utils.castView(view, R.id.tv_login_forget_psd, "field 'tvLoginForgetPsd'", TextView.class);
    tvLoginForgetPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container itself takes no clicks. The three rows bound next each get their own listener
    // and must each be a LinearLayout, or castView throws.
    target.llLoginCooperateAccount = Utils.findRequiredViewAsType(source, R.id.ll_login_cooperate_account, "field 'llLoginCooperateAccount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_login_weixin, "field 'llLoginWeixin' and method 'onViewClicked'");
    target.llLoginWeixin = Utils.castView(view, R.id.ll_login_weixin, "field 'llLoginWeixin'", LinearLayout.class);
    llLoginWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_qq, "field 'llLoginQq' and method 'onViewClicked'");
    target.llLoginQq = Utils.castView(view, R.id.ll_login_qq, "field 'llLoginQq'", LinearLayout.class);
    llLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_weibo, "field 'llLoginWeibo' and method 'onViewClicked'");
    target.llLoginWeibo = Utils.castView(view, R.id.ll_login_weibo, "field 'llLoginWeibo'", LinearLayout.class);
    llLoginWeiboView = view;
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
    // Taking target into a local and nulling the field first makes a repeated unbind throw.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields are cleared, clickable or not, so the activity no longer references the
    // old views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.etLoginTel = null;
    target.etLoginCode = null;
    target.ivRegisterPicGetcode = null;
    target.etLoginPsd = null;
    target.tvLoginLogin = null;
    target.tvLoginRegister = null;
    target.tvLoginForgetPsd = null;
    target.llLoginCooperateAccount = null;
    target.llLoginWeixin = null;
    target.llLoginQq = null;
    target.llLoginWeibo = null;

    // Removes the eight listeners, each of which holds the activity through its closure.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRegisterPicGetcodeView.setOnClickListener(null);
    ivRegisterPicGetcodeView = null;
    tvLoginLoginView.setOnClickListener(null);
    tvLoginLoginView = null;
    tvLoginRegisterView.setOnClickListener(null);
    tvLoginRegisterView = null;
    tvLoginForgetPsdView.setOnClickListener(null);
    tvLoginForgetPsdView = null;
    llLoginWeixinView.setOnClickListener(null);
    llLoginWeixinView = null;
    llLoginQqView.setOnClickListener(null);
    llLoginQqView = null;
    llLoginWeiboView.setOnClickListener(null);
    llLoginWeiboView = null;
  }
}
