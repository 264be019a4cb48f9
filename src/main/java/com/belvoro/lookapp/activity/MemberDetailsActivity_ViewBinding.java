/*
 * Wires the views of a MemberDetailsActivity to its fields and routes clicks on four of them to
 * its onViewClicked method. The constructor looks up each view by resource id inside the given
 * source view, casts it to the field's widget type and stores it on the target. It also keeps the
 * four clickable views in this binding's own fields, so their listeners can be removed later.
 * unbind may run once after construction: it nulls every target field, clears the four click
 * listeners, then drops the target, and a second call throws IllegalStateException.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * The type parameter lets the same binding accept MemberDetailsActivity or any subclass of it,
 * since every field is assigned through target, which is typed T.
 */
public class MemberDetailsActivity_ViewBinding<T extends MemberDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value is how unbind detects
   * that it has already run.
   */
  protected T target;

  /**
   * The back icon, kept here only so unbind can detach its click listener after target.ivBack has
   * been nulled.
   */
  private View view2131690092;

  /**
   * The connect-account layout, kept for the same reason as the back icon.
   */
  private View view2131690242;

  /**
   * The result layout, kept so unbind can remove its listener.
   */
  private View view2131690227;

  /**
   * The record layout, kept so unbind can remove its listener.
   */
  private View view2131690245;

  /**
   * Must run on the UI thread. A lookup throws when an id is missing from source or the view is
   * not of the given class, and the quoted strings name the field and method for that error. A
   * failure therefore stops binding partway, leaving the earlier fields already set.
   */
  @UiThread
  public MemberDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // For a clickable view the plain lookup comes first, so the same View object can be cast into
    // the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131690092 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // thread, so a quick double tap reaches onViewClicked once; the clicked view is passed on so
    // the target can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one step and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvMemberDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_member_details_name, "field 'tvMemberDetailsName'", TextView.class);
    target.tvMemberDetailsManAge = Utils.findRequiredViewAsType(source, R.id.tv_member_details_man_age, "field 'tvMemberDetailsManAge'", TextView.class);
    target.tvMemberDetailsWomanAge = Utils.findRequiredViewAsType(source, R.id.tv_member_details_woman_age, "field 'tvMemberDetailsWomanAge'", TextView.class);
    target.tvMemberDetailsLocation = Utils.findRequiredViewAsType(source, R.id.tv_member_details_location, "field 'tvMemberDetailsLocation'", TextView.class);
    target.rlMemberDetailsTop = Utils.findRequiredViewAsType(source, R.id.rl_member_details_top, "field 'rlMemberDetailsTop'", RelativeLayout.class);
    target.tvMemberDetailsJob = Utils.findRequiredViewAsType(source, R.id.tv_member_details_job, "field 'tvMemberDetailsJob'", TextView.class);
    target.tvMemberDetailsClass = Utils.findRequiredViewAsType(source, R.id.tv_member_details_class, "field 'tvMemberDetailsClass'", TextView.class);
    target.tvMemberDetailsNum = Utils.findRequiredViewAsType(source, R.id.tv_member_details_num, "field 'tvMemberDetailsNum'", TextView.class);
    target.tvMemberDetailsSchool = Utils.findRequiredViewAsType(source, R.id.tv_member_details_school, "field 'tvMemberDetailsSchool'", TextView.class);
    target.tvMemberDetailsConnect = Utils.findRequiredViewAsType(source, R.id.tv_member_details_connect, "field 'tvMemberDetailsConnect'", TextView.class);
    target.ivMemberDetailsConnect = Utils.findRequiredViewAsType(source, R.id.iv_member_details_connect, "field 'ivMemberDetailsConnect'", ImageView.class);
    // All four clickable views share the target's single onViewClicked handler, which must switch
    // on the view id to tell them apart.
    view = Utils.findRequiredView(source, R.id.ll_member_details_connect_account, "field 'llMemberDetailsConnectAccount' and method 'onViewClicked'");
    target.llMemberDetailsConnectAccount = Utils.castView(view, R.id.ll_member_details_connect_account, "field 'llMemberDetailsConnectAccount'", LinearLayout.class);
    view2131690242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a RelativeLayout, so the element with this id in the layout must be one; any other
    // widget type makes castView throw at bind time.
    view = Utils.findRequiredView(source, R.id.rv_member_details_result, "field 'rvMemberDetailsResult' and method 'onViewClicked'");
    target.rvMemberDetailsResult = Utils.castView(view, R.id.rv_member_details_result, "field 'rvMemberDetailsResult'", RelativeLayout.class);
    view2131690227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_member_details_record, "field 'rlMemberDetailsRecord' and method 'onViewClicked'");
    target.rlMemberDetailsRecord = Utils.castView(view, R.id.rl_member_details_record, "field 'rlMemberDetailsRecord'", RelativeLayout.class);
    view2131690245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups are display-only fields with no listener; each id must still exist in
    // the layout, or binding fails.
    target.mMemberDetailTeacherName = Utils.findRequiredViewAsType(source,
            R.id.member_detail_teacher_name, "field 'mMemberDetailTeacherName'", TextView.class);
    target.mMemberDetailTeacherPhone = Utils.findRequiredViewAsType(source,
            R.id.member_detail_teacher_phone, "field 'mMemberDetailTeacherPhone'", TextView.class);
    target.mMemberDetailParentName = Utils.findRequiredViewAsType(source,
            R.id.member_detail_parent_name, "field 'mMemberDetailParentName'", TextView.class);
    target.mMemberDetailParentPhone = Utils.findRequiredViewAsType(source,
            R.id.member_detail_parent_phone, "field 'mMemberDetailParentPhone'", TextView.class);
    target.mMemberDetailParentAge = Utils.findRequiredViewAsType(source,
            R.id.member_detail_parent_age, "field 'mMemberDetailParentAge'", TextView.class);
    target.mMemberDetailParentLeft = Utils.findRequiredViewAsType(source,
            R.id.member_detail_parent_left, "field 'mMemberDetailParentLeft'", TextView.class);
    target.mMemberDetailParentRight = Utils.findRequiredViewAsType(source,
            R.id.member_detail_parent_right, "field 'mMemberDetailParentRight'", TextView.class);

    target.mMemberDetailParentName2 = Utils.findRequiredViewAsType(source,
            R.id.member_detail_parent_name2, "field 'mMemberDetailParentName2'", TextView.class);
    target.mMemberDetailParentPhone2 = Utils.findRequiredViewAsType(source,
            R.id.member_detail_parent_phone2, "field 'mMemberDetailParentPhone2'", TextView.class);
    target.mMemberDetailParentAge2 = Utils.findRequiredViewAsType(source,
            R.id.member_detail_parent_age2, "field 'mMemberDetailParentAge2'", TextView.class);
    target.mMemberDetailParentLeft2 = Utils.findRequiredViewAsType(source,
            R.id.member_detail_parent_left2, "field 'mMemberDetailParentLeft2'", TextView.class);
    target.mMemberDetailParentRight2 = Utils.findRequiredViewAsType(source,
            R.id.member_detail_parent_right2, "field 'mMemberDetailParentRight2'", TextView.class);
    target.mMemberDetailHigh = Utils.findRequiredViewAsType(source,
            R.id.member_detail_high, "field 'mMemberDetailHigh'", TextView.class);
    target.mMemberDetailTeacherWeight = Utils.findRequiredViewAsType(source,
            R.id.member_detail_teacher_weight, "field 'mMemberDetailTeacherWeight'", TextView.class);
    target.mMemberDetailStudentLl = Utils.findRequiredViewAsType(source,
            R.id.member_detail_student_ll, "field 'mMemberDetailStudentLl'", LinearLayout.class);
  }

  /**
   * CallSuper requires any overriding binding to call this version, which does the actual
   * clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call finds target null and throws instead of writing to fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views, so the view tree can be
    // collected while the activity object lives on.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivRight = null;
    target.tvMemberDetailsName = null;
    target.tvMemberDetailsManAge = null;
    target.tvMemberDetailsWomanAge = null;
    target.tvMemberDetailsLocation = null;
    target.rlMemberDetailsTop = null;
    target.tvMemberDetailsJob = null;
    target.tvMemberDetailsClass = null;
    target.tvMemberDetailsNum = null;
    target.tvMemberDetailsSchool = null;
    target.tvMemberDetailsConnect = null;
    target.ivMemberDetailsConnect = null;
    target.llMemberDetailsConnectAccount = null;
    target.rvMemberDetailsResult = null;
    target.rlMemberDetailsRecord = null;
    target.mMemberDetailTeacherName = null;
    target.mMemberDetailTeacherPhone = null;
    target.mMemberDetailParentName = null;
    target.mMemberDetailParentPhone = null;
    target.mMemberDetailParentAge = null;
    target.mMemberDetailParentLeft = null;
    target.mMemberDetailParentRight = null;
    target.mMemberDetailParentName2 = null;
    target.mMemberDetailParentPhone2 = null;
    target.mMemberDetailParentAge2 = null;
    target.mMemberDetailParentLeft2 = null;
    target.mMemberDetailParentRight2 = null;
    target.mMemberDetailHigh = null;
    target.mMemberDetailTeacherWeight = null;
    target.mMemberDetailStudentLl = null;

    // The anonymous listeners capture target, so they are detached before the references are
    // dropped; otherwise each view would keep the activity reachable.
    view2131690092.setOnClickListener(null);
    view2131690092 = null;
    view2131690242.setOnClickListener(null);
    view2131690242 = null;
    view2131690227.setOnClickListener(null);
    view2131690227 = null;
    view2131690245.setOnClickListener(null);
    view2131690245 = null;

    // Cleared last, so the repeat-call check at the top of unbind only trips after a full cleanup.
    this.target = null;
  }
}
