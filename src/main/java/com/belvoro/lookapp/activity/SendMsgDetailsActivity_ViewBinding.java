/*
 * Binds the views of SendMsgDetailsActivity's layout into the activity's fields and wires two
 * click handlers, then undoes all of it on unbind. The constructor looks up each required view
 * under source by id, checks its type and assigns it to the matching target field. The back icon
 * and the cancel text also get debounced listeners that call target.onViewClicked. unbind may run
 * once after construction: it nulls each field, detaches both listeners and drops the target, and
 * a second call throws.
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
 * T lets the same binding serve SendMsgDetailsActivity or a subclass, and every field written
 * below must be reachable from this package.
 */
public class SendMsgDetailsActivity_ViewBinding<T extends SendMsgDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here is what marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Holds the back view only so unbind can remove the listener attached to it.
   */
  private View view2131690092;

  /**
   * Holds the cancel view for the same reason as the back view.
   */
  private View view2131690393;

  /**
   * Must run on the UI thread because it reads the view tree and sets listeners; target is final
   * because the anonymous listeners capture it.
   */
  @UiThread
  public SendMsgDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when no view with this id exists under source,
    // and the description string names the field and method in that message. castView then checks
    // that the view is an ImageView, so a type change in the layout fails here rather than at
    // first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131690092 = view;
    // The debouncing listener drops clicks that arrive in quick succession and passes the clicked
    // view on, so onViewClicked can tell the back icon from the cancel text by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in one call, and any id missing
    // from the layout throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvSendMsgDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_send_msg_details_time, "field 'tvSendMsgDetailsTime'", TextView.class);
    target.tvSendMsgDetailsAccount = Utils.findRequiredViewAsType(source, R.id.tv_send_msg_details_account, "field 'tvSendMsgDetailsAccount'", TextView.class);
    target.tvSendMsgDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_send_msg_details_name, "field 'tvSendMsgDetailsName'", TextView.class);
    target.tvSendMsgDetailsSex = Utils.findRequiredViewAsType(source, R.id.tv_send_msg_details_sex, "field 'tvSendMsgDetailsSex'", TextView.class);
    target.tvSendMsgDetailsAge = Utils.findRequiredViewAsType(source, R.id.tv_send_msg_details_age, "field 'tvSendMsgDetailsAge'", TextView.class);
    target.tvSendMsgDetailsJob = Utils.findRequiredViewAsType(source, R.id.tv_send_msg_details_job, "field 'tvSendMsgDetailsJob'", TextView.class);
    target.tvSendMsgDetailsSchool = Utils.findRequiredViewAsType(source, R.id.tv_send_msg_details_school, "field 'tvSendMsgDetailsSchool'", TextView.class);
    target.tvSendMsgDetailsClass = Utils.findRequiredViewAsType(source, R.id.tv_send_msg_details_class, "field 'tvSendMsgDetailsClass'", TextView.class);
    target.tvSendMsgDetailsNum = Utils.findRequiredViewAsType(source, R.id.tv_send_msg_details_num, "field 'tvSendMsgDetailsNum'", TextView.class);
    target.tvSendMsgDetailsAgreeTime = Utils.findRequiredViewAsType(source, R.id.tv_send_msg_details_agree_time, "field 'tvSendMsgDetailsAgreeTime'", TextView.class);
    target.tvSendMsgDetailsAgreeAccount = Utils.findRequiredViewAsType(source, R.id.tv_send_msg_details_agree_account, "field 'tvSendMsgDetailsAgreeAccount'", TextView.class);
    target.tvSendMsgDetailsAgreeName = Utils.findRequiredViewAsType(source, R.id.tv_send_msg_details_agree_name, "field 'tvSendMsgDetailsAgreeName'", TextView.class);
    target.tvSendMsgDetailsAgreeSex = Utils.findRequiredViewAsType(source, R.id.tv_send_msg_details_agree_sex, "field 'tvSendMsgDetailsAgreeSex'", TextView.class);
    target.tvSendMsgDetailsAgreeAge = Utils.findRequiredViewAsType(source, R.id.tv_send_msg_details_agree_age, "field 'tvSendMsgDetailsAgreeAge'", TextView.class);
    target.tvSendMsgDetailsAgreeJob = Utils.findRequiredViewAsType(source, R.id.tv_send_msg_details_agree_job, "field 'tvSendMsgDetailsAgreeJob'", TextView.class);
    target.tvSendMsgDetailsAgreeSchool = Utils.findRequiredViewAsType(source, R.id.tv_send_msg_details_agree_school, "field 'tvSendMsgDetailsAgreeSchool'", TextView.class);
    target.tvSendMsgDetailsAgreeClass = Utils.findRequiredViewAsType(source, R.id.tv_send_msg_details_agree_class, "field 'tvSendMsgDetailsAgreeClass'", TextView.class);
    target.tvSendMsgDetailsAgreeNum = Utils.findRequiredViewAsType(source, R.id.tv_send_msg_details_agree_num, "field 'tvSendMsgDetailsAgreeNum'", TextView.class);
    // The agree and refuse rows are bound as LinearLayouts, so these ids must stay LinearLayouts
    // in the layout or the cast check throws.
    target.llSendMsgDetailsAgree = Utils.findRequiredViewAsType(source, R.id.ll_send_msg_details_agree, "field 'llSendMsgDetailsAgree'", LinearLayout.class);
    target.tvSendMsgDetailsRefuseTime = Utils.findRequiredViewAsType(source, R.id.tv_send_msg_details_refuse_time, "field 'tvSendMsgDetailsRefuseTime'", TextView.class);
    target.tvSendMsgDetailsRefuseAccount = Utils.findRequiredViewAsType(source, R.id.tv_send_msg_details_refuse_account, "field 'tvSendMsgDetailsRefuseAccount'", TextView.class);
    target.tvSendMsgDetailsRefuseContent = Utils.findRequiredViewAsType(source, R.id.tv_send_msg_details_refuse_content, "field 'tvSendMsgDetailsRefuseContent'", TextView.class);
    target.llSendMsgDetailsRefuse = Utils.findRequiredViewAsType(source, R.id.ll_send_msg_details_refuse, "field 'llSendMsgDetailsRefuse'", LinearLayout.class);
    // Same pattern as the back icon: look up, cast to TextView, remember the view and attach a
    // debounced listener to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_send_msg_details_cancel, "field 'tvSendMsgDetailsCancel' and method 'onViewClicked'");
    target.tvSendMsgDetailsCancel = Utils.castView(view, R.id.tv_send_msg_details_cancel, "field 'tvSendMsgDetailsCancel'", TextView.class);
    view2131690393 = view;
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
    // A null target means unbind has already run, so a second call fails loudly instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivRight = null;
    target.tvSendMsgDetailsTime = null;
    target.tvSendMsgDetailsAccount = null;
    target.tvSendMsgDetailsName = null;
    target.tvSendMsgDetailsSex = null;
    target.tvSendMsgDetailsAge = null;
    target.tvSendMsgDetailsJob = null;
    target.tvSendMsgDetailsSchool = null;
    target.tvSendMsgDetailsClass = null;
    target.tvSendMsgDetailsNum = null;
    target.tvSendMsgDetailsAgreeTime = null;
    target.tvSendMsgDetailsAgreeAccount = null;
    target.tvSendMsgDetailsAgreeName = null;
    target.tvSendMsgDetailsAgreeSex = null;
    target.tvSendMsgDetailsAgreeAge = null;
    target.tvSendMsgDetailsAgreeJob = null;
    target.tvSendMsgDetailsAgreeSchool = null;
    target.tvSendMsgDetailsAgreeClass = null;
    target.tvSendMsgDetailsAgreeNum = null;
    target.llSendMsgDetailsAgree = null;
    target.tvSendMsgDetailsRefuseTime = null;
    target.tvSendMsgDetailsRefuseAccount = null;
    target.tvSendMsgDetailsRefuseContent = null;
    target.llSendMsgDetailsRefuse = null;
    target.tvSendMsgDetailsCancel = null;
    target.llMsgDetailsState = null;

    // The listeners capture target, so left on the views they would keep the activity reachable
    // from its views; removing them and nulling the saved views breaks that link.
    view2131690092.setOnClickListener(null);
    view2131690092 = null;
    view2131690393.setOnClickListener(null);
    view2131690393 = null;

    // Cleared last so the guard above rejects any later call.
    this.target = null;
  }
}
