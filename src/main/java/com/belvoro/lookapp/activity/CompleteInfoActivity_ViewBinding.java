/*
 * Binds CompleteInfoActivity's profile form: name, class and number EditTexts; birthday, location,
 * identity, school and grade TextViews; and a student section layout. Eight views forward taps to
 * the single onViewClicked: the back icon, the right title text, the birthday text, the confirm
 * text and four LinearLayout rows for location, identity, school and grade. Each of the eight is
 * also stored in this binding so unbind can remove its listener once the activity's fields are
 * nulled. Because onViewClicked receives every tap, it must branch on the view's id. For location,
 * identity, school and grade, the clicked view is the ll_ row, not the tv_ text view.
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
 * ButterKnife binding for CompleteInfoActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class CompleteInfoActivity_ViewBinding<T extends CompleteInfoActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled on the first unbind.
   */
  protected T target;

  /**
   * These eight references mirror the clickable views; each must be paired with a
   * setOnClickListener(null) in unbind.
   */
  private View tvComInfoBirthdayView;
  private View ivBackView;
  private View tvComInfoAffirmInfoView;
  private View tvTitleRightView;
  private View llComInfoLocationView;
  private View llComInfoIdentifyView;
  private View llComInfoSchoolView;
  private View llComInfoGradeView;

  @UiThread
  public CompleteInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if iv_back is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each anonymous listener captures the final target, which is why the constructor parameter is
    // final and why unbind must detach them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Unlike the other title bars bound here, tv_title_right is clickable in this layout and
    // forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.etComInfoName = Utils.findRequiredViewAsType(source, R.id.et_com_info_name, "field 'etComInfoName'", EditText.class);
    // The birthday text itself is clickable, whereas location, identity, school and grade take
    // taps on their ll_ rows below.
    view = Utils.findRequiredView(source, R.id.tv_com_info_birthday, "field 'tvComInfoBirthday' and method 'onViewClicked'");
    target.tvComInfoBirthday = Utils.castView(view, R.id.tv_com_info_birthday, "field 'tvComInfoBirthday'", TextView.class);
    tvComInfoBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The location, identity, school and grade TextViews are only looked up; their rows carry the
    // listeners.
    target.tvComInfoLocation = Utils.findRequiredViewAsType(source, R.id.tv_com_info_location, "field 'tvComInfoLocation'", TextView.class);
    target.tvComInfoIdentify = Utils.findRequiredViewAsType(source, R.id.tv_com_info_identify, "field 'tvComInfoIdentify'", TextView.class);
    target.tvComInfoSchool = Utils.findRequiredViewAsType(source, R.id.tv_com_info_school, "field 'tvComInfoSchool'", TextView.class);
    target.tvComInfoGrade = Utils.findRequiredViewAsType(source, R.id.tv_com_info_grade, "field 'tvComInfoGrade'", TextView.class);
    // Class and number are EditTexts bound without listeners.
    target.etComInfoClass = Utils.findRequiredViewAsType(source, R.id.et_com_info_class, "field 'etComInfoClass'", EditText.class);
    target.etComInfoNum = Utils.findRequiredViewAsType(source, R.id.et_com_info_num, "field 'etComInfoNum'", EditText.class);
    // The student section is a plain LinearLayout field with no listener.
    target.llCompleteStudent = Utils.findRequiredViewAsType(source, R.id.ll_complete_student, "field 'llCompleteStudent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_com_info_affirm_info, "field 'tvComInfoAffirmInfo' and method 'onViewClicked'");
    target.tvComInfoAffirmInfo = Utils.castView(view, R.id.tv_com_info_affirm_info, "field 'tvComInfoAffirmInfo'", TextView.class);
    tvComInfoAffirmInfoView = view;
    // The debouncing listener drops a tap that comes while any debounced tap is still pending, so
    // a quick double tap on confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For these row listeners, p0 in onViewClicked is the LinearLayout with id
    // ll_com_info_location, so the activity's branch must match that id rather than
    // tv_com_info_location.
    view = Utils.findRequiredView(source, R.id.ll_com_info_location, "field 'llComInfoLocation' and method 'onViewClicked'");
    target.llComInfoLocation = Utils.castView(view, R.id.ll_com_info_location, "field 'llComInfoLocation'", LinearLayout.class);
    llComInfoLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_com_info_identify, "field 'llComInfoIdentify' and method 'onViewClicked'");
    target.llComInfoIdentify = Utils.castView(view, R.id.ll_com_info_identify, "field 'llComInfoIdentify'", LinearLayout.class);
    llComInfoIdentifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_com_info_school, "field 'llComInfoSchool' and method 'onViewClicked'");
    target.llComInfoSchool = Utils.castView(view, R.id.ll_com_info_school, "field 'llComInfoSchool'", LinearLayout.class);
    llComInfoSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_com_info_grade, "field 'llComInfoGrade' and method 'onViewClicked'");
    target.llComInfoGrade = Utils.castView(view, R.id.ll_com_info_grade, "field 'llComInfoGrade'", LinearLayout.class);
    llComInfoGradeView = view;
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
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivRight = null;
    target.etComInfoName = null;
    target.tvComInfoBirthday = null;
    target.tvComInfoLocation = null;
    target.tvComInfoIdentify = null;
    target.tvComInfoSchool = null;
    target.tvComInfoGrade = null;
    target.etComInfoClass = null;
    target.etComInfoNum = null;
    target.llCompleteStudent = null;
    target.tvComInfoAffirmInfo = null;
    target.llComInfoLocation = null;
    target.llComInfoIdentify = null;
    target.llComInfoSchool = null;
    target.llComInfoGrade = null;

    // Listeners are removed through the saved references because the activity fields for these
    // views were nulled just above.
    tvComInfoBirthdayView.setOnClickListener(null);
    tvComInfoBirthdayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvComInfoAffirmInfoView.setOnClickListener(null);
    tvComInfoAffirmInfoView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    llComInfoLocationView.setOnClickListener(null);
    llComInfoLocationView = null;
    llComInfoIdentifyView.setOnClickListener(null);
    llComInfoIdentifyView = null;
    llComInfoSchoolView.setOnClickListener(null);
    llComInfoSchoolView = null;
    // Last of the eight; a view added to the constructor without a matching line here keeps its
    // listener, and with it the activity reference, after unbind.
    llComInfoGradeView.setOnClickListener(null);
    llComInfoGradeView = null;
  }
}
