/*
 * Binds EditMemberActivity's layout views into the activity's fields and routes clicks on some of
 * them to its onViewClicked method. Creating an instance with the activity and its root view looks
 * up every id at once. Lookups use ButterKnife's required-view helpers, which throw an exception
 * naming the field if an id is absent or has an unexpected type. Views that get a click listener
 * are also kept in this object's own fields, so unbind can detach those listeners later. unbind
 * clears everything and may run only once per instance.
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
 * The type parameter accepts EditMemberActivity or any subclass, so the binding writes into the
 * subclass's inherited fields.
 */
public class EditMemberActivity_ViewBinding<T extends EditMemberActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here is how unbind detects a second call.
   */
  protected T target;

  /**
   * Each of these fields keeps a view that received a click listener, so unbind can remove that
   * listener after the activity's own reference is cleared.
   */
  private View ivBackView;
  private View llDeitMemberSexView;
  private View llDeitMemberBirthdayView;
  private View llDeitMemberLocationView;
  private View llEditMemberIdentityView;
  private View llEditMemberSchoolView;
  private View llEditMemberGradeView;
  private View tvEditMemberSaveView;
  private View mEtEditMemberParentAgeView;
  private View mEtEditMemberParentLeftView;
  private View mEtEditMemberParentRightView;
  private View mEtEditMemberParentAge2View;
  private View mEtEditMemberParentLeft2View;
  private View mEtEditMemberParentRight2View;

  /**
   * source is the view tree that ids are searched in, normally the activity's content. This must
   * run on the UI thread. For clickable views, each step finds the view, casts it into the target
   * field, stores it, then attaches the listener.
   */
  @UiThread
  public EditMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message if the id is missing, so it names
    // both the field and the click method tied to this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while a previous debounced
    // click is still pending its re-enable on the main thread. This stops rapid double taps from
    // running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this one method with the clicked view. onViewClicked
        // must tell the cases apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    // Views with no listener use the combined find-and-cast helper. No extra reference is kept for
    // them, because unbind has no listener to remove.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.etDeitMemberName = Utils.findRequiredViewAsType(source, R.id.et_deit_member_name, "field 'etDeitMemberName'", EditText.class);
    target.tvDeitMemberSex = Utils.findRequiredViewAsType(source, R.id.tv_deit_member_sex, "field 'tvDeitMemberSex'", TextView.class);
    // From here on, each editable row pairs a display TextView, bound without a listener, with a
    // clickable LinearLayout container that receives the tap.
    view = Utils.findRequiredView(source, R.id.ll_deit_member_sex, "field 'llDeitMemberSex' and method 'onViewClicked'");
    target.llDeitMemberSex = Utils.castView(view, R.id.ll_deit_member_sex, "field 'llDeitMemberSex'", LinearLayout.class);
    llDeitMemberSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeitMemberBirthday = Utils.findRequiredViewAsType(source, R.id.tv_deit_member_birthday, "field 'tvDeitMemberBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_deit_member_birthday, "field 'llDeitMemberBirthday' and method 'onViewClicked'");
    target.llDeitMemberBirthday = Utils.castView(view, R.id.ll_deit_member_birthday, "field 'llDeitMemberBirthday'", LinearLayout.class);
    llDeitMemberBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeitMemberLocation = Utils.findRequiredViewAsType(source, R.id.tv_deit_member_location, "field 'tvDeitMemberLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_deit_member_location, "field 'llDeitMemberLocation' and method 'onViewClicked'");
    target.llDeitMemberLocation = Utils.castView(view, R.id.ll_deit_member_location, "field 'llDeitMemberLocation'", LinearLayout.class);
    llDeitMemberLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditMemberIdentity = Utils.findRequiredViewAsType(source, R.id.tv_edit_member_identity, "field 'tvEditMemberIdentity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_edit_member_identity, "field 'llEditMemberIdentity' and method 'onViewClicked'");
    target.llEditMemberIdentity = Utils.castView(view, R.id.ll_edit_member_identity, "field 'llEditMemberIdentity'", LinearLayout.class);
    llEditMemberIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditMemberSchool = Utils.findRequiredViewAsType(source, R.id.tv_edit_member_school, "field 'tvEditMemberSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_edit_member_school, "field 'llEditMemberSchool' and method 'onViewClicked'");
    // This cast checks for TextView rather than LinearLayout, so the view with id
    // ll_edit_member_school must be a TextView or a subclass of it. Otherwise binding throws.
    target.llEditMemberSchool = Utils.castView(view, R.id.ll_edit_member_school, "field 'llEditMemberSchool'", TextView.class);
    llEditMemberSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditMemberGrade = Utils.findRequiredViewAsType(source, R.id.tv_edit_member_grade, "field 'tvEditMemberGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_edit_member_grade, "field 'llEditMemberGrade' and method 'onViewClicked'");
    target.llEditMemberGrade = Utils.castView(view, R.id.ll_edit_member_grade, "field 'llEditMemberGrade'", LinearLayout.class);
    llEditMemberGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Class and number are plain EditText fields with no listener, so they are only read by the
    // activity, not routed through onViewClicked.
    target.etEditMemberClass = Utils.findRequiredViewAsType(source, R.id.et_edit_member_class, "field 'etEditMemberClass'", EditText.class);
    target.etEditMemberNum = Utils.findRequiredViewAsType(source, R.id.et_edit_member_num, "field 'etEditMemberNum'", EditText.class);
    // The save control is bound like the rows, so a save tap also reaches onViewClicked and is
    // identified by its id.
    view = Utils.findRequiredView(source, R.id.tv_edit_member_save, "field 'tvEditMemberSave' and method 'onViewClicked'");
    target.tvEditMemberSave = Utils.castView(view, R.id.tv_edit_member_save, "field 'tvEditMemberSave'", TextView.class);
    tvEditMemberSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llCompleteStudent is only looked up as a container. It gets no listener and needs no entry
    // in the listener fields.
    target.llCompleteStudent = Utils.findRequiredViewAsType(source, R.id.ll_complete_student, "field 'llCompleteStudent'", LinearLayout.class);
    target.mEtEditMemberTeacherName = Utils.findRequiredViewAsType(source, R.id.et_edit_member_teacher_name, "field 'mEtEditMemberTeacherName'", EditText.class);
    target.mEtEditMemberTeacherPhone = Utils.findRequiredViewAsType(source, R.id.et_edit_member_teacher_phone, "field 'mEtEditMemberTeacherPhone'", EditText.class);
    target.mEtEditMemberParentName = Utils.findRequiredViewAsType(source, R.id.et_edit_member_parent_name, "field 'mEtEditMemberParentName'", EditText.class);
    target.mEtEditMemberParentPhone = Utils.findRequiredViewAsType(source, R.id.et_edit_member_parent_phone, "field 'mEtEditMemberParentPhone'", EditText.class);
    target.mEtEditMemberWeight = Utils.findRequiredViewAsType(source, R.id.et_edit_member_weight, "field 'mEtEditMemberWeight'", EditText.class);
    // Parent age, left and right are bound as TextView with a click listener, unlike the EditText
    // name and phone fields next to them. Their values change through onViewClicked rather than by
    // direct typing.
    view = Utils.findRequiredView(source, R.id.et_edit_member_parent_age, "field 'mEtEditMemberParentAge' and method 'onViewClicked'");
    target.mEtEditMemberParentAge = Utils.castView(view, R.id.et_edit_member_parent_age, "field 'mEtEditMemberParentAge'", TextView.class);
    mEtEditMemberParentAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_edit_member_parent_left, "field 'mEtEditMemberParentLeft' and method 'onViewClicked'");
    target.mEtEditMemberParentLeft = Utils.castView(view, R.id.et_edit_member_parent_left, "field 'mEtEditMemberParentLeft'", TextView.class);
    mEtEditMemberParentLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_edit_member_parent_right, "field 'mEtEditMemberParentRight' and method 'onViewClicked'");
    target.mEtEditMemberParentRight = Utils.castView(view, R.id.et_edit_member_parent_right, "field 'mEtEditMemberParentRight'", TextView.class);
    mEtEditMemberParentRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second parent group repeats the first: name and phone are EditText fields without
    // listeners, while age, left and right are clickable TextViews.
    target.mEtEditMemberParentName2 = Utils.findRequiredViewAsType(source, R.id.et_edit_member_parent_name2, "field 'mEtEditMemberParentName2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_edit_member_parent_age2, "field 'mEtEditMemberParentAge2' and method 'onViewClicked'");
    target.mEtEditMemberParentAge2 = Utils.castView(view, R.id.et_edit_member_parent_age2, "field 'mEtEditMemberParentAge2'", TextView.class);
    mEtEditMemberParentAge2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtEditMemberParentPhone2 = Utils.findRequiredViewAsType(source, R.id.et_edit_member_parent_phone2, "field 'mEtEditMemberParentPhone2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_edit_member_parent_left2, "field 'mEtEditMemberParentLeft2' and method 'onViewClicked'");
    target.mEtEditMemberParentLeft2 = Utils.castView(view, R.id.et_edit_member_parent_left2, "field 'mEtEditMemberParentLeft2'", TextView.class);
    mEtEditMemberParentLeft2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_edit_member_parent_right2, "field 'mEtEditMemberParentRight2' and method 'onViewClicked'");
    target.mEtEditMemberParentRight2 = Utils.castView(view, R.id.et_edit_member_parent_right2, "field 'mEtEditMemberParentRight2'", TextView.class);
    mEtEditMemberParentRight2View = view;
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
    // A second unbind on the same instance throws here, because the last step of the first call
    // nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the activity drop its references to the view tree. Code that
    // reads these fields after unbind gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivRight = null;
    target.etDeitMemberName = null;
    target.tvDeitMemberSex = null;
    target.llDeitMemberSex = null;
    target.tvDeitMemberBirthday = null;
    target.llDeitMemberBirthday = null;
    target.tvDeitMemberLocation = null;
    target.llDeitMemberLocation = null;
    target.tvEditMemberIdentity = null;
    target.llEditMemberIdentity = null;
    target.tvEditMemberSchool = null;
    target.llEditMemberSchool = null;
    target.tvEditMemberGrade = null;
    target.llEditMemberGrade = null;
    target.etEditMemberClass = null;
    target.etEditMemberNum = null;
    target.tvEditMemberSave = null;
    target.llCompleteStudent = null;
    target.mEtEditMemberTeacherName = null;
    target.mEtEditMemberTeacherPhone = null;
    target.mEtEditMemberParentName = null;
    target.mEtEditMemberParentPhone = null;
    target.mEtEditMemberWeight = null;
    target.mEtEditMemberParentAge = null;
    target.mEtEditMemberParentLeft = null;
    target.mEtEditMemberParentRight = null;
    target.mEtEditMemberParentName2 = null;
    target.mEtEditMemberParentAge2 = null;
    target.mEtEditMemberParentPhone2 = null;
    target.mEtEditMemberParentLeft2 = null;
    target.mEtEditMemberParentRight2 = null;

    // Each anonymous listener captured the final target parameter and so holds the activity.
    // Removing the listener before dropping the view reference stops the view from keeping the
    // activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llDeitMemberSexView.setOnClickListener(null);
    llDeitMemberSexView = null;
    llDeitMemberBirthdayView.setOnClickListener(null);
    llDeitMemberBirthdayView = null;
    llDeitMemberLocationView.setOnClickListener(null);
    llDeitMemberLocationView = null;
    llEditMemberIdentityView.setOnClickListener(null);
    llEditMemberIdentityView = null;
    llEditMemberSchoolView.setOnClickListener(null);
    llEditMemberSchoolView = null;
    llEditMemberGradeView.setOnClickListener(null);
    llEditMemberGradeView = null;
    tvEditMemberSaveView.setOnClickListener(null);
    tvEditMemberSaveView = null;
    mEtEditMemberParentAgeView.setOnClickListener(null);
    mEtEditMemberParentAgeView = null;
    mEtEditMemberParentLeftView.setOnClickListener(null);
    mEtEditMemberParentLeftView = null;
    mEtEditMemberParentRightView.setOnClickListener(null);
    mEtEditMemberParentRightView = null;
    mEtEditMemberParentAge2View.setOnClickListener(null);
    mEtEditMemberParentAge2View = null;
    mEtEditMemberParentLeft2View.setOnClickListener(null);
    mEtEditMemberParentLeft2View = null;
    mEtEditMemberParentRight2View.setOnClickListener(null);
    mEtEditMemberParentRight2View = null;

    // Clearing target last makes the guard above fail on any later unbind call.
    this.target = null;
  }
}
