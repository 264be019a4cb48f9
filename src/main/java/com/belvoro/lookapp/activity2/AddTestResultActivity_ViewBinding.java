/*
 * Binds the activity's form: twenty typed fields, plus one back button that has no field, with
 * fourteen views whose clicks all go to the single onViewClicked(View). The activity therefore has
 * to dispatch on the clicked view or its id. Each view is looked up once. Views that are both
 * fields and click sources are cast after the lookup and also kept here as raw View references, so
 * unbind can remove their listeners. Any id missing from the layout, or bound to a view of another
 * class, stops construction with IllegalStateException whose message names the field or method.
 */
package com.belvoro.lookapp.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for AddTestResultActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class AddTestResultActivity_ViewBinding<T extends AddTestResultActivity> implements Unbinder {
  protected T target;

  /**
   * Fourteen listener holders, one per clickable view. Their declaration order differs from the
   * binding order, which is harmless because each is set and cleared by name.
   */
  private View btnAddTestBackView;
  private View addTestTimeBtnView;
  private View addTestLabelLeft1View;
  private View addTestLabelLeft2View;
  private View addTestLabelLeft3View;
  private View addTestLabelLeft4View;
  private View addTestLabelLeft6View;
  private View addTestLabelDistanceTvView;
  private View addTestCommitBtnView;
  private View addTestLabelRight1View;
  private View addTestLabelRight2View;
  private View addTestLabelRight3View;
  private View addTestLabelRight4View;
  private View addTestLabelRight6View;

  @UiThread
  public AddTestResultActivity_ViewBinding(final T target, View source) {
    // target is kept so unbind can reach the fields; the listeners capture the final parameter
    // instead of this field.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_test_commit_btn, "field 'mAddTestCommitBtn' and method 'onViewClicked'");
    target.mAddTestCommitBtn = Utils.castView(view, R.id.add_test_commit_btn, "field 'mAddTestCommitBtn'", TextView.class);
    addTestCommitBtnView = view;
    // Each listener is a fresh DebouncingOnClickListener, but its re-enable flag is shared by all
    // of them. A tap on one view that lands before the flag resets after a tap on another is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on, which is what lets one handler serve all fourteen
        // views.
        target.onViewClicked(p0);
      }
    });
    // Text inputs are only looked up and cast; they get no listener.
    target.mAddTestHospitalEt = Utils.findRequiredViewAsType(source, R.id.add_test_hospital_et, "field 'mAddTestHospitalEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_test_time_btn, "field 'mAddTestTimeBtn' and method 'onViewClicked'");
    target.mAddTestTimeBtn = Utils.castView(view, R.id.add_test_time_btn, "field 'mAddTestTimeBtn'", TextView.class);
    addTestTimeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddTestHospitalHouseEt = Utils.findRequiredViewAsType(source, R.id.add_test_hospital_house_et, "field 'mAddTestHospitalHouseEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_test_label_left1, "field 'mAddTestLabelLeft1' and method 'onViewClicked'");
    target.mAddTestLabelLeft1 = Utils.castView(view, R.id.add_test_label_left1, "field 'mAddTestLabelLeft1'", TextView.class);
    addTestLabelLeft1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_test_label_left2, "field 'mAddTestLabelLeft2' and method 'onViewClicked'");
    target.mAddTestLabelLeft2 = Utils.castView(view, R.id.add_test_label_left2, "field 'mAddTestLabelLeft2'", TextView.class);
    addTestLabelLeft2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_test_label_left3, "field 'mAddTestLabelLeft3' and method 'onViewClicked'");
    target.mAddTestLabelLeft3 = Utils.castView(view, R.id.add_test_label_left3, "field 'mAddTestLabelLeft3'", TextView.class);
    addTestLabelLeft3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_test_label_left4, "field 'mAddTestLabelLeft4' and method 'onViewClicked'");
    target.mAddTestLabelLeft4 = Utils.castView(view, R.id.add_test_label_left4, "field 'mAddTestLabelLeft4'", TextView.class);
    addTestLabelLeft4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Slot five of the left column is an EditText rather than a TextView and is not clickable,
    // unlike slots one to four and six.
    target.mAddTestLabelLeft5 = Utils.findRequiredViewAsType(source, R.id.add_test_label_left5, "field 'mAddTestLabelLeft5'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_test_label_left6, "field 'mAddTestLabelLeft6' and method 'onViewClicked'");
    target.mAddTestLabelLeft6 = Utils.castView(view, R.id.add_test_label_left6, "field 'mAddTestLabelLeft6'", TextView.class);
    addTestLabelLeft6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right column mirrors the left: slots one to four and six are clickable TextViews.
    view = Utils.findRequiredView(source, R.id.add_test_label_right1, "field 'mAddTestLabelRight1' and method 'onViewClicked'");
    target.mAddTestLabelRight1 = Utils.castView(view, R.id.add_test_label_right1, "field 'mAddTestLabelRight1'", TextView.class);
    addTestLabelRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_test_label_right2, "field 'mAddTestLabelRight2' and method 'onViewClicked'");
    target.mAddTestLabelRight2 = Utils.castView(view, R.id.add_test_label_right2, "field 'mAddTestLabelRight2'", TextView.class);
    addTestLabelRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_test_label_right3, "field 'mAddTestLabelRight3' and method 'onViewClicked'");
    target.mAddTestLabelRight3 = Utils.castView(view, R.id.add_test_label_right3, "field 'mAddTestLabelRight3'", TextView.class);
    addTestLabelRight3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_test_label_right4, "field 'mAddTestLabelRight4' and method 'onViewClicked'");
    target.mAddTestLabelRight4 = Utils.castView(view, R.id.add_test_label_right4, "field 'mAddTestLabelRight4'", TextView.class);
    addTestLabelRight4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // As on the left, slot five on the right is an EditText with no listener.
    target.mAddTestLabelRight5 = Utils.findRequiredViewAsType(source, R.id.add_test_label_right5, "field 'mAddTestLabelRight5'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_test_label_right6, "field 'mAddTestLabelRight6' and method 'onViewClicked'");
    target.mAddTestLabelRight6 = Utils.castView(view, R.id.add_test_label_right6, "field 'mAddTestLabelRight6'", TextView.class);
    addTestLabelRight6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The distance label is clickable too and shares the same handler.
    view = Utils.findRequiredView(source, R.id.add_test_label_distance_tv, "field 'mAddTestLabelDistanceTv' and method 'onViewClicked'");
    target.mAddTestLabelDistanceTv = Utils.castView(view, R.id.add_test_label_distance_tv, "field 'mAddTestLabelDistanceTv'", TextView.class);
    addTestLabelDistanceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Three more views are bound without listeners: the picture list and the seventh label on each
    // side.
    target.mAddTestPicList = Utils.findRequiredViewAsType(source, R.id.add_test_pic_list, "field 'mAddTestPicList'", RecyclerView.class);
    target.mAddTestLabelLeft7 = Utils.findRequiredViewAsType(source, R.id.add_test_label_left7, "field 'mAddTestLabelLeft7'", TextView.class);
    target.mAddTestLabelRight7 = Utils.findRequiredViewAsType(source, R.id.add_test_label_right7, "field 'mAddTestLabelRight7'", TextView.class);
    // The back button binds only a method, so the target gets no field for it. btnAddTestBackView
    // is the only reference to this view. It is bound last, but its listener is the first one
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.btn_add_test_back, "method 'onViewClicked'");
    btnAddTestBackView = view;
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
    // Throws on a repeat call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty fields are nulled, whether or not they had a listener, so none of these fields
    // still holds a view after unbind.
    target.mAddTestCommitBtn = null;
    target.mAddTestHospitalEt = null;
    target.mAddTestTimeBtn = null;
    target.mAddTestHospitalHouseEt = null;
    target.mAddTestLabelLeft1 = null;
    target.mAddTestLabelLeft2 = null;
    target.mAddTestLabelLeft3 = null;
    target.mAddTestLabelLeft4 = null;
    target.mAddTestLabelLeft5 = null;
    target.mAddTestLabelLeft6 = null;
    target.mAddTestLabelRight1 = null;
    target.mAddTestLabelRight2 = null;
    target.mAddTestLabelRight3 = null;
    target.mAddTestLabelRight4 = null;
    target.mAddTestLabelRight5 = null;
    target.mAddTestLabelRight6 = null;
    target.mAddTestLabelDistanceTv = null;
    target.mAddTestPicList = null;
    target.mAddTestLabelLeft7 = null;
    target.mAddTestLabelRight7 = null;

    // Then each of the fourteen listeners is removed and its reference dropped; the views are not
    // changed in any other way.
    btnAddTestBackView.setOnClickListener(null);
    btnAddTestBackView = null;
    addTestTimeBtnView.setOnClickListener(null);
    addTestTimeBtnView = null;
    addTestLabelLeft1View.setOnClickListener(null);
    addTestLabelLeft1View = null;
    addTestLabelLeft2View.setOnClickListener(null);
    addTestLabelLeft2View = null;
    addTestLabelLeft3View.setOnClickListener(null);
    addTestLabelLeft3View = null;
    addTestLabelLeft4View.setOnClickListener(null);
    addTestLabelLeft4View = null;
    addTestLabelLeft6View.setOnClickListener(null);
    addTestLabelLeft6View = null;
    addTestLabelDistanceTvView.setOnClickListener(null);
    addTestLabelDistanceTvView = null;
    addTestCommitBtnView.setOnClickListener(null);
    addTestCommitBtnView = null;
    addTestLabelRight1View.setOnClickListener(null);
    addTestLabelRight1View = null;
    addTestLabelRight2View.setOnClickListener(null);
    addTestLabelRight2View = null;
    addTestLabelRight3View.setOnClickListener(null);
    addTestLabelRight3View = null;
    addTestLabelRight4View.setOnClickListener(null);
    addTestLabelRight4View = null;
    addTestLabelRight6View.setOnClickListener(null);
    addTestLabelRight6View = null;
  }
}
