/*
 * Wires the message-details screen's views into a GetMsgDetailsActivity and releases them again.
 * The constructor looks up each required view under the given source view and stores it in the
 * matching target field. For the back, refuse and agree views it also keeps a private reference
 * and attaches a debouncing click listener that forwards to target.onViewClicked. unbind reverses
 * this: it nulls every target field, detaches the three listeners and clears target, so a binding
 * can be unbound only once.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * T lets this binding accept GetMsgDetailsActivity or any subclass of it, and target is protected
 * so a subclass binding can reach it.
 */
public class GetMsgDetailsActivity_ViewBinding<T extends GetMsgDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  protected T target;

  /**
   * Holds the iv_back view so unbind can remove the click listener attached to it.
   */
  private View view2131690092;

  /**
   * Holds the tv_msg_details_refuse view, kept only so unbind can detach its listener.
   */
  private View view2131690089;

  /**
   * Holds the tv_msg_details_agree view, kept only so unbind can detach its listener.
   */
  private View view2131690090;

  /**
   * Must run on the UI thread, with a source whose hierarchy contains every listed id; the
   * description strings are used in the error raised when a view is missing or has the wrong type.
   */
  @UiThread
  public GetMsgDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the three clickable views, each of which needs both a field and a listener, so it
    // is found untyped first and cast afterwards.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131690092 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners route to the same onViewClicked, which has to tell the views apart
        // by p0's id.
        target.onViewClicked(p0);
      }
    });
    // From here on the views need only a field, so findRequiredViewAsType finds and casts in one
    // step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvMsgDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_details_time, "field 'tvMsgDetailsTime'", TextView.class);
    target.tvMsgDetailsAccount = Utils.findRequiredViewAsType(source, R.id.tv_msg_details_account, "field 'tvMsgDetailsAccount'", TextView.class);
    target.tvMsgDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_msg_details_name, "field 'tvMsgDetailsName'", TextView.class);
    target.tvMsgDetailsSex = Utils.findRequiredViewAsType(source, R.id.tv_msg_details_sex, "field 'tvMsgDetailsSex'", TextView.class);
    target.tvMsgDetailsAge = Utils.findRequiredViewAsType(source, R.id.tv_msg_details_age, "field 'tvMsgDetailsAge'", TextView.class);
    target.tvMsgDetailsJob = Utils.findRequiredViewAsType(source, R.id.tv_msg_details_job, "field 'tvMsgDetailsJob'", TextView.class);
    target.tvMsgDetailsSchool = Utils.findRequiredViewAsType(source, R.id.tv_msg_details_school, "field 'tvMsgDetailsSchool'", TextView.class);
    target.tvMsgDetailsClass = Utils.findRequiredViewAsType(source, R.id.tv_msg_details_class, "field 'tvMsgDetailsClass'", TextView.class);
    target.tvMsgDetailsNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_details_num, "field 'tvMsgDetailsNum'", TextView.class);
    target.tvMsgDetailsAgreeTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_details_agree_time, "field 'tvMsgDetailsAgreeTime'", TextView.class);
    target.tvMsgDetailsAgreeAccount = Utils.findRequiredViewAsType(source, R.id.tv_msg_details_agree_account, "field 'tvMsgDetailsAgreeAccount'", TextView.class);
    target.tvMsgDetailsAgreeName = Utils.findRequiredViewAsType(source, R.id.tv_msg_details_agree_name, "field 'tvMsgDetailsAgreeName'", TextView.class);
    target.tvMsgDetailsAgreeSex = Utils.findRequiredViewAsType(source, R.id.tv_msg_details_agree_sex, "field 'tvMsgDetailsAgreeSex'", TextView.class);
    target.tvMsgDetailsAgreeAge = Utils.findRequiredViewAsType(source, R.id.tv_msg_details_agree_age, "field 'tvMsgDetailsAgreeAge'", TextView.class);
    target.tvMsgDetailsAgreeJob = Utils.findRequiredViewAsType(source, R.id.tv_msg_details_agree_job, "field 'tvMsgDetailsAgreeJob'", TextView.class);
    target.tvMsgDetailsAgreeSchool = Utils.findRequiredViewAsType(source, R.id.tv_msg_details_agree_school, "field 'tvMsgDetailsAgreeSchool'", TextView.class);
    target.tvMsgDetailsAgreeClass = Utils.findRequiredViewAsType(source, R.id.tv_msg_details_agree_class, "field 'tvMsgDetailsAgreeClass'", TextView.class);
    target.tvMsgDetailsAgreeNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_details_agree_num, "field 'tvMsgDetailsAgreeNum'", TextView.class);
    // The container views are typed LinearLayout, so the layout must declare them as LinearLayout
    // or the cast fails.
    target.llMsgDetailsAgree = Utils.findRequiredViewAsType(source, R.id.ll_msg_details_agree, "field 'llMsgDetailsAgree'", LinearLayout.class);
    target.tvMsgDetailsRefuseTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_details_refuse_time, "field 'tvMsgDetailsRefuseTime'", TextView.class);
    target.tvMsgDetailsRefuseAccount = Utils.findRequiredViewAsType(source, R.id.tv_msg_details_refuse_account, "field 'tvMsgDetailsRefuseAccount'", TextView.class);
    target.tvMsgDetailsRefuseContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_details_refuse_content, "field 'tvMsgDetailsRefuseContent'", TextView.class);
    target.llMsgDetailsRefuse = Utils.findRequiredViewAsType(source, R.id.ll_msg_details_refuse, "field 'llMsgDetailsRefuse'", LinearLayout.class);
    // Same find, cast and listen pattern as the back button; the view is kept in view2131690089
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_msg_details_refuse, "field 'tvMsgDetailsRefuse' and method 'onViewClicked'");
    target.tvMsgDetailsRefuse = Utils.castView(view, R.id.tv_msg_details_refuse, "field 'tvMsgDetailsRefuse'", TextView.class);
    view2131690089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg_details_agree, "field 'tvMsgDetailsAgree' and method 'onViewClicked'");
    target.tvMsgDetailsAgree = Utils.castView(view, R.id.tv_msg_details_agree, "field 'tvMsgDetailsAgree'", TextView.class);
    view2131690090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMsgDetailsState = Utils.findRequiredViewAsType(source, R.id.ll_msg_details_state, "field 'llMsgDetailsState'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here instead of failing on the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views, so the hierarchy is not
    // held after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivRight = null;
    target.tvMsgDetailsTime = null;
    target.tvMsgDetailsAccount = null;
    target.tvMsgDetailsName = null;
    target.tvMsgDetailsSex = null;
    target.tvMsgDetailsAge = null;
    target.tvMsgDetailsJob = null;
    target.tvMsgDetailsSchool = null;
    target.tvMsgDetailsClass = null;
    target.tvMsgDetailsNum = null;
    target.tvMsgDetailsAgreeTime = null;
    target.tvMsgDetailsAgreeAccount = null;
    target.tvMsgDetailsAgreeName = null;
    target.tvMsgDetailsAgreeSex = null;
    target.tvMsgDetailsAgreeAge = null;
    target.tvMsgDetailsAgreeJob = null;
    target.tvMsgDetailsAgreeSchool = null;
    target.tvMsgDetailsAgreeClass = null;
    target.tvMsgDetailsAgreeNum = null;
    target.llMsgDetailsAgree = null;
    target.tvMsgDetailsRefuseTime = null;
    target.tvMsgDetailsRefuseAccount = null;
    target.tvMsgDetailsRefuseContent = null;
    target.llMsgDetailsRefuse = null;
    target.tvMsgDetailsRefuse = null;
    target.tvMsgDetailsAgree = null;
    target.llMsgDetailsState = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would keep the activity reachable through its view.
    view2131690092.setOnClickListener(null);
    view2131690092 = null;
    view2131690089.setOnClickListener(null);
    view2131690089 = null;
    view2131690090.setOnClickListener(null);
    view2131690090 = null;

    // Clearing target last arms the guard at the top of unbind.
    this.target = null;
  }
}
